/*
 * Supplies the activity_working_hours layout to BaseActivity and, in its setup hook, runs initView
 * followed by initVar.
 */
package com.pelvetra.intelligentcouplet.activity;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;

public class WorkingHoursActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_working_hours;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    private void initVar() {

    }

    private void initView() {

    }
}
