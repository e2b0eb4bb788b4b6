/*
 * Shows a list of material warehouse entries and opens MaintainTwoActivity for the tapped one.
 * initViewAndData first sets up the toolbar, list layout and refresh listeners, then builds the
 * adapter and controller and asks the controller for the data. The reply arrives later as an event
 * bus message, and its handler swaps the shared datas list into the adapter. Pull-to-refresh
 * clears datas and asks again, while load-more only closes its footer.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaintainType;
import com.pelvetra.intelligentcouplet.bean.ServiceContentType;
import com.pelvetra.intelligentcouplet.controller.AddMaterialController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMaterialActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 刷新控件
     */
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    BaseRecyclerAdapter<ServiceContentType> adapter;

    AddMaterialController controller;
    /**
     * Each successful reply replaces this list rather than adding to it, so the click listener's
     * position lookups use the list the adapter was last given.
     */
    List<ServiceContentType> datas;

    @Override
    protected int getLayout() {
        return R.layout.activity_maintain;
    }

    int dataId = 0;

    @Override
    protected void initViewAndData() {
        // initView registers refresh listeners that use datas, adapter and controller, which
        // initVar only creates afterwards; this order works because those listeners fire only on
        // later user gestures.
        initView();
        initVar();
    }

    private void initVar() {
        datas = new ArrayList<ServiceContentType>();
        adapter = new BaseRecyclerAdapter<ServiceContentType>(context, R.layout.maintain_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, ServiceContentType item, int position, boolean isScrolling) {
                // A null item is skipped, leaving whatever text the recycled holder's postNameTv
                // already had.
                if (item != null) {
                    holder.setText(R.id.postNameTv, item.getTypeName());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                HashMap<String, Object> hashMap = new HashMap<>();
                // position indexes datas, so it must match the list the adapter is showing; the
                // entry's id travels under the key "ID".
                hashMap.put("ID", datas.get(position).getId());
                ActivityUtil.skipAnotherActivity(context, MaintainTwoActivity.class, hashMap);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, this.getResources().getColor(R.color.divide_gray_color)));
        controller = new AddMaterialController(context);
        // The result is not returned here; it is delivered later to onEventBusCome.
        controller.getWareHouse();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is blanked so only the custom toolbarTitle text appears.
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("物料仓库");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing empties the rows at once, before the reload's reply arrives; datas is
                // null only if initVar has not run, and then no request is made.
                if (datas != null) {
                    datas.clear();
                    adapter.changeDataSource(datas);
                    controller.getWareHouse();
                }
                dataId = 0;
                // Closes the refresh header after a 2000 ms delay. The reloaded list arrives
                // later as event code 4179.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Nothing is fetched on load-more; the footer just closes after 2000 ms, and auto
                // load-more is turned off below.
                refreshlayout.finishLoadmore(2000);
            }
        });
        refreshLayout.setEnableAutoLoadmore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        if (event == null) {
            return;
        }
        // Event codes other than this one are ignored.
        switch (event.getCode()) {
            // warehouse list result
            case MsgConstant.SELECT_MAINTAIN_ONE_TYPE:
                if (event.getData() != null) {
                    // The cast is unchecked and relies on this event code always carrying an
                    // HttpResult of MaintainType.
                    HttpResult<MaintainType> httpResult = (HttpResult<MaintainType>) event.getData();
                    if (httpResult != null) {
                        // A success with null data leaves the list unchanged. A failure shows the
                        // prompt mapped from the status code, and an event with no payload shows
                        // the failure toast for 1000 ms instead.
                        if (httpResult.isSuccess()) {
                            if (httpResult.data != null) {
                                datas = httpResult.data.getPostTypeList();
                                adapter.changeDataSource(datas);
                            }
                        } else {
                            tipShort(PromptUtil.getPrompt(httpResult.status));
                        }
                    }
                } else {
                    ToastUtil.setToatBytTime(context, "获取失败!", 1000);
                }
                break;
        }
    }
}
