/*
 * Lists the service categories under a parent id passed in the "ID" extra. Tapping a row opens the
 * next level with that row's id, and tapping the search bar opens a search screen. initViewAndData
 * runs initView (toolbar, layout manager, refresh listeners) before initVar (adapter, controller,
 * first request). The refresh listeners use the controller only when they fire, so it can be
 * created later. The controller's reply arrives on the main thread as an EventBus event with code
 * 0x1054, where a successful result replaces both the list and the adapter data.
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

public class MaintainTwoActivity extends BaseActivity {

    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.searchTv)
    TextView searchTv;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    MaintainTypeController controller;
    BaseRecyclerAdapter<ServiceContentType> adapter;
    /**
     * Replaced by the response list in onEventBusCome, so click positions index the same list the
     * adapter shows.
     */
    List<ServiceContentType> datas;

    /**
     * Parent id read from the "ID" extra; it stays null if the extra is absent and is then sent as
     * is.
     */
    private String pid;
    /**
     * Sent with every getMainType call; refresh resets it to 0 and this class never advances it,
     * so load-more asks for the same value.
     */
    int dataId = 0;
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

        // Must run before the first request below, which sends pid.
        if (getIntent() != null) {
            pid=  getIntent().getStringExtra("ID");
        }

        datas = new ArrayList<>();

        // Each row shows only the item's type name in postNameTv; null items are skipped.
        adapter = new BaseRecyclerAdapter<ServiceContentType>(context, R.layout.maintain_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, ServiceContentType item, int position, boolean isScrolling) {
                if(item!=null){
                    holder.setText(R.id.postNameTv, item.getTypeName());
                }
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Runs only when data has loaded. The tapped item's id is passed on under the key
                // "ID", the same key this screen reads its own pid from.
                if (datas!=null&&datas.size()>0){
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("ID",String.valueOf(datas.get(position).getId()));
                    ActivityUtil.skipAnotherActivity(context,MaintainThreeActivity.class,hashMap);
                }else{
                    LogUtils.w(getString(R.string.data_is_empty));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Draws a 2-unit gray divider between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(
                R.color.divide_gray_color)));

        controller = new MaintainTypeController(context);
       // First request for this parent with dataId 0 and a fixed 2; the reply is handled in
       // onEventBusCome.
       controller.getMainType(pid, dataId, 2);

        // The search bar's prompt asks the user to enter a service type name.
        searchTv.setText("请输入服务种类名称");

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startWithoutFinish(MaintainTwoActivity.this, SelectServiceContentActivity.class);
            }
        });

        // The progress is shown after the request is sent and is closed by the next non-null or
        // null event the handler receives.
        showLoadProgress();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above; the bar's own
        // title is blanked because toolbarTitle shows the heading.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("服务类别");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh clears the list, resets dataId and requests again. finishRefresh(2000)
        // ends the indicator after 2000 ms whether or not the reply has come.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (datas != null) {
                    datas.clear();
                }
                dataId = 0;
                controller.getMainType(pid, dataId, 2);
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more indicator is ended after 2000 ms, then a request goes out with the
                // current dataId.
                refreshlayout.finishLoadmore(2000);
                controller.getMainType(pid, dataId, 2);
            }
        });
        // Both gestures are off, so the list loads only once from initVar unless they are
        // re-enabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            if (event.getCode() == 0x1054) {
                if (event.getData() != null) {
                    // Assumes every event with this code carries an HttpResult of MaintainType; a
                    // different payload fails this cast.
                    HttpResult<MaintainType> httpResult = (HttpResult<MaintainType>) event.getData();
                    if (httpResult != null && httpResult.isSuccess()) {
                        // The new list becomes both the adapter's source and the list that item
                        // clicks index into.
                        datas = httpResult.data.getPostTypeList();
                        adapter.changeDataSource(datas);
                    } else {
                        // A failed result and a missing payload both show the same failure toast
                        // for 1000 ms.
                        ToastUtil.setToatBytTime(context, "获取失败!", 1000);
                    }
                } else {
                    ToastUtil.setToatBytTime(context, "获取失败!", 1000);
                }
            }
            // The progress is closed for every non-null event, including events with other codes.
            closeProgress();
        } else {
            closeProgress();
            LogUtils.w("event == null");
        }
    }

}
