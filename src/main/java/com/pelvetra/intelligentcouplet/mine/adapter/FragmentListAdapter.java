package com.pelvetra.intelligentcouplet.mine.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Pages of the working hours screen, in the order they are added (no tab titles).
 */
public class FragmentListAdapter extends ManHourInfoAdapger {

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }
}
