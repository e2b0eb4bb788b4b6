/*
 * Collects and submits the completion form for a work order. It has variants for public-income
 * orders (postSourceId 2 or 3) and for orders whose publicIncomeOrderType is 2 or 3. startAct
 * copies order fields into Intent extras, initViews3 reads them back and configures the screen,
 * and initAdapters builds the service-item, worker-share and material lists and starts the loads
 * whose results come back through onEventBusCome as typed EventMessage objects. The shared lists
 * (manArrList, materialItemList, workingMaterialList, and workingEquipmentList with its parallel
 * equipmentViews) are changed both by row buttons and by incoming events. On commit, validateForm,
 * checkManRatioSum and the pending-receipt check must pass before collectOrderData builds the
 * OrderActionComplete, which is then sent, saved offline, or handed to SuggestionActivity.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.data.bean.WorkOrderInfo2;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.AudioPlayer;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.profit.ProfitDistributionActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion.SuggestionActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.ManActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.MaterialStoreHouseActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.RemarkMaterialActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.StartHandleMaterialActivity;
import com.pelvetra.intelligentcouplet.home.widget.CompletePublicView;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.DefaultPostResp;
import com.pelvetra.intelligentcouplet.main.data.bean.GetSelItemResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ItemArrBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ManArrBean;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.PaidInfoResp;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.main.data.bean.PostMaterialItemBean;
import com.pelvetra.intelligentcouplet.main.data.bean.RealWorkTimeResp;
import com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentTypeInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.main.data.bean.UserBean;
import com.pelvetra.intelligentcouplet.main.data.bean.WkWorkingIntegrationDetailBean;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkingEquipmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkingEquipmentListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkingMaterialBean;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkingMaterialResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ClickDebounceListener;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.NetworkUtil;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.StringUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.WorkOrderTypeUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;
import com.byd.lib_base.project.ProjectSelection;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理完工、电商的处理完工、公共收益的提交
 */
public class CompleteActivity extends BaseAttachmentActivity {
  @BindView(R.id.serverContenRl)
  RelativeLayout serverContenRl;
  @BindView(R.id.realWorkTv)
  TextView realWorkTv;
  @BindView(R.id.serverContentTv)
  TextView serverContentTv;
  @BindView(R.id.serverRecyclerView)
  RecyclerView serverRecyclerView;
  @BindView(R.id.layoutView1)
  View layoutView1;
  @BindView(R.id.layoutView2)
  View layoutView2;
  @BindView(R.id.ManRl)
  RelativeLayout ManRl;
  @BindView(R.id.manRecyclerView)
  RecyclerView manRecyclerView;
  @BindView(R.id.manRecyclerView2)
  RecyclerView manRecyclerView2;
  @BindView(R.id.ManTv)
  TextView ManTv;
  /**
   * Shows the share of the entry at index 0 of manArrList, which is the logged-in user; kept in
   * sync by the man adapter's position-0 binding and by refreshManRatios.
   */
  @BindView(R.id.tv_per)
  TextView tvManPer;
  //公共收益订单
  @BindView(R.id.ManTv2)
  TextView ManTv2;
  /**
   * Public-income counterpart of tvManPer, used when isPublicIncome is true and the second layout
   * block is shown.
   */
  @BindView(R.id.tv_per2)
  TextView tvManPer2;
  @BindView(R.id.maintenanceRl)
  RelativeLayout maintenanceRl;
  @BindView(R.id.maintenanceTt)
  TextView maintenanceTt;
  @BindView(R.id.maintenanceView)
  RecyclerView maintenanceView;
  @BindView(R.id.selectPicRv)
  RecyclerView selectPicRv;
  @BindView(R.id.selectPicRv2)
  RecyclerView selectPicRv2;
  @BindView(R.id.yesCb)
  RadioButton yesCb;
  @BindView(R.id.noCb)
  RadioButton noCb;
  @BindView(R.id.paidCb)
  RadioButton paidCb;
  @BindView(R.id.noPaidCb)
  RadioButton noPaidCb;
  @BindView(R.id.cost_layout)
  LinearLayout costLayout;
  @BindView(R.id.brandEt)
  EditText brandEt;
  @BindView(R.id.brandRl)
  RelativeLayout brandRl;
  @BindView(R.id.unitEt)
  EditText unitEt;
  @BindView(R.id.unitRl)
  RelativeLayout unitRl;
  @BindView(R.id.modelEt)
  EditText modelEt;
  @BindView(R.id.modelRl)
  RelativeLayout modelRl;
  /**
   * Recreated on every showReasonPopup call; the cancel row and every reason row dismiss it.
   */
  CommonPopupWindow popupWindow;
  @BindView(R.id.btn_add_1)
  TextView btnAdd1;
  /**
   * Visible only while the order is marked paid (paidCb or the server's paid info), and hidden for
   * addition orders.
   */
  @BindView(R.id.btn_distribution)
  View btnDistribution;
  @BindView(R.id.rlt_eventReason)
  RelativeLayout rltEventReason;
  @BindView(R.id.eventReasonTv)
  TextView eventReasonTv;
  @BindView(R.id.actualMaterialCostEt)
  EditText actualMaterialCostEt;
  @BindView(R.id.actualLaborCostEt)
  EditText actualLaborCostEt;
  @BindView(R.id.commitBtn)
  TextView commitBtn;
  @BindView(R.id.ll_add)
  LinearLayout ll_add;
  @BindView(R.id.commitBtn2)
  TextView commitBtn2;
  /**
   * Supplies the isCompleted flag and build time on commit, and receives activity results for
   * request codes 1 and 4 from onActivityResult.
   */
  @BindView(R.id.completelayout)
  CompletePublicView completelayout;
  @BindView(R.id.complete_layout)
  RelativeLayout completeLayout;
  /**
   * Read by validateForm into repairInfo, which collectOrderData sends as the repair info of the
   * full submission.
   */
  @BindView(R.id.describeEt)
  VoiceEditLayout describeEt;
  /**
   * Completion record for the simple submission via commitBtn2; an empty value blocks that
   * submission.
   */
  @BindView(R.id.describeEt2)
  VoiceEditLayout describeEt2;
  /**
   * Its content is sent as material usage by submitSimpleComplete only.
   */
  @BindView(R.id.materialDes)
  VoiceEditLayout materialDes;
  /**
   * Shows the HTML formula built by refreshWorkHoursSummary, for example
   * total=hours*count+hours*count, or empty text when no service items remain.
   */
  @BindView(R.id.standardTimeCommitTv)
  TextView standardTimeCommitTv;
  /**
   * Each item is a chosen service type with a count; the work-hour and labor-cost totals are
   * always recomputed from this adapter's data rather than stored per edit.
   */
  private BaseQuickAdapter<SrvTypeWrapper, BaseViewHolder> serverAdapter;
  /**
   * Binds rows of manArrList. Index 0 is the logged-in user seeded in initAdapters; it cannot be
   * removed and absorbs every share moved by the minus, add and delete buttons, so the shares keep
   * summing to 100.
   */
  private BaseRecyclerAdapter<ManArrBean> manAdapter;
  private int actionId;
  /**
   * Stays 0 when the Intent has no workId extra; every load and submission uses it as the order
   * key.
   */
  private int workId;
  private String bipNum;
  /**
   * Starts at -1 until initViews3 reads the extra (default -1). It is set by the paid/unpaid
   * radios, forced to 0 for addition orders, and collectOrderData sends real costs only when it is
   * 1.
   */
  private int isPaid = -1;        //是否收费（1收费 0不收费）
  private int resolvedOrderType;
  /**
   * Set by validateForm to the two-decimal sum of material and labor cost, but only when both the
   * paid layout and the cost layout are visible; otherwise it keeps its previous value.
   */
  private String actualCost = "0";
  /**
   * Cleared and refilled from serverAdapter by collectOrderData on each full commit, so it never
   * accumulates items across attempts.
   */
  private List<ItemArrBean> itemArrList = new ArrayList<>();
  /**
   * Worker shares in whole percent. checkManRatioSum requires them to sum to exactly 100, and
   * refreshWorkHoursSummary splits the total work hours by them.
   */
  private List<ManArrBean> manArrList = new ArrayList<>();
  /**
   * Rows of the material adapter index into this list by adapter position. MATERIAL_SELECT_INFO
   * replaces it with the list carried by the event, and setMaterialType(1 or 2) clears whatever
   * list it currently holds.
   */
  private List<PostMaterialItemBean> materialItemList = new ArrayList<>();
  private Boolean pendingFlag = false;
  // 1:不需要物料  2：报事人提供物料 3：需要物料
  private int materialType = -1;

  // 计算标准工时参考提示字符串
  private String standardTimeFormula = "";

  /**
   * Rebuilt from scratch on each submission attempt by collectOrderData or submitSimpleComplete;
   * the paid path passes it to SuggestionActivity as a sticky event instead of sending it here.
   */
  private OrderActionComplete orderActionComplete;

  /**
   * Each numeric string field is parsed only when non-empty, so a missing one falls back to the
   * defaults read in initViews3 (isPaid -1, postSourceId -1, others 0). itemId is parsed without
   * that check, so order.getItemId() must hold an integer string. postSourceId prefers
   * getPostSourceId and falls back to getPostSourceID.
   */
  public static void startAct(Context context, String activityName, int actionId, OrderBean order) {
    Intent intent = new Intent(context, CompleteActivity.class);
    intent.putExtra("actionId", actionId);
    if (!TextUtils.isEmpty(order.getId())) {
      intent.putExtra("workId", Integer.parseInt(order.getId()));
    }
    if (!TextUtils.isEmpty(order.getIsPaid())) {
      intent.putExtra("isPaid", Integer.parseInt(order.getIsPaid()));
    }
    if (!TextUtils.isEmpty(order.getPostSourceId())) {
      intent.putExtra("postSourceId", Integer.parseInt(order.getPostSourceId()));
    } else if (!TextUtils.isEmpty(order.getPostSourceID())){
      intent.putExtra("postSourceId", Integer.parseInt(order.getPostSourceID()));
    }
    intent.putExtra("workOrderType", order.getWorkOrderType());
    if (!TextUtils.isEmpty(order.getIsWarranty())) {
      intent.putExtra("isWarranty", Integer.parseInt(order.getIsWarranty()));
    }
    if (!TextUtils.isEmpty(order.getServiceType())) {
      intent.putExtra("serviceType", Integer.parseInt(order.getServiceType()));
    }
    if (!TextUtils.isEmpty(order.getPostTypeId())) {
      intent.putExtra("postTypeId", Integer.parseInt(order.getPostTypeId()));
    }
    intent.putExtra("publicIncomeOrderType", order.getPublicIncomeOrderType());
    intent.putExtra("itemId", Integer.parseInt(order.getItemId()));
    intent.putExtra("workingPrice", order.getWorkingPrice());
    intent.putExtra("workCompensation", order.getWorkCompensation());
    intent.putExtra("activityName", activityName);
    intent.putExtra(WorkOrderTypeUtil.WORK_ORDER_TYPE_KEY, order.getPayProportion());
    intent.putExtra("workNum", order.getWorkNum());
    intent.putExtra("postSource", order.getPostSource());
    intent.putExtra("sourceId", order.getPostSourceID());
    intent.putExtra("distributionType", order.getDistributionType());
    intent.putExtra("postWay", order.getPostWay());
    intent.putExtra("isReject", order.getIsReject());
    intent.putExtra("isAddition", order.getIsAddition());
    context.startActivity(intent);
  }

