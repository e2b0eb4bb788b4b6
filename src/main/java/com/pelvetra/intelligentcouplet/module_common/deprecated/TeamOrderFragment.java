/*
 * Supplies only its layout resource to BaseFragment and adds no behaviour of its own.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;

/**
 * 我的团队Fragment
 */
public class TeamOrderFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team_work_order;
    }
}
