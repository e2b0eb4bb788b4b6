/*
 * Opens the parking-violation web page in WebViewActivity for the logged-in user, then finishes
 * itself so it never stays on the back stack.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.car;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;

public class ParkingViolationProxyActivity extends BaseActivity {
    @Override
    protected void initViews() {
        ActionItem actionItem = new ActionItem();
        actionItem.no = 29;
        actionItem.actionId = 28;
        actionItem.action = "车辆违停";
        actionItem.actionImgUrl = R.drawable.ic_home_menu_car_manage;
        actionItem.Flag = true;
        // Appends the login phone, id and username as raw query values without URL encoding, so a
        // name with spaces or "&" reaches the page unescaped; a null loginInfo throws
        // NullPointerException here. For phone 123, id 7 and name Li the query is
        // "?phone=123&userId=7&name=Li".
        actionItem.url =
                ApiConfig.parkingViolationUrl + "?phone=" + MyApplication.getInstance()
                        .loginInfo
                        .getTelephone() + "&userId=" + MyApplication.getInstance()
                        .loginInfo
                        .getId() + "&name=" + MyApplication.getInstance()
                        .loginInfo
                        .getUsername();
        actionItem.desActivity = WebViewActivity.class;
        // The page opens directly with the item's url and action text as title.
        WebViewActivity.startWeb(context, actionItem.url, actionItem.action);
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
