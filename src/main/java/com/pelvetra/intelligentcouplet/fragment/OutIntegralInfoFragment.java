/*
 * Shows a paged list of IntegralBean rows, each with an amount, a balance and a time. The amount
 * is coloured by whether it contains a plus sign. initView makes the IntegralInfoController and
 * sets up refresh and load-more. initData, called from initVar, asks for the first page. Replies
 * come back on the main thread as LOAD_INTEGRAL_INFO events; each one that has a lastId appends
 * its rows and moves lastid to that value. The list, adapter and lastid are shared by the
 * listeners, initData and the event handler.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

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

/**
 *支出积分信息列表
 */

public class OutIntegralInfoFragment extends IBaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private BaseRecyclerAdapter<IntegralBean> adapter;
    private List<IntegralBean> datas;
    /**
     * Static, set to 2 and never reassigned in this class. It is sent with every request and also
     * tested in onEventBusCome.
     */
    private static int type =2;
    private IntegralInfoController integralInfoController;
    /**
     * Load-more cursor taken from the last accepted reply. initData does not reset it, so after a
     * rebuild it keeps its old value until the next reply arrives.
     */
    private int lastid = 0;


    @Override
    protected int getLayout() {
        return R.layout.fragment_integral_info;
    }

    @Override
    protected void initView() {
        // The controller and the divider use MyApplication's context, while the layout manager
        // uses the fragment's context.
        integralInfoController = new IntegralInfoController(MyApplication.getContext());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The divider is added once here, not in initData, so rebuilding the adapter each time the
        // fragment is shown does not stack extra dividers.
        recyclerView.addItemDecoration(new RecycleViewDivider(MyApplication.getContext(),LinearLayoutManager.HORIZONTAL,2,getResources().getColor(R.color.divide_gray_color)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // datas is null before initVar. It is cleared before the request because the reply
                // appends to it.
                if (datas != null) {
                    datas.clear();
                    integralInfoController.getIntegralInfoList(type,0);
                }
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more is sent whenever datas exists, with lastid as the cursor, including 0
                // before any reply has set it.
                if (datas != null) {
                    integralInfoController.getIntegralInfoList(type,lastid);
                }
                refreshLayout.finishLoadmore(2000);
            }
        });
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载
    }

    /**
     * Each time the fragment becomes visible again, initData runs again. It builds a new list
     * and adapter, and requests from cursor 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden==false) {
            initData();
        }
    }

    @Override
    protected void initVar() {
     initData();
    }


    /**
     * 初始化数据
     */
    protected void initData() {
        // setAdapter swaps in an empty adapter, so the rows shown before disappear until the reply
        // for cursor 0 fills the new list.
        datas =new ArrayList<>();
        adapter=new BaseRecyclerAdapter<IntegralBean>(MyApplication.getContext(),R.layout.integtal_info_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, IntegralBean item, int position, boolean isScrolling) {
                if (item!=null){
                    // Example: "+20" is drawn in common_title_tv_bg, while "-20" or any text
                    // without a plus is drawn in common_listitem_tv_red_bg. getIntegral must not
                    // return null, or contains throws.
                    if (item.getIntegral().contains("+")){
                        holder.setTextColor(R.id.integralStatusSumTv,getResources().getColor(R.color.common_title_tv_bg));
                    }else {
                        holder.setTextColor(R.id.integralStatusSumTv,getResources().getColor(R.color.common_listitem_tv_red_bg));
                    }
                    holder.setText(R.id.balanceTv,"余额："+item.getBalance());
                    holder.setText(R.id.integralStatusSumTv,item.getIntegral());
                    holder.setText(R.id.timeTv,item.getTime());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        integralInfoController.getIntegralInfoList(type,0);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Only LOAD_INTEGRAL_INFO events that carry data pass. type is always 2 here, so that part
        // of the test always holds.
        if (event != null && event.getCode() == MsgConstant.LOAD_INTEGRAL_INFO && (event.getData() != null &type==2)) {
            // isSuccess is not consulted; whether rows are added depends only on data and lastId.
            HttpResult<IntegralInfoSetResp> result = (HttpResult<IntegralInfoSetResp>) event.getData();
            // A reply with no data or a null or empty lastId returns here. It adds no rows and
            // keeps the previous cursor.
            if (result.data==null||result.data.getLastId()==null||TextUtils.isEmpty(result.data.getLastId())){
                return;
            }else {
                // Example: a lastId of "120" sets lastid to 120 before the rows are added. Text
                // that is not a whole number makes Integer.valueOf throw NumberFormatException.
                lastid = Integer.valueOf(result.data.getLastId());
            }
            // Rows are appended, not replaced. Refresh clears the list and initData makes a new
            // one, so after either only the new page shows.
            datas.addAll(result.data.getList());
            adapter.changeDataSource(datas);
        }
    }
}
