package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;

/**
 * description : 车辆放行记录提交成功，跳转成功页面
 */
public class VehicleRecordSuccessActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_vehicle_record_success;
    }

    @Override
    protected void initViewAndData() {
        // The page only shows this toolbar title with a back action. It has no other content.
        setToolBarTitleAndBack(toolbar, toolbarTitle, "车辆异常放行提交成功页");
    }
}
