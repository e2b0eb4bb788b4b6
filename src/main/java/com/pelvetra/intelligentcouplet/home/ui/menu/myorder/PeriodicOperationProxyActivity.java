/*
 * Forwards to MyOrderActivity with list type 7 and the title 周期作业, then calls finish so pressing
 * back from the list does not land on this proxy screen, which only shows the shared layout.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.myorder;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

public class PeriodicOperationProxyActivity extends BaseActivity {
    @Override
    protected void initViews() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("ORDER_LIST_TYPE", 7);
        extras.put("ORDER_LIST_TITLE", "周期作业");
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
