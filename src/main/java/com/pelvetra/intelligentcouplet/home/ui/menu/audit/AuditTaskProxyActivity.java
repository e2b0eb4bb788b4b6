/*
 * Opens the project picker for a quality-inspection order and closes itself. It builds an
 * ActionItem pointing at SimpleOrderActivity, plus a table holding order type 12 and the title,
 * and hands both to ProjectPickActivity through ActivityNavigator.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.audit;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

public class AuditTaskProxyActivity extends BaseActivity {
    @Override
    protected void initViews() {
        ActionItem item = new ActionItem();
        // Raw HashMaps let one map hold both the Integer order type and the String title, and the
        // other the ActionItem and the table.
        HashMap table = new HashMap<>();
        HashMap bundle = new HashMap<>();
        item.no = 17;
        item.actionId = 15;
        item.action = "品质检查";
        item.actionImgUrl = R.drawable.ic_home_menu_home_audit_order_ic;
        item.Flag = true;
        item.desActivity = SimpleOrderActivity.class;
        table.put("ORDER_TYPE", 12);
        // TITLE reuses item.action so the picker shows the same label as the action.
        table.put("TITLE", item.action);
        bundle.put("action_item", item);
        // The keys "action_item" and "action_hashmap" are what the receiving screen must read
        // these values back with.
        bundle.put("action_hashmap", table);
        ActivityNavigator.startActivity(context, ProjectPickActivity.class, bundle);
        // Finished at once so back skips this empty screen.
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
