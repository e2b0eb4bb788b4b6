package com.pelvetra.intelligentcouplet.module_common.ui.fix;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of a fixed set of fragments; only the shown page is resumed.
 */
public class FixedFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public FixedFragmentAdapter(FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public FixedFragmentAdapter(FragmentActivity activity, Fragment[] fragments) {
        this(activity, fragments == null ? null : Arrays.asList(fragments));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
