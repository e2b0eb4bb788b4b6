/*
 * Lets the user pick one audit project for the AuditProjectReq that travels along a chain of
 * selection dialogs, with a name search. On construction it sets up the list, pull-to-refresh and
 * the search box, then asks AuditRepository for the projects in the request's area. The reply
 * arrives as an event message, which appends the rows to allProjects and reapplies the name
 * filter. Tapping a project writes its id and name into the shared request and opens
 * SelectRoleDialog; Back opens SelectAreaDialog instead. Either way this dialog closes.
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
import com.pelvetra.intelligentcouplet.main.data.bean.AuditProject;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditProjectReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.mine.repository.AuditRepository;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectDialog extends BaseDialog {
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
    private StatusQuickAdapter<AuditProject, BaseViewHolder> adapter;
    /**
     * Assigned in setupAdapter but read by the refresh listener set in initViews, so a refresh
     * works only after the constructor has finished.
     */
    private AuditRepository auditService;
    /**
     * Shared with the next and previous dialogs; this dialog fills in its id and name before
     * passing it on.
     */
    private AuditProjectReq request;
    /**
     * Null until the user types; it is sent with each project query and also drives the local
     * filter.
     */
    private String keyword;
    /**
     * Each reply is appended to this list, and only pull-to-refresh empties it.
     */
    private List<AuditProject> allProjects = new ArrayList<>();
    /**
     * Rebuilt for each non-empty keyword; it holds the subset of allProjects that the adapter
     * shows while searching.
     */
    private List<AuditProject> filteredProjects = new ArrayList<>();

    public SelectProjectDialog(Context context, AuditProjectReq request) {
        super(context);
        this.request = request;
        // Lets onEventBusCome receive the project list reply; this is undone in
        // onDetachedFromWindow.
        EventBusHelper.getInstance().register(this);
        setContentView(R.layout.dialog_select_project_view);
        this.unbinder = ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        initViews();
        setupAdapter();
    }

    private void initViews() {
        tvTitle.setText("请选择项目");
        btnCancel.setText("返回");
        // Hidden because tapping a project already moves on, so there is nothing to confirm.
        btnConfirm.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (allProjects != null) {
                    // Emptying the list before the new query stops the reply from being appended
                    // after the old rows.
                    allProjects.clear();
                    adapter.notifyDataSetChanged();
                }
                // Reissues the query with the current search text; the reply stops the refresh
                // animation in onEventBusCome.
                auditService.queryProjects(request.getAreaId(), keyword);
            }
        });
        // Load-more is switched off, so each query's whole result comes back in one reply.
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
                // Filtering runs locally on each edit against the projects already loaded; no new
                // query is sent.
                filterProjects();
            }
        });
    }

    private void filterProjects() {
        if (TextUtils.isEmpty(keyword)) {
            // A null or empty keyword shows allProjects itself rather than a copy.
            adapter.setNewData(allProjects);
        } else {
            filteredProjects.clear();
            for (AuditProject project : allProjects) {
                // Case-sensitive substring match: keyword "B" keeps "Block B" but drops "block b".
                if (project.getName().contains(keyword)) {
                    filteredProjects.add(project);
                }
            }
            adapter.setNewData(filteredProjects);
        }
    }

    private void setupAdapter() {
        adapter = new StatusQuickAdapter<AuditProject, BaseViewHolder>(R.layout.item_dialog_select_area_view) {
            @Override
            protected void convert(BaseViewHolder helper, AuditProject item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, AuditProject item) {
                helper.setText(R.id.tvName, item.getName());
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the list the adapter holds, so during a search it picks from
            // the filtered results, not from allProjects.
            AuditProject item = this.adapter.getItem(position);
            // 选中项目后进入角色选择
            request.setId(item.getId());
            request.setName(item.getName());
            // The role dialog opens before this one closes and gets the same request, which now
            // carries the project.
            openRoleDialog(request);
            dismiss();
        });
        adapter.hideLoading();
        mRecyclerView.setAdapter(adapter);

        auditService = new AuditRepository();
        // First load, with keyword still null; the result comes back through onEventBusCome.
        auditService.queryProjects(request.getAreaId(), keyword);
    }

    @OnClick({R.id.btnCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Back opens a new area dialog without the request, so no area choice is handed
                // back to it.
                openAreaDialog();
                dismiss();
                break;
        }
    }

    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        switch (msg.getType()) {
            // 项目列表数据返回
            case 8199:
                // Both finish calls run on every reply, which covers the first load and
                // pull-to-refresh alike.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // The payload for this message type is cast to the project list reply; all of
                // result.data is appended, then narrowed by the current keyword.
                HttpResult<List<AuditProject>> result = (HttpResult<List<AuditProject>>) msg.getData();
                allProjects.addAll(result.data);
                filterProjects();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
        EventBusHelper.getInstance().unregister(this);
    }

    private void openRoleDialog(AuditProjectReq request) {
        new SelectRoleDialog(getContext(), request).show();
    }

    private void openAreaDialog() {
        new SelectAreaDialog(getContext()).show();
    }
}
