/*
 * Stand-in for the pull-to-refresh library (1.1.x API, with the 1.0.x load-more names the older
 * files call; not served by any registry), written from the app's calls: makes the header of every
 * refresh layout that has none of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
