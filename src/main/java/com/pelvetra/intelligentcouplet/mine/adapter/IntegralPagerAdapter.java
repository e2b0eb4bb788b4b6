package com.pelvetra.intelligentcouplet.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pages of the points screen, each with its tab title.
 */
public class IntegralPagerAdapter extends BasePageAdapter {

    public IntegralPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        addPage(fragment, title);
    }

    public int getFragmentCount() {
        return getCount();
    }
}
