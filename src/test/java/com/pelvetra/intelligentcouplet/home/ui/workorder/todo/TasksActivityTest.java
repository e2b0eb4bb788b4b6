package com.pelvetra.intelligentcouplet.home.ui.workorder.todo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.WorkOrderStandIn;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.main.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** 待办任务池: the filter panel, opened on the screen, takes a project and narrows the pool to what was searched. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class TasksActivityTest {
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

    @Test
    public void theFilterPanelNarrowsThePool() throws Exception {
        TasksActivity tasks = Robolectric.buildActivity(TasksActivity.class).setup().get();
        final RecyclerView rows = tasks.findViewById(R.id.task_recyclerView);
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.workNums(rows).size() > 1 && WorkOrderStandIn.workNums(rows).contains("WO20261213004"));

        OnScreen.tap(tasks, R.id.btn_filter);
        // 选择项目 opens the user's projects; the one picked is shown in the panel
        OnScreen.tap(tasks, R.id.project_select);
        View projects = StandIn.dialogWith("请选择项目").getWindow().getDecorView();
        OnScreen.tap(StandIn.findText(projects, "滨江花园"));
        OnScreen.tap(projects.findViewById(R.id.btnConfirm));
        assertEquals("滨江花园", ((TextView) tasks.findViewById(R.id.tv_project)).getText().toString());

        ((TextView) tasks.findViewById(R.id.searchTv)).setText("WO20261213004");
        OnScreen.tap(tasks, R.id.btn_confirm);
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.workNums(rows).equals(Collections.singletonList("WO20261213004")));
        assertEquals("1", ((TextView) tasks.findViewById(R.id.countTv)).getText().toString());
    }
}
