/*
 * Lists top-level service categories and opens a second-level screen for the one tapped. initView
 * sets up the toolbar, layout manager, refresh callbacks and search entry. initVar builds the
 * adapter, attaches it and sends the first request through MaintainTypeController. The reply
 * arrives as a SELECT_MAINTAIN_ONE_TYPE event, and its list replaces both datas and the adapter's
 * data, so a click position indexes the same list that is on screen. Refresh and load-more
 * handlers are registered, but both gestures are switched off.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaintainType;
import com.pelvetra.intelligentcouplet.bean.ServiceContentType;
import com.pelvetra.intelligentcouplet.controller.MaintainTypeController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务种类选择页面
 */

public class MaintainActivity extends BaseActivity{
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.searchTv)
    TextView searchTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    List<ServiceContentType> datas;
    BaseRecyclerAdapter<ServiceContentType> adapter;

    /**
     * Only ever set to 0, so load-more sends the same arguments as the first load.
     */
    int dataId = 0;

    /**
     * Created in initVar after initView has registered the refresh callbacks that use it. The
     * callbacks only run after both methods have finished.
     */
    MaintainTypeController controller;

    @Override
    protected int getLayout() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();

    }

    private void initVar() {
        datas = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<ServiceContentType>(context,R.layout.maintain_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, ServiceContentType item, int position, boolean isScrolling) {
                // Rows with a null item keep whatever text their recycled holder already had.
                if (item != null){
                    holder.setText(R.id.postNameTv,item.getTypeName());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes datas. After a reply, datas is the same list given to the
                // adapter, so the tapped row's id is the one sent.
                if (datas != null && datas.size() > 0){
                    HashMap<String,Object> extras = new HashMap<>();
                    extras.put("ID", datas.get(position).getId());
                    ActivityUtil.skipAnotherActivity(context, MaintainTwoActivity.class,extras);
                }else {
                    LogUtils.w(getString(R.string.data_is_empty));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Separates rows with a 2-pixel line in divide_gray_color.
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL,2,getResources().getColor(R.color.divide_gray_color)));
        controller = new MaintainTypeController(context);
        // The request goes out before the progress is shown. onEventBusCome closes it for any
        // event, including a null one.
        controller.getMainType("0", dataId, 1);
        showLoadProgress();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("\u670d\u52a1\u7c7b\u522b");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the old items and resets dataId, then reloads with the same arguments as
                // the first load.
                if (datas != null)
                    datas.clear();
                dataId = 0;
                controller.getMainType("0", dataId, 1);
                // Ends the refresh animation after a 2000 ms delay, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The animation is ended before the request is sent, with the same 2000 ms delay.
                refreshlayout.finishLoadmore(2000);
                controller.getMainType("0", dataId, 1);
            }
        });
        // With both gestures disabled, the two listeners above cannot be triggered by the user.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        searchTv.setText("\u8bf7\u8f93\u5165\u670d\u52a1\u79cd\u7c7b\u540d\u79f0");
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search bar only opens SelectServiceContentActivity. This screen does no
                // filtering itself.
                ActivityUtil.startWithoutFinish(MaintainActivity.this,SelectServiceContentActivity.class);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // A null event still closes the progress, so the loading view does not stay on screen.
        if (event == null){
            closeProgress();
            LogUtils.w("event == null");
            return;
        }
        if (event.getCode() == MsgConstant.SELECT_MAINTAIN_ONE_TYPE){
            if (event.getData() != null){
                HttpResult<MaintainType> httpResult = (HttpResult<MaintainType>) event.getData();
                if (httpResult != null && httpResult.isSuccess()){
                    // Replaces datas with the reply's list, not copying into the old one. The
                    // click handler then reads the new list.
                    datas = httpResult.data.getPostTypeList();
                    adapter.changeDataSource(datas);
                }else {
                    // A failed reply and an event without data both show the same tip for 1000 ms.
                    ToastUtil.setToatBytTime(context,"\u83b7\u53d6\u5931\u8d25!",1000);
                }
            }else {
                ToastUtil.setToatBytTime(context,"\u83b7\u53d6\u5931\u8d25!",1000);
            }
        }
        // Runs for every non-null event, so an unrelated event code also closes the progress.
        closeProgress();
    }
}
