/*
 * Forwards to MyOrderActivity with list type 8 and the same 监控告警 title used by the monitor proxy,
 * then finishes so only the list remains; its common proxy layout is shown only briefly.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.myorder;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

public class IRBAWarnProxyActivity extends BaseActivity{
    @Override
    protected void initViews() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("ORDER_LIST_TYPE", 8);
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
