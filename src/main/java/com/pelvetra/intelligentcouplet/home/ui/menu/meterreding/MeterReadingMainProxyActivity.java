/*
 * Asks for permissions, then either opens the meter reading screen or simply closes. initViews
 * hands PermissionUtils.requestPermissions two callbacks. One starts MeterReadingActivity and
 * finishes, the other only finishes, so this proxy never stays on screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.meterreding;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;

import java.util.HashMap;

/**
 * 智能抄表
 */
public class MeterReadingMainProxyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_proxy_layout;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    protected void initViews() {
        PermissionUtils.requestPermissions(this,
                () -> {
                    setImmersiveFlags();
                },
                () -> {
                    initLayout();
                });

    }

    private void setImmersiveFlags() {
        HashMap hashMap = new HashMap<>();
        // The empty map means MeterReadingActivity starts with no extras.
        ActivityNavigator.start(context, MeterReadingActivity.class, hashMap);
        // Finishing removes the proxy, so back from the meter reading page skips it.
        finish();
    }

    private void initLayout() {
        finish();
    }


}
