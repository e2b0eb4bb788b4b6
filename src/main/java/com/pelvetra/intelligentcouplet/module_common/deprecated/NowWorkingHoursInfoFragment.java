/*
 * Shows a pull-to-refresh, load-more list of man-hour records: total, hours and time. initView
 * creates the presenter and the refresh listeners. initData builds the adapter and asks for the
 * first batch with lastId 0. Results do not come back from the presenter call; they arrive later
 * on the EventBus as a LOAD_MAN_HOUR_INFO message wrapping an HttpResult. That result is appended
 * to dataList, and its lastId becomes the cursor for the next load-more. Because setupAdapter
 * calls the presenter, initView has to run before initData.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ManHourBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ManHourInfoSetResp;
import com.pelvetra.intelligentcouplet.mine.presenter.ManHourPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment2;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.WrapContentLinearLayoutManager;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NowWorkingHoursInfoFragment extends BaseFragment2 {

    @BindView(R.id.order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private ManHourPresenter presenter;
    private List<ManHourBean> dataList;
    /**
     * Paging cursor taken from the last response; 0 means no next batch is known, and load-more
     * then does nothing.
     */
    private int lastId;
    /**
     * Static and never changed in this class, so every request passes page 1; paging moves forward
     * only through lastId.
     */
    private static int firstPage = 1;
    private BaseRecyclerAdapter<ManHourBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_man_hour_info;
    }

    @Override
    protected void initView() {
        presenter = new ManHourPresenter(context);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        //设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before initData, dataList is null and a refresh sends no request. Otherwise it
                // clears the list and asks again from lastId 0. The list on screen is replaced
                // when the response event arrives.
                if (dataList != null) {
                    dataList.clear();
                    presenter.getManHourList(firstPage, 0);
                }
                // The refresh indicator closes after a 2000 ms delay whether or not the response
                // has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });

        //设置上拉加载更多监听器
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Example: the last response had lastId "57", so this asks for getManHourList(1,
                // 57). After a response with an empty lastId, lastId is 0 and nothing is
                // requested, but the indicator still closes.
                if (dataList != null && (lastId != 0)) {
                    presenter.getManHourList(firstPage, lastId);
                }
                refreshLayout.finishLoadMore(2000);
            }
        });

        //关闭自动加载更多
        refreshLayout.setEnableAutoLoadMore(false);

    }

    @Override
    protected void initData() {
        setupAdapter();
    }

    private void setupAdapter() {
        dataList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<ManHourBean>(context, R.layout.man_hour_info_item) {
            @Override
            public void convert(BaseViewHolder2 holder, ManHourBean data, int adapterPosition, boolean isScrolling) {
                if (data != null) {
                    // The numeric values are turned into text by concatenating them with an empty
                    // string. A null item leaves the holder's views unchanged.
                    holder.setText(R.id.sumManHourInfoTv, data.getTotal() + ""); //总工时
                    holder.setText(R.id.ManHourTv, data.getHours() + ""); //工时
                    holder.setText(R.id.timeTv, data.getTime());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                0, 2,
                getResources().getColor(R.color.divide_gray_color)));

        // The first request starts from the beginning (lastId 0). Its result fills dataList
        // through onEventBusCome.
        presenter.getManHourList(firstPage, 0);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        if (msg != null) {
            if (msg.getCode() == MsgConstant.LOAD_MAN_HOUR_INFO) {
                if (msg.getData() != null) {
                    // The casts assume this message code always carries an HttpResult whose data
                    // is a ManHourInfoSetResp; any other payload would throw ClassCastException.
                    HttpResult httpResult = (HttpResult) msg.getData();
                    // A failed result leaves both the list and lastId as they were.
                    if (httpResult.isSuccess()) {
                        // New items are appended. A refresh gets a fresh list only because its
                        // listener cleared dataList before sending the request.
                        dataList.addAll(((ManHourInfoSetResp) httpResult.data).getList());
                        adapter.setData(dataList);

                        // A null or empty lastId resets the cursor to 0, which ends load-more. A
                        // non-numeric value would make Integer.valueOf throw.
                        if (((ManHourInfoSetResp) httpResult.data).getLastId() != null &&
                                !TextUtils.isEmpty(((ManHourInfoSetResp) httpResult.data).getLastId())) {
                            lastId = Integer.valueOf(((ManHourInfoSetResp) httpResult.data).getLastId());
                        } else {
                            lastId = 0;
                        }
                    }
                }
            }
        }

    }
}
