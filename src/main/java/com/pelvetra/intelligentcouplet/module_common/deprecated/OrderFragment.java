/*
 * Shows a list of work-order status groups, each with a name and a count, for the time range held
 * in beginTime and endTime, which come from PickTimePopupFragment. OrderListPresenter sends the
 * request, and the reply arrives later as an EventMessage tagged LOAD_ORDERLISTRESP_LIST.
 * onEventBusCome copies that reply into statusList and hands it to the adapter. The presenter and
 * statusList exist only after onActivityCreated runs initAdapter, so pull-to-refresh, loadData and
 * the refresh event all depend on that step. Tapping a row opens ToOrderListActivity with that
 * group's code, its name and the current time range.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.list.ToOrderListActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的工单列
 */
public class OrderFragment extends PickTimePopupFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_btn)
    ImageButton searchBtn;
    @BindView(R.id.orderNoEt)
    EditText orderNoEt;
    @BindView(R.id.date_btn)
    ImageButton dateBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerViewOrder)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<OrderStatusBean> adapter;
    /**
     * Created in initAdapter; while it is still null, loadData sends no request.
     */
    private OrderListPresenter presenter;
    private AppCompatActivity activity;
    /**
     * Backs the adapter rows, and a tapped row's position indexes into it. It is cleared before
     * each reload and refilled only when a successful reply arrives.
     */
    private List<OrderStatusBean> statusList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void loadData() {
        showProgress(getResources().getString(R.string.load_data_progress_msg));
        if (null != statusList) {
            statusList.clear();
        }

        // Asks for page 1 of the current range; the result comes back through onEventBusCome, not
        // as a return value.
        if (null != presenter) {
            presenter.getOrderList(beginTime, endTime, 1, MsgConstant.LOAD_ORDERLISTRESP_LIST);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Makes the toolbar the support action bar with an up arrow and an empty built-in title, so
     * only the custom toolbarTitle text shows.
     */
    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle("");//不设置标题
        toolbarTitle.setText("我的工单列表");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reads presenter at the moment of the pull, not when the listener is set;
                // presenter is assigned in initAdapter.
                presenter.getOrderList(beginTime, endTime, 1, MsgConstant.LOAD_ORDERLISTRESP_LIST);
                // Closes the spinner after a fixed 2000 ms delay, whether or not the reply has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    /**
     * Builds the adapter, wires row taps, then creates statusList and the presenter and sends the
     * first request for page 1. The list must exist before the request so that the reply handler
     * has somewhere to copy rows into.
     */
    private void initAdapter() {

        (adapter = new BaseRecyclerAdapter<OrderStatusBean>(getActivity(), R.layout.my_order_rv_item) {
            @Override
            public void convert(BaseViewHolder2 holder, OrderStatusBean obj, int position, boolean isScrolling) {
                if (obj != null) {
                    holder.setText(R.id.nameTv, obj.getName());
                    // Concatenating with an empty string turns the numeric count into text for
                    // setText.
                    holder.setText(R.id.countTv, "" + obj.getCount());
                }
            }
        }).setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //点击进入工单列表
                HashMap map = new HashMap<>();
                // With an empty list the map stays empty, and ToOrderListActivity still starts,
                // just without code, title or range.
                if (null != statusList && statusList.size() > 0) {
                    map.put("code", statusList.get(position).getCode());
                    map.put("title", statusList.get(position).getName());
                    // Every tap from this screen passes type "1".
                    map.put("type", "1");
                    map.put("beginTime", beginTime);
                    map.put("endTime", endTime);
                }
                ActivityNavigator.startActivity(getActivity(), ToOrderListActivity.class, map);
            }
        });
        recyclerView.setAdapter(adapter);

        //请求并处理列表数据
        statusList = new ArrayList<>();
        presenter = new OrderListPresenter(getActivity());
        presenter.getOrderList(beginTime, endTime, 1, MsgConstant.LOAD_ORDERLISTRESP_LIST);
        // Progress is shown after the request is sent; the reply handler in onEventBusCome closes
        // it.
        showProgress(getResources().getString(R.string.loading));
    }

    /**
     * Handles replies on the main thread. For a LOAD_ORDERLISTRESP_LIST reply, a success replaces
     * the whole list and a failure shows the mapped error text; a missing payload shows a toast,
     * and in every one of these cases the progress closes. An ORDER_COUNT_LIST_REFRESH message
     * clears the list and asks for page 1 again, and that reply returns through this same method.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        if (message != null) {
            int tag = message.getCode();
            switch (tag) {
                case MsgConstant.LOAD_ORDERLISTRESP_LIST: {
                    if (message.getData() != null) {
                        // The payload is cast to HttpResult, and on success its data is cast to
                        // OrderListResp; any other payload type throws ClassCastException.
                        HttpResult result = (HttpResult) message.getData();
                        if (result.isSuccess()) {
                            if (null != statusList) {
                                // Clearing before addAll makes each reply replace the rows rather
                                // than append to them, so a refresh does not duplicate entries.
                                statusList.clear();
                            }
                            statusList.addAll(((OrderListResp) result.data).getList());
                            adapter.setData(statusList);
                        } else {
                            // ErrorMessageUtil turns the failed reply's numeric status into
                            // display text.
                            String errorMsg = ErrorMessageUtil.getMessage(result.status);
                            showError(errorMsg);
                        }
                    } else {
                        ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 2000);
                    }
                    closeProgress();
                    break;
                }
                case MsgConstant.ORDER_COUNT_LIST_REFRESH: {
                    if (null != statusList) {
                        statusList.clear();
                    }
                    presenter.getOrderList(beginTime, endTime, 1, MsgConstant.LOAD_ORDERLISTRESP_LIST);
                    showProgress(getResources().getString(R.string.load_data_progress_msg));
                    break;
                }
            }
        } else {
            // A null message still closes the progress, so the spinner does not stay up, and tells
            // the user that no data was loaded.
            closeProgress();
            ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 2000);
        }
    }

    @Override
    public void onDestroyView() {
        // The base fragment releases the view bindings.
        super.onDestroyView();
    }

    /**
     * Both buttons share this handler, which branches on the id of the clicked view.
     */
    @OnClick({R.id.search_btn, R.id.date_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                //工单查询
                String order_code = orderNoEt.getText().toString().trim();
                // The input is trimmed first, so blank or whitespace-only text such as three
                // spaces becomes empty and sends no search. Otherwise searchOrder gets 0, 1 and
                // the typed order number.
                if (order_code != null && !TextUtils.isEmpty(order_code)) {
                    searchOrder(0, 1, order_code);
                }
                break;
            // The date picker is handed the toolbar view.
            case R.id.date_btn:
                //切换查询时间
                showDatePicker(toolbar);
                break;
        }
    }
}
