/*
 * Stand-in for the pull-to-refresh library (1.1.x API, with the 1.0.x load-more names the older
 * files call; not served by any registry), written from the app's calls: the 1.0.x name of the
 * load-more listener, called like OnLoadMoreListener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
