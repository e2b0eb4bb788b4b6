/*
 * Shows counts of matter-report orders grouped by status for a chosen time range, and opens the
 * matching order list when a row is tapped. Setup is spread across the fragment lifecycle.
 * onCreateView binds the views, onViewCreated configures the toolbar and pull-to-refresh, and
 * onActivityCreated builds the adapter, the orders list and the presenter and sends the first
 * request. Replies come back as EventBus events: a LOAD_MATTER event refills orders and the
 * adapter, and an ORDER_COUNT_LIST_REFRESH event sends the request again. beginTime and endTime
 * come from the base class and go into every request and into the tapped row's navigation.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatterFragment extends PickTimePopupFragment {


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
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerViewMatter)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }


    /**
     * Set in initViews from getActivity(), so the host must be an AppCompatActivity or the cast
     * throws ClassCastException.
     */
    private AppCompatActivity activity;
    private BaseRecyclerAdapter<OrderStatusBean> orderAdapter;
    /**
     * Shared between the reply handler, which refills it, and the click handler, which indexes it
     * by the tapped position, so it has to match what orderAdapter shows.
     */
    private List<OrderStatusBean> orders;
    /**
     * Created in initAdapter; until then loadData skips the request but still shows loading.
     */
    private OrderListPresenter presenter;

    @Override
    protected void loadData() {
        // Loading stays visible until a LOAD_MATTER reply or a null event hides it.
        showLoading();
        if (this.orders != null) {
            this.orders.clear();
        }
        if (this.presenter != null) {
            // The 2 here is the same value the click handler puts in the map under type.
            this.presenter.requestOrderStatus(this.beginTime, this.endTime, 2, MsgConstant.LOAD_MATTER);//报事
        }
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        activity = (AppCompatActivity) getActivity();
        // setSupportActionBar must precede getSupportActionBar(), which then returns the action
        // bar for this toolbar.
        activity.setSupportActionBar(toolbar);//设置toolbar
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle("");

        toolbarTitle.setText("我的报事列表");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.requestOrderStatus(MatterFragment.this.beginTime, MatterFragment.this.endTime, 2, MsgConstant.LOAD_MATTER);//报事
                // Closes the pull indicator after a 2000 ms delay, whenever the reply arrives; the
                // list itself updates through onEventBusCome.
                refreshLayout.finishRefresh(2000);
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built here, after onViewCreated has given recyclerView its layout
        // manager.
        initAdapter();
    }

    private void initAdapter() {
        orderAdapter = new BaseRecyclerAdapter<OrderStatusBean>(getActivity(), R.layout.my_order_rv_item) {
            @Override
            public void convert(BaseViewHolder2 holder, OrderStatusBean dataEntity, int position, boolean isScrolling) {
                if (dataEntity != null) {
                    holder.setText(R.id.nameTv, dataEntity.getName());
                    holder.setText(R.id.countTv, dataEntity.getCount() + "");
                }
            }
        };
        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // A tapped row forwards its code and name with the current range. For example,
                // position 1 sends orders.get(1)'s code as code and its name as title, with type
                // 2.
                if (orders != null && orders.size() > 0) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", orders.get(position).getCode());
                    map.put("title", orders.get(position).getName());
                    map.put("type", "2");//报事
                    map.put("beginTime",beginTime);
                    map.put("endTime",endTime);
                    ActivityNavigator.startActivity(getActivity(), ToOrderListActivity .class, map);
                } else {
                    LogUtil.d(getString(R.string.data_is_empty));
                }
            }
        });
        recyclerView.setAdapter(orderAdapter);
        // orders is created before the first request, so the reply handler has a list to fill.
        orders = new ArrayList<>();
        presenter = new OrderListPresenter(getActivity());
        // Sends the first request as soon as the adapter exists; the reply is handled in
        // onEventBusCome.
        presenter.requestOrderStatus(this.beginTime, this.endTime, 2, MsgConstant.LOAD_MATTER);//2报事
        showLoading();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class tears the view down; the binding's own
        // check prevents a second unbind on the same binding.
        unbinder.unbind();
    }

    @OnClick({R.id.date_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_btn:
                // showDatePicker comes from the base class and is given the toolbar.
                showDatePicker(toolbar);
                break;
            case R.id.search_btn:
                String orderNo = orderNoEt.getText().toString().trim();
                // Whitespace-only input trims to empty and starts no search.
                if (orderNo != null && !TextUtils.isEmpty(orderNo)) {
                    //查询
                    searchOrderList(0, 2, orderNo);
                }
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // Handles events without calling the base handler. A null event hides loading and shows
        // the no-data toast, as a LOAD_MATTER event without data does.
        if (event != null) {
            int code = event.getCode();
            switch (code) {
                case MsgConstant.LOAD_MATTER://报事
                    if (event.getData() != null) {
                        HttpResult<OrderListResp> httpResult = (HttpResult<OrderListResp>) event.getData();
                        if (httpResult.isSuccess()) {
                            // orders is cleared and refilled in place, so the same list stays
                            // shared with the click handler and the adapter.
                            if (orders != null) {
                                orders.clear();
                            }
                            orders.addAll(httpResult.data.getList());
                            orderAdapter.refreshData(orders);
                            // Loading is hidden on every path of this case: success, failure with
                            // a status message, or no data.
                            hideLoading();
                        } else {
                            hideLoading();
                            // A failed reply's status is mapped through ErrorMessageUtil to the
                            // message shown.
                            showErrorMessage(ErrorMessageUtil.getMessage(httpResult.status));
                        }
                    } else {
                        hideLoading();
                        ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 2000);
                    }

                    break;
                case MsgConstant.ORDER_COUNT_LIST_REFRESH://刷新
                    if (orders != null) {
                        orders.clear();
                    }
                    // A refresh sends the request again with the current range, showing a loading
                    // dialog with a message instead of showLoading().
                    presenter.requestOrderStatus(this.beginTime, this.endTime, 2, MsgConstant.LOAD_MATTER);
                    showLoadingDialog(getResources().getString(R.string.load_data_progress_msg));
                    break;
            }
        } else {
            //将刷新和等待都取消
            hideLoading();
            ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 2000);
        }
    }
}
