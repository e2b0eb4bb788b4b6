package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.distribute.DistributeLineActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.distribute.TaskDistributeActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.operate.OrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.selectpeople.MultipleSelectionActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Simple orders handed on: an order to a handler picked in the people picker, an order's task lines to a team member,
 * a patrol order to the default handler once an opinion is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SimpleOrderDistributeTest {
    private HomeStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HomeStandIn();
        standIn.login("13800000002", "Passw0rd2");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The simple-order list of a menu type (1 quality check, 3 pre-intervention), its rows shown. */
    static SimpleOrderActivity list(int menuType) throws Exception {
        SimpleOrderActivity.navTo(RuntimeEnvironment.getApplication(), menuType);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimpleOrderActivity activity = Robolectric.buildActivity(SimpleOrderActivity.class, intent).setup().get();
        HomeStandIn.await(() -> rows(activity, R.id.patrolRecyclerView) > 0);
        return activity;
    }

    static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps the first view showing the text; the screen it opens (for a result) is built and returned. */
    static <T extends Activity> T tapAndOpen(Activity from, String text, Class<T> screen) throws Exception {
        RecyclerView rows = from.findViewById(R.id.patrolRecyclerView);
        HomeStandIn.await(() -> HomeStandIn.findByText(layOut(rows), text) != null);
        rows.requestLayout();
        OnScreen.tap(HomeStandIn.findByText(rows, text));
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Intent intent = started != null ? started.intent : shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void tapRow(Activity activity, int listId, int position) {
        RecyclerView list = layOut(activity.findViewById(listId));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Confirms the dialog last shown. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Lays the list out tall enough for every row to be bound. */
    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void anOrderGoesToTheHandlerPickedInThePicker() throws Exception {
        SimpleOrderActivity orders = list(3);
        OrderActivity dispatch = tapAndOpen(orders, "派单", OrderActivity.class);

        OnScreen.tap(dispatch, R.id.chooseRl);
        Intent pick = shadowOf(dispatch).getNextStartedActivity();
        MultipleSelectionActivity picker = Robolectric.buildActivity(MultipleSelectionActivity.class, pick).setup().get();
        HomeStandIn.await(() -> rows(picker, R.id.recyclerView) > 0);
        tapRow(picker, R.id.recyclerView, 0); // 张工, the first of the project's team
        OnScreen.tap(picker, R.id.bt_complete);
        HomeStandIn.await(() -> HomeStandIn.text(dispatch, R.id.personTv).equals("张工"));

        OnScreen.tap(dispatch, R.id.commitBtn);
        HomeStandIn.await(dispatch::isFinishing);
        JsonObject order = standIn.post("order/detail/5", "{}").getAsJsonObject("data");
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals("张工", order.get("currentHandlerName").getAsString());
        assertEquals("SO_COMPLETE_ORDER", order.get("currentAction").getAsString());
        // back on the list, reloaded: the order now waits for completion
        shadowOf(orders).receiveResult(dispatch.getIntent(), shadowOf(dispatch).getResultCode(), null);
        RecyclerView rows = orders.findViewById(R.id.patrolRecyclerView);
        HomeStandIn.await(() -> HomeStandIn.findByText(layOut(rows), "派单") == null && HomeStandIn.findByText(rows, "完成") != null);
    }

    @Test
    public void taskLinesGoToTheMemberPicked() throws Exception {
        SimpleOrderActivity orders = list(1);
        TaskDistributeActivity distribute = tapAndOpen(orders, "任务分发", TaskDistributeActivity.class);
        // the user himself is the default
        HomeStandIn.await(() -> HomeStandIn.text(distribute, R.id.personTv).equals("李经理"));

        OnScreen.tap(distribute, R.id.chooseR2);
        ShadowActivity.IntentForResult asked = shadowOf(distribute).getNextStartedActivityForResult();
        DistributeLineActivity lines = Robolectric.buildActivity(DistributeLineActivity.class, asked.intent).setup().get();
        HomeStandIn.await(() -> rows(lines, R.id.recyclerView) == 2);
        tapRow(lines, R.id.recyclerView, 0);
        shadowOf(lines).clickMenuItem(R.id.actionRightTv);
        shadowOf(distribute).receiveResult(asked.intent, shadowOf(lines).getResultCode(), shadowOf(lines).getResultIntent());
        assertEquals("工程类", HomeStandIn.text(distribute, R.id.tv_task_distribute));

        OnScreen.tap(distribute, R.id.chooseRl);
        HomeStandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow team = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sun = HomeStandIn.findByText(team.getContentView(), "孙未绑");
        sun.performClick();
        OnScreen.tap(distribute, R.id.commitBtn);
        HomeStandIn.await(distribute::isFinishing);

        JsonObject tasks = standIn.post("order/auditTask/page/app?tab=all", "{\"orderId\":1}").getAsJsonObject("data");
        assertEquals("孙未绑", tasks.getAsJsonArray("taskList").get(0).getAsJsonObject().get("handlerName").getAsString());
    }

    @Test
    public void aPatrolOrderIsDispatchedOnlyWithAnOpinion() throws Exception {
        // the patrol list's 派单 opens the dispatch screen for its order (here order 2, waiting)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("workId", 2).putExtra("skillId", 0).putExtra("TYPE", "patrol");
        OrderActivity dispatch = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // the user himself is the default handler
        HomeStandIn.await(() -> HomeStandIn.text(dispatch, R.id.personTv).equals("李经理"));

        OnScreen.tap(dispatch, R.id.commitBtn);
        ShadowLooper.idleMainLooper();
        assertEquals("处理意见不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, standIn.post("order/detail/2", "{}").getAsJsonObject("data").get("orderStatus").getAsInt());

        ((EditText) dispatch.findViewById(R.id.suggestionsEt)).setText("请今天内处理");
        OnScreen.tap(dispatch, R.id.commitBtn);
        HomeStandIn.await(dispatch::isFinishing);
        JsonObject order = standIn.post("order/detail/2", "{}").getAsJsonObject("data");
        assertEquals("李经理", order.get("currentHandlerName").getAsString());
        assertEquals("请今天内处理", order.get("description").getAsString());
    }
}
