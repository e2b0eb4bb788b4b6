/*
 * Serves a pager from a list of fragments, in the order they are added, with the page count equal
 * to the number added.
 */
package com.pelvetra.intelligentcouplet.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManHourInfoAdapger extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ManHourInfoAdapger(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages show in the order this is called, and no title is stored with them.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The size check means a position with no title returns null instead of throwing an index
        // error.
        return position < titles.size() ? titles.get(position) : null;
    }
}
