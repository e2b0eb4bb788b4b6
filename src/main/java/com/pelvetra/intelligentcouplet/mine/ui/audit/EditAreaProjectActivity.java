/*
 * Lets the user build a list of area projects for one auditee and submit it. Tapping the add
 * button opens the area selection dialog. Each project picked arrives as an event bus message and
 * is appended to the shared projects list. The adapter shows that list with a footer that holds
 * the submit button. Submitting sends the auditee ID and the list through the repository, shows
 * progress and waits for the result event; on success the list is posted onward and the screen
 * closes, otherwise the returned message is shown as a toast.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditProjectReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ProjectRoleSkillReq;
import com.pelvetra.intelligentcouplet.mine.repository.AuditRepository;
import com.pelvetra.intelligentcouplet.mine.adapter.AreaProjectAdapter;
import com.pelvetra.intelligentcouplet.mine.ui.audit.dialog.SelectAreaDialog;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EditAreaProjectActivity extends BaseActivity {

    /**
     * Intent extra key read in initViews; if the extra is missing, the ID stays 0 and is still
     * sent on submit.
     */
    public static final String AUDITEE_ID = "auditeeId";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private long auditeeId;
    private AuditRepository roleSkillRepository;
    private AreaProjectAdapter adapter;
    /**
     * The one list shared by the adapter, the footer's submit and the delete buttons, so the rows
     * and the submitted request always hold the same items.
     */
    private List<AuditProjectReq> projects = new ArrayList<>();

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_area_project;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            auditeeId = getIntent().getLongExtra(AUDITEE_ID, 0);
        }

        setGeneralTitle("认证信息");
        roleSkillRepository = new AuditRepository();

        // Anonymous adapter with item rows plus one footer, closing over projects, auditeeId and
        // the repository.
        adapter = new AreaProjectAdapter<AuditProjectReq>() {

            @Override
            public View onCreateFootView() {
                Log.e("======", "Edit onCreateFootView");
                View footView = LayoutInflater.from(EditAreaProjectActivity.this).inflate(R.layout.view_edit_area_project_foot, mRecyclerView, false);
                return footView;
            }

            @Override
            protected void onBindFootView(View footView, int position) {
                Log.e("======", "Edit onBindFootView");

                // The footer, and so the submit button, is hidden whenever the list is empty, for
                // example after the last row is deleted.
                if (projects.size() == 0) {
                    footView.setVisibility(View.GONE);
                } else {
                    footView.setVisibility(View.VISIBLE);
                }

                View btnSubmit = footView.findViewById(R.id.btnSubmit);

                btnSubmit.setOnClickListener(this::submit);

            }

            // Submit only sends the request; the reply comes back as event 8209, and
            // onEventBusCome closes the progress started here.
            private void submit(View view) {
                if (projects.size() == 0) {
                    showShortToast("请添加项目角色技能");
                    return;
                }

                ProjectRoleSkillReq req = new ProjectRoleSkillReq();
                req.setAuditeeId(auditeeId);
                req.setProjects(projects);

                roleSkillRepository.submitProjectRoleSkill(req);

                showCommitProgress();

            }

            @Override
            protected View onCreateItemView(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(EditAreaProjectActivity.this).inflate(R.layout.item_area_project_view, parent, false);
                return view;
            }

            @Override
            protected void convert(View itemView, AuditProjectReq data, int position) {
                ((TextView) itemView.findViewById(R.id.tvAreaAddress)).setText(data.getAreaName());

                ((TextView) itemView.findViewById(R.id.tvProjectName)).setText(data.getName());
                ((TextView) itemView.findViewById(R.id.tvRole)).setText(data.getRolesName());
                ((TextView) itemView.findViewById(R.id.tvSkill)).setText(data.getSkillsName());


                // The department row is hidden and the delete icon shown on every bind, so a
                // recycled row view always ends up in this state.
                View lltItemDepartment = itemView.findViewById(R.id.lltItemDepartment);
                lltItemDepartment.setVisibility(View.GONE);

                ImageView imgDeleteItem = itemView.findViewById(R.id.imgDeleteItem);
                imgDeleteItem.setVisibility(View.VISIBLE);

                // The item is removed by object equality. Its current index in the list drives the
                // removal animation.
                imgDeleteItem.setOnClickListener(view -> deleteItem(data, position, view));
            }

            private void deleteItem(AuditProjectReq data, int position, View view) {
                // The item is looked up again because earlier removals shift indexes: after row 0
                // is deleted, an item bound at position 2 now sits at index 1. With equal
                // duplicates, the first match is removed.
                int index = projects.indexOf(data);
                if (index < 0) {
                    return;
                }
                projects.remove(index);
                notifyItemRemoved(index);
                // When the last item goes, a full refresh rebinds the footer so that
                // onBindFootView hides it.
                if (projects.size() == 0) {
                    notifyDataSetChanged();
                }
            }

        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.addAreaProject})
    public void onClick(View view) {
        if (view.getId() == R.id.addAreaProject) {
            initLayout();
        }
    }

    private void initLayout() {
        SelectAreaDialog areaDialog = new SelectAreaDialog(this);
        areaDialog.show();
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            // a project picked in the selection dialogs
            case 8208:
                // A null payload is ignored, so nothing is added.
                AuditProjectReq addProjectReq = (AuditProjectReq) event.getData();
                if (addProjectReq != null) {
                    projects.add(addProjectReq);
                    // The same list is handed back to the adapter so the new row appears.
                    adapter.setData(projects);
                }
                break;
            // result of submitting the projects
            case 8209:

                // Progress is closed before the null check, so it goes away even when no result
                // came back.
                closeProgress();

                HttpResult result = (HttpResult) event.getData();

                if (result == null) {
                    return;
                }

                // Status "1" counts as success; the list is posted with code 8210 before finish so
                // listeners get it while this screen closes.
                if (result.status.equals("1")) {

                    EventBusHelper.getInstance().post(EventMessage.create(8210, projects));

                    finish();

                } else {
                    showShortToast(result.msg);
                }

                break;
        }

    }
}
