/*
 * Dialog that lists areas so the user can pick one as the first step of adding a project. The
 * constructor registers it on the event bus, binds its views and requests the area list. The list
 * comes back as event 8198, is appended to areas and shown through filterAreas, which applies the
 * search text. Pull-to-refresh clears areas and requests again with the current keyword. Tapping a
 * row writes the area into selectedProject, opens SelectProjectDialog with it and dismisses this
 * dialog; detaching unbinds the views and leaves the event bus.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditArea;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditProjectReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.mine.repository.AuditRepository;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectAreaDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.editSearch)
    EditText editSearch;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnCancel)
    TextView btnCancel;

    Unbinder unbinder;

    /**
     * Every area received; filteredAreas holds the matches for a non-empty keyword and is rebuilt
     * on each filter pass.
     */
    private List<AuditArea> areas = new ArrayList<>();
    private List<AuditArea> filteredAreas = new ArrayList<>();
    private StatusQuickAdapter<AuditArea, BaseViewHolder> adapter;

    private AuditRepository areaRepository;
    /**
     * Last search text; it stays null until the user types, and both area requests send whatever
     * it holds.
     */
    private String keyword;

    /**
     * One request object is filled in here and passed on to the project dialog.
     */
    private AuditProjectReq selectedProject = new AuditProjectReq();

    public SelectAreaDialog(Context context) {
        super(context);

        // Registration happens before initAdapter sends the area request, so the dialog is already
        // listening when the reply is posted.
        EventBusHelper.getInstance().register(this);

        setContentView(R.layout.dialog_select_project_view);
        unbinder = ButterKnife.bind(this);

        initView();
        initAdapter();

        // Touches outside the dialog don't close it; the cancel button or a row tap does.
        setCanceledOnTouchOutside(false);

    }

    private void initView() {

        tvTitle.setText("请选择区域");
        btnCancel.setText("取消");
        // Choosing a row moves on by itself, so the confirm button is hidden.
        btnConfirm.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (areas != null) {
                    // Cleared first because the reply handler appends with addAll; without this,
                    // each refresh would stack a second copy of the areas.
                    areas.clear();
                }
                areaRepository.getAreaList(keyword);

                if (adapter != null) {
                    adapter.showLoading();
                }
            }


        });

        // Only pull-to-refresh is used; no further pages are loaded.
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

                String text = s.toString();
                // Each edit filters the list already loaded; no new request is sent.
                keyword = text;

                filterAreas();

            }
        });
    }

    private void filterAreas() {
        // isEmpty covers both null and "", so the full list shows before any typing.
        if (TextUtils.isEmpty(keyword)) {
            // 如果关键词为空，展示全部数据
            adapter.setNewData(areas);
        } else {
            filteredAreas.clear();

            for (AuditArea area : areas) {
                // Plain substring match that is case-sensitive: keyword "Bei" keeps "Beijing" but
                // not "beijing".
                if (area.getAreaName().contains(keyword)) {
                    filteredAreas.add(area);
                }
            }

            adapter.setNewData(filteredAreas);
        }
    }

    private void initAdapter() {

        adapter = new StatusQuickAdapter<AuditArea, BaseViewHolder>(R.layout.item_dialog_select_area_view) {
            @Override
            protected void convert(BaseViewHolder helper, AuditArea item) {
                convertItem(helper, item);
            }

            protected void convertItem(BaseViewHolder helper, AuditArea item) {
                helper.setText(R.id.tvName, item.getAreaName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog's own adapter is read, and it holds whichever list filterAreas set
                // last, so the position maps to the visible, filtered row.
                AuditArea area = SelectAreaDialog.this.adapter.getItem(position);

                selectedProject.setAreaId(area.getId());
                selectedProject.setAreaName(area.getAreaName());


                showProjectDialog(selectedProject);

                // The next dialog is opened before this one is dismissed; dismissing leads to
                // onDetachedFromWindow, which unbinds the views.
                SelectAreaDialog.this.dismiss();
            }
        });

        adapter.hideLoading();
        mRecyclerView.setAdapter(adapter);

        areaRepository = new AuditRepository();

        areaRepository.getAreaList(keyword);

    }

    @OnClick({R.id.btnCancel})
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            dismiss();
        }
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            // area list loaded
            case 8198:

                // Stops the pull-to-refresh spinner started in onRefresh.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();

                HttpResult result = (HttpResult) event.getData();
                // Appends to areas and relies on onRefresh having cleared the list first.
                areas.addAll((Collection<AuditArea>) result.data);

                // Shows the list with the current search text applied.
                filterAreas();

                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        unbinder.unbind();
        // Unregistering stops a dismissed dialog from handling later area events.
        EventBusHelper.getInstance().unregister(this);
    }

    private void showProjectDialog(AuditProjectReq project) {
        SelectProjectDialog dialog = new SelectProjectDialog(getContext(), project);
        dialog.show();
    }

}
