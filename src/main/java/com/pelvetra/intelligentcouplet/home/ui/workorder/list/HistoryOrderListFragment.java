package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

/** The history screen's page (a BaseOrderListFragment). */
public class HistoryOrderListFragment extends BaseOrderListFragment {
}
