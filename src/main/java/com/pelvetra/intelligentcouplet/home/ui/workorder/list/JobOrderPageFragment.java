package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

/** The all-orders screen's page (a BaseOrderListFragment). */
public class JobOrderPageFragment extends OrderFragment {
}
