/*
 * Lists the handlers of a pending work-order step. `start` puts the given list into the Intent as
 * the Serializable extra "data". `initViews` reads it back, looks up the RecyclerView by id rather
 * than through binding, and hands the list to `WorkProcessorAdapter` in one step. Nothing is
 * requested from the network; the screen shows only what the launching screen parsed.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.detail;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.adapter.WorkProcessorAdapter;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderProcessorBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderProcessorActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private WorkProcessorAdapter processorAdapter;
    private List<WorkOrderProcessorBean> processors;

    /**
     * Takes an `ArrayList` rather than a `List` so the value can be passed to `putExtra` as
     * Serializable.
     */
    public static void start(Context context, ArrayList<WorkOrderProcessorBean> processors) {
        Intent starter = new Intent(context, WorkOrderProcessorActivity.class);
        starter.putExtra("data", processors);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_processor;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            // Returns null when the activity was launched without the "data" extra.
            processors = (List<WorkOrderProcessorBean>) getIntent().getSerializableExtra("data");
        }
        setGeneralTitle("处理人");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        processorAdapter = new WorkProcessorAdapter();
        recyclerView.setAdapter(processorAdapter);

        // Sets the whole list once; later changes to `processors` are not pushed to the adapter.
        processorAdapter.setNewData(processors);

    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
