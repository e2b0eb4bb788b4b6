/*
 * Lets the user pick a top-level skill from a paged, pull-to-refresh list, then opens
 * SelectionSkillActivity for the chosen skill. Requests go out through AreaPresenter. Results come
 * back later as an EventBus message, which appends the page to datas and moves the dataId cursor
 * forward. The refresh and load-more listeners reuse that cursor, and a tap stores the tapped
 * item's id in pid before passing it on in a map.
 */
package com.pelvetra.intelligentcouplet.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectSkillResp;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:技能分类选择界面
 */
public class SelectionSkillPidActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private AreaPresenter controller;
    private List<SelectSkillResp.skillList> datas;
    private BaseRecyclerAdapter<SelectSkillResp.skillList> adapter;
    /**
     * Parent id of the first request ("0", the top level). The response handler and item clicks
     * overwrite it, and nextActivity passes it on as "pid"; refresh and load-more ask for "0".
     */
    private String pid = "0";//父id
    /**
     * Paging cursor: it holds the lastId of the most recent response and is sent with the next
     * load-more request; refresh resets it to "0".
     */
    private String dataId = "0";//第一次请求lastId 为 0

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_role;
    }

    @Override
    protected void initViews() {
        // Views are set up before initData creates the presenter and adapter; the pull listeners
        // only use controller when the user drags, and by then it exists.
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns non-null here only because the toolbar was just installed as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("选择一级技能");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list before the reload makes the refreshed first page replace the
                // list, instead of being appended to it by the event handler.
                if (datas != null) {
                    datas.clear();
                }
                dataId = "0";
                controller.loadSkillsByPid(dataId, "0");
                // The indicator closes after a fixed 2000 ms delay, whether or not the response
                // has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                controller.loadSkillsByPid(dataId, "0");
                refreshlayout.finishLoadmore(2000);
            }
        });
        // With auto load-more off, the next page is requested only when the user pulls up, not as
        // soon as the end of the list scrolls into view.
        refreshLayout.setEnableAutoLoadmore(false);
    }

    private void initData() {
        datas = new ArrayList<>();
        controller = new AreaPresenter(context);
        adapter = new BaseRecyclerAdapter<SelectSkillResp.skillList>(context,R.layout.item_select_area) {
            @Override
            public void convert(BaseViewHolder2 holder, SelectSkillResp.skillList item, int position, boolean isScrolling) {
                // A null row keeps whatever text the recycled holder already shows.
                if (item != null){
                    holder.setText(R.id.NameTv,item.getSkillName());
                }
            }
        };

    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView parent, View view, int position) {
            if (datas != null & datas.size() > 0){
                // The tapped row's id replaces the pid that the response handler took from the
                // first row; for example, tapping a row with id 17 opens the next screen with pid
                // "17".
                pid = datas.get(position).getId() + "";
                nextActivity();
            }
        }
    });

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2,getResources().getColor(R.color.divide_gray_color)));
        // onEventBusCome closes this dialog when any event arrives.
        showProgress(getString(R.string.load_data_progress_msg));
        controller.loadSkillsByPid(dataId, pid);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // This runs for every event, not only for the skill list.
        closeProgress();
        if (event != null && event.getCode() == AreaPresenter.EVENT_SUB_SKILLS) {
            if (event.getData() != null) {
                HttpResult<SelectSkillResp> httpResult = (HttpResult<SelectSkillResp>)event.getData();
                if (httpResult != null && httpResult.isSuccess()) {
                    // For example, a page whose lastId is 40 makes the next load-more request
                    // start from "40".
                    dataId = httpResult.data.getLastId() + "";
                    datas.addAll(httpResult.data.getSkillList());
                    if (datas != null & datas.size() > 0){
                        // pid defaults to the first row's id, so it is no longer "0" once rows
                        // exist.
                        pid = datas.get(0).getId()+"";
                    }
                    // The whole accumulated list is handed to the adapter each time, not just the
                    // new page.
                    adapter.setItems(datas);
                } else {
                    showShortToast(ErrorMessageUtil.getPrompt(httpResult.status));
                }
            } else {
                ToastUtil.setToatBytTime(context, "获取失败!", 1000);
            }
        }
    }

    private void nextActivity(){
        // A non-empty pid is forwarded under the key "pid"; otherwise the user is asked to choose
        // a skill.
        if (pid != null && !TextUtils.isEmpty(pid)){
            HashMap data = new HashMap<>();
            data.put("pid", pid);
            ActivityUtil.startActivityWithMap(this, SelectionSkillActivity.class, data);
        }else {
            showShortToast("请选择技能");
        }
    }

}
