/*
 * Shows a paged list of point records with pull-to-refresh and load-more. initVar builds the
 * adapter and asks IntegralInfoController for the first page, using id 0. Results come back as an
 * EventBus event with code LOAD_INTEGRAL_INFO, which appends the page to datas and remembers the
 * last record id. Load-more asks for the next page from that id, while refresh empties datas and
 * asks again from 0. initData uses integralInfoController and recyclerView, which initView sets
 * up, so initView has to run first.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class GetIntegralInfoFragment extends IBaseFragment {
   @Bind(R.id.recyclerView)
   RecyclerView recyclerView;
   @Bind(R.id.refreshLayout)
   RefreshLayout refreshLayout;
   private List<IntegralBean> datas;
   private BaseRecyclerAdapter<IntegralBean> adapter;
   private IntegralInfoController integralInfoController;
   //上次加载返回的最后一条记录id
   private int lastid = 0;
   /**
    * Static, so one value is shared by every instance; onEventBusCome only takes in a response
    * while it is 1.
    */
   private static int type = 1;


   @Override
   protected int getLayout() {
      return R.layout.fragment_integral_info;
   }

   @Override
   protected void initView() {
      integralInfoController = new IntegralInfoController(MyApplication.getContext());
      recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, OrientationHelper.VERTICAL, false));
      refreshLayout.setOnRefreshListener(new OnRefreshListener() {
         @Override
         public void onRefresh(RefreshLayout refreshLayout) {
            // datas is null until initData runs. After that the list is emptied first, so the
            // fresh first page is appended to an empty list. The refresh spinner is closed after
            // 2000 ms whether or not data has arrived.
            if (datas != null) {
               datas.clear();
               integralInfoController.getIntegralInfoList(type, 0);
            }
            refreshLayout.finishRefresh(2000);
         }
      });
      refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
         @Override
         public void onLoadmore(RefreshLayout refreshLayout) {
            //加载更多
            if (datas != null) {
               // Asks for records after lastid; if no event has been accepted yet, this is 0 and
               // repeats the first page.
               integralInfoController.getIntegralInfoList(type, lastid);
            }
            refreshLayout.finishLoadmore(2000);
         }
      });
      // Load-more then fires only when the user pulls up at the bottom, not by itself on reaching
      // the end of the list.
      refreshLayout.setEnableAutoLoadmore(false);
   }

   @Override
   protected void initVar() {
      initData();
   }


   protected void initData() {
      datas = new ArrayList<IntegralBean>();
      adapter = new BaseRecyclerAdapter<IntegralBean>(MyApplication.getContext(), R.layout.integtal_info_item) {
         @Override
         public void convert(BaseRecyclerHolder holder, IntegralBean item, int position, boolean isScrolling) {
            if (item != null) {
               // Text containing a plus sign gets the title colour, and any other text gets red.
               if (item.getIntegral().contains("+")) {
                  holder.setTextColor(R.id.integralStatusSumTv, getResources().getColor(R.color.common_title_tv_bg));
               } else {
                  holder.setTextColor(R.id.integralStatusSumTv, getResources().getColor(R.color.common_listitem_tv_red_bg));
               }

               holder.setText(R.id.balanceTv, "余额：" + item.getBalance());
               holder.setText(R.id.integralStatusSumTv, item.getIntegral());
               holder.setText(R.id.timeTv, item.getTime());

            }

         }
      };

      recyclerView.setAdapter(adapter);
      recyclerView.addItemDecoration(new RecycleViewDivider(
              MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
      integralInfoController.getIntegralInfoList(type, 0);
   }


   @Override
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventBusCome(com.pelvetra.intelligentcouplet.event.Event event) {
      if (event == null || event.getCode() != MsgConstant.LOAD_INTEGRAL_INFO) {
         return;
      }
      if (event.getData() != null & type == 1) {
         HttpResult<IntegralInfoSetResp> result = (HttpResult<IntegralInfoSetResp>) event.getData();
         // A null or empty last id drops the whole page, so its records are not shown either.
         // Otherwise it must be a decimal integer; for example, "125" makes the next load-more ask
         // from id 125, and non-numeric text throws NumberFormatException.
         if (result.data.getLastId() == null || "".equals(result.data.getLastId()))
            return;
         lastid = Integer.valueOf(result.data.getLastId());
         List<IntegralBean> resultList = result.data.getList();

         // A missing or empty page leaves datas unchanged; otherwise the records are appended
         // after those already loaded and the whole list is handed to the adapter.
         if (adapter != null && resultList != null && resultList.size() != 0) {
            datas.addAll(resultList);
            adapter.changeDataSource(datas);
         }
      }
   }

}
