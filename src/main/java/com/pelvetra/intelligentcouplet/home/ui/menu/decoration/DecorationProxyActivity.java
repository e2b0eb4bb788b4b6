/*
 * Passes straight through to the decoration application web page: a permission request runs first,
 * and either outcome ends in finish(). In the first callback it builds ApiConfig.DECORATION_URL
 * with the logged-in user's telephone and the selected area id as query parameters, logs that URL
 * and opens it in WebViewActivity.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.decoration;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionCallback;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;

/**
 * 描述：装修户申请Activity
 *
 */
public class DecorationProxyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_proxy_layout;
    }

    @Override
    protected void initViews() {
        // The first callback opens the page and the second only closes; because both call
        // finish(), the layout is only ever briefly on screen.
        PermissionUtils.requestPermission(context, new PermissionCallback() {
            @Override
            public void handle() {
                MyApplication.getInstance().loginInfo.getToken();
                int areaId = ProjectSelection.INSTANCE.getAreaId();

                LogUtil.log("url " + ApiConfig.DECORATION_URL + "?phone=" + MyApplication.getInstance().loginInfo.getTelephone() + "&areaId=" + areaId);
                // The URL is built again here rather than reusing the logged string, so the two
                // must be changed together; with areaId 5 it ends in
                // "?phone=<telephone>&areaId=5", and neither value is URL-encoded.
                WebViewActivity.startWeb(context, ApiConfig.DECORATION_URL + "?phone=" + MyApplication.getInstance().loginInfo.getTelephone() + "&areaId=" + areaId);
                // finish() comes after startWeb, so pressing back from the web page skips this
                // screen.
                finish();
            }
        }, new PermissionCallback() {
            @Override
            public void handle() {
                finish();
            }
        });
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

}
