/*
 * Stand-in for the pull-to-refresh library (1.1.x API, with the 1.0.x load-more names the older
 * files call; not served by any registry), written from the app's calls: one listener for both
 * refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
