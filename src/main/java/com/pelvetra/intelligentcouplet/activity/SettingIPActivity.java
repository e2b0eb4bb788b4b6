/*
 * Supplies the activity_setting_ip layout to its base activity and leaves the init hook empty.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.widget.EditText;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;

/**
 * 设置ip
 */
public class SettingIPActivity extends BaseActivity {
    /**
     * Holds the class's simple name, for use as a tag.
     */
    public static final String TAG = "SettingIPActivity";
    private EditText etSetIp;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting_ip;
    }

    @Override
    protected void initViewAndData() {

    }
}
