/*
 * Lists the projects of one area and lets the user filter them by name and pick one. The area
 * comes from the intent's extras. Requests go through AreaPresenter.loadProjects with a paging id,
 * the area id as text and a name filter, and each response comes back as a SELECTTION_PROJECT
 * EventBus message that onEventBusCome appends to itemLists. A search first saves the unfiltered
 * list in itemTempLists; emptying the search box puts that list back and redraws it through a
 * SELECTTION_PROJECT_REFRESH message. Tapping a row copies it into projects, posts it as
 * SELECTTION_PROJECT_RESULT and opens SelectionDepartmentActivity.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean;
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

public class SelectionProjectActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.search_btn)
    ImageButton searchBtn;
    @BindView(R.id.contentEt)
    EditText contentEt;

    private BaseRecyclerAdapter<SelectProjectResp.itemList> adapter;
    private AreaPresenter controller;
    /**
     * Rows shown by the adapter; filled by onEventBusCome, cleared by refresh and search, and
     * refilled from itemTempLists when the search box is emptied.
     */
    private List<SelectProjectResp.itemList> itemLists;
    /**
     * Chosen project; set from the first row after each load and from the tapped row on a click.
     */
    private UserAuthenticationBean.shipList.Items projects;

    /**
     * Area whose projects are listed, read from the extras in initView; initData asks for projects
     * only when it is not -1.
     */
    private int areaId = -1;
    /**
     * Paging id sent with each request. "0" starts from the beginning, and each successful
     * response sets it to that response's last id, so a last id of 20 makes the next load send
     * "20".
     */
    private String dataId = "0";
    /**
     * Name filter sent with every request; it is set by the search button and emptied with the
     * search box.
     */
    private String itemname = "";
    /**
     * Copy of the list taken just before the first search since the box was last emptied, used to
     * restore it when the search box is emptied.
     */
    private List<SelectProjectResp.itemList> itemTempLists;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_area;
    }

    @Override
    protected void initViews() {
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        areaId = bundle.getInt("areaId");
        setupToolbar(toolbar, toolbarTitle, "选择项目");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (null != itemLists) {
                    itemLists.clear();
                }
                // Refresh starts over: the list is cleared and the paging id goes back to "0",
                // while the current name filter is kept.
                dataId = "0";
                controller.loadProjects(dataId, areaId + "", itemname);
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Keeps dataId so the next page is appended; load more is switched off below, so
                // this runs only if it is enabled again.
                controller.loadProjects(dataId, areaId + "", itemname);
                refreshlayout.finishLoadmore(2000);
            }
        });

        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmore(false);
        contentEt.setHint("请选择项目名称");
        // Only afterTextChanged acts. Once the box is empty, the filter is dropped, a saved
        // unfiltered list is restored and the snapshot is discarded, so the next search takes a
        // fresh one.
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String ct = contentEt.getText().toString();
                if (null == ct || ct.equals("")) {
                    itemname = "";
                    if (null != itemTempLists && itemTempLists.size() > 0) {
                        // Restore the list saved before the last search
                        itemLists.clear();
                        itemLists.addAll(itemTempLists);
                        // The adapter is redrawn through the REFRESH case of onEventBusCome rather
                        // than here.
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_PROJECT_REFRESH, null));
                    }
                    // Reset even when the snapshot was empty, so the next search takes a new one.
                    itemTempLists = null;
                }
            }
        });
    }

    /**
     * 初始化数据类
     */
    private void initData() {
        projects = new UserAuthenticationBean.shipList.Items();
        controller = new AreaPresenter(context);
        adapter = new BaseRecyclerAdapter<SelectProjectResp.itemList>(context, R.layout.item_select_area) {
            @Override
            public void convert(BaseViewHolder2 holder, SelectProjectResp.itemList item, int position, boolean isScrolling) {
                if (null != item) {
                    holder.setText(R.id.NameTv, item.getItemName().toString());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Copies the tapped row's id (as text), code and name into projects; position
                // indexes itemLists, the list given to the adapter.
                if (null != itemLists & itemLists.size() > 0) {
                    projects.setItemId(itemLists.get(position).getId() + "");
                    projects.setItemCode(itemLists.get(position).getItemCode());
                    projects.setItemName(itemLists.get(position).getItemName());
                    nextActivity();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.login_rl_color)));
        itemLists = new ArrayList<>();
        if (areaId != -1) {
            showProgress(getString(R.string.load_data_progress_msg));
            // areaId is sent as text, so 5 becomes "5"; the progress shown here is closed by
            // onEventBusCome.
            controller.loadProjects(dataId, areaId + "", itemname);
        }
    }

    /**
     * Starts a search using the trimmed box text as the filter. The unfiltered list is saved only
     * when no snapshot exists: with 30 rows shown, searching "A" and then "B" still keeps those 30
     * rows for restoring. The list is then cleared and paging reset to "0" so the results start
     * from the beginning.
     */
    @OnClick(R.id.search_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                itemname = contentEt.getText().toString().trim();
                if (null != itemLists && null == itemTempLists) {
                    itemTempLists = new ArrayList<>();
                    itemTempLists.addAll(itemLists);
                }
                itemLists.clear();
                dataId = "0";
                controller.loadProjects(dataId, areaId + "", itemname);
                break;
        }
    }

    /**
     * Runs on the main thread. Besides load results, it handles SELECTTION_PROJECT_REFRESH, which
     * only redraws the current itemLists after a restore; the progress is closed for every
     * non-null event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (null != event) {
            switch (event.getCode()) {
                case MsgConstant.SELECTTION_PROJECT:
                    try {
                        HttpResult<SelectProjectResp> result = (HttpResult<SelectProjectResp>) event.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                if (result.data != null) {
                                    // Saved before appending so a later load-more continues after
                                    // this page.
                                    dataId = result.data.getLastId() + "";
                                    itemLists.addAll(result.data.getItemList());
                                    if (null != itemLists & itemLists.size() > 0) {
                                        // The first row becomes the default selection after each
                                        // successful load, even before any tap.
                                        projects.setItemId(itemLists.get(0).getId() + "");
                                        projects.setItemCode(itemLists.get(0).getItemCode());
                                        projects.setItemName(itemLists.get(0).getItemName());
                                    }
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
                case MsgConstant.SELECTTION_PROJECT_REFRESH:
                    adapter.setItems(itemLists);
                    break;
            }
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
        // TextUtils.isEmpty is also true for null, so an item id that is null or "" keeps the user
        // here with a toast; otherwise projects is posted before the department screen is started.
        if (null == projects.getItemId()
                || TextUtils.isEmpty(projects.getItemId())) {
            showShortToast("请选择项目");
        } else {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_PROJECT_RESULT, projects));
            ActivityUtil.startActivity(SelectionProjectActivity.this, SelectionDepartmentActivity.class);
        }
    }

}
