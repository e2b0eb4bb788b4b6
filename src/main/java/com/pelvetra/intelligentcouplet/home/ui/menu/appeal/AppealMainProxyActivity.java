/*
 * Passes straight through to the appeal web page: initViews opens the URL from returnSqH5URL in
 * WebViewActivity with a fixed title, then finishes itself.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.appeal;

import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;

public class AppealMainProxyActivity extends BaseActivity {
    private String scene;
    private String phone;

    @Override
    protected void initViews() {
        WebViewActivity.startWeb(context, returnSqH5URL(), "诉求管理");
        // Finishing right after the start keeps this empty screen off the back stack.
        finish();
    }

    /**
     * Starts from ApiConfig.appealH5Url with a fixed orginSource parameter and adds scene and
     * phone only when non-empty, unencoded; with scene "a" and no phone the result ends in
     * "?orginSource=byd&scene=a".
     */
    public String returnSqH5URL() {
        String url = ApiConfig.appealH5Url + "?orginSource=byd";
        if (!TextUtils.isEmpty(scene)) {
            url += ("&scene=" + scene);
        }
        if (!TextUtils.isEmpty(phone)) {
            url += ("&phone=" + phone);
        }
        return url;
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
