/*
 * Shows a list of OrderStatusBean rows, each with a name and a count, for the time range in the
 * inherited beginTime and endTime fields. onViewCreated sets up the toolbar and pull-to-refresh.
 * onActivityCreated then runs initVar, which makes the adapter, the list and the
 * BaseListController and sends the first request. Replies arrive as LOAD_ORDERLISTRESP_LIST events
 * on the main thread and replace the rows; an ORDER_COUNT_LIST_REFRESH event or a pull-to-refresh
 * requests them again. Tapping a row opens ToOrderListActivity with that row's code and name and
 * the current time range.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.ToOrderListActivity;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.controller.BaseListController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends PickTimePopupFragment {

    @Bind(R.id.search_btn)
    ImageButton searchBtn;
    @Bind(R.id.orderNoEt)
    EditText orderNoEt;
    @Bind(R.id.date_btn)
    ImageButton dateBtn;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerViewOrder)
    RecyclerView recyclerView;
    private AppCompatActivity ac;
    private BaseRecyclerAdapter<OrderStatusBean> adapter;
    /**
     * Rows backing the adapter. The field is null until initVar runs, so requestData and the event
     * handler check it before clearing.
     */
    private List<OrderStatusBean> datas;
    private BaseListController controller;


    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    /**
     * Overrides the parent's hook. It clears the rows and requests page 1 for the current
     * beginTime and endTime. The request is skipped while controller is still null, which is the
     * case before initVar.
     */
    @Override
    protected void requestData() {
        showProgress(getResources().getString(R.string.load_data_progress_msg));
        if (datas != null) {
            datas.clear();
        }
        if (controller != null) {
            // The last argument is LOAD_ORDERLISTRESP_LIST, the same code that onEventBusCome
            // handles for the list reply.
            controller.getOrderList(beginTime, endTime, 1, MsgConstant.LOAD_ORDERLISTRESP_LIST);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());//创建线性布局
        recyclerView.setLayoutManager(layoutManager);
        // The cast needs the host activity to be an AppCompatActivity. setSupportActionBar must
        // come first so that getSupportActionBar returns this toolbar's action bar.
        ac = (AppCompatActivity) getActivity();
        //将toolbar与ActionBar关联
        ac.setSupportActionBar(toolbar);
        //显示返回按钮
        ac.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //去除title
        ac.getSupportActionBar().setTitle("");
        toolbarTitle.setText("我的工单列表");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh does not clear datas here. The reply handler clears it before adding, so
                // the old rows stay visible until new ones arrive.
                controller.getOrderList(beginTime, endTime, 1, MsgConstant.LOAD_ORDERLISTRESP_LIST);
                refreshlayout.finishRefresh(2000);
            }
        });


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so recyclerView is already bound and has its layout manager
        // when initVar sets the adapter.
        initVar();
    }

    private void initVar() {
        adapter = new BaseRecyclerAdapter<OrderStatusBean>(getActivity(), R.layout.my_order_rv_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, OrderStatusBean item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.nameTv, item.getName());
                    holder.setText(R.id.countTv, item.getCount() + "");
                }
            }
        };

        // position indexes datas, the same list the adapter receives through changeDataSource. If
        // datas is empty, the activity still opens, but with an empty map.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                HashMap<String, String> map = new HashMap<>();
                if (datas != null && datas.size() > 0) {
                    map.put("code", datas.get(position).getCode());
                    map.put("title", datas.get(position).getName());
                    // Every value in the map is a string, so the type 1 is sent as the text "1".
                    map.put("type", 1 + "");
                    map.put("beginTime", beginTime);
                    map.put("endTime", endTime);
                }
                ActivityUtil.skipAnotherActivity(getActivity(), ToOrderListActivity.class, map);
            }
        });

        recyclerView.setAdapter(adapter);
        // datas exists before the first request is sent. The reply is handled later on the main
        // thread, so the list is always ready for it.
        datas = new ArrayList<>();
        controller = new BaseListController(getActivity());
        controller.getOrderList(beginTime, endTime, 1, MsgConstant.LOAD_ORDERLISTRESP_LIST);
        // This progress dialog is closed by onEventBusCome when the list reply or a null event
        // arrives.
        showProgress(getResources().getString(R.string.loading));

    }

    /**
     * Both buttons share this handler through the binder's debounced listeners, and the view id
     * picks the action.
     */
    @OnClick({R.id.date_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_btn:
                pickTimePopup(toolbar);
                break;
            case R.id.search_btn:
                String searchKey = orderNoEt.getText().toString().trim();
                // trim turns a blank entry such as "  " into empty text, so no search is sent for
                // it.
                if (searchKey != null && !TextUtils.isEmpty(searchKey)) {
                    searchAction(0, 1, searchKey);
                }
              break;

        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // A null event closes any pending progress dialog and shows the no-data toast for 2000 ms.
        if (event==null){
            closeProgress();
            ToastUtil.setToatBytTime(context,getResources().getString(R.string.no_load_data),2000);
            return;
        }

        switch (event.getCode()) {
            case MsgConstant.LOAD_ORDERLISTRESP_LIST:
                if (event.getData() != null) {
                    HttpResult<OrderListResp> result = (HttpResult<OrderListResp>) event.getData();
                    if (result.isSuccess()) {
                        // Clearing here as well as in requestData means a pull-to-refresh reply
                        // replaces the rows instead of appending to them.
                        if (datas != null) {
                            datas.clear();
                        }
                        datas.addAll(result.data.getList());
                        adapter.changeDataSource(datas);
                    } else {
                        // On failure the old rows stay, and the message that PromptUtil gives for
                        // result.status is shown.
                        tipShort(PromptUtil.getPrompt(result.status));
                    }
                } else {
                    ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 2000);
                }
                // The progress dialog closes on every list reply: success, failure or missing
                // data.
                closeProgress();
                break;
            // Reloads on demand. It empties the rows at once and requests page 1 for the current
            // time range.
            case MsgConstant.ORDER_COUNT_LIST_REFRESH:
                if (datas != null) {
                    datas.clear();
                }
                controller.getOrderList(beginTime, endTime, 1, MsgConstant.LOAD_ORDERLISTRESP_LIST);
                showProgress(getResources().getString(R.string.load_data_progress_msg));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every bound view field, so the destroyed views
        // are not held.
        ButterKnife.unbind(this);
    }
}
