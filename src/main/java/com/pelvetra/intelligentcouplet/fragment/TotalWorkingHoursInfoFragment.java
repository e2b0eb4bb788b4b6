/*
 * Lists man-hour records page by page in a pull-to-refresh view, showing total, hours and time for
 * each row. initView creates the controller and the listeners for refresh and load-more. initVar
 * then sets up datas and the adapter and requests the first page with cursor 0. Results come back
 * as LOAD_MAN_HOUR_INFO events handled on the main thread, which append rows to datas and store
 * the next cursor in lastid. Because initData calls manHourInfoController, initView has to run
 * before initVar.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ManHourBean;
import com.pelvetra.intelligentcouplet.bean.ManHourInfoSetResp;
import com.pelvetra.intelligentcouplet.controller.ManHourInfoController;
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
 * Desc:  总工时详情
 */
public class TotalWorkingHoursInfoFragment extends IBaseFragment {

    @Bind(R.id.order_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private BaseRecyclerAdapter<ManHourBean> adapter;

    private List<ManHourBean> datas;
    private ManHourInfoController manHourInfoController;

    /**
     * First argument of every list request made here. It is static, so all instances of this
     * fragment share it.
     */
    private static int type = 0;
    /**
     * Cursor for the next page, set from each successful reply. A value of 0 both requests the
     * first page and marks that no later page exists.
     */
    private int lastid = 0;


    @Override
    protected int getLayout() {
        return R.layout.fragment_man_hour_info;
    }

    @Override
    protected void initView() {
        manHourInfoController = new ManHourInfoController(context);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before initData runs, datas is null and the pull just finishes. Otherwise the
                // list is emptied so the first page added by the reply does not land after old
                // rows. finishRefresh(2000) closes the header after the delay whether or not the
                // reply has come.
                if (datas != null) {
                    datas.clear();
                    manHourInfoController.getManHourInfoList(type, 0);
                }
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A reply with lastId "57" makes the next pull-up request (0, 57); with lastid 0,
                // no request is sent.
                if (datas != null && lastid != 0)
                    manHourInfoController.getManHourInfoList(type, lastid);
                refreshLayout.finishLoadmore(2000);
            }
        });
        refreshLayout.setEnableAutoLoadmore(false);
    }

    @Override
    protected void initVar() {
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        datas = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<ManHourBean>(context, R.layout.man_hour_info_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, ManHourBean item, int position, boolean isScrolling) {
                if (null != item) {
                    holder.setText(R.id.sumManHourInfoTv, "" + item.getTotal());
                    holder.setText(R.id.ManHourTv, "" + item.getHours());
                    holder.setText(R.id.timeTv, item.getTime());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        //添加分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
        //获取数据
        manHourInfoController.getManHourInfoList(type, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        if (null != event && event.getCode() == MsgConstant.LOAD_MAN_HOUR_INFO) { //获取工时信息成功
            if (event.getData() != null) {
                HttpResult<ManHourInfoSetResp> info = (HttpResult<ManHourInfoSetResp>) event.getData();
                if (info.isSuccess()) {
                    datas.addAll(info.data.getList());
                    adapter.changeDataSource(datas);
                    // An absent or empty lastId sets the cursor back to 0 and ends load-more. Text
                    // that is not a number makes Integer.valueOf throw.
                    if (info.data.getLastId() != null && !TextUtils.isEmpty(info.data.getLastId()))
                        lastid = Integer.valueOf(info.data.getLastId());
                    else
                        lastid = 0;
                }
            }
        }

    }

}
