/*
 * Shows the point records for the first tab as a paged list. initData builds the list and adapter
 * and requests type listType from cursor 0. EventBus replies tagged with that type are appended,
 * and their lastId becomes the cursor for the next pull-up. Pull-down clears the list and starts
 * again from cursor 0. Unlike the other two lists, row times also pass through
 * DateUtil.convertFormat, and the divider uses the page background color.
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
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.LineItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralInfoFragment extends BaseFragment2 {
    /**
     * Static and never assigned in this class, so it stays 0. Requests then use type 0, and only
     * replies tagged "0" are accepted.
     */
    private static int listType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private StatusQuickAdapter adapter;
    private IntegralPresenter presenter;
    private List<IntegralBean> integralList;
    /**
     * Load-more cursor; 0 means the first page, and accepted replies replace it.
     */
    private int lastId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_info;
    }

    @Override
    protected void initViews() {
        // initAdapter sends its first request through this presenter, so it has to be created
        // before initData.
        presenter = new IntegralPresenter(MyApplication.getContext());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Skipped until initAdapter has created the list, so an early pull only closes the
                // header.
                if (integralList != null) {
                    integralList.clear();
                    adapter.notifyDataSetChanged();
                    // lastId keeps its old value until the cursor-0 reply overwrites it.
                    presenter.requestIntegralInfo(listType, 0);
                }
                // The header closes after 2000 ms whether or not the reply has come.
                refreshLayout.finishRefresh(2000);
            }
        });

        //上滑加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (integralList != null) {
                    // Requests the records after the cursor stored from the last accepted reply.
                    presenter.requestIntegralInfo(listType, lastId);
                }
                refreshLayout.finishLoadMore(2000);
            }
        });
        // Pages load only on an explicit pull-up, never automatically at the list end.
        refreshLayout.setEnableAutoLoadMore(false);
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
                // The amount text is green-or-dark by sign: containing "+" gives the primary
                // color, and anything else gives the dark color.
                if (data.getIntegral().contains("+")) {
                    viewHolder.setTextColor(R.id.integralStatusSumTv, getResources().getColor(R.color.colorPrimary));
                } else {
                    viewHolder.setTextColor(R.id.integralStatusSumTv, getResources().getColor(R.color.color_11111f));
                }
                viewHolder.setText(R.id.balanceTv, "余额：" + data.getBalance());
                viewHolder.setText(R.id.integralStatusSumTv, data.getIntegral());
                String time = data.getTime();
                // A null or empty time goes to convertFormat unchanged. Otherwise line breaks are
                // removed and double tabs become one space first.
                viewHolder.setText(R.id.timeTv,
                        DateUtil.convertFormat(TextUtils.isEmpty(time) ? time : time.replace("\n", "").replace("\t\t", " "), "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LineItemDecoration(MyApplication.getContext(), 0, 2, getResources().getColor(R.color.page_bg)));
        // First request for this tab, with cursor 0.
        presenter.requestIntegralInfo(listType, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        // All lists receive every such event, and the null checks drop events that arrive before
        // initAdapter.
        if (event != null && event.getCode() == MsgConstant.LOAD_INTEGRAL_INFO && integralList != null && adapter != null) {
            // Replies for any list type arrive here under code 4121, tagged with their type.
            if (event.getData() != null & String.valueOf(listType).equals(event.getTag())) {
                HttpResult<IntegralInfoSetResp> result = (HttpResult<IntegralInfoSetResp>) event.getData();
                //处理上拉刷新时获得返回的数据集
                if (result.data != null && result.data.getLastId() != null && !result.data.getLastId().isEmpty()) {
                    // Throws NumberFormatException if lastId is not a decimal integer.
                    lastId = Integer.valueOf(result.data.getLastId());
                    integralList.addAll(result.data.getList());
                    adapter.setNewData(integralList);
                }
            }
        }
    }
}
