/*
 * Shows a paged list of IntegralBean records under a layout that supports pull-to-refresh and
 * pull-to-load-more, with each row showing a balance, a signed amount and a time. Requests go out
 * through IntegralInfoController. Each page comes back later as a LOAD_INTEGRAL_INFO event on the
 * main thread, where it is appended to datas and pushed to the adapter. The lastid cursor links
 * the two directions: a refresh clears the list and restarts at 0, and load-more asks for the page
 * after the lastId of the previous response. initData uses the controller and recyclerView set up
 * in initView, so initView has to run first.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.IntegralBean;
import com.pelvetra.intelligentcouplet.bean.IntegralInfoSetResp;
import com.pelvetra.intelligentcouplet.controller.IntegralInfoController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralInfoFragment extends IBaseFragment {
    private List<IntegralBean> datas;
    private BaseRecyclerAdapter<IntegralBean> adapter;
    private IntegralInfoController integralInfoController;
    /**
     * Static, so every instance shares it. It is the first argument of each list request, and
     * responses are applied only while it is 0.
     */
    private static int type = 0;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Paging cursor: 0 asks for the first page, and later values come from the lastId of the
     * latest response.
     */
    private int lastid = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_integral_info;
    }

    @Override
    protected void initView() {
        integralInfoController = new IntegralInfoController(MyApplication.getContext());

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // datas is null until initData has run, so a pull before then only closes the
                // indicator.
                if (datas != null) {
                    // Cleared before the request so the first page replaces the list instead of
                    // being appended to it. The adapter and cursor are reset with it.
                    datas.clear();
                    lastid = 0;
                    adapter.changeDataSource(datas);
                    integralInfoController.getIntegralInfoList(type,0);
                }
                // Closes the indicator after a 2000 ms delay, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });

        //上来加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Reuses the cursor from the latest applied response. If none has been applied
                // yet, it is still 0 and the first page is requested again.
                if (datas != null) {
                    integralInfoController.getIntegralInfoList(type, lastid);
                }
                refreshlayout.finishLoadmore(2000);
            }
        });

        // Load-more then fires only on an explicit pull, not when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadmore(false);
    }

    @Override
    protected void initVar() {
        initData();
    }

    protected void initData() {
        datas = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<IntegralBean>(MyApplication.getContext(), R.layout.integtal_info_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, IntegralBean item, int position, boolean isScrolling) {
                if (item != null) {
                    // The sign picks the colour: an amount such as "+10" gets the title colour,
                    // and anything else, like "-5", gets the red one.
                    if(item.getIntegral().contains("+")){
                        holder.setTextColor(R.id.integralStatusSumTv, getResources().getColor(R.color.common_title_tv_bg));
                    }else {
                        holder.setTextColor(R.id.integralStatusSumTv, getResources().getColor(R.color.common_listitem_tv_red_bg));
                    }
                    holder.setText(R.id.balanceTv, "余额：" + item.getBalance());
                    holder.setText(R.id.integralStatusSumTv, item.getIntegral());
                    holder.setText(R.id.timeTv, item.getTime());
                }
            }
        };

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
        // Initial load of the first page; the result arrives through onEventBusCome.
        integralInfoController.getIntegralInfoList(type, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.LOAD_INTEGRAL_INFO:
                    if ((event.getData() != null & type == 0)) {
                        HttpResult<IntegralInfoSetResp> result = (HttpResult) event.getData();
                        // A page without a lastId is ignored, so neither the cursor nor the list
                        // changes. A non-numeric id makes Integer.valueOf throw
                        // NumberFormatException.
                        if (result.data.getLastId() != null && !"".equals(result.data.getLastId())) {
                            lastid = Integer.valueOf(result.data.getLastId());
                            // Appends rather than replaces, which is why a refresh must clear
                            // datas before it sends its request.
                            datas.addAll(result.data.getList());
                            adapter.changeDataSource(datas);
                        }
                    }
                    break;
            }
        }
    }
}
