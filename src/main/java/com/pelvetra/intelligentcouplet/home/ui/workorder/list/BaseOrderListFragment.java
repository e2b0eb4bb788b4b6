package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.FragmentBaseOrderListBinding;
import com.pelvetra.intelligentcouplet.home.data.bean.WorkOrderInfo2;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.JobOrderPageResp;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.util.ErrorHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One tab of a work-order list screen: the orders in the tab's statuses (statusInfo), filtered as
 * the screen's OrderFilterProvider says, paged by the cursor the server answers. Pull to reload,
 * scroll to the end for the next page; a row opens the order's detail.
 */
public class BaseOrderListFragment extends Fragment {
    protected final String uuid = UUID.randomUUID().toString();
    protected FragmentBaseOrderListBinding binding;
    protected OrderListPresenter presenter;
    protected OrderItemAdapter adapter;
    private String statusInfo;
    private OrderFilterProvider filterProvider;
    private String emptyText;
    private int emptyImage;
    private String dataId;
    private boolean visible;
    private boolean loaded;
    private String requestId = uuid;

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setFilterProvider(OrderFilterProvider filterProvider) {
        this.filterProvider = filterProvider;
    }

    public void setFilterHost(OrderFilterProvider filterProvider) {
        setFilterProvider(filterProvider);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setEmptyTip(String emptyText) {
        setEmptyText(emptyText);
    }

    public void setEmptyHint(String emptyText) {
        setEmptyText(emptyText);
    }

    public void setEmptyImage(int emptyImage) {
        this.emptyImage = emptyImage;
    }

    public List<WorkOrderInfo2> getOrders() {
        return adapter == null ? new ArrayList<WorkOrderInfo2>() : adapter.getData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_order_list, container, false);
        presenter = new OrderListPresenter(requireContext());
        adapter = new OrderItemAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                WorkOrderInfo2 order = adapter.getItem(position);
                if (order != null) {
                    WorkOrderInfoActivity.start(getActivity(), 0, order.getId());
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> load(dataId));
        if (emptyText != null) {
            binding.emptyText.setText(emptyText);
        }
        if (emptyImage != 0) {
            binding.emptyImage.setImageResource(emptyImage);
        }
        EventBusHelper.getInstance().register(this);
        if (visible) {
            refresh();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
        if (presenter != null) {
            presenter.cancelReq();
        }
    }

    /** The page is shown: the first time it loads. */
    public void onVisible() {
        visible = true;
        if (!loaded && binding != null) {
            refresh();
        }
    }

    public void onInvisible() {
        visible = false;
    }

    public void onShow() {
        onVisible();
    }

    public void onHide() {
        onInvisible();
    }

    public void onPageShown() {
        onVisible();
    }

    public void onPageHidden() {
        onInvisible();
    }

    /** Reloads from the first page (the filters may have changed). */
    public void refresh() {
        if (binding == null) {
            return;
        }
        loaded = true;
        dataId = null;
        requestId = UUID.randomUUID().toString();
        load(null);
    }

    public void refreshData() {
        refresh();
    }

    public void reloadData() {
        refresh();
    }

    private void load(String cursor) {
        OrderFilterProvider p = filterProvider;
        // the to-do screen's pages hold the user's own orders (menuType 3, as its menus)
        presenter.loadOrderPage(requestId, getActivity() instanceof TodoOrderListActivity ? 3 : null, statusInfo,
                p == null ? null : p.getFilterOrderStatus(),
                p == null ? 0 : p.getFilterServiceType(),
                p == null ? 0 : p.getFilterProjectId(),
                p == null ? null : p.getFilterIsPay(),
                p == null ? null : p.getFilterStartTime(),
                p == null ? null : p.getFilterEndTime(),
                p == null ? null : p.getFilterSearch(),
                cursor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (event == null || event.getCode() != 16390 || !requestId.equals(event.getUuid()) || binding == null) {
            return;
        }
        boolean firstPage = dataId == null;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        HttpResult result = (HttpResult) event.getData();
        if (result != null && result.isSuccess() && result.data != null) {
            JobOrderPageResp page = (JobOrderPageResp) result.data;
            List<WorkOrderInfo2> orders = page.getOrders() == null ? new ArrayList<WorkOrderInfo2>() : page.getOrders();
            if (firstPage) {
                adapter.setNewData(new ArrayList<>(orders));
            } else {
                adapter.addData(orders);
            }
            dataId = page.hasNextPage() ? page.getDataId() : null;
            binding.refreshLayout.setEnableLoadMore(page.hasNextPage());
        } else {
            ErrorHandler.showError(getContext(), result, getString(R.string.no_load_data));
        }
        boolean empty = adapter.getData().isEmpty();
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Rows of the list: number, status, problem, address and time of an order. */
    public static class OrderItemAdapter extends BaseQuickAdapter<WorkOrderInfo2, BaseViewHolder> {
        public OrderItemAdapter() {
            super(R.layout.job_order_item, new ArrayList<WorkOrderInfo2>());
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkOrderInfo2 item) {
            helper.setText(R.id.work_num, item.getWorkNum());
            helper.setText(R.id.status, item.getStatusName());
            helper.setText(R.id.problem, item.getProblem());
            helper.setText(R.id.address, item.getServiceAddress());
            helper.setText(R.id.time, TextUtils.isEmpty(item.getBespeakTime()) ? item.getCreateTime() : item.getBespeakTime());
        }
    }
}
