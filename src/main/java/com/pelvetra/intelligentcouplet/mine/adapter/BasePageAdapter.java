/*
 * Holds an ordered list of fragment pages for a pager, each paired with the title given alongside
 * it. The pager asks for the count, the page and the title by the same index.
 */
package com.pelvetra.intelligentcouplet.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public BasePageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adds to both lists together, so index i always names fragment i and its title. Pages appear
     * in the order they are added.
     */
    public void addPage(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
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
        return titles.get(position);
    }
}
