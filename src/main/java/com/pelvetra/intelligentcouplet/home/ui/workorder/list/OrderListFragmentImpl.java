package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

/** The order-data screen's page (a BaseOrderListFragment). */
public class OrderListFragmentImpl extends OrderFragment {
}
