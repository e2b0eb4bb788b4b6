/*
 * Shows one certification request's applicant details and area/project rows, lets the approver
 * edit the projects, and pass or reject the request. The data arrives only as sticky event 8227
 * from the list screen: onEventBusCome stores it and calls initViews. initViews flattens each
 * area's projects into areaProjects and builds the adapter. Pass and reject go through
 * AuditRepository, and their results return as events 8196 and 8197. A success dialog posts 8211
 * so the list reloads, then closes this screen. Event 8210 replaces the projects with edited ones,
 * and both buttons are enabled only while at least one project exists.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditArea;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditProject;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditProjectReq;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditUser;
import com.pelvetra.intelligentcouplet.main.data.bean.CertificationAuditResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.mine.repository.AuditRepository;
import com.pelvetra.intelligentcouplet.mine.adapter.AreaProjectAdapter;
import com.pelvetra.intelligentcouplet.mine.widget.dialog.HintDialog;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证审批详情界面
 */
public class CertificationAuditDetailsActivity extends BaseActivity {
    @BindView(R.id.areaRecyclerView)
    RecyclerView mAreaRecyclerView;
    @BindView(R.id.btnPass)
    TextView btnPass;
    @BindView(R.id.btnNoPass)
    TextView btnNoPass;

    public static final String AREA_PROJECT_LIST = "areaProjectList";
    public static final String CERTIFICATION_AUDIT = "certificationAudit";
    public static final int REQ_CODE = 101;
    private AuditRepository auditController;
    private CertificationAuditResp auditResp;
    /**
     * One instance shared by the adapter, the header, the footer and the button state; it is
     * cleared and refilled, never replaced.
     */
    private List<AuditProject> areaProjects = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_audit_details;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    /**
     * Passes no extras, so the item must already have been posted as sticky event 8227.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CertificationAuditDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // While auditResp is still null nothing is built; the 8227 handler calls this again once
        // the data is set.
        if (auditResp == null) return;
        List<AuditArea> auditAreas = auditResp.getAreas();
        if (auditAreas != null) {
            // Each project is tagged with its area's name. For example, area A with two projects
            // and area B with one give three rows, two labelled A and one labelled B.
            for (AuditArea area : auditAreas) {
                List<AuditProject> auditProjects = area.getProjects();
                if (auditProjects != null) {
                    for (AuditProject project : auditProjects) {
                        project.setAreaName(area.getAreaName());
                    }
                    areaProjects.addAll(auditProjects);
                }
            }
        }

        initLayout();

        // Created after the layout is built and used only by the pass and reject buttons.
        auditController = new AuditRepository();

        AnalyticsUtil.onEvent(this, "byd-approval02");
    }

    /* area_project列表数据 */
    private AreaProjectAdapter adapter;

