/*
 * Lets the user tick one or more roles for the AuditProjectReq carried through the selection
 * chain, reusing the project dialog's layout under its own title. Roles arrive from
 * AuditRepository by event message into allRoles and are filtered by name, as in the project step.
 * Each tap flips that role's own select flag, and the Confirm button shows only while at least one
 * loaded role is ticked. Confirm writes the ticked ids and names into the request as joined
 * strings and opens SelectSkillDialog. Back reopens SelectProjectDialog with the same request.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditProjectReq;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditRole;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.mine.repository.AuditRepository;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleDialog extends BaseDialog {
    Unbinder unbinder;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    private StatusQuickAdapter<AuditRole, BaseViewHolder> adapter;
    private AuditRepository auditService;
    /**
     * Arrives with the area and project filled in; this dialog adds the two role strings.
     */
    private AuditProjectReq request;
    private String keyword;
    /**
     * Tick state is kept on these objects through isSelect, not in the adapter, so ticks survive
     * filtering.
     */
    private List<AuditRole> allRoles = new ArrayList<>();
    private List<AuditRole> filteredRoles = new ArrayList<>();

    public SelectRoleDialog(Context context, AuditProjectReq request) {
        super(context);
        this.request = request;
        // Lets onEventBusCome receive the role list reply; this is undone in onDetachedFromWindow.
        EventBusHelper.getInstance().register(this);
        // Same layout as the project step; initViews gives it its own title.
        setContentView(R.layout.dialog_select_project_view);
        this.unbinder = ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        initViews();
        setupAdapter();
    }

    private void initViews() {
        tvTitle.setText("请选择角色");
        btnCancel.setText("返回");
        // Starts hidden; the row click handler shows it once a role is ticked.
        btnConfirm.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (allRoles != null) {
                    // Clearing also drops the ticked role objects; the rows in the reply replace
                    // them.
                    allRoles.clear();
                    adapter.notifyDataSetChanged();
                }
                // Unlike the project query, roles are fetched by keyword alone, without the
                // request's area.
                auditService.queryRoles(keyword);
            }
        });
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                // Local filter on each edit; no new query is sent.
                filterRoles();
            }
        });
    }

    private void filterRoles() {
        if (TextUtils.isEmpty(keyword)) {
            adapter.setNewData(allRoles);
        } else {
            filteredRoles.clear();
            for (AuditRole project : allRoles) {
                // Same case-sensitive substring match as in the project dialog.
                if (project.getName().contains(keyword)) {
                    filteredRoles.add(project);
                }
            }
            adapter.setNewData(filteredRoles);
        }
    }

    private void setupAdapter() {
        adapter = new StatusQuickAdapter<AuditRole, BaseViewHolder>(R.layout.item_dialog_select_area_view) {
            @Override
            protected void convert(BaseViewHolder helper, AuditRole item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, AuditRole item) {
                helper.setText(R.id.tvName, item.getName());
                View imgSelect = helper.itemView.findViewById(R.id.imgSelect);
                // The check image follows the role's own flag, so several rows can be marked at
                // once.
                imgSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current list, which is filteredRoles while a
            // keyword is set.
            AuditRole item = this.adapter.getItem(position);
            // 切换角色选中状态, 有选中项时显示确认按钮
            item.setSelect(!item.isSelect());
            // Only the tapped row is redrawn, since no other role's flag changed.
            this.adapter.notifyItemChanged(position);

            boolean select = false;
            // Scans allRoles, not only the visible rows, so a role that is ticked and then hidden
            // by the filter still keeps Confirm visible.
            for (AuditRole allRole : allRoles) {
                if (allRole.isSelect()) {
                    select = true;
                }
            }
            if (select) {
                btnConfirm.setVisibility(View.VISIBLE);
            } else {
                btnConfirm.setVisibility(View.GONE);
            }
        });
        adapter.hideLoading();
        mRecyclerView.setAdapter(adapter);

        auditService = new AuditRepository();
        auditService.queryRoles(keyword);
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // The project dialog gets the same request, so the id and name picked earlier stay
                // set until another project is tapped.
                openProjectDialog(request);
                dismiss();
                break;
            case R.id.btnConfirm:
                // Reset first so that strings left by an earlier confirm on this request are not
                // appended to.
                request.setRoles("");
                request.setRolesName("");
                // Example: ticked roles with ids 3 and 7 named "Admin" and "Clerk" build "3,7,"
                // and "Admin/Clerk/", which are trimmed below to "3,7" and "Admin/Clerk". The
                // order follows allRoles, not the order of taps.
                for (AuditRole allRole : allRoles) {
                    if (allRole.isSelect()) {
                        request.setRoles(request.getRoles() + allRole.getId() + ",");
                        request.setRolesName(request.getRolesName() + allRole.getName() + "/");
                    }
                }
                // With nothing ticked the roles string stays empty; the dialog stays open and the
                // trimming below, which needs at least one character, is skipped.
                if (TextUtils.isEmpty(request.getRoles())) {
                    this.showToast("请选择角色");
                    return;
                }

                // 去掉末尾的分隔符
                request.setRoles(request.getRoles().substring(0, request.getRoles().length() - 1));
                request.setRolesName(request.getRolesName().substring(0, request.getRolesName().length() - 1));

                // The skill dialog gets the request, which now holds the area, project and roles.
                openSkillDialog(request);
                dismiss();
                break;
        }
    }

    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        switch (msg.getType()) {
            // 角色列表数据返回
            case 8200:
                // Both finish calls run on every reply, which covers the first load and
                // pull-to-refresh alike.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // The payload for this message type is cast to the role list reply; all of
                // result.data is appended, then narrowed by the current keyword.
                HttpResult<List<AuditRole>> result = (HttpResult<List<AuditRole>>) msg.getData();
                allRoles.addAll(result.data);
                filterRoles();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
        EventBusHelper.getInstance().unregister(this);
    }

    private void openSkillDialog(AuditProjectReq request) {
        new SelectSkillDialog(getContext(), request).show();
    }

    private void openProjectDialog(AuditProjectReq request) {
        new SelectProjectDialog(getContext(), request).show();
    }
}
