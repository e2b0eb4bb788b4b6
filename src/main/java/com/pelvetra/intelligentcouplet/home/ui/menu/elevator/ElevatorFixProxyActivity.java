/*
 * Opens ProjectPickActivity with an ActionItem for the elevator repair menu entry under the
 * "action_item" key, naming ElevatorActivity as the destination, then finishes at once so only the
 * picker stays on the back stack.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.elevator;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

/**
 * <p>描述：电梯召修的项目拾取代理界面
 */
public class ElevatorFixProxyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_proxy_layout;
    }

    @Override
    protected void initViews() {
        ActionItem actionItem = new ActionItem();

        HashMap extraMap = new HashMap<>();

        // These fixed numbers travel with the item to the picker; the smart elevator proxy uses 20
        // and 18 instead.
        actionItem.no = 14;
        actionItem.actionId = 11;

        actionItem.action = "电梯召修";
        actionItem.actionImgUrl = R.drawable.ic_home_menu_elevator_callback;
        actionItem.Flag = true;
        actionItem.desActivity = ElevatorActivity.class;
        //附加参数，例如通过HashMap携带用户所选择的项目进设计类中定义的具体项目界面(有上下文语境传递需求的除外)
        extraMap.put("action_item", actionItem);

        ActivityNavigator.startActivity(context, ProjectPickActivity.class, extraMap);

        //如果不需要保留该界面
        finish();
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
