/*
 * Stand-in for the pull-to-refresh library (1.1.x API, with the 1.0.x load-more names the older
 * files call; not served by any registry), written from the app's calls: the handle a header or
 * footer gets from the layout that holds it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
