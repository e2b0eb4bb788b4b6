/*
 * Two list callbacks: one for pull-down refresh, one for loading more.
 */
package com.evlenor.iot.fhh.activity.interfaces;

public interface OnRefreshListener {

    void onDownPullRefresh();

    void onLoadingMore();
}
