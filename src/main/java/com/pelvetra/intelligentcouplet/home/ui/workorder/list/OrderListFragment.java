package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

/** The to-do and seize screens' page (a BaseOrderListFragment). */
public class OrderListFragment extends OrderFragment {
}
