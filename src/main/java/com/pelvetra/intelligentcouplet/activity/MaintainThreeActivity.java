/*
 * Lists the third level of service categories under the parent id passed in the "ID" extra, and
 * forwards a tapped row's id to MaintainFourActivity as that screen's "ID" extra. initViewAndData
 * first sets up the toolbar and the refresh listeners. initVar then builds and attaches the
 * adapter and issues the request. The list arrives later through onEventBusCome with code
 * SELECT_MAINTAIN_THREE_TYPE. datas is the list shared by the event handler, the click listener
 * and the refresh listener.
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

public class MaintainThreeActivity extends BaseActivity {



    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.searchTv)
    TextView searchTv;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;

    /**
     * Stays 0 unless a refresh resets it to 0 again; it is the second argument of every category
     * request.
     */
    int dataId = 0;
    MaintainTypeController controller;
    BaseRecyclerAdapter<ServiceContentType>adapter;
    private String pid;
    /**
     * Holds the same list last given to the adapter, so a clicked position indexes both.
     */
    List<ServiceContentType> datas;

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
        if (getIntent() != null) {
            // pid stays null when the extra is missing and is passed on to the controller as is.
            pid = getIntent().getStringExtra("ID");

        }

        datas = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<ServiceContentType>(context,R.layout.maintain_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, ServiceContentType item, int position, boolean isScrolling) {
                // Binds only the type name into each row; null items are skipped.
                if(item!=null){
                    holder.setText(R.id.postNameTv,item.getTypeName());
                }
            }
        };


        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The guard only checks that datas is non-empty. Past it, position picks the item:
                // tapping the third row sends the id of datas.get(2), converted to a string.
                if (datas != null && datas.size() > 0) {
                    HashMap map = new HashMap<String, String>();
                    map.put("ID", String.valueOf(datas.get(position).getId()));
                    ActivityUtil.skipAnotherActivity(context, MaintainFourActivity.class, map);
                } else {
                    LogUtils.w(getString(R.string.data_is_empty));
                }

            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL,2,getResources().getColor(R.color.divide_gray_color)));
        controller = new MaintainTypeController(context);
        // The request goes out before showLoadProgress below. onEventBusCome closes the indicator
        // on the next non-null event.
        controller.getMainType(pid, dataId,3);


        searchTv.setText("请输入服务种类名称");


        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the search screen on top and leaves this one on the back stack.
                ActivityUtil.startWithoutFinish(MaintainThreeActivity.this,SelectServiceContentActivity.class);

            }
        });

        showLoadProgress();
    }

    private void initView() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("服务类别");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager= new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);


        // The refresh and load-more listeners only run if the layout is enabled again, since both
        // are switched off at the end of this method. They use controller, which initVar creates
        // after this method returns.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

              // Clears the shown list, resets dataId and requests again. finishRefresh(2000) ends
              // the refresh animation after 2000 ms, whatever the answer is.
              if(datas!=null){
                  datas.clear();
              }
                dataId = 0;
                controller.getMainType(pid, dataId,3);
                refreshLayout.finishRefresh(2000);
            }
        });


        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);


                // Repeats the request with the current dataId, which nothing in this class
                // advances.
                controller.getMainType(pid, dataId,3);

            }
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

    }



    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SELECT_MAINTAIN_THREE_TYPE:
                    if (event.getData() != null) {
                        HttpResult<MaintainType> result = (HttpResult<MaintainType>) event.getData();
                        if (result != null && result.isSuccess()) {

                              // The new list replaces datas instead of being appended, so click
                              // positions keep matching the adapter.
                              datas = result.data.getPostTypeList();
                              adapter.changeDataSource(datas);

                        } else {
                            ToastUtil.setToatBytTime(context, "获取失败!", 1000);
                        }

                    } else {
                        ToastUtil.setToatBytTime(context, "获取失败!", 1000);
                    }

                    break;


            }

            // Runs for every non-null event, whatever its code.
            closeProgress();
        } else {
            closeProgress();
            LogUtils.w("event == null");
        }
    }

}
