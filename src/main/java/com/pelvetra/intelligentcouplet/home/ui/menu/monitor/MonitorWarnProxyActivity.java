/*
 * Immediately forwards to MyOrderActivity with list type 11 and the title 监控告警 in the extras, then
 * calls finish so this screen, which only shows the shared proxy layout, is not left under the
 * list.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.monitor;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.myorder.MyOrderActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

public class MonitorWarnProxyActivity extends BaseActivity {
    @Override
    protected void initViews() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("ORDER_LIST_TYPE", 11);
        extras.put("ORDER_LIST_TITLE", "监控告警");
        ActivityNavigator.startActivity(this.context, MyOrderActivity.class, extras);
        // 跳转之后销毁
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_proxy_layout;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
