/*
 * Shows a paged list of ManHourBean rows, each with its total, hours and time. initView creates
 * the ManHourInfoController that initData uses, so initView must run before initVar; initData then
 * builds the list and adapter and asks for the first page from cursor 0. Each successful
 * LOAD_MAN_HOUR_INFO reply reaches onEventBusCome on the main thread, which appends its rows and
 * stores its lastId as the cursor. Pull-to-refresh empties the list and asks again from 0, while
 * load-more asks from lastid. The list, adapter and lastid are shared by the listeners, initData
 * and the event handler.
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
 *当前时间工时信息列表
 */

public class NowWorkingHoursInfoFragment extends IBaseFragment {

    @Bind(R.id.order_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private BaseRecyclerAdapter<ManHourBean> adapter;
    private List<ManHourBean> datas;
    /**
     * Static and never reassigned in this class, so every request this fragment sends uses type 1.
     */
    private static int type = 1;
    private ManHourInfoController manHourInfoController;
    /**
     * Cursor for the next page, copied from the last reply's lastId. A value of 0 means no further
     * page is known, and load-more then sends no request.
     */
    private int lastid = 0;


    @Override
    protected int getLayout() {
        return R.layout.fragment_man_hour_info;
    }

    @Override
    protected void initView() {
        manHourInfoController =new ManHourInfoController(context);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // datas is null until initVar has run, so a refresh before then only stops the
                // spinner. The list is cleared before the request because the reply appends to it.
                if (datas!=null){
                    datas.clear();
                    manHourInfoController.getManHourInfoList(type,0);
                }
                // The refresh animation ends after 2000 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                /**
                 * 初始化界面无数据,刷新界面无数据的情况加载不请求接口
                 */
                if (datas!=null&&lastid!=0){
                    manHourInfoController.getManHourInfoList(type,lastid);
                }
                refreshLayout.finishLoadmore(2000);
            }
        });
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载
    }


    @Override
    protected void initVar() {
      initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        datas =new ArrayList<>();
        adapter=new BaseRecyclerAdapter<ManHourBean>(context, R.layout.man_hour_info_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, ManHourBean item, int position, boolean isScrolling) {
                // Appending "" turns total and hours into text for setText. A null item sets
                // nothing, so a recycled row would keep its earlier values.
                if (item!=null){
                    holder.setText(R.id.sumManHourInfoTv,item.getTotal()+"");
                    holder.setText(R.id.ManHourTv,item.getHours()+"");
                    holder.setText(R.id.timeTv,item.getTime());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL,2,getResources().getColor(R.color.divide_gray_color)));
        manHourInfoController.getManHourInfoList(type,0);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Only LOAD_MAN_HOUR_INFO events that carry data are handled, and a result that is not a
        // success changes nothing.
        if (event!=null&&event.getCode()==MsgConstant.LOAD_MAN_HOUR_INFO&&event.getData()!=null){
            HttpResult<ManHourInfoSetResp> result = (HttpResult<ManHourInfoSetResp>) event.getData();
            if (result.isSuccess()){
                datas.addAll(result.data.getList());
                adapter.changeDataSource(datas);
                // Example: a lastId of "35" sets lastid to 35, and the next load-more asks from
                // 35. A null or empty lastId resets it to 0, which stops further load-more
                // requests. Text that is not a whole number makes Integer.valueOf throw
                // NumberFormatException.
                if (result.data.getLastId()!=null&&!TextUtils.isEmpty(result.data.getLastId())){
                    lastid=Integer.valueOf( result.data.getLastId());
                }else {
                    lastid=0;
                }
            }
        }
    }
}
