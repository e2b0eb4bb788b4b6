/*
 * Screen with no content of its own that asks for permissions through PermissionUtils and then
 * closes. One callback opens ComplexWebActivity with an empty parameter map before finishing, and
 * the other only finishes, so in both outcomes this activity leaves the back stack.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.taskmanage;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.complex.ComplexWebActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;

import java.util.HashMap;

public class TaskManageMainProxyActivity extends BaseActivity {
    @Override
    protected void initViews() {
        PermissionUtils.request(this, () -> setImmersiveFlags(), () -> initLayout());
    }

    private void setImmersiveFlags() {
        // The map is left empty, so ComplexWebActivity is started without any extra parameters.
        HashMap params = new HashMap<>();
        ActivityNavigator.startWithParams(context, ComplexWebActivity.class,  params);
        finish();
    }

    private void initLayout() {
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