  /**
   * Variant for WorkOrderInfo2. Here postSourceId is put only when getPostSource is above 0,
   * itemId comes from getProjectId, and the same getPostSource value fills the postSource and
   * sourceId extras.
   */
  public static void startAct(Context context, String activityName, int actionId, WorkOrderInfo2 order){
    Intent intent = new Intent(context, CompleteActivity.class);
    intent.putExtra("actionId", actionId);
    if (!TextUtils.isEmpty(order.getId())) {
      intent.putExtra("workId", Integer.parseInt(order.getId()));
    }
    if (!TextUtils.isEmpty(order.getIsPaid())) {
      intent.putExtra("isPaid", Integer.parseInt(order.getIsPaid()));
    }
    if (order.getPostSource() > 0) {
      intent.putExtra("postSourceId",order.getPostSource());
    }
    intent.putExtra("workOrderType", order.getWorkOrderType());
    intent.putExtra("isWarranty", order.getIsWarranty());
    intent.putExtra("serviceType", order.getServiceType());
    if (!TextUtils.isEmpty(order.getPostTypeId())) {
      intent.putExtra("postTypeId", Integer.parseInt(order.getPostTypeId()));
    }
    intent.putExtra("publicIncomeOrderType", order.getPublicIncomeOrderType());
    intent.putExtra("itemId", order.getProjectId());
    intent.putExtra("workingPrice", order.getWorkingPrice());
    intent.putExtra("workCompensation", order.getWorkCompensation());
    intent.putExtra("activityName", activityName);
    intent.putExtra(WorkOrderTypeUtil.WORK_ORDER_TYPE_KEY, order.getPayProportion());
    intent.putExtra("workNum", order.getWorkNum());
    intent.putExtra("postSource", order.getPostSource());
    intent.putExtra("sourceId", order.getPostSource());
    intent.putExtra("distributionType", order.getDistributionType());
    intent.putExtra("postWay", order.getPostWay());
    intent.putExtra("isReject", order.getIsReject());
    intent.putExtra("isAddition", order.getIsAddition());
    context.startActivity(intent);
  }

  /**
   * Translucent mask shown and hidden together with llWorkHoursRefer by toggleWorkHoursRefer.
   */
  @BindView(R.id.top_view)
  View top_view;

  /**
   * Order matters. initViews3 reads the extras (workId, workOrderType, isPublicIncome) that
   * initAdapters needs for its loads and adapter wiring, and setImmersiveFlags runs last so its
   * changes for publicIncomeOrderType 2 or 3 apply over the defaults set before it.
   */
  @Override
  protected void initViews() {
    initViews3();
    initAdapters();
    setImmersiveFlags();

  }

  /**
   * Logs the routing fields, then, for publicIncomeOrderType 2 or 3 only, hides the service,
   * material and reason sections, shows the construction-unit block and the completion-time view,
   * and hides product info.
   */
  private void setImmersiveFlags() {
    LogUtil.i("\n actionId=" + actionId
        + "\n workId=" + workId
        + "\n isPaid=" + isPaid
        + "\n iswarranty=" + isWarranty
        + "\n serviceType=" + serviceType
        + "\n workOrderType=" + workOrderType
        + "\n postTypeId=" + postTypeId);

    // Setting a fixed reason here fills the reason field for these order types, whose reason
    // selector is hidden; collectOrderData then sends this text as the reason.
    if (publicIncomeOrderType == 2 || publicIncomeOrderType == 3) {
      layout_server.setVisibility(View.GONE);
      layout_select_material.setVisibility(View.GONE);
      layout_reason.setVisibility(View.GONE);
      this.reason = "公共收益公示";

      uploadImgTitleTv.setText("完工后现场图片");
      uploadImgTitleTv.setStarVisible(true);
      completelayout.getTimeTitle().setStarVisible(false);
      confirm_man_layout.setVisibility(View.GONE);
      confirm_man_layout_divider.setVisibility(View.GONE);
      completelayout.setVisibility(View.VISIBLE);

      _layout_construction_unit.setVisibility(View.VISIBLE);
      _layout_construction_unit_divider.setVisibility(View.VISIBLE);

      llProductInfoUnfold.setVisibility(View.GONE);
    }
  }

