/*
 * Shows a pull-to-refresh list of departments and lets the user pick one.
 * AreaPresenter.loadDepartments starts each load, and the response comes back as an EventBus
 * message with code SELECTTION_DEPARTMENT, which onEventBusCome appends to itemLists and hands to
 * the adapter. Because the handler only appends, the refresh and load-more listeners clear
 * itemLists before asking again. Tapping a row stores that entry, posts it as
 * SELECTTION_DEPARTMENT_RESULT and opens SelectionRoleActivity.
 */
package com.pelvetra.intelligentcouplet.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.DepartmentListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectionDepartmentActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private BaseRecyclerAdapter<DepartmentListResp.DepartmentEntry> adapter;
    private AreaPresenter controller;
    /**
     * Rows shown by the adapter; created in initData, cleared before each reload and filled only
     * by onEventBusCome.
     */
    private List<DepartmentListResp.DepartmentEntry> itemLists;
    /**
     * Chosen department; it starts as an empty entry so nextActivity has an object to check before
     * any row is tapped.
     */
    private  DepartmentListResp.DepartmentEntry departmentEntry;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_department;
    }

    /**
     * initView runs first, but its listeners use controller and itemLists, which only exist once
     * initData has run, so no refresh may fire before initData returns.
     */
    @Override
    protected void initViews() {
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        setupToolbar(toolbar, toolbarTitle, "选择部门");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared because the response handler appends with addAll; without this a refresh
                // would show every department twice.
                if (null != itemLists) {
                    itemLists.clear();
                }
                controller.loadDepartments(false, null);
                // Ends the refresh animation after 2000 ms, whether or not the response has
                // arrived yet.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The request always returns the full list, so the current rows are replaced
                // rather than added to.
                if (null != itemLists) {
                    itemLists.clear();
                }
                controller.loadDepartments(false, null);
                refreshlayout.finishLoadmore(2000);
            }
        });

        // Load more runs only when the user pulls up at the end of the list, not automatically
        // when scrolling reaches the bottom.
        refreshLayout.setEnableAutoLoadmore(false);
    }

    /**
     * 初始化数据类
     */
    private void initData() {
        departmentEntry = new DepartmentListResp.DepartmentEntry();
        controller = new AreaPresenter(context);
        // Each row shows the department name in NameTv; the name must be non-null because toString
        // is called on it.
        adapter = new BaseRecyclerAdapter<DepartmentListResp.DepartmentEntry>(context, R.layout.item_select_area) {
            @Override
            public void convert(BaseViewHolder2 holder, DepartmentListResp.DepartmentEntry item, int position, boolean isScrolling) {
                if (null != item) {
                    holder.setText(R.id.NameTv, item.getDepartmentName().toString());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (null != itemLists&itemLists.size()>0) {
                    // position indexes itemLists, the same list given to the adapter, so the
                    // tapped row maps to its own entry.
                    departmentEntry = itemLists.get(position);
                    nextActivity();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.login_rl_color)));
        // The list exists before the first request so the handler's addAll has a target; the
        // progress shown here is closed in onEventBusCome.
        itemLists = new ArrayList<>();
        showProgress(getString(R.string.load_data_progress_msg));
        controller.loadDepartments(false, null);
    }

    /**
     * Runs on the main thread, so it may update the adapter. For SELECTTION_DEPARTMENT, a null
     * result, a failed status and any exception (such as data of another type) each end in a
     * different toast.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (null != event) {
            switch (event.getCode()) {
                case MsgConstant.SELECTTION_DEPARTMENT:
                    try {
                        HttpResult<DepartmentListResp> result = (HttpResult<DepartmentListResp>) event.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                               if (result.data!=null){
                                   // Appends to whatever itemLists already holds and passes that
                                   // same list object to the adapter.
                                   itemLists.addAll(result.data.getList());
                                   adapter.setItems(itemLists);
                               }
                            } else {
                                showShortToast(ErrorMessageUtil.getPrompt(result.status));
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showShortToast(getResources().getString(R.string.operation_exception));
                    }
                    break;
            }
            // Closes the progress for every non-null event, including codes this switch does not
            // handle.
            closeProgress();
        } else {
            closeProgress();
            showShortToast(getResources().getString(R.string.load_data_failed));
        }
    }
    /**
     * 判断条件
     */
    private void nextActivity() {
        // A department needs both a number and a non-empty name; only then is the entry posted as
        // the result, and this happens before SelectionRoleActivity is started.
        if (null == departmentEntry.getDepartmentNumber()
                || TextUtils.isEmpty(departmentEntry.getDepartmentName())) {
            showShortToast("请选择部门");
        } else {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_DEPARTMENT_RESULT, departmentEntry));
            ActivityUtil.startActivity(SelectionDepartmentActivity.this, SelectionRoleActivity.class);
        }
    }
}
