/*
 * Shows the point records requested with type 1 as a paged list with pull-down refresh and pull-up
 * load-more. initData builds the list and adapter and asks IntegralPresenter for cursor 0. Replies
 * come back on the main thread through EventBus as LOAD_INTEGRAL_INFO events. onEventBusCome keeps
 * only those tagged "1", appends their rows and stores their lastId as the next cursor. The
 * refresh and load-more listeners and the event handler share the list and that cursor, and a
 * refresh restarts from cursor 0.
 */
package com.pelvetra.intelligentcouplet.mine.ui.points;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.IntegralBean;
import com.pelvetra.intelligentcouplet.main.data.bean.IntegralInfoSetResp;
import com.pelvetra.intelligentcouplet.mine.presenter.IntegralPresenter;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment2;
import com.pelvetra.intelligentcouplet.module_common.util.WrapContentLinearLayoutManager;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.LineItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetIntegralInfoFragment extends BaseFragment2 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private StatusQuickAdapter adapter;
    private IntegralPresenter presenter;
    private List<IntegralBean> integralList;
    /**
     * Static, so every instance shares it. It is both the request type and, as a string, the tag a
     * reply must carry: 1 accepts only tag "1".
     */
    private static int typeFilter = 1;
    /**
     * Cursor for load-more. 0 asks for the first page, and each accepted reply with a non-empty
     * lastId replaces it.
     */
    private int lastId = 0;

    @Override
    protected void initViews() {

        // initAdapter sends a request through this presenter, so it has to exist before initData
        // runs.
        presenter = new IntegralPresenter(MyApplication.getContext());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // integralList is null until initAdapter has run, so a pull before that only
                // closes the header.
                if (integralList != null) {
                    integralList.clear();
                    adapter.notifyDataSetChanged();
                    // lastId is not reset here; the cursor-0 reply overwrites it when it arrives.
                    presenter.requestIntegralInfo(typeFilter, 0);
                }
                // The header closes after 2000 ms whether or not the reply has come; the rows are
                // added later by onEventBusCome.
                refreshLayout.finishRefresh(2000);
            }
        });

        //上滑加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (integralList != null) {
                    // Asks for the records after the cursor taken from the last accepted reply.
                    presenter.requestIntegralInfo(typeFilter, lastId);
                }
                refreshLayout.finishLoadMore(2000);
            }
        });
        // With auto load-more off, the next page is fetched only on an explicit pull-up.
        refreshLayout.setEnableAutoLoadMore(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_info;
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    protected void initAdapter() {
        integralList = new ArrayList<>();
        adapter = new StatusQuickAdapter<IntegralBean, BaseViewHolder>(R.layout.integtal_info_item) {
            @Override
            protected void convert(BaseViewHolder viewHolder, IntegralBean item) {
                bindItem(viewHolder, item);
            }

            protected void bindItem(BaseViewHolder viewHolder, IntegralBean data) {
                // Amounts containing a plus sign get the primary color, and all others get the
                // dark text color.
                if (data.getIntegral().contains("+")) {
                    viewHolder.setTextColor(R.id.integralStatusSumTv, getResources().getColor(R.color.colorPrimary));
                } else {
                    viewHolder.setTextColor(R.id.integralStatusSumTv, getResources().getColor(R.color.color_11111f));
                }
                viewHolder.setText(R.id.balanceTv, "余额：" + data.getBalance());
                viewHolder.setText(R.id.integralStatusSumTv, data.getIntegral());
                // A null or empty time is shown as is. Otherwise line breaks are dropped and each
                // double tab becomes a space, so "A\n\t\tB" shows as "A B".
                String time = data.getTime();
                viewHolder.setText(R.id.timeTv,
                        TextUtils.isEmpty(time) ? time : time.replace("\n", "").replace("\t\t", " "));
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LineItemDecoration(MyApplication.getContext(), 0, 2, getResources().getColor(R.color.divide_gray_color)));
        presenter.requestIntegralInfo(typeFilter, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        // Every list's handler receives each LOAD_INTEGRAL_INFO event, and these null checks drop
        // events that arrive before initAdapter.
        if (event != null && event.getCode() == MsgConstant.LOAD_INTEGRAL_INFO && integralList != null && adapter != null) {
            if (event.getData() != null & String.valueOf(typeFilter).equals(event.getTag())) {
                HttpResult<IntegralInfoSetResp> result = (HttpResult<IntegralInfoSetResp>) event.getData();
                //处理上拉刷新时获得返回的数据集
                if (result.data != null && result.data.getLastId() != null && !result.data.getLastId().isEmpty()) {
                    // Integer.valueOf throws NumberFormatException if lastId is not a decimal
                    // integer.
                    lastId = Integer.valueOf(result.data.getLastId());
                    List<IntegralBean> list = result.data.getList();
                    // An empty page moves the cursor but adds no rows.
                    if (adapter != null && list != null && list.size() != 0) {
                        integralList.addAll(list);
                        adapter.setNewData(integralList);
                    }
                }
            }
        }
    }
}
