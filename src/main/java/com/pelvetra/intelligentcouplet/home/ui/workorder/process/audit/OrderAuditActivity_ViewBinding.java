package com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bumptech.glide.Glide;
import com.donkingliang.banner.CustomBanner;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.audit.OrderAuditPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.ManActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.ApplyInfosEntity;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.GetSelItemResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ManArrBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionAuditing;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.PostItemArrBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.main.data.bean.UserBean;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.ui.PlayerActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ImageRequiredUtils;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.StatusMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout2;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.DropDownPopup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds OrderAuditActivity's views and click handlers by id (the layout must hold every one of them).
 */
public class OrderAuditActivity_ViewBinding implements Unbinder {
  private OrderAuditActivity target;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;
  private View view11;
  private View view12;
  private View view13;
  private View view14;
  private View view15;
  private View view16;
  private View view17;

  public OrderAuditActivity_ViewBinding(OrderAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAuditActivity_ViewBinding(final OrderAuditActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.order_audit_LL, "field 'orderAuditLL'");
    target.orderAuditLL = Utils.castView(view, R.id.order_audit_LL, "field 'orderAuditLL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.demoLayout, "field 'demoLayout'");
    target.demoLayout = Utils.castView(view, R.id.demoLayout, "field 'demoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = Utils.castView(view, R.id.toolbar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderNoTv, "field 'orderNoTv'");
    target.orderNoTv = Utils.castView(view, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.urgentRb, "field 'urgentRb' and method 'onViewClicked1'");
    target.urgentRb = Utils.castView(view, R.id.urgentRb, "field 'urgentRb'", RadioButton.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nourgentRb, "field 'nourgentRb' and method 'onViewClicked1'");
    target.nourgentRb = Utils.castView(view, R.id.nourgentRb, "field 'nourgentRb'", RadioButton.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publicServiceRb, "field 'publicServiceRb' and method 'onViewClicked1'");
    target.publicServiceRb = Utils.castView(view, R.id.publicServiceRb, "field 'publicServiceRb'", RadioButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherServiceRb, "field 'otherServiceRb' and method 'onViewClicked1'");
    target.otherServiceRb = Utils.castView(view, R.id.otherServiceRb, "field 'otherServiceRb'", RadioButton.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.maintainTimeTv, "field 'maintainTimeTv'");
    target.maintainTimeTv = Utils.castView(view, R.id.maintainTimeTv, "field 'maintainTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.standardTimeTv, "field 'standardTimeTv'");
    target.standardTimeTv = Utils.castView(view, R.id.standardTimeTv, "field 'standardTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.describeEt, "field 'describeEt'");
    target.describeEt = Utils.castView(view, R.id.describeEt, "field 'describeEt'", VoiceEditLayout2.class);
    view = Utils.findRequiredView(source, R.id.fineTimeEt, "field 'fineTimeEt'");
    target.fineTimeEt = Utils.castView(view, R.id.fineTimeEt, "field 'fineTimeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv8, "field 'starTitleLayout'");
    target.starTitleLayout = Utils.castView(view, R.id.tv8, "field 'starTitleLayout'", StarTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv7, "field 'timeLayout'");
    target.timeLayout = Utils.castView(view, R.id.tv7, "field 'timeLayout'", StarTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.maintainLL, "field 'maintainLL' and method 'onViewClicked1'");
    target.maintainLL = Utils.castView(view, R.id.maintainLL, "field 'maintainLL'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.maintainTypeTv, "field 'maintainTypeTv'");
    target.maintainTypeTv = Utils.castView(view, R.id.maintainTypeTv, "field 'maintainTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workNumEt, "field 'workNumEt'");
    target.workNumEt = Utils.castView(view, R.id.workNumEt, "field 'workNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.speedRb, "field 'speedRb'");
    target.speedRb = Utils.castView(view, R.id.speedRb, "field 'speedRb'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.qualityRb, "field 'qualityRb'");
    target.qualityRb = Utils.castView(view, R.id.qualityRb, "field 'qualityRb'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.maintainType_recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.maintainType_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reasonRl, "field 'reasonRl' and method 'onViewClicked1'");
    target.reasonRl = Utils.castView(view, R.id.reasonRl, "field 'reasonRl'", RelativeLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reasonTv, "field 'reasonTv'");
    target.reasonTv = Utils.castView(view, R.id.reasonTv, "field 'reasonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked1'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ManTv, "field 'ManTv'");
    target.ManTv = Utils.castView(view, R.id.ManTv, "field 'ManTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ManRl, "field 'ManRl' and method 'onViewClicked1'");
    target.ManRl = Utils.castView(view, R.id.ManRl, "field 'ManRl'", RelativeLayout.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manRecyclerView, "field 'manRecyclerView'");
    target.manRecyclerView = Utils.castView(view, R.id.manRecyclerView, "field 'manRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'");
    target.standardTimeCommitLl = Utils.castView(view, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'");
    target.standardTimeCommitTv = Utils.castView(view, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold' and method 'onViewClicked1'");
    target.tvWorkHoursUnfold = Utils.castView(view, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold'", TextView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'");
    target.llWorkHoursRefer = Utils.castView(view, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.remarkTv, "field 'remarkTv'");
    target.remarkTv = Utils.castView(view, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_allWorkHours, "field 'tv_allWorkHours'");
    target.tv_allWorkHours = Utils.castView(view, R.id.tv_allWorkHours, "field 'tv_allWorkHours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_btn_iv, "field 'pic_btn_iv' and method 'onViewClicked1'");
    target.pic_btn_iv = Utils.castView(view, R.id.pic_btn_iv, "field 'pic_btn_iv'", ImageView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_per, "field 'tvManPer'");
    target.tvManPer = Utils.castView(view, R.id.tv_per, "field 'tvManPer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.svw_layout, "field 'svwLayout'");
    target.svwLayout = Utils.castView(view, R.id.svw_layout, "field 'svwLayout'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view' and method 'onViewClicked1'");
    target.top_view = view;
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_deduction_hour, "field 'layout_deduction_hour'");
    target.layout_deduction_hour = Utils.castView(view, R.id.layout_deduction_hour, "field 'layout_deduction_hour'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_deduction_reason, "field 'layout_deduction_reason'");
    target.layout_deduction_reason = Utils.castView(view, R.id.layout_deduction_reason, "field 'layout_deduction_reason'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_urgent_order, "field 'layout_urgent_order'");
    target.layout_urgent_order = Utils.castView(view, R.id.layout_urgent_order, "field 'layout_urgent_order'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.lineBott = Utils.findRequiredView(source, R.id.lineBott, "field 'lineBott'");
    target.gray_drivider = Utils.findRequiredView(source, R.id.gray_drivider, "field 'gray_drivider'");
    target.divider_line2 = Utils.findRequiredView(source, R.id.divider_line2, "field 'divider_line2'");
    target.divider_line1 = Utils.findRequiredView(source, R.id.divider_line1, "field 'divider_line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.materialContainer = Utils.findRequiredView(source, R.id.materialContainer, "field 'materialContainer'");
    view = Utils.findRequiredView(source, R.id.materialList, "field 'materialList'");
    target.materialList = Utils.castView(view, R.id.materialList, "field 'materialList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.allPrice, "field 'allPrice'");
    target.allPrice = Utils.castView(view, R.id.allPrice, "field 'allPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = Utils.castView(view, R.id.reason, "field 'reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_recyclerview, "field 'imageRecyclerView'");
    target.imageRecyclerView = Utils.castView(view, R.id.image_recyclerview, "field 'imageRecyclerView'", RecyclerView.class);
    target.layoutView1 = Utils.findRequiredView(source, R.id.layoutView1, "field 'layoutView1'");
    target.layoutView2 = Utils.findRequiredView(source, R.id.layoutView2, "field 'layoutView2'");
    view = Utils.findRequiredView(source, R.id.manRecyclerView2, "field 'manRecyclerView2'");
    target.manRecyclerView2 = Utils.castView(view, R.id.manRecyclerView2, "field 'manRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ManTv2, "field 'ManTv2'");
    target.ManTv2 = Utils.castView(view, R.id.ManTv2, "field 'ManTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_per2, "field 'tvManPer2'");
    target.tvManPer2 = Utils.castView(view, R.id.tv_per2, "field 'tvManPer2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_workCompensation, "field 'tvWorkCompensation'");
    target.tvWorkCompensation = Utils.castView(view, R.id.tv_workCompensation, "field 'tvWorkCompensation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_completeDesText, "field 'tvCompleteDesText'");
    target.tvCompleteDesText = Utils.castView(view, R.id.tv_completeDesText, "field 'tvCompleteDesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_orderPrice, "field 'tvOrderPrice'");
    target.tvOrderPrice = Utils.castView(view, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reasonText, "field 'tvReasonText'");
    target.tvReasonText = Utils.castView(view, R.id.tv_reasonText, "field 'tvReasonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.materialDes, "field 'tvMaterialDes'");
    target.tvMaterialDes = Utils.castView(view, R.id.materialDes, "field 'tvMaterialDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_btn_iv2, "field 'pic_btn_iv2' and method 'onViewClicked1'");
    target.pic_btn_iv2 = Utils.castView(view, R.id.pic_btn_iv2, "field 'pic_btn_iv2'", ImageView.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.describeEt2, "field 'describeEt2'");
    target.describeEt2 = Utils.castView(view, R.id.describeEt2, "field 'describeEt2'", VoiceEditLayout2.class);
    view = Utils.findRequiredView(source, R.id.selectPicRv2, "field 'selectPicRv2'");
    target.selectPicRv2 = Utils.castView(view, R.id.selectPicRv2, "field 'selectPicRv2'", RecyclerView.class);
    target.commentLayout = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    view = Utils.findRequiredView(source, R.id.comment_rank_layout, "field 'commentRankLayout'");
    target.commentRankLayout = Utils.castView(view, R.id.comment_rank_layout, "field 'commentRankLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_content, "field 'commentContent'");
    target.commentContent = Utils.castView(view, R.id.comment_content, "field 'commentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = Utils.castView(view, R.id.comment_time, "field 'commentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked1'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addService, "method 'onViewClicked1'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked1'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add2, "method 'onViewClicked1'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn2, "method 'onViewClicked1'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.orderAuditLL = null;
    target.demoLayout = null;
    target.toolbar = null;
    target.title = null;
    target.orderNoTv = null;
    target.urgentRb = null;
    target.nourgentRb = null;
    target.publicServiceRb = null;
    target.otherServiceRb = null;
    target.maintainTimeTv = null;
    target.standardTimeTv = null;
    target.describeEt = null;
    target.fineTimeEt = null;
    target.starTitleLayout = null;
    target.timeLayout = null;
    target.maintainLL = null;
    target.maintainTypeTv = null;
    target.workNumEt = null;
    target.speedRb = null;
    target.qualityRb = null;
    target.recyclerView = null;
    target.reasonRl = null;
    target.reasonTv = null;
    target.commitBtn = null;
    target.ManTv = null;
    target.tvCompany = null;
    target.ManRl = null;
    target.manRecyclerView = null;
    target.standardTimeCommitLl = null;
    target.standardTimeCommitTv = null;
    target.tvWorkHoursUnfold = null;
    target.llWorkHoursRefer = null;
    target.remarkTv = null;
    target.tv_allWorkHours = null;
    target.pic_btn_iv = null;
    target.tvManPer = null;
    target.svwLayout = null;
    target.layout_deduction_hour = null;
    target.layout_deduction_reason = null;
    target.layout_urgent_order = null;
    target.layout = null;
    target.materialList = null;
    target.allPrice = null;
    target.reason = null;
    target.imageRecyclerView = null;
    target.manRecyclerView2 = null;
    target.ManTv2 = null;
    target.tvManPer2 = null;
    target.tvWorkCompensation = null;
    target.tvCompleteDesText = null;
    target.tvOrderPrice = null;
    target.tvReasonText = null;
    target.tvMaterialDes = null;
    target.pic_btn_iv2 = null;
    target.describeEt2 = null;
    target.selectPicRv2 = null;
    target.commentRankLayout = null;
    target.commentContent = null;
    target.commentTime = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
  }
}
