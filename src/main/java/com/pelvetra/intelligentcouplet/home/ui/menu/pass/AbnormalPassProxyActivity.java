/*
 * Opens the project picker for the abnormal-release menu action and then closes itself. initViews
 * builds a fixed ActionItem that targets VehicleRecordActivity and passes it to
 * ProjectPickActivity under "action_item".
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.pass;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.vehiclerecord.VehicleRecordActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

public class AbnormalPassProxyActivity extends BaseActivity {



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
        ActionItem actionItem = new ActionItem();
        HashMap<String, Object> extra = new HashMap<>();
        actionItem.no = 21;
        actionItem.actionId = 19;
        actionItem.action = "异常放行";
        actionItem.actionImgUrl = R.drawable.ic_home_menu_abnormal_pass;
        actionItem.Flag = true;
        actionItem.desActivity = VehicleRecordActivity.class;
        // The picker gets the item under the "action_item" key, which is the same key every proxy
        // activity here uses.
        extra.put("action_item",actionItem);
        ActivityNavigator.startActivity(context, ProjectPickActivity.class, extra);
        // Finishing right after the start keeps this blank proxy screen off the back stack, so
        // pressing back from the picker does not land on it.
        finish();
    }
}
