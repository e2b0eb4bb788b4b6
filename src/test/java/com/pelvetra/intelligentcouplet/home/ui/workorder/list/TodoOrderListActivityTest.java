package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.data.bean.WorkOrderInfo2;
import com.pelvetra.intelligentcouplet.home.ui.workorder.WorkOrderStandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The to-do list shows the signed-in user's orders of its first tab and narrows them by the search. */
@RunWith(RobolectricTestRunner.class)
public class TodoOrderListActivityTest {
    private WorkOrderStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new WorkOrderStandIn();
        standIn.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static List<String> shown(TodoOrderListActivity activity) {
        // a layout pass puts the pager's pages in place
        WorkOrderStandIn.findText(activity.getWindow().getDecorView(), "");
        List<String> nums = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseOrderListFragment && f.isResumed()) {
                for (WorkOrderInfo2 order : ((BaseOrderListFragment) f).getOrders()) {
                    nums.add(order.getWorkNum());
                }
            }
        }
        return nums;
    }

    @Test
    public void firstTabListsTheUsersWaitingOrdersAndSearchNarrowsThem() throws Exception {
        ActivityController<TodoOrderListActivity> controller =
                Robolectric.buildActivity(TodoOrderListActivity.class).setup();
        final TodoOrderListActivity activity = controller.get();

        // first tab "待接单": the user's orders waiting to be accepted (seed order 3; 10 is user 2's)
        WorkOrderStandIn.waitUntil(() -> shown(activity).size() == 1);
        assertEquals("WO20261212003", shown(activity).get(0));

        // order 10's words find nothing: it is not the user's
        EditText search = activity.findViewById(R.id.search_edit_text);
        search.setText("消防");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        WorkOrderStandIn.waitUntil(() -> shown(activity).isEmpty());
    }

    @Test
    public void recycledRowLosesTheButtonsOfItsEarlierOrder() throws Exception {
        // the 待接单 list of scope 3, not operate mode: of these rows only a transfer view gets operate buttons
        ActivityController<ToOrderListActivity> controller = Robolectric.buildActivity(ToOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToOrderListActivity.class).putExtra("code", "4")
                        .putExtra("type", "3").putExtra("title", "待接单").putExtra("operate", "0")).setup();
        ToOrderListActivity list = controller.get();
        OrderBean transfer = order("WO1");
        transfer.setTransferView(true);
        list.adapter.setNewData(new ArrayList<>(Arrays.asList(transfer)));
        BaseViewHolder row = list.adapter.onCreateViewHolder(list.findViewById(R.id.toOrderRecyclerView), list.adapter.getItemViewType(0));
        list.adapter.onBindViewHolder(row, 0);
        LinearLayout buttons = row.itemView.findViewById(R.id.btn_layout);
        assertTrue(buttons.getChildCount() > 0);

        // the same row shows another order of the list
        list.adapter.setNewData(new ArrayList<>(Arrays.asList(order("WO2"))));
        list.adapter.onBindViewHolder(row, 0);
        assertEquals(0, buttons.getChildCount());
        controller.pause().stop().destroy();
    }

    private static OrderBean order(String workNum) {
        OrderBean order = new OrderBean();
        order.setWorkNum(workNum);
        order.setStatus("4");
        order.setRepairManTel("");
        return order;
    }
}
