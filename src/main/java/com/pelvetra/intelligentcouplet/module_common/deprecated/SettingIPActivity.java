/*
 * Shows the activity_setting_ip layout through BaseActivity; initViews sets nothing up, so the
 * screen does nothing beyond showing that layout.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class SettingIPActivity extends BaseActivity {
    public static final String TAG = "SettingIPActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_ip;
    }

    @Override
    protected void initViews() {

    }
}