  /**
   * 界面初始化
   */
  private void initViews3() {
    setGeneralTitle("完成工单操作");
    personalDetails = MyApplication.getInstance().personalDetails;
    layout_server.setVisibility(View.GONE);
    // The stored "bip" value, empty when absent, is passed on to the material picker and material
    // store screens.
    bipNum = (String) SpUtils.get(this, "bip", "");

    realWorkTv = (TextView) findViewById(R.id.realWorkTv);

    /** 标准工时参考的缩略图蒙版 */
    top_view.setAlpha(0.2f);
    // An empty listener still makes the mask clickable, so taps on it are consumed instead of
    // reaching the reference views beneath.
    top_view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });

    // Created before initAdapters starts the loads, so the commit checks and event handlers that
    // iterate these lists find empty lists rather than null ones before any result arrives.
    workingMaterialList = new ArrayList<>();
    workingEquipmentList = new ArrayList<>();
    handleViews = new ArrayList<>();
    equipmentViews = new ArrayList<>();

    // Every missing extra falls back to the default given here; for example, an absent isWarranty
    // reads as 0 and later checks noCb.
    if (getIntent() != null) {
      actionId = getIntent().getIntExtra("actionId", 0);
      workId = getIntent().getIntExtra("workId", 0);
      isPaid = getIntent().getIntExtra("isPaid", -1);
      isWarranty = getIntent().getIntExtra("isWarranty", 0);
      postSourceId = getIntent().getIntExtra("postSourceId", -1);
      serviceType = getIntent().getIntExtra("serviceType", 0);
      workOrderType = getIntent().getIntExtra("workOrderType", 0);
      postTypeId = getIntent().getIntExtra("postTypeId", 0);
      publicIncomeOrderType = getIntent().getIntExtra("publicIncomeOrderType", 0);
      itemId = getIntent().getIntExtra("itemId", 0);
      workingPrice = getIntent().getDoubleExtra("workingPrice", 0);
      workCompensation = getIntent().getDoubleExtra("workCompensation", 0);
      payProportion = getIntent().getIntExtra(WorkOrderTypeUtil.WORK_ORDER_TYPE_KEY, 0);
      activityName = getIntent().getStringExtra("activityName");
      workNum = getIntent().getStringExtra("workNum");
      postSource = getIntent().getStringExtra("postSource");
      sourceId = getIntent().getStringExtra("sourceId");
      distributionType = getIntent().getStringExtra("distributionType");
      postWay = getIntent().getIntExtra("postWay", 0);
      isReject = getIntent().getIntExtra("isReject", 0);
      isAddition = getIntent().getIntExtra("isAddition", 0);
    }

    resolvedOrderType = WorkOrderTypeUtil.resolve(new WorkOrderTypeUtil.WorkOrderTypeKey(workOrderType, postTypeId));

    // Derived from postSourceId, which is independent of publicIncomeOrderType. This flag picks
    // the layout block, the man list view, the share step size and whether materials are loaded.
    isPublicIncome = this.postSourceId == 2 || this.postSourceId == 3;

    // The public-income block shows the order price and compensation to two decimals (12.5 becomes
    // "12.50 元") and the current user at 100% until a share list is bound.
    if (isPublicIncome) {
      layoutView2.setVisibility(View.VISIBLE);
      layoutView1.setVisibility(View.GONE);
      tvWorkCompensation.setText(String.format("%.2f 元", workCompensation));
      tvOrderPrice.setText(String.format("%.2f 元", workingPrice));
      ManTv2.setText(MyApplication.getInstance().loginInfo.getUsername());
      tvManPer2.setText("100%");
    } else {
      layoutView2.setVisibility(View.GONE);
      layoutView1.setVisibility(View.VISIBLE);
      ManTv.setText(MyApplication.getInstance().loginInfo.getUsername());
      tvManPer.setText("100%");
    }

    // Three separate managers are needed because a RecyclerView rejects a LayoutManager that is
    // already attached to another RecyclerView.
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
    LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);

    serverRecyclerView.setLayoutManager(layoutManager);
    maintenanceView.setLayoutManager(layoutManager3);

    // Disabling nested scrolling lets these lists scroll with the outer NestedScrollView instead
    // of on their own.
    serverRecyclerView.setNestedScrollingEnabled(false);
    maintenanceView.setNestedScrollingEnabled(false);
    // Only the man list that matches isPublicIncome gets a layout manager; initAdapters attaches
    // manAdapter to that same list.
    if (this.isPublicIncome) {
      manRecyclerView2.setLayoutManager(layoutManager2);
      manRecyclerView2.setNestedScrollingEnabled(false);
    } else {
      manRecyclerView.setLayoutManager(layoutManager2);
      manRecyclerView.setNestedScrollingEnabled(false);
    }

    // Any value other than 1 or 0 leaves both warranty radios unchecked, and the yesCb/noCb clicks
    // later overwrite isWarranty.
    if (isWarranty == 1) {
      yesCb.setChecked(true);
      noCb.setChecked(false);
    } else if (isWarranty == 0) {
      yesCb.setChecked(false);
      noCb.setChecked(true);
    }
    // The same three-way test decides, in validateForm, whether a paid choice is required, and, on
    // commit, whether the order goes through SuggestionActivity.
    if (postSourceId == 1 || isPaid == 1 || serviceType == 2) {
      isPaidLayout.setVisibility(View.VISIBLE);
    } else {
      isPaidLayout.setVisibility(View.GONE);
    }

    // The key listener admits only digits and dots; the watcher below enforces at most one dot and
    // two decimals.
    actualLaborCostEt.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    actualLaborCostEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable s) {  // s已经录入的内容
        // With one dot at the start, the text becomes "0."; with more than two decimals it is cut,
        // for example "12.345" (dot at 2, 3 decimals) becomes "12.34"; with two or more dots it is
        // cleared. setText re-enters this method, but the rewritten text already passes, so it
        // stops after one pass.
        String text = s.toString();

        if (!TextUtils.isEmpty(text)) {
          int count = StringUtil.countOccurrences(text, ".");
          if (count == 1) {
            int pos = text.indexOf(".");
            if (pos == 0) {
              // 第一个字符为点时在前面补零
              actualLaborCostEt.setText("0.");
              actualLaborCostEt.setSelection(2);
            } else if(text.length()-pos-1>2){
              // 保留2位小数
              actualLaborCostEt.setText(text.substring(0, pos + 3));
              actualLaborCostEt.setSelection(pos + 3);
            }
          } else if (count > 1) {
            actualLaborCostEt.setText("");
          }
        }
      }
    });

    // Same input rules as the labor-cost field: digits and one dot only, at most two decimals.
    actualMaterialCostEt.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    actualMaterialCostEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable s) {  // s 已经录入内容
        // Same formatting as the labor-cost watcher: ".5" becomes "0.", "3.999" becomes "3.99",
        // and "1.2.3" is cleared.
        String text = s.toString();

        if (!TextUtils.isEmpty(text)) {
          int count = StringUtil.countOccurrences(text, ".");
          if (count == 1) {
            int pos = text.indexOf(".");
            if (pos == 0) {
              // 第一个字符为点时在前面补零
              actualMaterialCostEt.setText("0.");
              actualMaterialCostEt.setSelection(2);
            } else if(text.length()-pos-1>2){
              // 保留2位小数
              actualMaterialCostEt.setText(text.substring(0, pos + 3));
              actualMaterialCostEt.setSelection(pos + 3);
            }
          } else if (count > 1) {
            actualMaterialCostEt.setText("");
          }
        }
      }
    });

    // Full completion path. The listener is wrapped in ClickDebounceListener with a 3000 ms
    // interval.
    commitBtn.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsUtil.onEvent(CompleteActivity.this, "byd-todolist13");

        // validateForm returns true when a check failed and has already shown its toast. It also
        // captures the product fields, repair info and cost strings that collectOrderData reads,
        // so it must run first.
        if (validateForm()) {     // 验证表单
          return;
        }
        // Blocks with a toast unless the worker shares add up to exactly 100.
        if(!checkManRatioSum()){
          return;
        }

        // Every receipt drawn by the receipt-list event is checked. Submission is blocked while
        // any of them has a null or "0" status.
        if (hasPendingMaterialStatus()){
          AlertDialog.Builder builder = new AlertDialog.Builder(CompleteActivity.this);
          builder.setMessage("当前工单存在未审批通过的物料退单信息，无法提交完成工单操作，请等物料退单审批通过后再进行操作?");
          builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          });
          builder.show();

          return;
        }
        // 处理完工选择  领用物料  维修费用必填
        if ("需要材料".equals(tvSelectMaterialContent.getText().toString())) {
          // Relies on equipmentViews and workingEquipmentList lining up index by index, as
          // WORK_EQUIPMENT builds them. Any empty cost field stops the commit with a toast.
          for (int i = 0; i < equipmentViews.size(); i++) {
            View v1 = equipmentViews.get(i);
            workingEquipmentList.get(i).getId();
            EditText text = (EditText) v1.findViewById(R.id.et_cost);
            if ("".equals(text.getText().toString())) {
              showShortToast("请填写维修费用");
              return;
            }
          }
        }

        // Builds orderActionComplete from the fields validateForm just captured and from the
        // current adapters.
        collectOrderData();     //组装工单数据

        // Missing completion data blocks the commit except for publicIncomeOrderType 2 or 3, where
        // it may be left out.
        if (completelayout.getVisibility() == View.VISIBLE) {
          CompletePublicView.CompleteData data = completelayout.getCompleteData();
          if (data != null) {
            orderActionComplete.setIsCompleted(data.selected ? 1 : 0);
            orderActionComplete.setBuildTime(data.text);
          } else {
            /** 公共收益的工单 实际完成时间是可省略的 */
            if (publicIncomeOrderType != 2 && publicIncomeOrderType != 3) {
              showShortToast("请选择实际完工时间");
              return;
            }
          }
        }

        LogUtil.i("orderActionComplete", (Object) ("orderActionComplete :" + new Gson().toJson(orderActionComplete)));
        showCommitProgress();   //提交订单等待窗
        // Rejected orders (isReject 1 or 2) are submitted directly even when they meet the paid
        // condition. Otherwise paid-type orders go to SuggestionActivity, which receives the
        // payload as a sticky event and the attachments as an extra. The progress dialog is closed
        // there because this screen sends no request.
        if (isReject == 1 || isReject == 2) {
          submitOrder();
        } else if (postSourceId == 1 || isPaid == 1 || serviceType == 2) {
          closeProgress();
          EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.COMPLETE_TO_SUGGESTION, orderActionComplete));
          // 进行完工操作 --建议界面
          Intent intent = new Intent(CompleteActivity.this.context, SuggestionActivity.class);
          intent.putExtra("ATTACHMENT_PATH", (Serializable) CompleteActivity.this.attachmentList);
          intent.putExtra("serviceType", CompleteActivity.this.serviceType);
          intent.putExtra("postWay", CompleteActivity.this.postWay);
          startActivity(intent);
        } else {
          submitOrder();
        }
      }
    }, 3000L));

    // Simple completion path: it skips validateForm, the share check and the material checks, and
    // has no debounce wrapper.
    commitBtn2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        submitSimpleComplete();
      }
    });
    /** 追加工单的话 不允许选择是否收费 */
    if (isAddition > 0) {
      // Addition orders are forced unpaid with both radios locked. This runs after the paid-layout
      // visibility was set, so that section may stay visible but fixed to unpaid.
      isPaid = 0;
      costLayout.setVisibility(View.GONE);
      btnDistribution.setVisibility(View.GONE);
      noPaidCb.setEnabled(false);
      noPaidCb.setChecked(true);
      paidCb.setEnabled(false);
    }
  }

  /**
   * Without network the payload is handed to saveOrderOffline and a toast is shown; otherwise it
   * is sent with action code 7, and the reply is handled as COMPLETE_ORDER_SURE in onEventBusCome.
   */
  private void submitOrder() {
    if (!NetworkUtil.isNetworkAvailable(context)) {
      closeProgress();
      workOrderPresenter.saveOrderOffline(orderActionComplete);
      ToastUtils2.show(context, DensityUtil.getString(R.string.no_network_msg), 2000);
      return;
    }
    workOrderPresenter.submitOrderComplete(orderActionComplete.getPath(),
        7, workId, orderActionComplete, attachmentList);
  }

  /**
   * Requires a completion record, and a reason except for publicIncomeOrderType 2 or 3, then sends
   * a reduced payload with no cost fields and a null path.
   */
  private void submitSimpleComplete() {
    String content = materialDes.getContent();
    String content1 = describeEt2.getContent();
    if (TextUtils.isEmpty(content1)) {
      showShortToast("请填写完单记录");
      return;
    }
    if (publicIncomeOrderType != 2 && publicIncomeOrderType != 3) {
      if (TextUtils.isEmpty(reason)) {
        showShortToast("请选择事件原因");
        return;
      }
    }
    // itemId comes from the current ProjectSelection, not from the itemId extra, which is used
    // only when opening MaintainActivity.
    orderActionComplete = new OrderActionComplete();
    orderActionComplete.setMaterialUsage(content);
    orderActionComplete.setItemId(ProjectSelection.instance.getItemId());
    orderActionComplete.setActionId(actionId);
    orderActionComplete.setWorkId(workId);
    orderActionComplete.setReason(this.reason);

    orderActionComplete.setUserArr(manArrList);
    orderActionComplete.setRepairInfo(content1);

    orderActionComplete.setCompleteTime(System.currentTimeMillis());
    orderActionComplete.setItemarr(itemArrList);

    // These hold whatever validateForm last read from the product fields, or null if the full
    // commit has never been tried.
    orderActionComplete.setProductName(productName);
    orderActionComplete.setProductModelName(productModelName);
    orderActionComplete.setBuilederName(builderName);
    orderActionComplete.setMaterialInfo("");
    orderActionComplete.setIsPaid(isPaid);
    orderActionComplete.setArr(materialItemList);
    orderActionComplete.setActiontype(materialType);

    showCommitProgress();   //提交订单等待窗
    workOrderPresenter.submitOrderComplete(null, 7, workId, orderActionComplete, attachmentList);
  }

  @Override
  public void supportFinishAfterTransition() {
    super.supportFinishAfterTransition();
  }

  /**
   * 初始化RecyclerView 的Adapter
   */
  private void initAdapters() {

    AnalyticsUtil.onEvent(this, "byd-todolist12");

    // workOrderPresenter is an AudioPlayer and materialPresenter a WorkOrderPresenter. Both are
    // created here, before every load and submission call in this class, so nothing that uses them
    // may run before initAdapters.
    workOrderPresenter = new AudioPlayer(this);
    materialPresenter = new WorkOrderPresenter(this);
    selectedUsers = new ArrayList<>();

    // workOrderType 2 also makes service counts read-only in the row binding and turns btn_add_1
    // into a no-op.
    if (workOrderType == 2) {
      workOrderPresenter.loadOrderSummary((long) workId);
    }
    initMaterialList();

    // Rows show reference charge, standard hours per unit and an editable count; any count change
    // schedules a debounced work-hours refresh.
    serverAdapter = new BaseQuickAdapter<SrvTypeWrapper, BaseViewHolder>(R.layout.server_content_item_2) {
      @Override
      protected void convert(BaseViewHolder helper, SrvTypeWrapper item) {
        bindItem(helper, item);
      }

      protected void bindItem(BaseViewHolder helper, SrvTypeWrapper item) {
        // The position is captured at bind time for the minus and add buttons; the text watcher
        // instead looks its item up again on every edit.
        final int position = helper.getAdapterPosition();
        final SrvTypeWrapper typeWrapper = item;
        helper.setText(R.id.chargeTv, "参考收费 | " + item.getLaborCost() + "元");
        helper.setText(R.id.perTimeTv, "标准工时 | " + item.getWorkingHours() + "分钟/" + item.getUnit());
        helper.setText(R.id.contentTv, item.getTypeName());
        final EditText numberEt = helper.getView(R.id.numberEt);
        numberEt.setKeyListener(DigitsKeyListener.getInstance("1234567890"));

        // Each wrapper owns one watcher, created on first bind and reused on every later rebind of
        // that item.
        if (typeWrapper.getTextWatcher() == null) {
          typeWrapper.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
              // The row's current position is looked up on each edit. If the item is no longer in
              // the list, the edit is ignored.
              final int currentPos = getData().indexOf(typeWrapper);
              if(currentPos<0||currentPos>=serverAdapter.getItemCount()){
                return;
              }
              String numStr = s.toString();
              // An empty field is reset to "1"; that setText re-enters this watcher with a valid
              // value, which sets the count to 1.
              if (TextUtils.isEmpty(numStr)) {
                ToastUtils2.show("输入数量不正确");
                numberEt.setText("1");
                numberEt.setSelection(numberEt.length());
                return;
              }
              // A count of 0 (for example, typing "0") removes the row; the totals are then
              // refreshed after the 200 ms debounce.
              int num = Integer.parseInt(numStr);
              typeWrapper.setNum(num);
              if (typeWrapper.getNum() <= 0) {
                remove(currentPos);
              }

              scheduleWorkHoursRefresh(); //延迟刷新工时汇总
            }
          });
        }

        // A recycled EditText may still carry another item's watcher. Removing every item's
        // watcher before adding this one leaves exactly one watcher, so edits update only this
        // row's item.
        for (int i = 0; i < getData().size(); i++) {
          numberEt.removeTextChangedListener(getItem(i).getTextWatcher());
        }
        numberEt.addTextChangedListener(typeWrapper.getTextWatcher());

        // Runs after the watcher is attached, so binding fires it once; it writes the same count
        // back and schedules a refresh.
        numberEt.setText(String.valueOf(typeWrapper.getNum()));
        helper.setText(R.id.timeTv, item.getWorkingHours());

        final ImageButton minusBtn = helper.getView(R.id.minusBtn);
        minusBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Decrementing to 0 removes the item from the data list, and a full notify rebinds
            // every row so the captured positions are renewed.
            typeWrapper.setNum(typeWrapper.getNum() - 1);
            if (typeWrapper.getNum() <= 0) {
              getData().remove(position);
            }
            notifyDataSetChanged();
            scheduleWorkHoursRefresh();//延迟刷新工时汇总
          }
        });
        final ImageButton addBtn = helper.getView(R.id.addBtn);
        addBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Only this row is rebound; the totals follow after the debounce.
            typeWrapper.setNum(typeWrapper.getNum() + 1);
            notifyItemChanged(position);
            scheduleWorkHoursRefresh();//延迟刷新工时汇总
          }
        });
        // For workOrderType 2 the counts come from the server and cannot be changed here: the
        // buttons are hidden and the field cannot take focus.
        if (workOrderType == 2) {
          minusBtn.setVisibility(View.GONE);
          addBtn.setVisibility(View.GONE);
          helper.setVisible(R.id.numHint, true);
          numberEt.setFocusable(false);
          numberEt.setFocusableInTouchMode(false);
        }
      }
    };

    serverRecyclerView.setAdapter(serverAdapter);

    // Each row lets a share be moved between that person and the owner entry at index 0.
    manAdapter = new BaseRecyclerAdapter<ManArrBean>(context, R.layout.server_content_man_item) {
      @Override
      public void convert(BaseViewHolder2 holder, final ManArrBean item, final int position, boolean isScrolling) {
        if(item==null){
          return;
        }

        final TextView percentTv = (TextView) holder.getView(R.id.percentTv);
        percentTv.setText(item.getRatio() + "%");
        ImageButton minusBtn = (ImageButton) holder.getView(R.id.minusBtn);
        minusBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The step is 1 point for public-income orders and 5 otherwise. If the person holds no
            // more than one step, they are removed and their ratio and payProportion go to entry
            // 0; otherwise one step moves to entry 0. Example: a person at 20% and entry 0 at 80%
            // become 15% and 85%.
            int num = (isPublicIncome) ? 1 : 5;
            int ratio = item.getRatio();
            if (ratio <= num) {
              removeItem(position);
              if (selectedUsers != null && selectedUsers.size() > 0) {
                for (UserBean userBean : selectedUsers) {
                  if (userBean.getId() == item.getUserid()) {
                    selectedUsers.remove(userBean);
                    break;
                  }
                }
              }
              if (manArrList != null && manArrList.size() > 0) {
                int payProportion = item.getPayProportion();
                for (ManArrBean manArrBean : manArrList) {
                  if (manArrBean.getUserid() == item.getUserid()) {
                    manArrList.remove(manArrBean);
                    break;
                  }
                }
                // Entry 0 absorbs the removed person's share, so the total stays 100 without a
                // full redistribution.
                int ratio2 = manArrList.get(0).getRatio();
                int payProp = manArrList.get(0).getPayProportion();
                manArrList.get(0).setRatio(ratio2 + ratio);
                manArrList.get(0).setPayProportion(payProp + payProportion);
              }

            } else {
              if (manArrList != null && manArrList.size() > 0) {
                for (ManArrBean manArrBean : manArrList) {
                  if (manArrBean.getUserid() == item.getUserid()) {
                    manArrBean.setRatio(manArrBean.getRatio() - num);
                    break;
                  }
                }
                int ratio2 = manArrList.get(0).getRatio();
                manArrList.get(0).setRatio(ratio2 + num);
              }
            }
            // The adapter is rebound from the same list; non-public orders also recompute the
            // per-person work hours.
            manAdapter.setData(manArrList);

            if (!isPublicIncome) refreshWorkHoursSummary();
          }
        });
        ImageButton addBtn = (ImageButton) holder.getView(R.id.addBtn);
        addBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Moves one step from entry 0 to this person, capped by what entry 0 holds. Example
            // with step 5: entry 0 at 3% gives only 3 and drops to 0; at 0% nothing moves.
            int num = (isPublicIncome) ? 1 : 5;
            if (manArrList != null && manArrList.size() > 0) {
              int ratio1 = manArrList.get(0).getRatio();
              if (ratio1 <= num) {
                num = manArrList.get(0).getRatio();
                if (num <= 0) {
                  return;
                }
              }
              for (ManArrBean manArrBean : manArrList) {
                if (manArrBean.getUserid() == item.getUserid()) {
                  manArrBean.setRatio(manArrBean.getRatio() + num);
                  break;
                }
              }
              manArrList.get(0).setRatio(manArrList.get(0).getRatio() - num);
            }
            manAdapter.setData(manArrList);

            if (!isPublicIncome) refreshWorkHoursSummary();
          }
        });
        holder.setText(R.id.nameTv, item.getUserName());
        // The row at position 0 mirrors its name and share into the header text views and is
        // marked not removable.
        if (position == 0) {
          if (isPublicIncome) {
            ManTv2.setText(item.getUserName());
            tvManPer2.setText(manArrList.get(0).getRatio() + "%");
          } else {
            ManTv.setText(item.getUserName());
            tvManPer.setText(manArrList.get(0).getRatio() + "%");
          }

          holder.setRemovable(false);
        }
        // Deleting a person returns both their ratio and their payProportion to entry 0, then
        // recomputes the work-hours summary for either order kind.
        holder.getView(R.id.auth_del).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            int ratio = item.getRatio();
            int payProportion = item.getPayProportion();
            removeItem(position);
            if (selectedUsers != null && selectedUsers.size() > 0) {
              for (UserBean userBean : selectedUsers) {
                if (userBean.getId() == item.getUserid()) {
                  selectedUsers.remove(userBean);
                  break;
                }
              }
            }
            if (manArrList != null && manArrList.size() > 0) {
              for (ManArrBean manArrBean : manArrList) {
                if (item.getUserid() == manArrBean.getUserid()) {
                  manArrList.remove(manArrBean);
                  break;
                }
              }
              int ration = manArrList.get(0).getRatio();
              int payProportion2 = manArrList.get(0).getPayProportion();
              ManArrBean manArrBean = manArrList.get(0);
              manArrBean.setRatio(ration + ratio);
              manArrBean.setPayProportion(payProportion + payProportion2);
              manArrList.set(0, manArrBean);
              manAdapter.setData(manArrList);
              refreshWorkHoursSummary();
            }
          }
        });
      }
    };

    // The adapter goes on the same list that initViews3 gave a layout manager.
    if (isPublicIncome) {
      manRecyclerView2.setNestedScrollingEnabled(false);
      manRecyclerView2.setAdapter(manAdapter);
    } else {
      manRecyclerView.setNestedScrollingEnabled(false);
      manRecyclerView.setAdapter(manAdapter);
    }

    serverRecyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
    maintenanceView.addItemDecoration(new DividerItemDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));

    // Seeds the share list with the logged-in user at 100% and copies that into payProportion.
    // Without loginInfo the list stays empty, and checkManRatioSum later fails with a sum of 0.
    UserBean userBean = new UserBean();
    if (null != MyApplication.getInstance().loginInfo) {
      userBean.setId(MyApplication.getInstance().loginInfo.getId());
      userBean.setUsername(MyApplication.getInstance().loginInfo.getUsername());

      selectedUsers.add(userBean);
      ManArrBean manArrBean = new ManArrBean();
      manArrBean.setUserid(userBean.getId());
      manArrBean.setRatio(100);
      manArrBean.setUserName(MyApplication.getInstance().loginInfo.getUsername());
      manArrList.add(manArrBean);
      manAdapter.setData(manArrList);

      syncPayProportion();
    }


    // Closed by the first event of any type, because onEventBusCome calls closeProgress on every
    // message.
    showLoadProgress();   //加载等待框
    workOrderPresenter.logPageView("145");   //查看埋点 统计信息
    // Caps the number of attachments selectable in the picture list at 20.
    maxCount = 20;    //设置图片最大可选数
    // Only non-public orders load order details, material receipts and equipment; their results
    // are handled in onEventBusCome. Public-income orders use the second picture list.
    if (!isPublicIncome) {
      setupRecycler(selectPicRv);     //设置图片等附件列表
      workOrderPresenter.loadOrderDetail(workId);

      workOrderPresenter.loadOrderDetail(workId, 2);
      materialPresenter.loadWorkingMaterials("" + workId);
      materialPresenter.loadWorkingEquipments("" + workId);
    } else {
      setupRecycler(selectPicRv2);
    }

    // Posts both selection messages with null data. The non-null forms carry the current selection
    // when the user opens the service-type or material picker.
    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTED_SERVER_TYPE, null));
    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTED_MATERIAL, null));

    workOrderPresenter.loadServiceTypes(workId);
  }


  /**
   * 初始化物料选择列表
   */
  private void initMaterialList() {
    // Sets up the list of requested materials, with an editable quantity checked against stock on
    // each row.
    recyclerMaterial.setLayoutManager(new LinearLayoutManager(context));
    recyclerMaterial.setNestedScrollingEnabled(false);
    ((SimpleItemAnimator) recyclerMaterial.getItemAnimator()).setSupportsChangeAnimations(false);
    materialAdapter = new BaseRecyclerAdapter<PostMaterialItemBean>(context, R.layout.item_material_select_list) {
      @Override
      public void convert(BaseViewHolder2 holder, final PostMaterialItemBean item, final int position, boolean isScrolling) {
        if (item != null) {
          final TextView materialNameTv = (TextView) holder.getView(R.id.materialNameTv);
          final TextView materialNumTv = (TextView) holder.getView(R.id.materialNumTv);
          holder.setText(R.id.materialNameTv, item.getProname());
          holder.setText(R.id.materialNumTv, "库存 | " + item.getNum());
          final EditText needNumEt = (EditText) holder.getView(R.id.needNumEt);
          needNumEt.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
          // The row's previous watcher is kept under the needNumEt tag and removed on rebind, so a
          // recycled field never updates the list entry of an earlier position.
          Object oldWatcher = needNumEt.getTag(R.id.needNumEt);
          if (oldWatcher instanceof TextWatcher) {
            needNumEt.removeTextChangedListener((TextWatcher) oldWatcher);
          }
          TextWatcher needNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
              String numStr = s.toString();
              // "0" or an empty field only shows a toast and leaves the stored quantity unchanged.
              if (numStr.contentEquals("0") || numStr.contentEquals("")) {
                showShortToast("请输入正确数量！");
                return;
              }
              int num = Integer.valueOf(numStr.toString());
              if (materialItemList == null) return;
              // Guards against a position that is no longer in the list after rows were removed.
              if (materialItemList.size() == 0 || materialItemList.size() <= position) {
                return;
              }
              // Text turns red when the request exceeds stock, for example 6 requested against 5
              // in stock, and black otherwise.
              if (num <= Integer.valueOf(materialItemList.get(position).getNum())) {
                materialNameTv.setTextColor(getResources().getColor(R.color.black));
                materialNumTv.setTextColor(getResources().getColor(R.color.black));
              }
              if (num > Integer.valueOf(materialItemList.get(position).getNum())) {
                materialNameTv.setTextColor(getResources().getColor(R.color.red));
                materialNumTv.setTextColor(getResources().getColor(R.color.red));
              }
              materialItemList.get(position).setNeednum(num);
            }
          };
          // The watcher is attached before setText, so binding runs it once; it writes the same
          // quantity back, or shows the toast if the quantity is 0.
          needNumEt.addTextChangedListener(needNumWatcher);
          needNumEt.setTag(R.id.needNumEt, needNumWatcher);

          needNumEt.setText("" + item.getNeednum());

          // On bind, a shortage replaces the stock text with "缺料中" in red; otherwise normal colors
          // are used.
          if (item.getNeednum() <= Integer.valueOf(item.getNum())) {
            materialNameTv.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
            materialNumTv.setTextColor(getResources().getColor(R.color.complete_item_small_text_color));
          } else {
            materialNameTv.setTextColor(getResources().getColor(R.color.red));
            materialNumTv.setText("缺料中");
            materialNumTv.setTextColor(getResources().getColor(R.color.red));
          }

          holder.getView(R.id.minusIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Decrements the request; at 0 the row and its list entry are removed, and once the
              // list is empty the section switches to material type 1.
              int num = materialItemList.get(position).getNeednum() - 1;
              materialItemList.get(position).setNeednum(num);
              notifyItemChanged(position);

              if (num <= Integer.valueOf(materialItemList.get(position).getNum())) {
                materialNameTv.setTextColor(getResources().getColor(R.color.black));
                materialNumTv.setTextColor(getResources().getColor(R.color.black));

              }

              if (num == 0) {
                removeItem(position);
                materialItemList.remove(position);
                if (materialItemList.size() == 0) {
                  recyclerMaterial.setVisibility(View.GONE);
                  setMaterialType(1);
                }
              }
            }
          });
          holder.getView(R.id.addIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Increments the request; the red shortage colors appear as soon as it passes the
              // stock count.
              int num = materialItemList.get(position).getNeednum() + 1;
              materialItemList.get(position).setNeednum(num);
              notifyItemChanged(position);
              if (num > Integer.valueOf(materialItemList.get(position).getNum())) {
                materialNameTv.setTextColor(getResources().getColor(R.color.red));
                materialNumTv.setTextColor(getResources().getColor(R.color.red));
              }
            }
          });
        }
      }
    };

    recyclerMaterial.setAdapter(materialAdapter);
    recyclerMaterial.addItemDecoration(new DividerItemDecoration(context,
        0,
        2,
        getResources().getColor(R.color.divide_gray_color)));
  }

  /**
   * 组装 完工数据
   */
  private void collectOrderData() {
    // Needs validateForm to have run first, because it reads the product fields, repair info and
    // cost strings captured there.
    itemArrList.clear();
    for (int i = 0; i < serverAdapter.getItemCount(); i++) {
      ItemArrBean itemArrBean = new ItemArrBean();
      itemArrBean.setItemid(Integer.parseInt(serverAdapter.getItem(i).getId()));
      itemArrBean.setHasnum(serverAdapter.getItem(i).getNum());
      itemArrList.add(itemArrBean);
    }

    // One cost entry per equipment, pairing the equipment id with the text of its cost field.
    List<WkWorkingIntegrationDetailBean> wkWorkingIntegrationDetailList = new ArrayList<>();    //维修费用

    // Indexes both lists by the same i, so equipmentViews must be built in workingEquipmentList
    // order, as the WORK_EQUIPMENT handler does.
    for (int i = 0; i < equipmentViews.size(); i++) {
      View v = equipmentViews.get(i);
      WorkingEquipmentBean bean = workingEquipmentList.get(i);
      WkWorkingIntegrationDetailBean detail = new WkWorkingIntegrationDetailBean(
          bean.getId(), ((EditText) v.findViewById(R.id.et_cost)).getText().toString());
      wkWorkingIntegrationDetailList.add(detail);
    }
    orderActionComplete = new OrderActionComplete();
    orderActionComplete.setItemId(ProjectSelection.instance.getItemId());
    orderActionComplete.setActionId(actionId);
    orderActionComplete.setWorkId(workId);
    orderActionComplete.setWkWorkingIntegrationDetailList(wkWorkingIntegrationDetailList);
    orderActionComplete.setIswarranty(isWarranty);
    orderActionComplete.setItemarr(itemArrList);
    orderActionComplete.setReason(this.reason);

    orderActionComplete.setProductName(productName);
    orderActionComplete.setProductModelName(productModelName);
    orderActionComplete.setBuilederName(builderName);
    // Real costs are sent only for paid orders; all other orders send "0" for all three cost
    // fields.
    if (isPaid == 1) {
      orderActionComplete.setActualCost(String.valueOf(this.actualCost));
      orderActionComplete.setActualLaborCost(actualLaborCost);
      orderActionComplete.setActualMaterialCost(actualMaterialCost);
    } else {
      orderActionComplete.setActualCost("0");
      orderActionComplete.setActualLaborCost("0");
      orderActionComplete.setActualMaterialCost("0");
    }
    // Set by refreshWorkHoursSummary as the sum of labor cost times count; null if no summary has
    // run yet.
    orderActionComplete.setReferencedCost(referencedCost);
    orderActionComplete.setUserArr(manArrList);
    orderActionComplete.setMaterialInfo("");
    orderActionComplete.setRepairInfo(repairInfo);

    // Completion time is the moment of submission in epoch milliseconds.
    orderActionComplete.setCompleteTime(System.currentTimeMillis());
    orderActionComplete.setIsPaid(isPaid);
    orderActionComplete.setArr(materialItemList);
    orderActionComplete.setActiontype(materialType);
  }

  /**
   * True if any loaded receipt has a null or "0" status, including normal receipts; an empty list
   * gives false and lets the commit go on.
   */
  private boolean hasPendingMaterialStatus() {
    for (WorkingMaterialBean bean : workingMaterialList) {
      if (bean.getStatus() == null || "0".equals(bean.getStatus())) {
        return true;
      }
    }
    return false;
  }

  /**
   * 检查人工比例都是100%
   * @return
   */
  private boolean checkManRatioSum(){
    // Example: shares 34, 33 and 33 sum to 100 and pass; 50 and 45 fail with a toast.
    int ratioSum=0;
    for(int i=0;i<manArrList.size();i++){
      ratioSum+=manArrList.get(i).getRatio();
    }
    if(ratioSum!=100){
      showShortToast("人员百分比和不是100");
      return false;
    }
    return true;
  }
  /**
   * 检测物料是否超出领用数量
   */
  private Boolean hasExceededMaterial() {
    // Checked only when material type is 3. Stock counts are strings and must parse as integers;
    // for example, 6 requested against "5" blocks the commit.
    if (materialType == 3 && materialItemList != null) {
      for (int i = 0; i < materialItemList.size(); i++) {
        PostMaterialItemBean materialItemBean = materialItemList.get(i);
        if (materialItemBean != null && materialItemBean.getNeednum() > Integer.parseInt(materialItemBean.getNum())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request codes 1 and 4 belong to completelayout; 2 is the worker picker started from
    // onViewClicked.
    switch (requestCode) {
      case 1:
        completelayout.onActivityResult(requestCode, resultCode, data);
        break;
      case 2:
        // Rebuilds selectedUsers from the picker's result. The current entry 0 is kept with its
        // ratio, the others are replaced by the new selection at 0%, and refreshManRatios then
        // splits the shares evenly. If manArrList is empty, only selectedUsers changes.
        if (resultCode == RESULT_OK && data != null) {
          selectedUsers = new ArrayList<>();
          if (data.getSerializableExtra("manList") != null) {
            selectedUsers.addAll((List<UserBean>)data.getSerializableExtra("manList"));

            if(manArrList!=null&&manArrList.size()>0) {
              ManArrBean manArrBean=new ManArrBean();
              manArrBean=manArrList.get(0);
              manArrList.clear();
              manArrList.add(manArrBean);

              for (UserBean userBean : selectedUsers) {
                ManArrBean filterBean = new ManArrBean();
                filterBean.setUserid(userBean.getId());
                filterBean.setRatio(0);
                filterBean.setUserName(userBean.getUsername());
                manArrList.add(filterBean);
              }
            }

            refreshManRatios();
            refreshWorkHoursSummary();
          }

        }
        break;
      case 4:
        completelayout.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  /**
   * Butter Knife binds this method to the listed view ids; the switch refers to the same views by
   * their R.id constants.
   */
  @OnClick({2131298602, 2131297526, 2131298002, 2131297390, 2131296544, 2131297462, 2131298483, 2131296283,
      2131297651, 2131297528, 2131297906, 2131297325, 2131298463, 2131296561, 2131296564, 2131297914, 2131296562,
      2131296587})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_add:
      // Passes the current selection and postSourceId to ManActivity; the result comes back in
      // onActivityResult with request code 2.
      case R.id.btn_add2:  //添加权限人员

        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedManList", selectedUsers);
        bundle.putInt("postSourceId", postSourceId);
        Intent intent = new Intent(this, ManActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
        break;
      case R.id.btn_add_1:  //维修项目
        // For orders other than workOrderType 2, the current items are posted first so the picker
        // can show them; the picker's result is handled as SELECT_MAINTAIN_INFO.
        if (workOrderType != 2) {
          if (serverAdapter.getItemCount() > 0) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTED_SERVER_TYPE, serverAdapter.getData()));
          }
          HashMap<String, Object> intParams = new HashMap<>();
          intParams.put("itemId", itemId);
          ActivityNavigator.navigate(this, MaintainActivity.class, intParams);
        }
        break;

      // Shows only a toast.
      case R.id.serverContenRl:
        ToastUtils2.show("搜索");
        break;

      case R.id.yesCb:
        // The warranty radios only update the field that collectOrderData sends.
        isWarranty = 1;
        break;

      case R.id.noCb:
        isWarranty = 0;
        break;
      case R.id.paidCb:
        // Marking the order paid shows the cost inputs, which validateForm then requires, and the
        // profit-distribution button.
        isPaid = 1;
        costLayout.setVisibility(View.VISIBLE);
        btnDistribution.setVisibility(View.VISIBLE);
        break;
      case R.id.noPaidCb:
        isPaid = 0;
        costLayout.setVisibility(View.GONE);
        btnDistribution.setVisibility(View.GONE);
        break;

      case R.id.rl_select_material: {
        //点击物料需要缓存已经选择的物料项数据
        if (materialItemList != null && materialItemList.size() > 0) {
          EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTED_MATERIAL, materialItemList));
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("workId", workId);
        params.put("bip", bipNum);
        params.put("workingMaterialBeanList", workingMaterialList);
        ActivityNavigator.navigate(this,
            StartHandleMaterialActivity.class,
            params);
      }
      break;

      case R.id.rlt_eventReason:
      // Both the public-income reason row and the maintenance reason row open the same popup.
      case R.id.maintenanceRl:
        showReasonPopup();
        break;

      case R.id.tv_workHours_unfold: {
        // Passes the current visibility, and toggleWorkHoursRefer flips it.
        toggleWorkHoursRefer(llWorkHoursRefer.getVisibility());
      }
      break;

      case R.id.btn_distribution: {    //利润分配
        // An empty labor-cost field is passed as 0; the current shares and payProportion go along.
        String strCost = actualLaborCostEt.getText().toString();
        ProfitDistributionActivity.start(this,
            TextUtils.isEmpty(strCost) ? 0d : Double.parseDouble(strCost),
            payProportion,
            manArrList);
      }
      break;

      case R.id.ll_productInfo_unfold: {

        // Toggles the extra product fields and swaps the label between "填写更多信息" and "收起".
        if (llProductInfo.getVisibility() == View.VISIBLE) {
          tvProductInfoUnfold.setText("填写更多信息");
          llProductInfo.setVisibility(View.GONE);
        } else {
          tvProductInfoUnfold.setText("收起");
          llProductInfo.setVisibility(View.VISIBLE);
        }
      }
      break;
      default:
        break;
    }
  }

  /**
   * Receives the current visibility: visible collapses the reference and its mask and shows the up
   * arrow; any other value expands both and shows the down arrow.
   */
  private void toggleWorkHoursRefer(int visibility) {
    if (visibility == View.VISIBLE) {
      llWorkHoursRefer.setVisibility(View.GONE);
      top_view.setVisibility(View.GONE);
      Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_up);
      // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to the
      // intrinsic size first.
      rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
      tvWorkHoursUnfold.setCompoundDrawables(null, null, rightDrawable, null);

    } else {
      llWorkHoursRefer.setVisibility(View.VISIBLE);
      top_view.setVisibility(View.VISIBLE);
      Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_down);
      rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
      tvWorkHoursUnfold.setCompoundDrawables(null, null, rightDrawable, null);

    }
  }

  @Override
  protected void onStop() {
    super.onStop();
  }


  /**
   * Runs on the main thread. Every message first closes the progress dialog, then is dispatched by
   * its type.
   */
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCome(EventMessage message) {
    super.onEventBusCome(message);
    closeProgress();

    if (message == null) {
      return;
    }
    switch (message.getType()) {
      // Default service items from the server replace the adapter contents, each with a count of
      // 1. The service section is then shown with the search row and add button hidden, and the
      // method returns. A successful reply without items shows postTypeIv and hides the list
      // instead.
      case MsgConstant.QUERY_DEFAULT_BLURPOSTITEMLIST: {   //服务内容列表
        HttpResult result = (HttpResult) message.getData();
        if (result != null && result.isSuccess()) {
          if (result.data != null) {
            List<ServiceContentTypeInfo> appPostItem = ((DefaultPostResp) result.data).appPostItem;
            if (appPostItem != null && appPostItem.size() > 0) {
              serverAdapter.getData().clear();
              for (ServiceContentTypeInfo info : appPostItem) {
                SrvTypeWrapper typeWrapper = new SrvTypeWrapper();
                typeWrapper.setId(info.getId());
                typeWrapper.setWorkingHours(info.getWorkingHours());
                typeWrapper.setTypeName(info.getTypeName());
                typeWrapper.setLaborCost(info.getLaborCost());
                typeWrapper.setMachineryCost(info.getMachineryCost());
                typeWrapper.setMaterialCost(info.getMaterialCost());
                typeWrapper.setNum(1);
                typeWrapper.setUnit(info.getUnit());
                serverAdapter.addData(typeWrapper);
              }
              refreshServerItems();
              postTypeIv.setVisibility(View.GONE);
              serverContentTv.setText(" ");
              layout_server.setVisibility(View.VISIBLE);
              serverContenRl.setVisibility(View.GONE);
              btnAdd1.setVisibility(View.GONE);
              return;
            }
          }
          postTypeIv.setVisibility(View.VISIBLE);
          serverRecyclerView.setVisibility(View.GONE);
        }
      }
      break;
      case MsgConstant.SHOW_RECYCLEVIEW:
        // Refreshes the service list and totals when another screen asks for it.
        refreshServerItems();
        break;
      case MsgConstant.MATERIAL_SELECT_INFO: {   //物料选择结果刷新界面
        // A picked material set clears the old list and replaces it with the event's list, which
        // the material adapter binds. A null payload resets the material type to -1, so
        // validateForm asks for a choice again.
        if (message.getData() != null) {
          //清除原先的材料列表
          MaterialStoreHouse materialStoreHouse = (MaterialStoreHouse) message.getData();
          if (materialStoreHouse != null) {
            if (materialItemList != null) {
              materialItemList.clear();
            }

            setMaterialType(materialStoreHouse.getIsMateriel());
            List<PostMaterialItemBean> materialList = materialStoreHouse.getMaterialList();
            materialItemList = materialList;
            materialAdapter.setData(materialList);
          }
          trackEvent("成功", "");
        } else {
          materialType = -1;
          trackEvent("失败", getResources().getString(R.string.no_load_data));
        }
      }
      break;
      case MsgConstant.MATERIAL_SELECT_TYPE: {
        // Applies a material type chosen elsewhere; see setMaterialType for what each value shows
        // or clears.
        if (message.getData() != null) {
          setMaterialType((Integer) message.getData());
        }
      }
      break;
      case 8216: {
        // The message data replaces manArrList outright and is rebound; shares are not
        // redistributed and the work-hours summary is not refreshed here.
        if (message.getData() != null) {
          manArrList = (List<ManArrBean>) message.getData();
          manAdapter.setData(manArrList);
        }
      }
      break;
      case MsgConstant.WORK_REFRESH:
        // Non-public orders start a new load of receipts and equipment, then fall through to
        // handle this message's own payload as a receipt result.
        if (!isPublicIncome) {
          materialPresenter.loadWorkingMaterials("" + workId);
          materialPresenter.loadWorkingEquipments("" + workId);
        }
        // 继续按领用单结果处理
      case MsgConstant.WORK_MATERIAL: {
        if (message.getData() != null) {
          // The total is reset and then accumulates each receipt's total price minus its refund
          // total. Example: receipts of 100.00 with no refund and 50.00 with 20.00 refunded give
          // 130.0. Both values must be numeric strings.
          materialTotal = 0;
          ll_layout.removeAllViews();
          HttpResult result = (HttpResult) message.getData();
          workingMaterialList = result.data != null ? ((WorkingMaterialResp) result.data).getWorkingMaterialOrderList() : new ArrayList<WorkingMaterialBean>();

          if (workingMaterialList.size() > 0) {
            for (int j = 0; j < workingMaterialList.size(); j++) {
              WorkingMaterialBean workingMaterialBean = workingMaterialList.get(j);
              double totalPrice = Double.parseDouble(workingMaterialBean.getTotalPrice());
              double cancelTotalPrice = Double.parseDouble(workingMaterialBean.getCancelTotalPrice());
              // 累计领用总价减去退料金额
              materialTotal = (materialTotal + totalPrice - cancelTotalPrice) * 1000.0 / 1000.0;
              // Each stock line of each receipt adds a name-and-quantity row to ll_layout.
              if (null != workingMaterialBean.getStockList()) {
                for (int k = 0; k < workingMaterialBean.getStockList().size(); k++) {
                  View v = View.inflate(getApplication(), R.layout.start_count_item_layout, null);
                  TextView wlTV = (TextView) v.findViewById(R.id.wl_tv1);
                  TextView countTv = (TextView) v.findViewById(R.id.count_tv1);
                  wlTV.setText(workingMaterialBean.getStockList().get(k).getStockName());
                  countTv.setText("(" + workingMaterialBean.getStockList().get(k).getApplyNum() + ")");
                  ll_layout.addView(v);
                }
              }
            }
            // Any receipt makes the material section type 3 ("需要材料") and refreshes the material
            // list.
            materialPresenter.refreshMaterialList();
            setMaterialType(3);

            // One card per receipt, titled "物料领用单" with a 1-based number; the receipt index is
            // stored in the cancel button's tag.
            for (int i = 0; i < workingMaterialList.size(); i++) {
              View v = View.inflate(getApplication(), R.layout.complete_handle_item_layout, null);
              handleViews.add(v);
              TextView orderTv = (TextView) v.findViewById(R.id.orderTv);
              handleNameTv = (TextView) v.findViewById(R.id.tv_name);
              handleNameTv.setText("物料领用单" + (i + 1));
              final TextView cancelTV = (TextView) v.findViewById(R.id.td_tv);
              cancelTV.setTag(i);
              cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  HashMap<String, Object> params = new HashMap<String, Object>();

                  // Looks the receipt up by the stored index, so workingMaterialList must still
                  // hold the list this card was built from.
                  int index = (Integer) v.getTag();
                  WorkingMaterialBean item = workingMaterialList.get(index);
                  params.put("bip", item.getBipNum());
                  params.put("applyid", item.getApplyId());      //领用单Id
                  params.put("applyNo", item.getApplyNo());      //领用单
                  params.put("workingId", item.getWorkingId());
                  ActivityNavigator.navigate(CompleteActivity.this, RemarkMaterialActivity.class, params);
                }
              });

              //增加物料
              ImageView add = (ImageView) v.findViewById(R.id.iv_add);
              // Opens the material store to add materials to this order.
              add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  HashMap<String, Object> outParams = new HashMap<String, Object>();
                  outParams.put("workId", workId);
                  outParams.put("bip", bipNum);
                  ActivityNavigator.navigate(CompleteActivity.this, MaterialStoreHouseActivity.class, outParams);
                }
              });

              final View llh = v.findViewById(R.id.llh);
              final View llh2 = v.findViewById(R.id.llh2);
              final View llh3 = v.findViewById(R.id.llh3);

              final View ll_td = v.findViewById(R.id.ll_td);
              final View ll_tkstatus = v.findViewById(R.id.ll_tkstatus);
              final View ll_tktime = v.findViewById(R.id.ll_tktime);
              final View ll_tkremark = v.findViewById(R.id.ll_tkremark);

              final TextView topicTv = (TextView) v.findViewById(R.id.topicTv);
              final TextView priceTv = (TextView) v.findViewById(R.id.priceTv);
              final TextView timeTv = (TextView) v.findViewById(R.id.timeTv);

              final TextView tdReMakeTv = (TextView) v.findViewById(R.id.tdremake_tv);
              final TextView statusTv = (TextView) v.findViewById(R.id.statusTv);
              final TextView tktimeTv = (TextView) v.findViewById(R.id.tktimeTv);
              final TextView tkremarkTv = (TextView) v.findViewById(R.id.tkremarkTv);

              final WorkingMaterialBean item = workingMaterialList.get(i);
              item.getCancelStockNo();
              item.getId();
              String cancelTime = item.getCancelTime();
              String remark = item.getRemark();
              int cancelId = item.getCancelId();
              // Overwritten for each receipt; the card below shows this receipt's status.
              cancelStatus = item.getStatus();
              // Cancels a refund with the receipt's working id, refund number and cancel id; the
              // reply arrives as CANCEK_ORDER.
              tdReMakeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (item.getWorkingId() != null && item.getCancelStockNo() != null && item.getId() != null) {
                    materialPresenter.cancelMaterialRefund(item.getWorkingId(), item.getCancelStockNo(), "" + item.getCancelId());
                  } else {
                    showShortToast("退单号为空");
                  }
                }
              });

              if (null != cancelTime) {
                tktimeTv.setText(cancelTime);
              }
              if (null != remark) {
                tkremarkTv.setText(remark);
              }

              // A cancelId of 0 marks a normal receipt: refund details are hidden and the button
              // offers "退单".
              if (cancelId == 0) { //正常领用单
                llh.setVisibility(View.GONE);
                llh2.setVisibility(View.GONE);
                llh3.setVisibility(View.GONE);

                ll_tkstatus.setVisibility(View.GONE);
                ll_tktime.setVisibility(View.GONE);
                ll_tkremark.setVisibility(View.GONE);
                tdReMakeTv.setVisibility(View.GONE);

                cancelTV.setText("退单");
              } else {     //退单
                llh.setVisibility(View.VISIBLE);
                llh2.setVisibility(View.VISIBLE);
                llh3.setVisibility(View.VISIBLE);

                ll_tkstatus.setVisibility(View.VISIBLE);
                ll_tktime.setVisibility(View.VISIBLE);
                ll_tkremark.setVisibility(View.VISIBLE);

                // A refund with status "1" shows as passed and hides the refund action row; any
                // other status shows as failed and offers "重新退单".
                if (cancelStatus != null && "1".equals(cancelStatus)) {
                  statusTv.setText("通过");
                  ll_td.setVisibility(View.GONE);
                } else {
                  statusTv.setText("不通过");
                  tdReMakeTv.setVisibility(View.VISIBLE);
                  cancelTV.setVisibility(View.VISIBLE);
                  cancelTV.setText("重新退单");
                }
              }
              orderTv.setText(item.getApplyNo());
              topicTv.setText(item.getTitle());
              priceTv.setText(item.getTotalPrice());
              timeTv.setText(item.getApplyTime());

              ll_layout.addView(v);
            }
          }

          // The success or failure is reported for tracking, with a toast when the reply had no
          // data.
          if (result.data != null) {
            trackEvent("成功", "");
          } else {
            trackEvent("失败", result.msg);
            showShortToast(getResources().getString(R.string.no_load_data));
          }
        } else {
          trackEvent("失败", getResources().getString(R.string.no_load_data));
          showShortToast(getResources().getString(R.string.no_load_data));
        }
      }
      break;
      case MsgConstant.CANCEK_ORDER: {   //重新加载名下领用单
        // Status "1" means the refund was cancelled; non-public orders then reload receipts and
        // equipment.
        if (message.getData() != null) {
          HttpResult httpResult = (HttpResult) message.getData();
          if ("1".equals(httpResult.status)) {   //退单成功，重新加载名下领用单
            showShortToast("撤销退单成功");
            if (!isPublicIncome) {
              materialPresenter.loadWorkingMaterials("" + workId);
              materialPresenter.loadWorkingEquipments("" + workId);
            }
          } else {
            showShortToast("撤销退单失败");
          }
        } else {
          showShortToast(getResources().getString(R.string.no_load_data));
        }
      }
      break;
      case MsgConstant.WORK_EQUIPMENT: {
        if (message.getData() != null) {
          // Both lists are cleared together so equipmentViews can be rebuilt in the same order as
          // workingEquipmentList.
          ll_add.removeAllViews();
          equipmentViews.clear();

          HttpResult result = (HttpResult) message.getData();
          if (result != null) {
            trackEvent("成功", "");
            // 设备显示
            workingEquipmentList = ((WorkingEquipmentListResp) result.data).getWorkingEquipmentList();
            if (workingEquipmentList != null) {
              for (int i = 0; i < workingEquipmentList.size(); i++) {
                View v = View.inflate(getApplication(), R.layout.workequipment_item_layout, null);
                equipmentViews.add(v);
                TextView tv = (TextView) v.findViewById(R.id.tv_name);
                TextView equipmentTv = (TextView) v.findViewById(R.id.equimentTv);
                TextView equipmentTv2 = (TextView) v.findViewById(R.id.equimentTv2);
                StarTitleLayout textViewTv = (StarTitleLayout) v.findViewById(R.id.tv_title);

                TextView tv_title_unit = (TextView) v.findViewById(R.id.tv_unit);
                final EditText text = (EditText) v.findViewById(R.id.et_cost);
                TextView tv_area = (TextView) v.findViewById(R.id.et_area);
                final LinearLayout ll_area = (LinearLayout) v.findViewById(R.id.ll_area);

                String equipmentTypeName = workingEquipmentList.get(i).getEquipmentTypeName();
                String impairedArea = workingEquipmentList.get(i).getImpairedArea();
                String equipmentName = workingEquipmentList.get(i).getEquipmentName();
                // The first four characters of the type name decide the extra row. "土建装修" shows
                // the damaged area in square meters, "照明系统" shows the damaged bulb count, and any
                // other type hides the row.
                if (equipmentTypeName != null && equipmentTypeName.length() >= 4 &&("土建装修".equals(equipmentTypeName.substring(0, 4)))) {
                  ll_area.setVisibility(View.VISIBLE);

                  textViewTv.setText("损坏面积");
                  tv_title_unit.setText("平方米");
                  tv_area.setText(impairedArea);
                } else if (equipmentTypeName != null && equipmentTypeName.length() >= 4 && "照明系统".equals(equipmentTypeName.substring(0, 4))) {
                  ll_area.setVisibility(View.VISIBLE);
                  textViewTv.setText("损坏灯泡");
                  tv_title_unit.setText("个");
                  // Drops the decimal part for bulb counts, so "3.0" is shown as "3".
                  int indexOf = impairedArea == null ? -1 : impairedArea.indexOf(".");
                  if (indexOf != -1) {
                    tv_area.setText(impairedArea.substring(0, indexOf));
                  } else {
                    tv_area.setText(impairedArea);
                  }
                } else {
                  ll_area.setVisibility(View.GONE);
                }

                tv.setText("设备信息(" + (i + 1) + ")");
                equipmentTv.setText(equipmentTypeName);
                equipmentTv2.setText(equipmentName);
                // Each cost field is prefilled with whatever materialTotal holds when this message
                // is handled, to two decimals; a later REFRESH rewrites it with the current total.
                String total = String.format("%.2f", materialTotal);
                text.setText(total);
                text.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void onTextChanged(CharSequence s, int start, int before,
                                            int count) {
                    // 限制小数点后的位数
                    if (s.toString().contains(".")) {
                      // Keeps at most three decimals ("1.2345" becomes "1.234"), turns a lone "."
                      // into "0.", and cuts a leading zero not followed by a dot, so "05" becomes
                      // "0".
                      if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 4);
                        text.setText(s);
                        text.setSelection(s.length());
                      }
                    }
                    if (s.toString().trim().substring(0).equals(".")) {
                      s = "0" + s;
                      text.setText(s);
                      text.setSelection(2);
                    }
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                      if (!s.toString().substring(1, 2).equals(".")) {
                        text.setText(s.subSequence(0, 1));
                        text.setSelection(1);
                      }
                    }
                  }

                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                  }

                  @Override
                  public void afterTextChanged(Editable s) {

                  }

                });

                // The cost can be edited only when serviceType is 1 and postTypeId is 237 or 238;
                // otherwise the prefilled total is sent as it is.
                if ((serviceType == 1 && postTypeId == 237) || (serviceType == 1 && postTypeId == 238)) {
                  text.setFocusable(true);
                  text.setEnabled(true);
                } else {
                  text.setFocusable(false);
                  text.setEnabled(false);
                }

                ll_add.addView(v);
              }

            }
          } else {
            trackEvent("失败", getResources().getString(R.string.no_load_data));
            showShortToast(getResources().getString(R.string.no_load_data));
          }
        } else {
          trackEvent("失败", getResources().getString(R.string.no_load_data));
          showShortToast(getResources().getString(R.string.no_load_data));
        }
      }
      break;
      case MsgConstant.REFRESH: {
        // Each equipment cost field gets the same input rules and is reset to the current
        // materialTotal; the material section is then set to type 3.
        for (int i = 0; i < equipmentViews.size(); i++) {
          final EditText costEt = (EditText) equipmentViews.get(i).findViewById(R.id.et_cost);
          costEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              // 限制小数点后的位数
              if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                  s = s.toString().subSequence(0,
                      s.toString().indexOf(".") + 4);
                  costEt.setText(s);
                  costEt.setSelection(s.length());
                }
              }
              if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                costEt.setText(s);
                costEt.setSelection(2);
              }
              if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                  costEt.setText(s.subSequence(0, 1));
                  costEt.setSelection(1);
                }
              }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
          });
          costEt.setText(String.format("%.2f", materialTotal));
        }
        setMaterialType(3);
      }
      break;
      case MsgConstant.SELECT_MAINTAIN_INFO: {
        try {
          if (message.getData() != null) {
            // The picker's items are merged with the current ones by filterServiceItems; an empty
            // result hides the list.
            ArrayList existList = (ArrayList) message.getData();

            serverAdapter.setNewData(workOrderPresenter.filterServiceItems(serverAdapter.getData(), existList));

            if (serverAdapter.getItemCount() > 0) {
              refreshServerItems();
            } else {
              serverRecyclerView.setVisibility(View.GONE);
              LogUtil.w(TAG, "postItemList==null");
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      break;
      case MsgConstant.REAL_WORK_TIME: {
        try {
          if (message.getData() != null) {
            HttpResult result = (HttpResult) message.getData();

            if (result != null) {
              if (result.isSuccess()) {
                trackEvent("成功", "");
                // Shows the server's actual working hours for this order.
                String actualHours = "" + ((RealWorkTimeResp) result.data).getActualHours();
                realWorkTv.setText(actualHours);

                LogUtil.w(result.msg);
              } else {
                trackEvent("失败", result.msg);
                showShortToast(ErrorMessageUtil.getMessage(result));
              }
              LogUtil.e(result.msg);
            } else {
              trackEvent("失败", getResources().getString(R.string.load_failed));
              showShortToast(getResources().getString(R.string.load_failed));
              LogUtil.i(TAG, (Object) result.msg);
            }
          } else {
            trackEvent("失败", getResources().getString(R.string.load_failed));
            showShortToast(getResources().getString(R.string.load_failed));
            LogUtil.i(TAG, (Object) "event.getData() == null");
          }
        } catch (Exception e) {
          e.printStackTrace();
          trackEvent("失败", e.toString());
          LogUtil.w("Exception");
        }
      }
      break;
      case MsgConstant.COMPLETE_ORDER_SURE: {
        try {
          if (message.getData() != null) {
            HttpResult result = (HttpResult) message.getData();
            if (result != null) {
              // On success a sticky LOAD_AGAIN message with 7 is posted and the screen closes; on
              // failure the server message is shown, with ErrorMessageUtil as the fallback.
              if (result.isSuccess()) {
                AnalyticsUtil.onEvent(this, "byd-todolist14");

                EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.LOAD_AGAIN, 7));
                finish();
              } else {
                showShortToast(!TextUtils.isEmpty(result.msg) ? result.msg : ErrorMessageUtil.getMessage(result));
              }
            } else {
              showShortToast(getResources().getString(R.string.load_failed));
            }
          } else {
            showShortToast(getResources().getString(R.string.load_failed));
            LogUtil.i(TAG, (Object) "event.getData() == null");
          }
        } catch (Exception e) {
          e.printStackTrace();
          LogUtil.w("Exception");
        }
        TextUtils.equals(activityName, "待办任务池");
      }
      break;
      case 8262: {
        if (message.getData() != null) {
          HttpResult result = (HttpResult) message.getData();
          if (result.isSuccess()) {
            try {
              PaidInfoResp paidInfoResp = (PaidInfoResp) result.data;
              // A non-null reject flag other than "0" locks both cost fields. If the server also
              // reports the order as paid, the paid choice is fixed and the stored costs are
              // filled in.
              if (paidInfoResp.getIsReject() != null && !TextUtils.equals(paidInfoResp.getIsReject(), "0")) {
                actualMaterialCostEt.setEnabled(false);
                actualLaborCostEt.setEnabled(false);
                //1:已支付；0：未支付
                if (paidInfoResp.getIsPaid() != null && !TextUtils.equals("0", paidInfoResp.getIsPaid())) {
                  noPaidCb.setEnabled(false);
                  paidCb.setChecked(true);
                  costLayout.setVisibility(View.VISIBLE);
                  btnDistribution.setVisibility(View.VISIBLE);
                  actualMaterialCostEt.setText("" + paidInfoResp.getActualMaterialCost());
                  actualLaborCostEt.setText("" + paidInfoResp.getActualLaborCost());
                }
              }
            } catch (Exception ex) {
              ex.printStackTrace();
              showShortToast(ex.toString());
            }
          }
        } else {
          showShortToast(getResources().getString(R.string.no_load_data));
        }
      }
      break;
      case MsgConstant.MAINTAIN_REASON: {
        try {
          HttpResult result = (HttpResult) message.getData();
          if (result != null) {
            if (result.isSuccess()) {
              trackEvent("成功", "");
              // Stored reason options feed showReasonPopup; until they arrive the popup shows only
              // its title row.
              selectItems = (List<GetSelItemResp>) result.data;
            } else {
              trackEvent("失败", ErrorMessageUtil.getMessage(result));
              showShortToast(ErrorMessageUtil.getMessage(result));

            }
          } else {
            trackEvent("失败", getResources().getString(R.string.load_data_failed));
            showShortToast(getResources().getString(R.string.load_data_failed));
          }
        } catch (Exception e) {
          trackEvent("失败", e.toString());
          e.printStackTrace();
        }
        // Called in every branch, including after a caught exception.
        loadComplete();
      }
      break;
      default:
        break;
    }
  }

  /**
   * Types 1 and 2 clear the material list and hide it, type 3 shows it, and any other value is
   * only stored, leaving the label and list as they were.
   */
  private void setMaterialType(int type) {
    materialType = type;
    if (type == 3) {
      tvSelectMaterialContent.setText("需要材料");
      recyclerMaterial.setVisibility(View.VISIBLE);
      materialType = 3;
    } else if (type == 1) {
      tvSelectMaterialContent.setText("不需要材料");
      materialItemList.clear();
      recyclerMaterial.setVisibility(View.GONE);
      materialType = 1;
    } else if (type == 2) {
      tvSelectMaterialContent.setText("报事人提供材料");
      materialItemList.clear();
      recyclerMaterial.setVisibility(View.GONE);
      materialType = 2;
    }
  }

  /**
   * 自动分配人员占比
   */
  private void refreshManRatios() {
    // A single person gets 100% and the list is hidden; the early return skips the split and
    // syncPayProportion. Otherwise the list is shown and the shares are split evenly.
    try {
      if (manArrList.size() > 0) {
        if (isPublicIncome) {
          // With one person the list is hidden and the ratio set to 100; the early return skips
          // both the redistribution and syncPayProportion.
          if (manArrList.size() == 1) {
            manArrList.get(0).setRatio(100);
            manRecyclerView2.setVisibility(View.GONE);
            ManTv2.setText(manArrList.get(0).getUserName());
            tvManPer2.setText("100%");
            return;
          } else {
            manRecyclerView2.setVisibility(View.VISIBLE);
          }
        } else {
          if (manArrList.size() == 1) {
            manArrList.get(0).setRatio(100);
            manRecyclerView.setVisibility(View.GONE);
            ManTv.setText(manArrList.get(0).getUserName());
            tvManPer.setText("100%");
            return;
          } else {
            manRecyclerView.setVisibility(View.VISIBLE);
          }
        }

        int manSize = manArrList.size();//人数
        // The remainder goes to entry 0. Example with 3 people: 100 % 3 = 1, (100 - 1) / 3 = 33,
        // so the shares are 34, 33 and 33. With 4 people there is no remainder and each gets 25.
        float mod = 100 % manSize;//余数

        float num = (mod != 0) ? (100 - mod) / manSize : 100 / manSize;

        for (int i = 0; i < manArrList.size(); i++) {
          if (i == 0) {
            manArrList.get(i).setRatio((int) (num + mod));
          } else {
            manArrList.get(i).setRatio((int) num);
          }
        }
        manAdapter.setData(manArrList);

        // The profit shares are reset to match the new ratios.
        syncPayProportion();
      }

    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.e("Exception");
    }
  }

  /**
   * 验证表单信息
   */
  private boolean validateForm() {
    // Captures the product fields and repair info before any check, so they are set even when
    // validation fails.
    productName = brandEt.getText().toString().trim();
    productModelName = modelEt.getText().toString().trim();
    builderName = unitEt.getText().toString().trim();
    repairInfo = describeEt.getContent();

    // Checks run in a fixed order and stop at the first failure: stock shortage, service items,
    // material type, reason, paid choice, costs, then attachments.
    if (hasExceededMaterial()) {
      showShortToast(getString(R.string.lack_material_show_msg));
      return true;
    }
    /** 公共收益工单 可以不需要服务项目 */
    if (!(publicIncomeOrderType == 2 || publicIncomeOrderType == 3)) {
      // Orders other than publicIncomeOrderType 2 or 3 need at least one service item.
      if (serverAdapter.getItemCount() == 0) {
        showShortToast("请选择服务工种");
        return true;
      }
    }

    // A material type still at -1, or any value other than 1, 2 or 3, blocks with a toast.
    if (materialType != 1 &&
        materialType != 2 &&
        materialType != 3) {

      showShortToast("请选择是否需要材料");
      return true;
    }
    /** 公共收益工单不需要事件原因 */
    if (!(publicIncomeOrderType == 2 || publicIncomeOrderType == 3)) {
      if (this.reason == null || this.reason.equals("")) {
        showShortToast("请选择事件原因");
        return true;
      }
    }
    // Orders that show the paid section must pick paid or unpaid.
    if (postSourceId == 1 || isPaid == 1 || serviceType == 2) {
      if (!paidCb.isChecked() && !noPaidCb.isChecked()) {
        showShortToast("请选择是否有偿");
        return true;
      }
    }

    // The cost strings are read even when the cost layout is hidden; collectOrderData sends them
    // only for paid orders.
    actualMaterialCost = actualMaterialCostEt.getText().toString();
    actualLaborCost = actualLaborCostEt.getText().toString();

    if (isPaidLayout.getVisibility() == View.VISIBLE && costLayout.getVisibility() == View.VISIBLE) {
      if (actualMaterialCost == null || TextUtils.isEmpty(actualMaterialCost)) {
        showShortToast("请填写材料费用");
        return true;
      }
      if (actualLaborCost == null || TextUtils.isEmpty(actualLaborCost)) {
        showShortToast("请填写人工费用");
        return true;
      } else {
        // Both costs must parse as numbers; for example, "12.5" and "3" give actualCost "15.50".
        actualCost = String.format("%.2f", Double.valueOf(actualMaterialCost) + Double.valueOf(actualLaborCost));
      }
    }

    // At least one attachment is required; the toast wording depends on publicIncomeOrderType.
    if (attachmentList == null || attachmentList.size() == 0) {
      if (publicIncomeOrderType == 0 || publicIncomeOrderType == 1) {
        showShortToast("请上传附件");
      } else {
        showShortToast("请上传完工后现场图片");
      }

      return true;
    }

    return false;
  }

  /**
   * 刷新服务内容Item 显示
   */
  private void refreshServerItems() {
    try {
      // With items present, the list is shown and the totals are recomputed; with none, nothing
      // changes here.
      if (serverAdapter.getItemCount() >0) {
        totalLaborCost = 0;
        totalWorkHours = 0;

        serverRecyclerView.setVisibility(View.VISIBLE);
        refreshWorkHoursSummary();
      }
    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.e("Exception");
    }
  }

  /**
   * Sum of count times standard hours per unit over all service items, rebuilt by
   * refreshWorkHoursSummary.
   */
  float totalWorkHours = 0f;
  private final int sourceType = 2;
  /**
   * String form of the summed labor cost, which collectOrderData sends as the reference cost.
   */
  private String referencedCost;//参考费用

  /**
   * Each call cancels any pending refresh, so a burst of edits produces one recompute 200 ms after
   * the last one.
   */
  private void scheduleWorkHoursRefresh() {
    mHandler.removeCallbacks(refreshTask);
    mHandler.postDelayed(refreshTask, 200L);
  }

  /**
   * Used only as a task posted to mHandler; its run method recomputes the summary.
   */
  private Thread refreshTask = new Thread() {
    @Override
    public void run() {
      refreshWorkHoursSummary();
    }
  };

  /**
   * Rebuilds the totals, the HTML formula and one line per worker from the current service items
   * and shares.
   */
  private void refreshWorkHoursSummary() {

    standardTimeCommitLl.removeAllViews();
    this.totalLaborCost = 0;
    this.totalWorkHours = 0;
    this.standardTimeFormula = "";
    SrvTypeWrapper itemWrapper;
    for (int i = 0; i < serverAdapter.getItemCount(); i++) {
      itemWrapper = serverAdapter.getItem(i);

      // Example: items of 30 minutes x2 at 50 yuan and 15 minutes x1 at 20 yuan give
      // totalWorkHours 75.0 and a totalLaborCost of 120.0.
      float laborCost = (itemWrapper.getLaborCost() == null || TextUtils.isEmpty(itemWrapper.getLaborCost())) ? 0 : Float.parseFloat(itemWrapper.getLaborCost());
      float itemWorkHours = (itemWrapper == null || TextUtils.isEmpty(itemWrapper.getWorkingHours())) ? 0 : Float.parseFloat(itemWrapper.getWorkingHours());
      this.totalLaborCost += laborCost * itemWrapper.getNum();
      if (itemWrapper != null && !TextUtils.isEmpty(itemWrapper.getWorkingHours())) {
        this.totalWorkHours += itemWrapper.getNum() * itemWorkHours;
      }
      String unit = itemWrapper.getUnit() == null ? "" : itemWrapper.getUnit();
      this.standardTimeFormula += wrapRedText(String.valueOf(itemWorkHours)) + "*"
          + String.valueOf(itemWrapper.getNum()) + unit;
      // A "+" goes between terms but not after the last one.
      if (i < serverAdapter.getItemCount() - 1) this.standardTimeFormula += "+";

    }
    this.referencedCost = "" + this.totalLaborCost;
    // The total is prefixed, so the formula reads like "75.0=30.0*2unit+15.0*1unit", with the
    // numbers in colored font tags.
    this.standardTimeFormula = wrapRedText(String.valueOf(this.totalWorkHours)) + "=" + this.standardTimeFormula;
    tvAllWorkHours.setText(String.valueOf(this.totalWorkHours));

    // With no items, the list is hidden and the formula cleared; the old per-worker lines were
    // already removed at the start.
    if (serverAdapter.getItemCount() == 0) {
      serverRecyclerView.setVisibility(View.GONE);
      standardTimeCommitTv.setText("");

    } else {
      // 参考工时显示
      standardTimeCommitTv.setText(Html.fromHtml(this.standardTimeFormula));

      // 实际计算声明格式
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(5));
      // 实际工时（人员占比及大小）
      if (manArrList != null && manArrList.size() > 0) {
        for (int i = 0; i < manArrList.size(); i++) {
          String textContent = manArrList.get(i).getUserName() + "(" +
              String.valueOf(manArrList.get(i).getRatio()) + "%): ";

          // Each worker's hours are their share of the total; for example, 34% of 75.0 gives 25.5.
          textContent += wrapRedText(String.valueOf(manArrList.get(i).getRatio() * this.totalWorkHours / 100f));
          TextView textTv = new TextView(context);
          textTv.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
          textTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
          textTv.setText(Html.fromHtml(textContent));
          textTv.setLayoutParams(layoutParams);
          standardTimeCommitLl.addView(textTv);

        }
      }
    }
  }

  /**
   * Builds a new popup on each call: a title row with cancel, then one row per loaded reason,
   * shown at the bottom of completeLayout.
   */
  private void showReasonPopup() {
    View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.order_audit_pop, null);
    contentView.setBackgroundColor(getResources().getColor(R.color.color_popup_bg));
    popupContainer = (LinearLayout) contentView.findViewById(R.id.ll);
    View v = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.view_popu_item_title, null);
    popupContainer.addView(v);
    v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popupWindow.dismiss();
      }
    });
    if (selectItems != null && selectItems.size() > 0) {
      for (GetSelItemResp item : selectItems) {
        // Each reason code must parse as an integer; it is kept as the row's tag.
        addPopupItem(item.getName(), Integer.valueOf(item.getCode()));
      }
    }

    popupWindow = new CommonPopupWindow(this);
    popupWindow.setContentView(contentView);
    popupWindow.setFocusable(true);
    popupWindow.showAtLocation(completeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  /**
   * 添加条目
   */
  private void addPopupItem(String name, int value) {
    // Each row is followed by a divider.
    TextView view = createPopupItem(name, value);
    View divider = createDividerView();
    popupContainer.addView(view);
    popupContainer.addView(divider);
  }

  /**
   * 创建文本
   */
  private TextView createPopupItem(final String name, int value) {
    // Margins are raw pixels, not dp. Clicking a row writes the chosen name to the visible reason
    // label and to reason, which the commit checks read.
    TextView tv = new TextView(this);
    LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    LP.setMargins(70, 40, 0, 40);
    tv.setLayoutParams(LP);
    tv.setText(name);
    tv.setGravity(Gravity.CENTER_VERTICAL);
    tv.setTextSize(16);
    tv.setTextColor(Color.BLACK);
    tv.setTag(value);
    tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popupWindow.dismiss();
        if (isPublicIncome) {
          eventReasonTv.setText(name);
        } else {
          maintenanceTt.setText(name);
        }
        CompleteActivity.this.reason = name;
      }
    });
    return tv;
  }

  /**
   * 同步分润比例数据
   */
  private void syncPayProportion() {
    // Sets each person's profit share equal to their work ratio.
    if (manArrList != null) {
      for (int i = 0; i < manArrList.size(); i++) {
        manArrList.get(i).setPayProportion(manArrList.get(i).getRatio());
      }
    }
  }

  /**
   * 创建分割线
   */
  private View createDividerView() {
    // A divider one pixel high across the full width.
    View v = new View(this);
    v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)); //1px高度
    v.setBackgroundResource(R.color.divide_gray_color);  //分割线颜色
    return v;
  }

  /**
   * 计算公式颜色
   */
  private String wrapRedText(String text) {
    // Wraps the text in an HTML font tag with color #258EFF, rendered through Html.fromHtml.
    return "<font color=\"#258EFF\">" + text + "</font>";
  }

  /**
   * Filled by the receipt reply; hasPendingMaterialStatus checks every entry, and the cancel
   * buttons look entries up by index.
   */
  private List<WorkingMaterialBean> workingMaterialList;
  /**
   * Parallel to equipmentViews; collectOrderData and the commit check read both by the same index.
   */
  private List<WorkingEquipmentBean> workingEquipmentList;
  private List<View> handleViews;//领用单  例如 物料领用单1 物料领用单2...
  /**
   * One inflated view per equipment, each holding the et_cost field read on commit.
   */
  private List<View> equipmentViews;//设备信息视图
  /**
   * Points to the title of the last receipt card built.
   */
  private TextView handleNameTv;
  /**
   * Receipt totals minus refunds, used to prefill the equipment cost fields.
   */
  private double materialTotal;//物料领用总价

  /**
   * Overwritten for each receipt card while the receipt list is built.
   */
  private String cancelStatus;
  private int postTypeId;
  private int payProportion;
  private int publicIncomeOrderType;//公共收益类型
  private String activityName;
  private String workNum;
  private String postSource;
  private String sourceId;
  private String distributionType;
  /**
   * True for postSourceId 2 or 3.
   */
  private boolean isPublicIncome;//是否为公共收益订单
  private int postSourceId;
  private int serviceType;
  /**
   * Stays -1 only until initViews3 reads the extra, which defaults to 0.
   */
  private int isWarranty = -1;
  private int postWay;
  private int workOrderType;
  private int isReject;
  private int isAddition;
  private double workingPrice;
  private double workCompensation;
  private int itemId;
  private float totalLaborCost;
  private BaseRecyclerAdapter<PostMaterialItemBean> materialAdapter;
  private PersonalDetails personalDetails;

  /**
   * Passed to ManActivity as the current selection and replaced by its result; removals in the man
   * adapter drop the matching id.
   */
  private ArrayList<UserBean> selectedUsers;

  private WorkOrderPresenter materialPresenter;
  private String productName;
  private String productModelName;
  private String builderName;

  private String repairInfo;
  /**
   * Required by the commit checks except for publicIncomeOrderType 2 or 3; set from the popup or
   * by setImmersiveFlags.
   */
  private String reason;
  private String actualMaterialCost;
  private String actualLaborCost;

  /**
   * Reason options from the MAINTAIN_REASON reply.
   */
  private List<GetSelItemResp> selectItems;
  @BindView(R.id.iv)
  ImageView postTypeIv;
  // 显示工单总工时
  @BindView(R.id.tv_allWorkHours)
  TextView tvAllWorkHours;
  @BindView(R.id.tv_orderPrice)
  TextView tvOrderPrice;
  @BindView(R.id.tv_workCompensation)
  TextView tvWorkCompensation;
  @BindView(R.id.ll_productInfo_unfold)
  LinearLayout llProductInfoUnfold;//产品信息展开部分
  @BindView(R.id.tv_productInfo_unfold)
  TextView tvProductInfoUnfold;
  @BindView(R.id.ll_productInfo)
  LinearLayout llProductInfo;
  @BindView(R.id.tv_workHours_unfold)
  TextView tvWorkHoursUnfold;//工时信息展开部分
  @BindView(R.id.ll_workHoursRefer)
  LinearLayout llWorkHoursRefer;//工时参考
  @BindView(R.id.standardTimeCommitLl)
  LinearLayout standardTimeCommitLl;//标准工时计算参考

  @BindView(R.id.layout_select_material)
  LinearLayout layout_select_material;//物料操作布局
  @BindView(R.id.rl_select_material)
  RelativeLayout rlSelectMaterial;//填写物料布局
  @BindView(R.id.ll_select_material)
  LinearLayout llSelectMaterial;//物料选择后显示的布局
  @BindView(R.id.tv_select_material_content)
  TextView tvSelectMaterialContent;//物料内容显示
  @BindView(R.id.tv_select_material_title)
  StarTitleLayout tvSelectMaterialTitle;//物料标题
  @BindView(R.id.svw_layout)
  NestedScrollView svwLayout;
  @BindView(R.id.ll_layout)
  LinearLayout ll_layout;

  @BindView(R.id.recycler_material)
  RecyclerView recyclerMaterial;//物料详情
  AudioPlayer workOrderPresenter;

  @BindView(R.id.isPaid_layout)
  LinearLayout isPaidLayout;

  @BindView(R.id._layout_construction_unit)
  LinearLayout _layout_construction_unit;

  @BindView(R.id._layout_construction_unit_divider)
  View _layout_construction_unit_divider;

  @BindView(R.id.et_construction_unit)
  EditText et_construction_unit;

  @BindView(R.id.layout_reason)
  LinearLayout layout_reason;

  @BindView(R.id.confirm_man_layout)
  View confirm_man_layout;
  @BindView(R.id.confirm_man_layout_divider)
  View confirm_man_layout_divider;

  @BindView(R.id.upload_img_title_tv)
  StarTitleLayout uploadImgTitleTv;

  @BindView(R.id.layout_server)
  LinearLayout layout_server;
  @BindView(R.id.gongshi_layout)
  View gongshi_layout;

  private LinearLayout popupContainer;//popup


  @Override
  public void goGIO(String s) {
    super.goGIO(s);
    TextUtils.equals(activityName, "待办任务池");
  }

  @Override
  public void zhuGeIO(String s) {
    super.zhuGeIO(s);
    // Page reports are sent only when the screen was opened from "待办任务池".
    if (TextUtils.equals(activityName, "待办任务池")) {
      AnalyticsUtils.reportPage("首页-待办业务页-完成工单页", "三", s);
      AnalyticsUtils.reportPage("点击完成工单", "首页-待办业务页-完成工单页", "三", s);
      AnalyticsUtils.reportPage("点击完成工单", "首页-待办业务页-完成工单页", "三", "是", "");
    }
  }

  private void trackEvent(String result, String reason) {
    // Click results are reported only when activityName is "待办任务池"; other callers send nothing.
    if (TextUtils.equals(activityName, "待办任务池")) {
      AnalyticsUtils.reportClick("点击完成工单", "首页-待办业务页-完成工单页", "三", result, reason);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_complete;
  }

  @Override
  protected boolean isLoadCompleteOnResume() {
    return false;
  }

  @Override
  public boolean isEnableGeneralLayout() {
    return true;
  }
}