    private void initLayout() {
        setGeneralTitle("审批认证");
        /* 创建列表适配器 */
        adapter = new AreaProjectAdapter<AuditProject>() {
            @Override
            public View createHeaderView() {
                return LayoutInflater.from(CertificationAuditDetailsActivity.this).inflate(R.layout.view_certification_audit_details_head, mAreaRecyclerView, false);
            }

            @Override
            public View createFooterView() {
                return LayoutInflater.from(CertificationAuditDetailsActivity.this).inflate(R.layout.view_certification_audit_details_foot, mAreaRecyclerView, false);
            }

            @Override
            protected View createItemView(ViewGroup parent, int viewType) {
                return LayoutInflater.from(CertificationAuditDetailsActivity.this).inflate(R.layout.item_area_project_view, parent, false);
            }

            @Override
            protected void convertItemView(View itemView, AuditProject project, int position) {
                TextView area = itemView.findViewById(R.id.tvAreaAddress);
                area.setText(project.getAreaName());
                TextView projectName = itemView.findViewById(R.id.tvProjectName);
                projectName.setText(project.getName());

                TextView role = itemView.findViewById(R.id.tvRole);
                role.setText(project.getRoles());
                TextView skill = itemView.findViewById(R.id.tvSkill);
                skill.setText(project.getSkills());
                TextView department = itemView.findViewById(R.id.tvDepartment);
                department.setText(project.getDepartmentName());
                // The department row is hidden when the name is empty. This is always the case for
                // projects rebuilt from event 8210, which never set a department.
                if (TextUtils.isEmpty(project.getDepartmentName())) {
                    itemView.findViewById(R.id.lltItemDepartment).setVisibility(View.GONE);
                } else {
                    itemView.findViewById(R.id.lltItemDepartment).setVisibility(View.VISIBLE);
                }

            }

            @Override
            protected void bindHeaderView(View headerView, int position) {
                AuditUser users = auditResp.getUsers();
                if (users != null) {
                    TextView tvJobNum = headerView.findViewById(R.id.tvJobNum);
                    tvJobNum.setText(users.getJobNum());
                    TextView tvName = headerView.findViewById(R.id.tvName);
                    tvName.setText(users.getImisUserName());
                    TextView tvIdCard = headerView.findViewById(R.id.tvIdCard);
                    tvIdCard.setText(users.getIdCard());
                    TextView tvPhone = headerView.findViewById(R.id.tvPhone);
                    tvPhone.setText(users.getTelephone());
                    TextView tvSex = headerView.findViewById(R.id.tvSex);
                    tvSex.setText(users.getSex());
                    TextView tvAddress = headerView.findViewById(R.id.tvAddress);
                    tvAddress.setText(users.getAdressDetail());
                    TextView department = headerView.findViewById(R.id.tvDepartment);
                    department.setText(users.getDepartmentName());
                    // The applicant-level department row is shown only when there are no projects.
                    if (areaProjects != null && areaProjects.size() > 0) {
                        headerView.findViewById(R.id.lltDepartment).setVisibility(View.GONE);
                    } else {
                        headerView.findViewById(R.id.lltDepartment).setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            protected void bindFooterView(View bottomView, int position) {
                // The footer is shown only when the project list is empty.
                updateFooterLayout(areaProjects.size() == 0, bottomView);
                bottomView.findViewById(R.id.editAreaProject).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到 项目编辑界面、保存项目信息
                        if (auditResp.getUsers() == null) {
                            showShortToast("没有获取到审批认证数据");
                            return;
                        }
                        // The auditee id is passed to EditAreaProjectActivity under the key
                        // "auditeeId".
                        HashMap params = new HashMap<>();
                        params.put("auditeeId", auditResp.getUsers().getId());
                        ActivityNavigator.navigateTo(CertificationAuditDetailsActivity.this, EditAreaProjectActivity.class, params);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mAreaRecyclerView.setLayoutManager(manager);
        mAreaRecyclerView.setAdapter(adapter);
        adapter.setData(areaProjects);
        setImmersiveFlags();
    }

    private void setImmersiveFlags() {
        // Pass and reject both need at least one project.
        if (areaProjects == null || areaProjects.size() == 0) {
            btnPass.setEnabled(false);
            btnNoPass.setEnabled(false);
        } else {
            btnPass.setEnabled(true);
            btnNoPass.setEnabled(true);
        }
    }

    @OnClick({R.id.btnPass, R.id.btnNoPass})
    public void onClick(View view) {
        // Guards both buttons against a missing request or applicant.
        if (auditResp == null || auditResp.getUsers() == null) {
            showShortToast("没有获取到审批认证数据");
            return;
        }
        switch (view.getId()) {
            case R.id.btnPass:
                auditController.passAudit(auditResp.getUsers().getId());
                dismissDebugNetworkDialog();
                break;
            case R.id.btnNoPass:
                AnalyticsUtil.onEvent(this, "byd-approval04");
                auditController.rejectAudit(auditResp.getUsers().getId());
                dismissDebugNetworkDialog();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(EventMessage event) {
        // Because the subscription is sticky, an 8227 event posted before this screen registered
        // is still delivered.
        super.onEventBusCome(event);
        switch (event.getType()) {
            case 8227:
                auditResp = (CertificationAuditResp) event.getData();
                if (auditResp != null) {
                    initViews();
                }
                break;
            //认证通过 event
            case 8196:
                closeProgress();
                HttpResult<Object> passResponse = (HttpResult<Object>) event.getData();
                if (passResponse != null) {
                    // A status of "1" counts as success; any other status shows the role-level
                    // failure message.
                    if (passResponse.status.equals("1")) {
                        AnalyticsUtil.onEventWithLabel(this, "byd-approval03", "审核通过");
                        showResultDialog("您已成功通过\n当前用户审批认证", true);
                    } else {
                        AnalyticsUtil.onEventWithLabel(this, "byd-approval03", "审核失败，申请用户角色级别过高");
                        showResultDialog("操作失败\n该用户申请的角色级别高于审批人", false);
                    }
                }
                break;
            //认证拒绝 event
            case 8197:
                closeProgress();
                HttpResult<Object> rejectedResponse = (HttpResult<Object>) event.getData();
                if (rejectedResponse != null) {
                    if (rejectedResponse.status.equals("1")) {
                        showResultDialog("您已成功驳回\n当前用户审批认证", true);
                    } else {
                        showResultDialog("操作失败\n该用户申请的角色级别高于审批人", false);
                    }
                }
                break;
            case 8210: // 业务\项目保存完成
                // Each saved entry carries display names and is turned into an AuditProject with
                // roles, area, skills and name only.
                List<AuditProjectReq> reqAreaProjects = (List<AuditProjectReq>) event.getData();
                if (reqAreaProjects != null) {
                    // Cleared first so the edited list replaces the old rows rather than adding to
                    // them.
                    areaProjects.clear();
                    for (AuditProjectReq req : reqAreaProjects) {
                        AuditProject project = new AuditProject();
                        project.setRoles(req.getRolesName());
                        project.setAreaName(req.getAreaName());
                        project.setSkills(req.getSkillsName());
                        project.setName(req.getName());
                        areaProjects.add(project);
                    }
                    adapter.setData(areaProjects);
                    // Re-checks the buttons, since the edited list may now be empty or non-empty.
                    setImmersiveFlags();
                }
                break;
        }
    }

    /**
     * Only when isFinish is true does confirming post sticky 8211, so the list reloads from page
     * 0, and then close this screen. On failure the user stays here.
     */
    private void showResultDialog(String message, final boolean isFinish) {
        HintDialog.show(this, message, new HintDialog.OnDialogConfirmListener() {
            @Override
            public void onConfirm(View view) {
                if (isFinish) {
                    EventBusHelper.getInstance().postSticky(EventMessage.obtain(8211, null));
                    finish();
                }
            }
        });
    }

    /**
     * isAdd is true when there are no projects. In that case the footer is visible and full width;
     * otherwise it is hidden and collapsed.
     */
    private void updateFooterLayout(boolean isAdd, View bottomView) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView
                .LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // 若业务\项目 列表不为空，FooterLayout不用显示，否则 FooterLayout需要显示
        if (isAdd) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            bottomView.setVisibility(View.VISIBLE);
        } else {
            // dip2px converts 10 dp into pixels for the collapsed height.
            layoutParams.height = DensityUtil.dip2px(10);
            layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            bottomView.setVisibility(View.GONE);
        }
        bottomView.setLayoutParams(layoutParams);
    }
}
