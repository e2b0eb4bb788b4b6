/*
 * Stand-in for the pull-to-refresh library (1.1.x API, with the 1.0.x load-more names the older
 * files call; not served by any registry), written from the app's calls: how a header or footer
 * sits while the content is pulled: moving with the content, or fixed behind it.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    FixedBehind
}
