/*
 * Supplies the team work-order layout to BaseFragment and adds no behaviour of its own.
 */
package com.pelvetra.intelligentcouplet.fragment;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseFragment;

public class TeamOrderFragment extends BaseFragment {



    @Override
    protected int getLayout() {
        return R.layout.activity_my_team_work_order;
    }

}
