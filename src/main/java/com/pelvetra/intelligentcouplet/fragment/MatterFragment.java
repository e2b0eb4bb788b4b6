/*
 * Shows a refreshable list of status groups with counts for the inherited beginTime..endTime
 * range, loaded through MyOrderController with type 2 and the LOAD_MATTER code. The reply is
 * handled as an Event on the main thread, where it replaces datas and is pushed to the adapter.
 * Views are bound in onCreateView and set up in onViewCreated. The adapter, list and controller
 * are created in onActivityCreated, which also sends the first request. Tapping a row opens
 * ToOrderListActivity for that group; the search button sends the typed order number to
 * searchAction; the date button opens the time picker.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelvetra.intelligentcouplet.controller.MyOrderController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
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

public class MatterFragment extends PickTimePopupFragment{

    @Bind(R.id.recyclerViewMatter)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.search_btn)
    ImageButton searchBtn;
    @Bind(R.id.orderNoEt)
    EditText orderNoEt;

    @Bind(R.id.date_btn)
    ImageButton dateBtn;


    /**
     * Created in initVar, so it is null until onActivityCreated has run.
     */
    private BaseListController baseListController;//网络请求控制器

    private BaseRecyclerAdapter<OrderStatusBean> adapter;
    /**
     * The list the adapter shows and the row click handler indexes. It is cleared before reloads
     * and refilled only by a successful LOAD_MATTER reply.
     */
    private List<OrderStatusBean> datas;

    private AppCompatActivity ac;

    @Override
    protected int getLayout() {
        return R.layout.fragment_matter;
    }
    @Override
    protected void requestData() {
        // If this runs before initVar, datas and the controller are still null, so only the
        // progress shows and no request is sent.
        showLoadingProgress();
        if (datas != null) {
            datas.clear();
        }
        if (baseListController != null) {
            baseListController.getOrderList(beginTime, endTime, 2, MsgConstant.LOAD_MATTER);
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
    private void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);


        ac = (AppCompatActivity) getActivity();
        ac.setSupportActionBar(toolbar);
        // The action bar title is blanked so that the title is shown by the toolbarTitle TextView
        // instead.
        ac.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ac.getSupportActionBar().setTitle("");
        toolbarTitle.setText("我的报事列表");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Unlike requestData, this does not clear datas, so the old rows stay visible
                // until the reply replaces them. finishRefresh(2000) ends the pull animation after
                // 2000 ms, whether or not the reply has arrived.
                baseListController.getOrderList(beginTime, endTime, 2, MsgConstant.LOAD_MATTER);
                refreshlayout.finishRefresh(2000);
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initVar();
    }

    private void initVar() {

        adapter = new BaseRecyclerAdapter<OrderStatusBean>(getActivity(), R.layout.my_order_rv_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, OrderStatusBean item, int position, boolean isScrolling) {
                // For a null item the recycled row keeps whatever texts it last showed.
                if(item!=null){
                    holder.setText(R.id.nameTv, item.getName());
                    holder.setText(R.id.countTv, item.getCount()+"");
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes datas, which is the same list the adapter was given by
                // changeDataSource, so rows and entries line up.
                if (datas == null || datas.size() <= 0) {
                    LogUtils.w(getString(R.string.data_is_empty));
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("code", datas.get(position).getCode());
                map.put("title", datas.get(position).getName());
                // "2" matches the type used to load this list, so the next screen queries the same
                // kind of orders over the same range.
                map.put("type", "2");
                map.put("beginTime", beginTime);
                map.put("endTime", endTime);
                ActivityUtil.skipAnotherActivity(getActivity(), ToOrderListActivity.class, map);
            }
        });
        recyclerView.setAdapter(adapter);

        // The adapter only receives this list on the first successful reply.
        datas = new ArrayList<>();

        baseListController = new MyOrderController(getActivity());
        baseListController.getOrderList(beginTime, endTime, 2, MsgConstant.LOAD_MATTER);
        // The progress is closed by the LOAD_MATTER handler, on success, on failure and on empty
        // data.
        showLoadingProgress();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.date_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // Input that is only whitespace trims to empty and sends no search.
                String orderNoStr = orderNoEt.getText().toString().trim();
                if (orderNoStr != null && !TextUtils.isEmpty(orderNoStr)) {
                    // The 2 is the same type this screen loads with.
                    searchAction(0, 2, orderNoStr);
                }
                break;
            case R.id.date_btn:
                // The toolbar is passed as the anchor view for the popup.
                pickTimePopup(toolbar);
                break;

        }
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event!=null) {
            switch (event.getCode()) {
                // Replaces the whole list with the reply on success and closes the progress in every case.
                // A failed reply shows the prompt for its status instead.
                case MsgConstant.LOAD_MATTER:
                    // With no data the progress closes and a no-data toast shows for 2000 ms.
                    if (event.getData()!=null) {
                        HttpResult<OrderListResp> result=(HttpResult<OrderListResp>)event.getData();
                        if(result.isSuccess()){
                            if (datas != null) {
                                datas.clear();
                            }
                            datas.addAll(result.data.getList());
                            // The same datas object is handed over each time; only its contents
                            // change.
                            adapter.changeDataSource(datas);
                            closeProgress();
                        }else{
                            closeProgress();
                            tipShort(PromptUtil.getPrompt(result.status));
                        }
                    }else{
                        closeProgress();
                        ToastUtil.setToatBytTime(context,getResources().getString(R.string.no_load_data),2000);
                    }
                    break;
                // This event forces a reload: the list is emptied, and the reply comes back as a
                // LOAD_MATTER event.
                case MsgConstant.ORDER_COUNT_LIST_REFRESH:
                    if (datas != null) {
                        datas.clear();
                    }
                    baseListController.getOrderList(beginTime, endTime, 2, MsgConstant.LOAD_MATTER);
                    showProgress(getResources().getString(R.string.load_data_progress_msg));
                    break;
            }
        }else{
            // A null event is treated like a reply without data.
            closeProgress();
            ToastUtil.setToatBytTime(context,getResources().getString(R.string.no_load_data),2000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the fields before onViewCreated runs initView, which needs them.
        ButterKnife.bind(this, view);
        return view;
    }
}
