/*
 * Opens QJWorkOrderActivity in new-order mode and finishes, so the proxy never stays on the back
 * stack.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

public class NewQJProxyActivity extends BaseActivity {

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
        HashMap<String, Object> hashMap = new HashMap<>();
        // The value 1 equals QJWorkOrderActivity.ADD_TYPE, which leaves that screen's form
        // editable and makes its click handlers respond.
        hashMap.put("action_type", 1);
        ActivityNavigator.startActivity(context, QJWorkOrderActivity.class, hashMap);
        finish();
    }
}
