package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

/** The order list page of the to-do, seize, all and data screens (a BaseOrderListFragment). */
public class OrderFragment extends BaseOrderListFragment {
}
