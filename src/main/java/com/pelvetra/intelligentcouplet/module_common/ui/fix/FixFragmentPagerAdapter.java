package com.pelvetra.intelligentcouplet.module_common.ui.fix;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Pages of a fixed set of fragments, as {@link FixedFragmentAdapter}.
 */
public class FixFragmentPagerAdapter extends FixedFragmentAdapter {
    public FixFragmentPagerAdapter(FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity, fragments);
    }

    public FixFragmentPagerAdapter(FragmentActivity activity, Fragment[] fragments) {
        super(activity, fragments);
    }
}
