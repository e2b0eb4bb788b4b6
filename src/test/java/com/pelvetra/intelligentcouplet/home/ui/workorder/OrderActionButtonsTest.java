package com.pelvetra.intelligentcouplet.home.ui.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.accept.TransferOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit.OrderFinalAuditActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit.OrderFirstAuditActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete.CompleteCancelActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.MaterialActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.module_common.util.WorkOrderTypeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The action buttons an order row shows for its status, the user's operate power and permissions, and where each leads. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionButtonsTest {
    private Activity list;

    @Before
    public void setUp() {
        LoginInfo me = new LoginInfo();
        me.setId(7);
        MyApplication.getInstance().loginInfo = me;
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static OrderBean order(String status, int power) {
        OrderBean order = new OrderBean();
        order.setId("21");
        order.setStatus(status);
        order.setOperatePower(power);
        order.setCreateId("8");
        order.setPostTypeId("3");
        return order;
    }

    /** The row's buttons as a list row (enterType 0) binds them. */
    private LinearLayout bind(OrderBean order, String... permissions) {
        ProjectSelection.setPermissionList(new ArrayList<>(Arrays.asList(permissions)));
        LinearLayout row = new LinearLayout(list);
        WorkOrderTypeUtil.addOperateButtons(order, 1, row, 1080, list, 0, "工程类", "1", "工单列表");
        return row;
    }

    private static List<String> shown(LinearLayout row) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getVisibility() == View.VISIBLE) {
                labels.add(((Button) row.getChildAt(i)).getText().toString());
            }
        }
        return labels;
    }

    @Test
    public void buttonsFollowStatusAndOperatePower() {
        assertEquals(Arrays.asList("弃单", "接单"), shown(bind(order("4", 2))));
        assertEquals(Arrays.asList("弃单", "转派"), shown(bind(order("4", 5))));
        assertEquals(Arrays.asList("工单审核"), shown(bind(order("12", 2))));
        assertEquals(Arrays.asList("物料审核"), shown(bind(order("12", 3))));
        assertEquals(Arrays.asList("工单审核", "物料审核"), shown(bind(order("12", 4))));
        assertEquals(Arrays.asList("取消", "开始处理"), shown(bind(order("5", 2))));
        assertEquals(Arrays.asList(), shown(bind(order("5", 1))));
        assertEquals(Arrays.asList("销单"), shown(bind(order("10", 4))));
        OrderBean confirm = order("9", 2);
        confirm.setIsCanMaterialConfirm(1);
        assertEquals(Arrays.asList("物料确认"), shown(bind(confirm)));
    }

    @Test
    public void grabDispatchAndSpecialAuditFollowPermissions() {
        assertEquals(Arrays.asList("抢单"), shown(bind(order("3", 2), "YD_GR_CD")));
        assertEquals(Arrays.asList("派单", "抢单"), shown(bind(order("3", 2), "YD_GR_CD", "YD_TD_PD")));
        OrderBean mine = order("3", 2);
        mine.setCreateId("7");
        assertEquals(Arrays.asList("派单"), shown(bind(mine, "YD_GR_CD", "YD_TD_PD")));
        assertEquals(Arrays.asList(), shown(bind(order("3", 2), "YD_TD_PD")));
        assertEquals(Arrays.asList(), shown(bind(order("3", 4), "YD_GR_CD")));
        assertEquals(Arrays.asList(), shown(bind(order("17", 2), "YD_TD_DCZZSQSH")));
        assertEquals(Arrays.asList("取消单审核"), shown(bind(order("17", 2), "YD_TD_QSGDSH")));
    }

    @Test
    public void eachButtonOpensItsAction() {
        // 转派 hands the order on with the transfer action
        bind(order("4", 5)).getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TransferOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(15, next.getIntExtra("actionId", 0));
        assertEquals(21, next.getIntExtra("workId", 0));
        // a material auditor's button opens the material audit
        bind(order("12", 3)).getChildAt(0).performClick();
        assertEquals(MaterialActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // cancel asks for the cancel screen once; a cancel already applied for is refused
        bind(order("5", 2)).getChildAt(0).performClick();
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(CompleteCancelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("actionId", 0));
        OrderBean cancelled = order("5", 2);
        cancelled.setSpecialAuitFlag(1);
        bind(cancelled).getChildAt(0).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("取消单只能操作一次，驳回不能再次申请!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handOverOrdersCannotBeDroppedOrCancelled() {
        // a flag starting with 8 on a distribution of type 3: 弃单 and 取消 stay shown but disabled
        LinearLayout row = new LinearLayout(list);
        ProjectSelection.setPermissionList(new ArrayList<String>());
        WorkOrderTypeUtil.addOperateButtons(order("4", 2), 1, row, 1080, list, 0, "8号线", "3", "工单列表");
        assertFalse(row.getChildAt(0).isEnabled());
        row.removeAllViews();
        WorkOrderTypeUtil.addOperateButtons(order("5", 2), 1, row, 1080, list, 0, "8号线", "3", "工单列表");
        assertFalse(row.getChildAt(0).isEnabled());
        assertEquals(true, row.getChildAt(1).isEnabled());
    }

    /** A row's status icon: material for an order waiting for material (7), start-handling for a pending one (5). */
    @Test
    public void waitingAndPendingOrdersShowTheirOwnIcons() {
        ImageView icon = new ImageView(list);
        WorkOrderTypeUtil.setStatusIcon("7", icon);
        assertEquals(R.drawable.order_status_material, shadowOf(icon.getDrawable()).getCreatedFromResId());
        WorkOrderTypeUtil.setStatusIcon("5", icon);
        assertEquals(R.drawable.order_status_starthadle, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** An order awaiting audit (12): a work-order auditor's 工单审核 opens the first audit with the work-order audit id 9, as the left 工单审核 does. */
    @Test
    public void workOrderAuditOpensWithTheWorkOrderAuditId() {
        OrderBean awaiting = order("12", 2);
        awaiting.setPostSourceID("1");
        awaiting.setItemId("5");
        bind(awaiting).getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderFirstAuditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("actionId", 0));
    }

    /** An order carrying only the lower-case postSourceId opens each audit (工单审核 of power 2 and 4, and 待工单审核) with it instead of crashing. */
    @Test
    public void auditsReadTheLowerCasePostSourceId() {
        OrderBean[] orders = {order("12", 2), order("12", 4), order("14", 2)};
        Class<?>[] screens = {OrderFirstAuditActivity.class, OrderFirstAuditActivity.class, OrderFinalAuditActivity.class};
        for (int i = 0; i < orders.length; i++) {
            orders[i].setPostSourceId("1");
            orders[i].setItemId("5");
            bind(orders[i]).getChildAt(0).performClick();
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("postSourceID", -1));
        }
    }
}
