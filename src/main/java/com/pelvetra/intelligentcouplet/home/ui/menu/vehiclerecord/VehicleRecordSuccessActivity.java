/*
 * Shows the confirmation screen reached after an abnormal vehicle release record is submitted,
 * with a toolbar titled through the base class's setupToolbar.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.vehiclerecord;

import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

/**
 * description : 车辆放行记录提交成功，跳转成功页面
 */
public class VehicleRecordSuccessActivity extends BaseActivity {
    Toolbar toolbar;
    TextView toolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_record_success;
    }

    @Override
    protected void initViews() {
        // findViewById returns null until the layout from getLayoutId has been set, so these
        // lookups rely on that having happened first.
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        setupToolbar(toolbar, toolbarTitle, "车辆异常放行提交成功页");
    }
}
