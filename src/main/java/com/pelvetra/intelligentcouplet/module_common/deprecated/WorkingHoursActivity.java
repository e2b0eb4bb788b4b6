/*
 * Gives BaseActivity the activity_working_hours layout, and from initViews runs two private setup
 * steps, setImmersiveFlags first and then initLayout.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class WorkingHoursActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_working_hours;
    }

    @Override
    protected void initViews() {
        setImmersiveFlags();
        initLayout();
    }

    private void setImmersiveFlags() {

    }

    private void initLayout() {

    }
}
