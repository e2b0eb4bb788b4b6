package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.byd.lib_base.project.ProjectSelection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.adapter.ProjectPickAdapter;
import com.pelvetra.intelligentcouplet.home.controller.workorder.ProjectPickController;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.util.ErrorHandler;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks one of the user's projects. The pick becomes the working project (ProjectSelection), is
 * posted as event 4640 and given back as the result extra "project"; when the caller passed an
 * "action_item" with a screen to go on to, that screen is started with the "action_hashmap"
 * entries as extras.
 */
public class ProjectPickActivity extends BaseActivity {
    private ProjectPickAdapter adapter;
    private ProjectPickController controller;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_pick;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        setGeneralTitle("选择项目");
        RecyclerView recyclerView = findViewById(R.id.project_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectPickAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                GetUserProjectResp.Project project = (GetUserProjectResp.Project) adapter.getItem(position);
                if (project != null) {
                    pick(project);
                }
            }
        });
        controller = new ProjectPickController(this);
        showLoadProgress();
        controller.requestUserProjects();
    }

    private void pick(GetUserProjectResp.Project project) {
        ProjectSelection.setProjectId(project.getProjectId());
        ProjectSelection.setProjectName(project.getProjectName());
        if (!TextUtils.isEmpty(project.getImisId()) && TextUtils.isDigitsOnly(project.getImisId())) {
            ProjectSelection.setImisId(Integer.parseInt(project.getImisId()));
        }
        EventBusHelper.getInstance().post(EventMessage.create(4640, project));

        Intent data = new Intent();
        data.putExtra("project", project);
        setResult(RESULT_OK, data);

        Serializable actionItem = getIntent().getSerializableExtra("action_item");
        if (actionItem instanceof ActionItem && ((ActionItem) actionItem).desActivity != null) {
            Intent next = new Intent(this, ((ActionItem) actionItem).desActivity);
            Serializable table = getIntent().getSerializableExtra("action_hashmap");
            if (table instanceof HashMap) {
                for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) table).entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof Integer) {
                        next.putExtra(String.valueOf(entry.getKey()), (Integer) value);
                    } else if (value instanceof Serializable) {
                        next.putExtra(String.valueOf(entry.getKey()), (Serializable) value);
                    }
                }
            }
            next.putExtra("action_item", actionItem);
            startActivity(next);
        }
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event == null || event.getCode() != 5138) {
            return;
        }
        closeProgress();
        HttpResult result = (HttpResult) event.getData();
        if (result != null && result.isSuccess() && result.data != null) {
            adapter.setNewData(((GetUserProjectResp) result.data).getItemList());
        } else {
            ErrorHandler.showError(this, result, "获取项目失败");
        }
    }
}
