package com.pelvetra.intelligentcouplet.home.ui.workorder.process.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.data.bean.WorkOrderInfo2;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.MaterialSelectionActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.MaterialStoreHouseActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.StartHandleMaterialActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.main.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starting to handle an accepted order, with material picked from the store's catalogue. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class StartHandleActivityTest {
    private ProcessingStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ProcessingStandIn();
        standIn.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void handledWithPickedMaterialTheOrderIsBeingDone() throws Exception {
        // order 4 waits for its handler (status 5, 待处理)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartHandleActivity.class)
                .putExtra("actionId", 6).putExtra("status", 5).putExtra("workId", 4)
                .putExtra("postTypeId", "1").putExtra("workOrderType", 0);
        final StartHandleActivity handle = Robolectric.buildActivity(StartHandleActivity.class, intent).setup().get();

        // 是否需要材料 -> 需要材料 opens the store's catalogue
        OnScreen.tap(handle, R.id.rl_select_material);
        StartHandleMaterialActivity need = Robolectric.buildActivity(StartHandleMaterialActivity.class,
                shadowOf(handle).getNextStartedActivity()).setup().get();
        MyApplication.getInstance().setJobNum("E1001"); // his job number, as the login screen keeps it
        OnScreen.tap(need, R.id.needRl);
        assertEquals(MaterialStoreHouseActivity.class.getName(), shadowOf(need).getNextStartedActivity().getComponent().getClassName());
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MaterialSelectionActivity.class)
                .putExtra("storehousecode", "1").putExtra("typecode", "1").putExtra("mid", "1");
        final MaterialSelectionActivity picker = Robolectric.buildActivity(MaterialSelectionActivity.class, pick).setup().get();
        final RecyclerView list = picker.findViewById(R.id.recyclerView);
        ProcessingStandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(ProcessingStandIn.clickText(list, "PPR水管 20mm---米"));
        shadowOf(picker).clickMenuItem(R.id.actionRightTv);
        ProcessingStandIn.waitUntil(() -> handle.materialList.size() == 1);

        OnScreen.tap(handle.handleBtn);

        ProcessingStandIn.waitUntil(handle::isFinishing);
        assertEquals("9", standIn.order(4).get("orderStatus").getAsString());
        assertEquals("PPR水管 20mm", handle.materialList.get(0).getProname());
    }

    @Test
    public void aShortOrderOfATypeWithoutMaterialChoiceListsItsMaterialToLowerAndStarts() throws Exception {
        // order 4 waits for material (待料中): 101 m of PPR pipe asked for, 100 in stock
        standIn.call("workingOrder/actionWorkingOrder", JsonParser.parseString("{\"actionId\":5,\"workId\":4,\"actiontype\":0,\"arr\":[{\"proid\":\"1\","
                + "\"proname\":\"PPR水管 20mm\",\"batchid\":\"BT01\",\"dbId\":\"1\",\"unit\":\"米\",\"num\":\"100\",\"neednum\":101}]}").getAsJsonObject());
        // opened as the list opens a 待料中 order of type 237 (workOrderType 9), whose 是否需要材料 row the screen hides
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartHandleActivity.class)
                .putExtra("actionId", 6).putExtra("status", 7).putExtra("workId", 4)
                .putExtra("postTypeId", "237").putExtra("workOrderType", 9);
        final StartHandleActivity handle = Robolectric.buildActivity(StartHandleActivity.class, intent).setup().get();
        ProcessingStandIn.waitUntil(() -> handle.materialList.size() == 1);
        assertFalse(handle.layout_select_materiel.isShown());
        assertTrue(handle.recyclerView.isShown());
        ProcessingStandIn.waitUntil(() -> handle.recyclerView.getChildCount() == 1);
        assertTrue(handle.materialLackBtn.isShown());

        OnScreen.tap(handle.recyclerView.getChildAt(0).findViewById(R.id.minusIv));

        assertEquals(100, handle.materialList.get(0).getNeednum());
        ProcessingStandIn.waitUntil(handle.handleBtn::isShown);
        assertFalse(handle.materialLackBtn.isShown());

        OnScreen.tap(handle.handleBtn);

        ProcessingStandIn.waitUntil(handle::isFinishing);
        assertEquals("9", standIn.order(4).get("orderStatus").getAsString());
    }

    @Test
    public void aListOrderFromSourceTwoShowsItsPrice() throws Exception {
        WorkOrderInfo2 order = new WorkOrderInfo2();
        order.setId("4");
        order.setPostTypeId("1");
        order.setPostSource(2);
        order.setWorkingPrice(12.5);
        StartHandleActivity.startAct(RuntimeEnvironment.getApplication(), "list", 6, "5", order);
        StartHandleActivity handle = Robolectric.buildActivity(StartHandleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(handle.layoutPrice.isShown());
        assertEquals("12.50 元", handle.tvOrderPrice.getText().toString());
    }
}
