/*
 * Shows a list of audit tasks passed in through the fragment arguments and routes taps on them.
 * newInstance packs the task list into a Bundle under the key "AuditOrderFragment", and initView
 * reads it back and gives it to the adapter. The click callbacks then take tasks from the
 * adapter's data by position. A task not yet executed opens the audit detail screen through the
 * AvoidOnResult helper, with this fragment as its callback. An executed task opens the simple
 * detail screen, and the call icon on a row dials the handler's phone.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.OrderAuditDetailsActivity;
import com.pelvetra.intelligentcouplet.activity.SimpleOrderDetailActivity;
import com.pelvetra.intelligentcouplet.adapter.AuditOrderAapter;
import com.pelvetra.intelligentcouplet.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditOrderFragment extends IBaseFragment implements BaseQuickAdapter.OnItemClickListener, AvoidOnResult.Callback, BaseQuickAdapter.OnItemChildClickListener {
   private static final String TAG = "AuditOrderFragment";
   @Bind(R.id.rv_auditorder)
   RecyclerView mRecycleAuditOrder;
   private AuditOrderAapter mAapter;
   private List<AuditOrderResp.TaskListBean> list = null;
   private AvoidOnResult avoidOnResult;
   public static AuditOrderFragment newInstance(List<AuditOrderResp.TaskListBean> list){
      AuditOrderFragment pane = new AuditOrderFragment();
      Bundle bundle = new Bundle();
      // The list must really be an ArrayList, or this cast throws ClassCastException; its elements
      // are stored in the Bundle as Parcelables.
      bundle.putParcelableArrayList("AuditOrderFragment", (ArrayList<? extends Parcelable>) list);
      pane.setArguments(bundle);
      return pane;
   }

   @Override
   protected int getLayout() {
      return R.layout.fragment_audit_order;
   }

   @Override
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventBusCome(com.pelvetra.intelligentcouplet.event.Event event) {

   }

   @Override
   protected void initView() {
      // Without arguments, list stays null and that null is what the adapter is built with.
      if(getArguments() != null) {
         list = getArguments().getParcelableArrayList("AuditOrderFragment");
      }
      mAapter = new AuditOrderAapter(list);
      mRecycleAuditOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
      mRecycleAuditOrder.setAdapter(mAapter);
      mAapter.setOnItemClickListener(this);

      // Built from the hosting activity and kept so that onItemClick can hand it, together with
      // this fragment as the Callback, to the audit detail screen.
      avoidOnResult = new AvoidOnResult(getActivity());

      mAapter.setOnItemChildClickListener(this);
   }

   @Override
   protected void initVar() {

   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      //跳工单详情
      List<AuditOrderResp.TaskListBean> data = adapter.getData();
      AuditOrderResp.TaskListBean taskListBean = data.get(position);
      // A value of 0 means not yet audited; every other value, not only 1, takes the executed
      // branch.
      if(taskListBean.getIsExecuted() == 0) {
         //0 未审核
         OrderAuditDetailsActivity.navTo(avoidOnResult,AuditOrderFragment.this,getActivity(), taskListBean.getId(),
                 position,taskListBean.isIfViewButton());
      } else{
         //已审核,进入已审核工单详情
         SimpleOrderDetailActivity.navTo(getActivity(),taskListBean.getId());
      }
   }

   @Override
   public void onActivityResult(int resultCode, Intent data) {

   }

   @Override
   public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      int id = view.getId();
      AuditOrderResp.TaskListBean item = (AuditOrderResp.TaskListBean) adapter.getItem(position);
      // A null item ends the handler without any action.
      if(item == null) {
         return;
      }
      // Only the call icon is handled and other child views do nothing; a null or empty phone
      // number shows a toast instead of dialing.
      if(id == R.id.image_call) {
         if(TextUtils.isEmpty(item.getHandlerTel())) {
            showToastShort("未获取到手机号");
            return;
         }
         Utils.call(item.getHandlerTel(), getActivity());
      }
   }
}
