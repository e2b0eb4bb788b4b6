/*
 * Collects the data needed to mark one work order complete and sends it, either directly through
 * CompleteController, to SuggestionActivity for a further step, or into a stored record when there
 * is no network. initViewAndData runs initView (intent extras, order state, input filters, the
 * commit handler), then initVar (controllers, list adapters, the logged-in user as sole worker at
 * 100%, first load requests), then showView (hides sections by order state). Replies from the
 * controllers arrive as Event objects in onEventBusCome on the main thread. There they fill the
 * shared lists: service items, material orders, equipment cards, service reasons and actual hours.
 * Pressing commit runs isEditTextNull, ratioSumIsRight and hasPendingMaterialStatus in that order,
 * then setCommitBean builds the OrderActionComplete that is sent.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.DefaultPostResp;
import com.pelvetra.intelligentcouplet.bean.GetSelItemResp;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ItemArrBean;
import com.pelvetra.intelligentcouplet.bean.ManArrBean;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.bean.PostMaterialItemBean;
import com.pelvetra.intelligentcouplet.bean.RealWorkTimeResp;
import com.pelvetra.intelligentcouplet.bean.ServiceContentTypeInfo;
import com.pelvetra.intelligentcouplet.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.bean.StockListBean;
import com.pelvetra.intelligentcouplet.bean.UserBean;
import com.pelvetra.intelligentcouplet.bean.WkWorkingIntegrationDetailBean;
import com.pelvetra.intelligentcouplet.bean.WorkingEquipmentBean;
import com.pelvetra.intelligentcouplet.bean.WorkingEquipmentListResp;
import com.pelvetra.intelligentcouplet.bean.WorkingMaterialBean;
import com.pelvetra.intelligentcouplet.bean.WorkingMaterialResp;
import com.pelvetra.intelligentcouplet.controller.CompleteController;
import com.pelvetra.intelligentcouplet.controller.GoMatterController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.ui.StarTitleLayout;
import com.pelvetra.intelligentcouplet.ui.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.ui.widget.CompletePublicView;
import com.pelvetra.intelligentcouplet.ui.widget.selectphoto.BaseSelectPhotoFragment;
import com.pelvetra.intelligentcouplet.ui.widget.selectphoto.SelectPhotoManager;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.CheckUtils;
import com.pelvetra.intelligentcouplet.util.ClickProxy;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.NetWorkUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.SPUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.WorkOrderProcessUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交完成工单
 */
public class CompleteActivity extends BaseAttachmentActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.maintenanceTt)
    TextView maintenanceTt;
    @Bind(R.id.serverContentTv)
    TextView serverContentTv;
    @Bind(R.id.serverContenRl)
    RelativeLayout serverContenRl;
    @Bind(R.id.standardTimeCommitTv)
    TextView standardTimeCommitTv;
    @Bind(R.id.standardTimeCommitLl)
    LinearLayout standardTimeCommitLl;
    @Bind(R.id.serverRecyclerView)
    RecyclerView serverRecyclerView;
    @Bind(R.id.maintenanceView)
    RecyclerView maintenanceView;
    /**
     * Shows the main person's name and share. It starts as "username 100%" and is rewritten when
     * row 0 of the people list binds, or by showManRecycleView when only one person remains.
     */
    @Bind(R.id.ManTv)
    TextView ManTv;
    @Bind(R.id.ManRl)
    RelativeLayout ManRl;
    @Bind(R.id.manRecyclerView)
    RecyclerView manRecyclerView;
    /**
     * Bound to the layout id "iv". It is made visible when the default service list reply succeeds
     * but has no items, and hidden when that list is filled.
     */
    @Bind(R.id.iv)
    ImageView postTypeIv;
    @Bind(R.id.maintenanceRl)
    RelativeLayout maintenanceRl;
    @Bind(R.id.complete_layout)
    RelativeLayout completeLayout;
    @Bind(R.id.yesCb)
    RadioButton yesCb;
    @Bind(R.id.noCb)
    RadioButton noCb;
    @Bind(R.id.paidCb)
    RadioButton paidCb;
    @Bind(R.id.noPaidCb)
    RadioButton noPaidCb;
    @Bind(R.id.isPaid_layout)
    LinearLayout isPaidLayout;
    @Bind(R.id.actualMaterialCostEt)
    EditText actualMaterialCostEt;
    @Bind(R.id.actualLaborCostEt)
    EditText actualLaborCostEt;
    @Bind(R.id.cost_layout)
    LinearLayout costLayout;
    /**
     * Custom completion panel, visible only for order states 1 and 2. On commit its
     * getCompleteData supplies the completed flag and build time; onActivityResult hands request
     * codes 1 and 4 back to it.
     */
    @Bind(R.id.completelayout)
    CompletePublicView completelayout;
    @Bind(R.id.svw_layout)
    ScrollingView svwLayout;
    /**
     * Its getContent() is read into repairInfo during validation and sent as the repair
     * description.
     */
    @Bind(R.id.describeEt)
    VoiceEditLayout describeEt;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    @Bind(R.id.brandEt)
    EditText brandEt;
    @Bind(R.id.brandRl)
    RelativeLayout brandRl;
    @Bind(R.id.modelEt)
    EditText modelEt;
    @Bind(R.id.modelRl)
    RelativeLayout modelRl;
    @Bind(R.id.unitEt)
    EditText unitEt;
    @Bind(R.id.unitRl)
    RelativeLayout unitRl;
    @Bind(R.id.ll_productInfo)
    LinearLayout llProductInfo;
    @Bind(R.id.ll_productInfo_unfold)
    LinearLayout llProductInfoUnfold;
    @Bind(R.id.tv_productInfo_unfold)
    TextView tvProductInfoUnfold;
    @Bind(R.id.ll_workHoursRefer)
    LinearLayout llWorkHoursRefer;
    @Bind(R.id.tv_workHours_unfold)
    TextView tvWorkHoursUnfold;
    @Bind(R.id.tv_allWorkHours)
    TextView tvAllWorkHours;
    @Bind(R.id.tv_per)
    TextView tvManPer;
    /**
     * Filled with the actual hours from the REAL_WORK_TIME reply. initView looks it up again with
     * findViewById after binding.
     */
    @Bind(R.id.realWorkTv)
    TextView realWorkTv;
    /**
     * List of chosen materials bound to materialList through materialAdapter. Rows are edited in
     * place, and the last one removed switches the material choice back to 1.
     */
    @Bind(R.id.recycler_material)
    RecyclerView recyclerMaterial;

    /**
     * Container inside the reason popup. popupWindow assigns a fresh one on every open, and
     * addInfoToTextView appends to it, so addInfoToTextView only works after popupWindow has
     * inflated the content.
     */
    private LinearLayout linear01;


    /**
     * Created in initVar with this activity. Its requests answer asynchronously as events, and the
     * commit result comes back as COMPLETE_ORDER_SURE.
     */
    CompleteController controller;
    /**
     * Reason picker built anew by popupWindow; each reason TextView dismisses it when tapped.
     */
    BasePopupWindow popupWindow;
    /**
     * Service item rows, bound to srvTypeWrappers. Its click handlers read the field
     * srvTypeWrappers at click time, so they see a list that was replaced after binding.
     */
    private BaseRecyclerAdapter<SrvTypeWrapper> adapter;
    private BaseRecyclerAdapter<PostMaterialItemBean> materialAdapter;

    /**
     * Loads the material orders and the equipment list for workId, and sends cancel-order requests
     * from the material cards.
     */
    private GoMatterController goMatterController;

    /**
     * Rebuilt from scratch by setCommitBean on every commit attempt. Commit then adds the state
     * 1/2 completion fields to it before it is sent, stored or posted.
     */
    private OrderActionComplete orderActionComplete;

    /**
     * Selected service items, each with a count, costs and standard hours. setWorkingHours sums
     * them, and setCommitBean copies id and count into itemarr.
     */
    private ArrayList<SrvTypeWrapper> srvTypeWrappers;

    /**
     * 工单id
     */
    private int workId;
    /**
     * 实际成本
     */
    private String realCost = "0";
    private int userid;
    /**
     * UserBean list handed to ManActivity as "selectedManList". It is replaced by the returned
     * list and trimmed when a person's share drops to zero in the people list.
     */
    private ArrayList<UserBean> manList;
    private BaseRecyclerAdapter<ManArrBean> manAdapter;
    /**
     * Service id and count pairs for the request. setCommitBean clears and refills it only when
     * srvTypeWrappers has items.
     */
    private List<ItemArrBean> itemarr = new ArrayList<>();
    /**
     * People and their percentage shares. Index 0 is always treated as the main person: it absorbs
     * or supplies the 5-point steps and its row is hidden. Commit requires the shares to sum to
     * exactly 100.
     */
    private List<ManArrBean> manArr = new ArrayList<>();
    private List<PostMaterialItemBean> materialList = new ArrayList<>();
    private int actionId;
    /**
     * -1 means not chosen. The intent may preset it, and the paid and unpaid radio buttons set it
     * to 1 or 0. Only 1 sends the typed costs; any other value sends "0" for all three cost
     * fields.
     */
    private int isPaid=-1;
    /**
     * Starts at -1, but initView replaces it with the intent value, which defaults to 0. It is 1
     * for the yes radio button and 0 for the no radio button.
     */
    private int iswarranty=-1;
    /**
     * Text of the chosen service reason, not its code. Validation rejects null or empty. showView
     * presets it for order states 1 to 3 because the reason picker is hidden there.
     */
    private String reason;
    private int postSourceId;
    /**
     * 参考收费
     */
    private String cost;
    /**
     * Filled from the input fields by isEditTextNull just before setCommitBean reads them.
     * builederName is also overwritten on commit for states 1 and 2.
     */
    private String productName, productModelName, builederName;
    private String actualMaterialCost, actualLaborCost;
    private String repairInfo, materialInfo;
    private String opinion;
    private int[] number;
    private int ratio;
    private int hasnum;
    private int itemid;
    private Boolean isChange = false;
    /**
     * Equals the request code 2 used to open ManActivity and handled in onActivityResult.
     */
    private final int GET_MAN = 2;
    private int serviceType;
    private int workOrderType;
    private int postTypeId;
    private int serviceMaintenanceType;

    /**
     * Computed once in initView from workOrderType and postTypeId. Values 1, 2 and 3 switch to the
     * simplified layout and checks; any other value uses the full service, reason and material
     * flow.
     */
    private int workOrderState;

    /**
     * 设备信息
     */
    @Bind(R.id.ll_add)
    LinearLayout ll_add;

    /**
     * Holds stock rows and material order cards. Every WORK_MATERIAL event empties it first.
     */
    @Bind(R.id.ll_layout)
    LinearLayout ll_layout;

    //上传图片
    @Bind(R.id.selectPicRv)
    RecyclerView selectPicRv;

    /**
     * Created only when workOrderState is 3. setCommitBean and isEditTextNull read its photo paths
     * only in that state, so it is never touched when null.
     */
    private BaseSelectPhotoFragment selectPhotoFragment;

    //施工单位
    @Bind(R.id._layout_construction_unit)
    LinearLayout _layout_construction_unit;

    /**
     * Material order cards. Each WORK_MATERIAL event appends to it without clearing, while
     * ll_layout is cleared.
     */
    private List<View> viewList;
    /**
     * Equipment card views in the same order as workingEquipmentBeanList, so index i pairs a
     * card's cost field with bean i's id. WORK_EQUIPMENT clears and refills it.
     */
    private List<View> viewList2;
    private TextView tv_name;

    //施工单位
    @Bind(R.id.et_construction_unit)
    EditText et_construction_unit;

    /*服务原因*/
    @Bind(R.id.layout_reason)
    LinearLayout layout_reason;
    @Bind(R.id.layout_select_material)
    LinearLayout layout_select_material;
    @Bind(R.id.layout_server)
    LinearLayout layout_server;
    /**
     * Translucent overlay whose empty click listener swallows taps. setAllWorkHoursView shows it
     * together with the work hours panel and hides it with the panel.
     */
    @Bind(R.id.top_view)
    View top_view;
    @Bind(R.id.ll_select_material)
    LinearLayout llSelectMaterial;
    @Bind(R.id.tv_select_material_title)
    StarTitleLayout tvSelectMaterialTitle;
    @Bind(R.id.tv_select_material_content)
    TextView tvSelectMaterialContent;
    @Bind(R.id.rl_select_material)
    RelativeLayout rlSelectMaterial;

    /**
     * -1 means no choice yet. resetType sets 1 (no material), 2 (reporter provides material) or 3
     * (material needed). Validation requires one of 1 to 3, and the shortage check runs only for
     * 3.
     */
    private int actiontype = -1;
    private PersonalDetails personalDetails;
    /**
     * Read from SharedPreferences under "bip", empty string by default. It is passed to the
     * material screens along with workId.
     */
    private String bipNum;

    /**
     * Material orders from the latest WORK_MATERIAL reply. hasPendingMaterialStatus scans it, and
     * the order cards index into it by card number. It starts empty, so the pending check passes
     * before the first reply.
     */
    private List<WorkingMaterialBean> workingMaterialBeanList;
    private List<WorkingEquipmentBean> workingEquipmentBeanList;
    /**
     * Material total for the order: the sum over orders of totalPrice minus cancelTotalPrice. It
     * is reset on each WORK_MATERIAL event and written with three decimals into every equipment
     * cost field.
     */
    private double price;
    private String status;
    /**
     * HTML summary of standard hours rebuilt by setWorkingHours, with each number wrapped by
     * setTextColorRed.
     */
    private String standardTimeStr = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_complete;
    }

    /**
     * The order matters. initView reads the intent and computes workOrderState before initVar uses
     * workId and workOrderType, and showView relies on workOrderState being set.
     */
    @Override
    protected void initViewAndData() {
        initView();
        initVar();
        showView();
    }

    /**
     * For order states 1 to 3 the service, material and reason sections are hidden and the reason
     * is fixed to a preset text, so the reason check in isEditTextNull still passes. The second
     * block then hides the construction unit field for state 3 and shows it for states 1 and 2.
     */
    private void showView() {
        LogUtils.d("\n actionId=" + actionId + "\n workId=" + workId + "\n isPaid=" + isPaid + "\n iswarranty=" + iswarranty + "\n serviceType=" + serviceType + "\n workOrderType=" + workOrderType + "\n postTypeId=" + postTypeId);
        if (workOrderState == 1 || workOrderState == 2 || workOrderState == 3) {
            layout_server.setVisibility(View.GONE);
            layout_select_material.setVisibility(View.GONE);
            layout_reason.setVisibility(View.GONE);
            reason = "公共收益改造";
            llProductInfoUnfold.setVisibility(View.GONE);
            _layout_construction_unit.setVisibility(View.VISIBLE);
        }

        // Runs after the block above, so for state 3 it overrides the VISIBLE just set. Only
        // states 1 and 2 end with the construction unit field shown, and validation asks for that
        // field only in those states.
        if (workOrderState == 3) {
            _layout_construction_unit.setVisibility(View.GONE);
        } else if (workOrderState == 2 || workOrderState == 1) {
            _layout_construction_unit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the launch extras, decides workOrderState, prepares the lists and cost inputs, and
     * installs the commit handler. Everything initVar and showView rely on is set here.
     */
    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "完成工单操作");
        personalDetails = MyApplication.getInstance().personalDetails;
        bipNum = (String) SPUtil.getData(this, "bip", "");
        realWorkTv = (TextView) findViewById(R.id.realWorkTv);

        //遮罩，拦截点击
        top_view.setAlpha(0.2f);
        // An empty listener still makes the overlay clickable, so taps on it are consumed and do
        // not reach the controls underneath while the hours panel is open.
        top_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        workingMaterialBeanList = new ArrayList<>();

        workingEquipmentBeanList = new ArrayList<>();

        viewList = new ArrayList<>();
        viewList2 = new ArrayList<>();

        // Missing extras fall back to 0, except isPaid, which falls back to -1. A missing
        // isWarranty therefore becomes 0 and the no radio button is checked below.
        if (getIntent() != null) {
            actionId = getIntent().getIntExtra("actionId", 0);
            workId = getIntent().getIntExtra("workId", 0);
            isPaid = getIntent().getIntExtra("isPaid", -1);
            iswarranty = getIntent().getIntExtra("isWarranty", 0);
            postSourceId = getIntent().getIntExtra("postSourceId", 0);
            serviceType = getIntent().getIntExtra("serviceType", 0);
            workOrderType = getIntent().getIntExtra("workOrderType", 0);
            postTypeId = getIntent().getIntExtra("postTypeId", 0);
            serviceMaintenanceType = getIntent().getIntExtra("serviceMaintenanceType", 0);
        }

        /**
         * 根据后台提供的workOrderType 和postTypeId 判断工单行为
         */
        workOrderState = WorkOrderProcessUtils.getWorkOrderState(new WorkOrderProcessUtils.WorkOrderBean(workOrderType, postTypeId));
        // States 1 and 2 use the completion panel. State 3 hides the attachment list and puts a
        // photo picker fragment in frameLayout with editing, watermark and network upload enabled.
        // Its paths replace attachmentList in validation and in the request.
        if (workOrderState == 1 || workOrderState == 2) {
            completelayout.setVisibility(View.VISIBLE);
        } else if (workOrderState == 3) {
            selectPicRv.setVisibility(View.GONE);
            selectPhotoFragment = SelectPhotoManager.newBuilder()
                    .setEditPhoto(true)
                    .setWaterMark(true)
                    .isNetWorkUpload(true)
                    .setWorkId(workId)
                    .build();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.frameLayout, selectPhotoFragment).commit();
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        serverRecyclerView.setLayoutManager(layoutManager);
        manRecyclerView.setLayoutManager(layoutManager1);
        maintenanceView.setLayoutManager(layoutManager2);


        // Turning nested scrolling off lets the enclosing scroll container handle flings, so the
        // lists scroll with the page instead of on their own.
        serverRecyclerView.setNestedScrollingEnabled(false);
        maintenanceView.setNestedScrollingEnabled(false);
        manRecyclerView.setNestedScrollingEnabled(false);

        ManTv.setText(MyApplication.getInstance().loginInfo.getUsername() + " 100%");

        // Any value other than 0 or 1 leaves both warranty buttons unchecked.
        if (iswarranty == 1) {
            yesCb.setChecked(true);
            noCb.setChecked(false);
        } else if (iswarranty == 0) {
            yesCb.setChecked(false);
            noCb.setChecked(true);
        }

        // The paid question is shown when any of the three conditions holds: postSourceId is 1,
        // isPaid is 1 or serviceType is 2. isEditTextNull and the commit routing test the same
        // three conditions.
        if (postSourceId != 1 && isPaid != 1 && serviceType != 2) {
            isPaidLayout.setVisibility(View.GONE);
        } else {
            isPaidLayout.setVisibility(View.VISIBLE);
        }

        // The key listener allows only digits and '.'. The watcher below then keeps at most one
        // point and two decimals.
        actualLaborCostEt.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
        actualLaborCostEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trace: "12.345" has one point at index 2 and three decimals, so the text becomes
                // "12.34" with the cursor at 5. Text starting with '.' is replaced by "0." with
                // the cursor at 2. Two or more points clear the field. Each setText calls this
                // watcher again, but the new text passes unchanged, so it stops.
                String temp = s.toString();
                if (!TextUtils.isEmpty(temp)) {
                    int pointNum = CheckUtils.occurTimes(temp, ".");
                    if (pointNum == 1) {
                        int postion = temp.indexOf(".");
                        if (postion == 0) {
                            actualLaborCostEt.setText("0.");
                            actualLaborCostEt.setSelection(2);
                        } else {
                            int num = temp.length() - postion - 1;
                            if (num > 2) {
                                actualLaborCostEt.setText(temp.substring(0, postion + 3));
                                actualLaborCostEt.setSelection(postion + 3);
                            }
                        }
                    } else if (pointNum > 1) {
                        actualLaborCostEt.setText("");
                    }
                }

            }
        });

        // Same input rule as the labor cost field: one point, at most two decimals, a leading
        // point becomes "0.", and more than one point clears the text.
        actualMaterialCostEt.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
        actualMaterialCostEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (!TextUtils.isEmpty(temp)) {
                    int pointNum = CheckUtils.occurTimes(temp, ".");
                    if (pointNum == 1) {
                        int postion = temp.indexOf(".");
                        if (postion == 0) {
                            actualMaterialCostEt.setText("0.");
                            actualMaterialCostEt.setSelection(2);
                        } else {
                            int num = temp.length() - postion - 1;
                            if (num > 2) {
                                actualMaterialCostEt.setText(temp.substring(0, postion + 3));
                                actualMaterialCostEt.setSelection(postion + 3);
                            }
                        }
                    } else if (pointNum > 1) {
                        actualMaterialCostEt.setText("");
                    }
                }
            }
        });

        // Checks run in a fixed order and each failure stops the commit: field validation, the
        // 100% share sum, pending material returns, then equipment costs when material is needed.
        // Only after that is the bean built and routed.
        commitBtn.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // isEditTextNull returns true on the first problem after showing a toast. It also
                // copies the input fields and realCost into members, which is why it must run
                // before setCommitBean.
                if (!isEditTextNull()) {
                    if (ratioSumIsRight()) {
                        // Every material order loaded under event 4614 or 4615 is checked. If
                        // any of them has a missing or "0" status, completion is blocked with
                        // this dialog.
                        if (hasPendingMaterialStatus()) {

                            AlertDialog.Builder normalDialog = new AlertDialog.Builder(CompleteActivity.this);
                            normalDialog.setMessage("当前工单存在未审批通过的物料退单信息，无法提交完成工单操作，请等物料退单审批通过后再进行操作?");
                            normalDialog.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            normalDialog.show();
                        } else {

                            // The text is "需要材料" only after resetType(3). In that case every
                            // equipment card's cost field must be non-empty; index i of viewList2
                            // matches bean i.
                            if ("需要材料".equals(tvSelectMaterialContent.getText().toString())) {
                                for (int i = 0; i < viewList2.size(); i++) {
                                    View view = viewList2.get(i);
                                    String id = workingEquipmentBeanList.get(i).getId();
                                    EditText et_cost = (EditText) view.findViewById(R.id.et_cost);
                                    String cost = et_cost.getText().toString();
                                    if ("".equals(cost)) {
                                        tipShort("请填写维修费用");
                                        return;
                                    }
                                }
                            }

                            // From here on every early return must call closeProgress, as the null
                            // completion data branch does. Otherwise the progress indicator stays
                            // up.
                            showCommitProgress();

                            // setCommitBean creates a new bean, so the state 1/2 completion fields
                            // have to be set after it. Setting them first would lose them.
                            setCommitBean();
                            if (workOrderState == 1 || workOrderState == 2) {
                                CompletePublicView.SelectCompleteData completeData = completelayout.getCompleteData();
                                builederName = et_construction_unit.getText().toString();
                                // When the completion panel yields no data, the progress is closed
                                // and nothing is sent.
                                if (completeData == null) {
                                    closeProgress();
                                    return;
                                }
                                orderActionComplete.setIsCompleted(completeData.isCompleteWork ? 1 : 0);
                                orderActionComplete.setBuildTime(completeData.time);
                                orderActionComplete.setBuilederName(builederName);
                            }
                            // Three routes. For the paid conditions the bean goes to
                            // SuggestionActivity as a sticky event, so it can still be read after
                            // that screen starts, and the attachments go as an extra. Without
                            // network the bean is stored through saveFailedRecords. Otherwise the
                            // request is sent, and its result arrives as COMPLETE_ORDER_SURE.
                            if (postSourceId == 1 || isPaid == 1 || serviceType == 2) {
                                //跳转意见页继续提交
                                closeProgress();
                                Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.COMPLETE_TO_SUGGESTION, orderActionComplete));
                                Intent intent = new Intent(context, SuggestionActivity.class);
                                intent.putExtra("ATTACHMENT_PATH", (Serializable) attachmentList);
                                startActivity(intent);
                            } else if (!NetWorkUtil.isNetWorkAvailable(context)) {
                                closeProgress();
                                controller.saveFailedRecords(orderActionComplete);
                                ToastUtil.setToatBytTime(context, Utils.getString(R.string.no_network_msg), 2000);
                            } else {
                                controller.workOrder(orderActionComplete.getPath(), 7, workId, orderActionComplete, attachmentList);
                            }

                        }
                    }
                }
            }
        }, 3000L));

    }

    @Override
    public void supportFinishAfterTransition() {
        super.supportFinishAfterTransition();
    }

    /**
     * Returns true at the first order whose status is null or "0". An empty list, which is the
     * state before the first material reply, returns false.
     */
    private boolean hasPendingMaterialStatus() {
        for (WorkingMaterialBean bean : workingMaterialBeanList) {
            String s = bean.getStatus();
            if (s == null || "0".equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the controllers and adapters and seeds the people list with the logged-in user at
     * 100%. It then starts the load requests. None of them block; replies come through
     * onEventBusCome, which closes the load progress on the first event of any kind.
     */
    private void initVar() {

        controller = new CompleteController(this);
        goMatterController = new GoMatterController(this);

        srvTypeWrappers = new ArrayList<>();
        manList = new ArrayList<>();

        // For workOrderType 2 the default service list is requested. The rows become read-only
        // below, and the service picker click is ignored for this type.
        if (workOrderType == 2) {
            controller.getDefaultPostList(workId);
        }

        ininitMaterail();

        adapter = new BaseRecyclerAdapter<SrvTypeWrapper>(context, R.layout.server_content_item_2) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final SrvTypeWrapper item, final int position, boolean isScrolling) {
                if (item != null) {

                    holder.setText(R.id.chargeTv, "参考收费 | " + item.getLaborCost() + "元");
                    holder.setText(R.id.perTimeTv, "标准工时 | " + item.getWorkingHours() + "/" + item.getUnit());
                    holder.setText(R.id.contentTv, item.getTypeName());
                    final EditText numberEt = (EditText) holder.getView(R.id.numberEt);
                    numberEt.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                    // Recycled rows reuse the same EditText. The watcher from the previous binding
                    // is kept in the view tag under R.id.numberEt and removed first, so an old
                    // watcher cannot keep writing counts into another row's position.
                    Object oldWatcher = numberEt.getTag(R.id.numberEt);
                    if (oldWatcher instanceof TextWatcher) {
                        numberEt.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    TextWatcher numberWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String temp = s.toString();
                            // "0" or empty shows a toast and leaves the stored count unchanged.
                            // Any other digits become the count of this position, and the hours
                            // are recomputed. setText from the buttons and from binding also
                            // passes through here.
                            if (!temp.contentEquals("0") && !temp.contentEquals("")) {
                                LogUtils.d("srvTypeWrappers.size=" + srvTypeWrappers.size() + "position=" + position);
                                // The list can shrink after a row is removed while an old binding
                                // still fires, so positions past the end are ignored.
                                if (position < srvTypeWrappers.size()) {
                                    SrvTypeWrapper entity = srvTypeWrappers.get(position);
                                    entity.setNum(Integer.valueOf(temp));
                                    setWorkingHours();
                                }
                            } else {
                                tipShort("请输入正确数量！");
                            }
                        }
                    };
                    numberEt.addTextChangedListener(numberWatcher);
                    numberEt.setTag(R.id.numberEt, numberWatcher);
                    numberEt.setText(String.valueOf(item.getNum()));
                    holder.setText(R.id.timeTv, item.getWorkingHours());

                    // Count above 1: decrement, for example 3 becomes 2. Count exactly 1: the row
                    // is deleted and the first item with the same id is dropped from
                    // srvTypeWrappers, and the list hides when empty. Any lower count is written
                    // back unchanged. The hours are recomputed in every case.
                    ImageButton minusBtn = (ImageButton) holder.getView(R.id.minusBtn);
                    minusBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SrvTypeWrapper entity = srvTypeWrappers.get(position);
                            int num = entity.getNum();
                            if (num - 1 > 0) {
                                entity.setNum(--num);
                                numberEt.setText(String.valueOf(num));
                            } else if (num - 1 == 0) {
                                delete(position);
                                if (srvTypeWrappers != null) {
                                    for (SrvTypeWrapper bean : srvTypeWrappers) {
                                        if (TextUtils.equals(bean.getId(), entity.getId())) {
                                            srvTypeWrappers.remove(bean);
                                            break;
                                        }
                                    }
                                    if (srvTypeWrappers.size() == 0) {
                                        serverRecyclerView.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                entity.setNum(num);
                                numberEt.setText(String.valueOf(num));
                            }
                            setWorkingHours();
                        }
                    });

                    ImageButton addBtn = (ImageButton) holder.getView(R.id.addBtn);
                    // Increments the count and recomputes the hours before the text is updated.
                    // The watcher then sees the same number and stores it again.
                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SrvTypeWrapper entity = srvTypeWrappers.get(position);
                            entity.setNum(entity.getNum() + 1);
                            setWorkingHours();
                            numberEt.setText(String.valueOf(entity.getNum()));

                        }
                    });

                    // For workOrderType 2 the default service items are fixed: no plus or minus
                    // buttons and no editing of the count.
                    if (workOrderType == 2) {
                        minusBtn.setVisibility(View.GONE);
                        addBtn.setVisibility(View.GONE);
                        numberEt.setFocusable(false);
                        numberEt.setFocusableInTouchMode(false);
                    }


                }
            }

        };
        serverRecyclerView.setAdapter(adapter);

        // Row 0 is the main person. Its row is hidden and its name and share go to ManTv and
        // tvManPer instead. Other rows move shares to or from the main person in steps of 5, so
        // the total stays 100.
        manAdapter = new BaseRecyclerAdapter<ManArrBean>(context, R.layout.server_content_man_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, ManArrBean item, int position, boolean isScrolling) {

                if (item != null) {

                    final TextView per = (TextView) holder.getView(R.id.percentTv);

                    per.setText(item.getRatio() + "%");

                    ImageButton minusBtn = (ImageButton) holder.getView(R.id.minusBtn);
                    minusBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // At 5 or less the person is removed from manList and manArr, and the
                            // whole remaining share goes to the main person. For example, main 95
                            // and other 5 becomes main 100. Above 5, one step moves: other 40 and
                            // main 60 become 35 and 65.
                            int part = item.getRatio();
                            if (part <= 5) {
                                //占比归零时移除该人员，占比并入主要人员
                                delete(position);
                                if (manList != null && manList.size() > 0) {
                                    for (UserBean userBean : manList) {
                                        if (userBean.getId() == item.getUserid()) {
                                            manList.remove(userBean);
                                            break;
                                        }
                                    }
                                }
                                if (manArr != null && manArr.size() > 0) {
                                    for (ManArrBean bean : manArr) {
                                        if (item.getUserid() == bean.getUserid()) {
                                            manArr.remove(bean);
                                            break;
                                        }
                                    }
                                    // Index 0 is still the main person because the removed entry
                                    // is never row 0, whose row is hidden.
                                    int mainPer = manArr.get(0).getRatio();

                                    ManArrBean userWrapper = manArr.get(0);
                                    userWrapper.setRatio(mainPer + part);
                                    manArr.set(0, userWrapper);
                                    manAdapter.changeDataSource(manArr);
                                    setWorkingHours();
                                }

                            } else {
                                part -= 5;
                                manArr.get(position).setRatio(part);
                                per.setText(String.valueOf(part) + "%");
                                int mainPer = manArr.get(0).getRatio();
                                ManArrBean userWrapper = manArr.get(0);
                                userWrapper.setRatio(mainPer + 5);
                                manArr.set(0, userWrapper);
                                manAdapter.changeDataSource(manArr);
                                setWorkingHours();
                            }

                        }
                    });

                    ImageButton addBtn = (ImageButton) holder.getView(R.id.addBtn);
                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Takes 5 points from the main person. If the main person has 5 or
                            // less, all of it moves: main 3 and this person 40 become 0 and 43, so
                            // the sum stays 100.
                            int currentPart = manArr.get(position).getRatio();

                            int mainPer = manArr.get(0).getRatio();
                            ManArrBean userWrapper = manArr.get(0);
                            if (mainPer - 5 <= 0) {
                                userWrapper.setRatio(0);
                                manArr.get(position).setRatio(currentPart + mainPer);
                            } else {
                                userWrapper.setRatio(mainPer - 5);
                                manArr.get(position).setRatio(currentPart + 5);
                            }
                            manArr.set(0, userWrapper);
                            manAdapter.changeDataSource(manArr);
                            setWorkingHours();

                        }
                    });

                    holder.setText(R.id.nameTv, item.getUserName());

                    if (position == 0) {
                        ManTv.setText(item.getUserName());
                        tvManPer.setText(manArr.get(0).getRatio() + "%");//主要人员占比
                        holder.setVisibility(false);
                    }
                }
            }
        };
        manRecyclerView.setAdapter(manAdapter);


        serverRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
        maintenanceView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));


        // When loginInfo is null nobody is seeded. manArr stays empty and ratioSumIsRight then
        // fails with a sum of 0.
        UserBean entity = new UserBean();

        if (MyApplication.getInstance().loginInfo != null) {
            entity.setId(MyApplication.getInstance().loginInfo.getId());
            entity.setUsername(MyApplication.getInstance().loginInfo.getUsername());
            manList.add(entity);
            ManArrBean bean = new ManArrBean();
            bean.setUserid(entity.getId());
            bean.setRatio(100);
            bean.setUserName(MyApplication.getInstance().loginInfo.getUsername());
            manArr.add(bean);
            manAdapter.changeDataSource(manArr);
        }

        // Closed by the first event onEventBusCome receives, because that method calls
        // closeProgress for every event.
        showLoadProgress();

        //实际工时
        controller.getRealWorKTime(workId);
        // The reason list for the popup is taken from MAINTAIN_REASON events, and the stock check
        // and hours replies also come back as events.
        controller.getSelItem("145");
        controller.checkStock(workId, 2);

        setAttachmentView(selectPicRv);
        //物料领用、设备维修
        goMatterController.getWorkingMaterial(workId + "");
        goMatterController.getWorkingEquipment(workId + "");


        // Null data under these two codes stands for an empty selection. The service and material
        // click handlers post the current lists under the same codes before opening their pickers.
        Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_SERVER_TYPE, null));
        Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_MATERIAL, null));


    }


    /**
     * Sets up the chosen material list. Each row shows the name and stock, takes a needed count,
     * and turns red when the need exceeds the stock. Minus, plus and typing all update neednum in
     * materialList at the row's position.
     */
    private void ininitMaterail() {
        recyclerMaterial.setLayoutManager(new LinearLayoutManager(context));
        recyclerMaterial.setNestedScrollingEnabled(false);
        //去除动画刷新闪动
        ((SimpleItemAnimator) recyclerMaterial.getItemAnimator()).setSupportsChangeAnimations(false);
        materialAdapter = new BaseRecyclerAdapter<PostMaterialItemBean>(context, R.layout.item_material_select_list) {
            @Override
            public void convert(BaseRecyclerHolder holder, PostMaterialItemBean item, int position, boolean isScrolling) {
                if (item != null) {
                    final TextView tv1 = (TextView) holder.getView(R.id.materialNameTv);
                    final TextView tv2 = (TextView) holder.getView(R.id.materialNumTv);
                    holder.setText(R.id.materialNameTv, item.getProname());
                    holder.setText(R.id.materialNumTv, "库存 | " + item.getNum());

                    final EditText needNumEt = (EditText) holder.getView(R.id.needNumEt);
                    needNumEt.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                    needNumEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String temp = s.toString();
                            if (!temp.contentEquals("0") && !temp.contentEquals("")) {
                                int num = Integer.valueOf(temp.toString());
                                // The list may have been replaced or shortened after binding. A
                                // position outside it is ignored rather than indexed.
                                if (materialList == null || materialList.size() == 0 || materialList.size() <= position) {
                                    return;
                                }
                                // Stock comes as a string and is parsed for each comparison. A
                                // need of 7 against stock "5" turns the name and stock text red,
                                // and 5 or less turns them black.
                                if (num <= Integer.valueOf(materialList.get(position).getNum())) {
                                    //材料够用
                                    tv1.setTextColor(getResources().getColor(R.color.black));
                                    tv2.setTextColor(getResources().getColor(R.color.black));
                                }
                                if (num > Integer.valueOf(materialList.get(position).getNum())) {
                                    //材料不够用
                                    tv1.setTextColor(getResources().getColor(R.color.red));
                                    tv2.setTextColor(getResources().getColor(R.color.red));
                                }
                                materialList.get(position).setNeednum(num);
                            } else {
                                tipShort("请输入正确数量！");
                            }
                        }
                    });
                    // Setting the text after adding the watcher runs the watcher once, which
                    // writes the same count back.
                    needNumEt.setText(item.getNeednum() + "");

                    // Initial colors at bind time. When the need exceeds the stock, the stock text
                    // is replaced by "缺料中" in red.
                    if (item.getNeednum() <= Integer.valueOf(item.getNum())) {
                        //材料够用
                        tv1.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                        tv2.setTextColor(getResources().getColor(R.color.complete_item_small_text_color));
                    } else {
                        //其他状态
                        tv1.setTextColor(getResources().getColor(R.color.red));
                        tv2.setText("缺料中");
                        tv2.setTextColor(getResources().getColor(R.color.red));
                    }

                    // Decrements neednum and rebinds the row. When it reaches 0 the row and the
                    // item are removed. Removing the last item hides the list and switches the
                    // choice to 1 through resetType, which also clears materialList.
                    holder.getView(R.id.minusIv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int num = materialList.get(position).getNeednum() - 1;
                            materialList.get(position).setNeednum(num);
                            notifyItemChanged(position);

                            if (num <= Integer.valueOf(materialList.get(position).getNum())) {
                                //材料够用
                                tv1.setTextColor(getResources().getColor(R.color.black));
                                tv2.setTextColor(getResources().getColor(R.color.black));
                            }

                            if (num == 0) {
                                delete(position);
                                materialList.remove(position);
                                if (materialList.size() == 0) {
                                    recyclerMaterial.setVisibility(View.GONE);
                                    resetType(1);
                                }
                            }


                        }
                    });
                    // Increments neednum and rebinds. It marks the row red once the need passes
                    // the parsed stock, for example need 6 against stock "5".
                    holder.getView(R.id.addIv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int num = materialList.get(position).getNeednum() + 1;
                            materialList.get(position).setNeednum(num);
                            notifyItemChanged(position);
                            if (num > Integer.valueOf(materialList.get(position).getNum())) {
                                //材料不够用
                                tv1.setTextColor(getResources().getColor(R.color.red));
                                tv2.setTextColor(getResources().getColor(R.color.red));
                            }

                        }
                    });
                }

            }

        };
        recyclerMaterial.setAdapter(materialAdapter);
        recyclerMaterial.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));

    }


    /**
     * Stores a typed percentage for one person. Null or empty only logs, and a value above 100
     * shows a toast and stores nothing. Non-numeric text throws from parseInt.
     */
    private void getRatio(int position, String radio) {
        if (radio == null || radio.equals("")) {
            LogUtils.i(TAG, radio);
        } else {

            if (Integer.parseInt(radio) > 100) {
                tipShort("请输入小于等于100的正整数");
                return;
            }
            manArr.get(position).setRatio(Integer.parseInt(radio));
        }

    }

    /**
     * Builds a new OrderActionComplete from the members that isEditTextNull just filled, the
     * service list, the people shares, the chosen materials and the equipment costs. It must be
     * called after that validation so the cost and product fields are current.
     */
    private void setCommitBean() {


        if (this.srvTypeWrappers != null && srvTypeWrappers.size() > 0) {
            itemarr.clear();
            for (int j = 0; j < srvTypeWrappers.size(); j++) {
                ItemArrBean itemArrBean = new ItemArrBean();
                // Service ids are strings parsed as integers here; a non-numeric id throws.
                itemArrBean.setItemid(Integer.parseInt(srvTypeWrappers.get(j).getId()));
                itemArrBean.setHasnum(srvTypeWrappers.get(j).getNum());
                itemarr.add(itemArrBean);
            }
        }
        List<WkWorkingIntegrationDetailBean> wkWorkingIntegrationDetailBeanList = new ArrayList<>();

        // Pairs each equipment card with bean i by index and sends the cost text as typed. The
        // cards and beans come from the same WORK_EQUIPMENT pass, so the order matches.
        for (int i = 0; i < viewList2.size(); i++) {
            View view = viewList2.get(i);
            String id = workingEquipmentBeanList.get(i).getId();
            EditText et_cost = (EditText) view.findViewById(R.id.et_cost);
            String cost = et_cost.getText().toString();
            WkWorkingIntegrationDetailBean wkWorkingIntegrationDetailBean = new WkWorkingIntegrationDetailBean(id, cost);
            wkWorkingIntegrationDetailBeanList.add(wkWorkingIntegrationDetailBean);
        }


        orderActionComplete = new OrderActionComplete();
        orderActionComplete.setItemId(MyApplication.getInstance().projectId);
        orderActionComplete.setActionId(actionId);
        orderActionComplete.setWorkId(workId);
        orderActionComplete.setWkWorkingIntegrationDetailList(wkWorkingIntegrationDetailBeanList);
        orderActionComplete.setIswarranty(iswarranty);
        orderActionComplete.setItemarr(itemarr);
        orderActionComplete.setReason(reason);
        orderActionComplete.setProductName(productName);
        orderActionComplete.setProductModelName(productModelName);
        orderActionComplete.setBuilederName(builederName);
        // Only isPaid 1 sends the typed material and labor costs and their sum realCost. Any other
        // value sends "0" for all three, whatever was typed.
        if (isPaid == 1) {
            orderActionComplete.setActualCost(String.valueOf(realCost));
            orderActionComplete.setActualLaborCost(actualLaborCost);
            orderActionComplete.setActualMaterialCost(actualMaterialCost);
        } else {
            orderActionComplete.setActualCost("0");
            orderActionComplete.setActualLaborCost("0");
            orderActionComplete.setActualMaterialCost("0");
        }

        // cost is set by setWorkingHours from the sum of count times labor cost. It stays null if
        // no service item was ever summed.
        orderActionComplete.setReferencedCost(cost);
        orderActionComplete.setUserArr(manArr);
        orderActionComplete.setMaterialInfo("");
        orderActionComplete.setRepairInfo(repairInfo);
        // Time at which the bean is built, in milliseconds since the epoch, not the build time
        // from the completion panel.
        orderActionComplete.setCompleteTime(System.currentTimeMillis());
        orderActionComplete.setIsPaid(isPaid);
        orderActionComplete.setArr(materialList);
        orderActionComplete.setActiontype(actiontype);
        // Only state 3 has the photo fragment; its selected paths go into the request as an
        // attachment bean.
        if (workOrderState == 3) {
            List<String> selectPhotoPath = selectPhotoFragment.getSelectPhotoPath();
            AttachmentBean attachmentBean = new AttachmentBean();
            attachmentBean.setImg(selectPhotoPath);
            orderActionComplete.setAttachment(attachmentBean);
        }


    }


    /**
     * Adds all shares. For example 34 + 33 + 33 passes, while any sum other than 100, including an
     * empty list with sum 0, shows a toast and returns false.
     */
    private boolean ratioSumIsRight() {

        int ratioSum = 0;
        for (int i = 0; i < manArr.size(); i++) {
            ratioSum += manArr.get(i).getRatio();
        }
        if (ratioSum != 100) {
            tipShort("人员百分比和不是100");
            return false;
        }

        return true;

    }


    /**
     * Runs only when material is needed (actiontype 3). It returns true at the first item whose
     * needed count exceeds its parsed stock, for example need 4 against "3"; null items are
     * skipped.
     */
    private Boolean isLackMaterial() {

        Boolean flg = false;

        if (actiontype == 3 && materialList != null) {

            for (int i = 0; i < materialList.size(); i++) {
                PostMaterialItemBean bean = materialList.get(i);
                if (bean != null) {
                    int count = bean.getNeednum();
                    if (count > Integer.parseInt(bean.getNum())) {
                        flg = true;
                        return flg;
                    }
                }

            }


        }
        return flg;
    }

    /**
     * Request codes 1 and 4 belong to the completion panel and are passed straight to it. Code 2
     * is the people picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                completelayout.onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    // On success the returned people replace manList. manArr is rebuilt with the
                    // main person first and every returned person at 0%, then showManRecycleView
                    // spreads the shares evenly.
                    manList = new ArrayList<UserBean>();
                    Object manList1 = data.getSerializableExtra("manList");
                    if (manList1 != null) {
                        manList.addAll((List<UserBean>) manList1);
                        //重新选人之后清空数据
                        if (manArr != null && manArr.size() > 0) {
                            ManArrBean manArrBean = new ManArrBean();//主要人
                            manArrBean = manArr.get(0);

                            //并且清空manArr,把保留原人信息添至头上
                            manArr.clear();
                            manArr.add(manArrBean);
                            for (UserBean bean : manList) {
                                ManArrBean mManArrBean = new ManArrBean();
                                mManArrBean.setUserid(bean.getId());
                                mManArrBean.setRatio(0);
                                mManArrBean.setUserName(bean.getUsername());
                                manArr.add(mManArrBean);
                            }

                        }
                        showManRecycleView();
                        setWorkingHours();

                    }
                }
                break;
            case 4:
                completelayout.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * Handles clicks by comparing the view id with R.id constants. An id listed in the annotation
     * but absent from the cases falls to default and does nothing.
     */
    @OnClick({2131297828, 2131297094, 2131297424, 2131296984, 2131296436, 2131297060, 2131297738, 2131296287,
            2131297184, 2131297096, 2131297348, 2131296932, 2131297726})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_productInfo_unfold:
                if (llProductInfo.getVisibility() == View.VISIBLE) {
                    tvProductInfoUnfold.setText("填写更多信息");
                    llProductInfo.setVisibility(View.GONE);
                } else {
                    tvProductInfoUnfold.setText("收起");
                    llProductInfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.maintenanceRl:
                popupWindow();

                break;
            case R.id.serverContenRl:
                // Ignored for workOrderType 2, whose services are fixed. Otherwise the current
                // list is posted sticky, so the picker can start from it, and MaintainActivity
                // opens.
                if (workOrderType != 2) {
                    if (srvTypeWrappers != null && srvTypeWrappers.size() > 0) {
                        Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_SERVER_TYPE, srvTypeWrappers));
                    }
                    ActivityUtil.startWithoutFinish(this, MaintainActivity.class);
                }

                break;
            case R.id.ManRl:
                // The current manList travels as "selectedManList", and the reply is handled by
                // case 2 of onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedManList", manList);
                Intent direct = new Intent(this, ManActivity.class);
                direct.putExtras(bundle);
                startActivityForResult(direct, 2);
                break;
            case R.id.yesCb:
                iswarranty = 1;
                break;
            case R.id.noCb:
                iswarranty = 0;
                break;
            // Choosing paid reveals the cost fields. Validation asks for both costs only while the
            // paid section and these fields are both visible.
            case R.id.paidCb:
                isPaid = 1;
                costLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.noPaidCb:
                isPaid = 0;
                costLayout.setVisibility(View.GONE);
                break;
            // The current visibility is passed in, and setAllWorkHoursView flips it.
            case R.id.tv_workHours_unfold:
                int visible = llWorkHoursRefer.getVisibility();
                setAllWorkHoursView(visible);
                break;
            // Posts the chosen materials sticky when there are any, then opens the material
            // handling screen with workId, the bip value and the current material orders.
            case R.id.rl_select_material:
                if (materialList != null && materialList.size() > 0) {
                    Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_MATERIAL, materialList));
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("workId", workId);
                hashMap.put("bip", bipNum);
                hashMap.put("workingMaterialBeanList", workingMaterialBeanList);
                ActivityUtil.skipAnotherActivity(CompleteActivity.this, StartHandleMaterialActivity.class, hashMap);

                break;
            default:
                break;
        }


    }

    /**
     * Toggles the hours panel and the click overlay together and swaps the arrow icon. setBounds
     * is needed because setCompoundDrawables draws with the drawable's existing bounds, which are
     * empty for a freshly loaded drawable.
     */
    private void setAllWorkHoursView(int visible) {
        if (visible == View.VISIBLE) {
            llWorkHoursRefer.setVisibility(View.GONE);
            top_view.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_up);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvWorkHoursUnfold.setCompoundDrawables(null, null, drawable, null);


        } else {
            llWorkHoursRefer.setVisibility(View.VISIBLE);
            top_view.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_down);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvWorkHoursUnfold.setCompoundDrawables(null, null, drawable, null);

        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Runs on the main thread. It calls the base handler first and then closes any progress for
     * every event, including the first load reply and the commit result.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SHOW_RECYCLEVIEW:
                    showServerRecycle();
                    break;
                // Success posts LOAD_AGAIN with 7 and finishes the screen. Failure shows the
                // server message, or the prompt mapped from its status when the message is empty.
                // Any exception, such as a failed cast, is printed and swallowed.
                case MsgConstant.COMPLETE_ORDER_SURE:
                    //处理状态提交结果
                    try {
                        if (event.getData() != null) {


                            HttpResult<HandleOrderResp> result = (HttpResult) event.getData();
                            if (result != null) {
                                if (result.isSuccess()) {
                                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN, 7));
                                    finish();
                                } else {
                                    String tips;
                                    if (!TextUtils.isEmpty(result.msg)) {
                                        tips = result.msg;
                                    } else {
                                        tips = PromptUtil.getPrompt(result.status);
                                    }
                                    tipShort(tips);
                                }

                            } else {
                                tipShort(getResources().getString(R.string.load_failed));
                            }
                        } else {
                            tipShort(getResources().getString(R.string.load_failed));
                            LogUtils.i(TAG, "event.getData() == null");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.i("Exception");
                    }

                    break;
                // The picker's list is merged with the current one by removeDuplication, and the
                // merged list replaces srvTypeWrappers. The adapter handlers read that field, so
                // they use the new list.
                case MsgConstant.SELECT_MAINTAIN_INFO:
                    //服务内容选择结果
                    try {
                        if (event.getData() != null) {
                            List<SrvTypeWrapper> srvTypeWrappe = (ArrayList<SrvTypeWrapper>) event.getData();

                            srvTypeWrappers = controller.removeDuplication(srvTypeWrappers, srvTypeWrappe);
                            if (srvTypeWrappers != null && srvTypeWrappers.size() > 0) {
                                showServerRecycle();
                            } else {
                                serverRecyclerView.setVisibility(View.GONE);
                                LogUtils.w(TAG, "postItemList==null");
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // On a successful reply with items, the list is rebuilt with a count of 1 for each
                // item and shown. The break inside ends the switch case there. A successful reply
                // without items falls through to show the icon and hide the list. A failed or null
                // reply changes nothing.
                case MsgConstant.QUERY_DEFAULT_BLURPOSTITEMLIST:
                    /**
                     * 获取默认服务内容
                     */
                    HttpResult<DefaultPostResp> httpResult = (HttpResult<DefaultPostResp>) event.getData();
                    if (httpResult != null && httpResult.isSuccess()) {
                        if (httpResult.data != null) {
                            List<ServiceContentTypeInfo> infos = httpResult.data.appPostItem;
                            if (infos != null && infos.size() > 0) {
                                if (srvTypeWrappers != null) {
                                    srvTypeWrappers.clear();
                                }
                                for (ServiceContentTypeInfo info : infos) {
                                    SrvTypeWrapper srvTypeWrapper = new SrvTypeWrapper();
                                    srvTypeWrapper.setId(info.getId());
                                    srvTypeWrapper.setWorkingHours(info.getWorkingHours());
                                    srvTypeWrapper.setTypeName(info.getTypeName());
                                    srvTypeWrapper.setLaborCost(info.getLaborCost());
                                    srvTypeWrapper.setMachineryCost(info.getMachineryCost());
                                    srvTypeWrapper.setMaterialCost(info.getMaterialCost());
                                    srvTypeWrapper.setNum(1);
                                    srvTypeWrapper.setUnit(info.getUnit());
                                    srvTypeWrappers.add(srvTypeWrapper);
                                }
                                showServerRecycle();
                                postTypeIv.setVisibility(View.GONE);
                                serverContentTv.setText(" ");
                                break;
                            }
                        }

                        postTypeIv.setVisibility(View.VISIBLE);
                        serverRecyclerView.setVisibility(View.GONE);


                    }
                    break;
                // Status "1" means the cancellation was withdrawn; both the material orders and
                // the equipment are then reloaded so the cards and totals refresh.
                case MsgConstant.CANCEK_ORDER:
                    if (event.getData() != null) {
                        HttpResult<WorkingMaterialResp> result = (HttpResult) event.getData();
                        String status = result.status;
                        if ("1".equals(status)) {
                            tipShort("撤销退单成功");
                            goMatterController.getWorkingMaterial(workId + "");
                            goMatterController.getWorkingEquipment(workId + "");
                        } else {
                            tipShort("撤销退单失败");
                        }
                    } else {
                        tipShort(getResources().getString(R.string.no_load_data));
                    }
                    break;
                // Rebuilds every equipment card from the reply. The data field of the result is
                // read without a null check.
                case MsgConstant.WORK_EQUIPMENT:
                    if (event.getData() != null) {
                        ll_add.removeAllViews();
                        viewList2.clear();
                        HttpResult<WorkingEquipmentListResp> result = (HttpResult<WorkingEquipmentListResp>) event.getData();
                        if (result != null) {
                            workingEquipmentBeanList = result.data.getWorkingEquipmentList();
                            if (workingEquipmentBeanList != null) {

                                for (int i = 0; i < workingEquipmentBeanList.size(); i++) {
                                    View view = View.inflate(getApplication(), R.layout.workequipment_item_layout, null);
                                    viewList2.add(view);
                                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                                    TextView equimentTv = (TextView) view.findViewById(R.id.equimentTv);
                                    TextView equimentTv2 = (TextView) view.findViewById(R.id.equimentTv2);


                                    StarTitleLayout tv_title = (StarTitleLayout) view.findViewById(R.id.tv_title);

                                    TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);
                                    EditText et_cost = (EditText) view.findViewById(R.id.et_cost);
                                    TextView et_area = (TextView) view.findViewById(R.id.et_area);

                                    LinearLayout ll_area = (LinearLayout) view.findViewById(R.id.ll_area);

                                    String type = workingEquipmentBeanList.get(i).getEquipmentTypeName();
                                    String area = workingEquipmentBeanList.get(i).getImpairedArea();
                                    String equipmentName = workingEquipmentBeanList.get(i).getEquipmentName();

                                    // Decided by the first four characters of the type name.
                                    // "土建装修" shows the damaged area in square meters. "照明系统" shows
                                    // a count with the decimal part cut off, so "3.0" shows as
                                    // "3". Other types hide the area row.
                                    if (type != null && type.length() >= 4 && "土建装修".equals(type.substring(0, 4))) {
                                        ll_area.setVisibility(View.VISIBLE);
                                        tv_title.setText("损坏面积");
                                        tv_unit.setText("平方米");
                                        et_area.setText(area);
                                    } else if (type != null && type.length() >= 4 && "照明系统".equals(type.substring(0, 4))) {
                                        ll_area.setVisibility(View.VISIBLE);
                                        tv_title.setText("损坏灯泡");
                                        tv_unit.setText("个");

                                        int index = area.indexOf(".");
                                        if (index != -1) {
                                            et_area.setText(area.substring(0, index));
                                        } else {
                                            et_area.setText(area);
                                        }

                                    } else {
                                        ll_area.setVisibility(View.GONE);
                                    }
                                    tv_name.setText("设备信息(" + (i + 1) + ")");
                                    equimentTv.setText(type);
                                    equimentTv2.setText(equipmentName);

                                    // Prefilled with the current material total to three places,
                                    // so 12.5 shows as "12.500". REFRESH later rewrites these
                                    // fields with the updated total.
                                    String priceStr = String.format("%.3f", price);
                                    et_cost.setText(priceStr);
                                    final EditText costEt = et_cost;
                                    // Keeps at most three decimals, so "1.2345" becomes "1.234". A
                                    // lone "." becomes "0.", and a leading 0 followed by a digit
                                    // is cut back to "0", so "05" becomes "0". Each setText runs
                                    // the watcher again on text that already passes.
                                    TextWatcher textWatcher = new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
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

                                            if (s.toString().startsWith("0")
                                                    && s.toString().trim().length() > 1) {
                                                if (!s.toString().substring(1, 2).equals(".")) {
                                                    costEt.setText(s.subSequence(0, 1));
                                                    costEt.setSelection(1);
                                                    return;
                                                }
                                            }

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {

                                        }
                                    };
                                    costEt.addTextChangedListener(textWatcher);

                                    // The cost can be edited only when serviceType is 1 and
                                    // postTypeId is 237 or 238; otherwise the field is disabled
                                    // and shows the prefilled total.
                                    if ((serviceType == 1 && postTypeId == 237) || (serviceType == 1 && postTypeId == 238)) {
                                        costEt.setFocusable(true);
                                        costEt.setEnabled(true);
                                    } else {
                                        costEt.setFocusable(false);
                                        costEt.setEnabled(false);
                                    }

                                    ll_add.addView(view);
                                }
                            }


                        } else
                            tipShort(getResources().getString(R.string.no_load_data));

                    } else
                        tipShort(getResources().getString(R.string.no_load_data));

                    break;
                // Writes the current material total into every equipment cost field with the same
                // decimal watcher. It then marks the order as needing material, which makes those
                // costs required on commit.
                case MsgConstant.REFRESH:
                    //按物料金额刷新设备费用
                    for (int i = 0; i < viewList2.size(); i++) {
                        final EditText et_cost = (EditText) viewList2.get(i).findViewById(R.id.et_cost);
                        TextWatcher textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (s.toString().contains(".")) {

                                    if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                                        s = s.toString().subSequence(0,
                                                s.toString().indexOf(".") + 4);
                                        et_cost.setText(s);
                                        et_cost.setSelection(s.length());
                                    }
                                }
                                if (s.toString().trim().substring(0).equals(".")) {
                                    s = "0" + s;
                                    et_cost.setText(s);
                                    et_cost.setSelection(2);
                                }

                                if (s.toString().startsWith("0")
                                        && s.toString().trim().length() > 1) {
                                    if (!s.toString().substring(1, 2).equals(".")) {
                                        et_cost.setText(s.subSequence(0, 1));
                                        et_cost.setSelection(1);
                                        return;
                                    }
                                }

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        };
                        et_cost.addTextChangedListener(textWatcher);
                        et_cost.setText(String.format("%.3f", price));
                    }
                    resetType(3);
                    break;
                // Stores the reason list for the popup. popupWindow reads reasonData when it
                // opens, so opening it before this reply arrives shows an empty popup.
                case MsgConstant.MAINTAIN_REASON:
                    try {
                        HttpResult<List<GetSelItemResp>> maintainReasonRlt = (HttpResult<List<GetSelItemResp>>) event.getData();

                        if (maintainReasonRlt != null) {
                            if (maintainReasonRlt.isSuccess()) {
                                reasonData = maintainReasonRlt.data;
                            } else {
                                tipShort(PromptUtil.getPrompt(maintainReasonRlt.status));
                            }

                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // Shows the actual hours from the reply. A failed status is shown as its mapped
                // prompt, and the server message is logged either way.
                case MsgConstant.REAL_WORK_TIME:
                    try {
                        if (event.getData() != null) {


                            HttpResult<RealWorkTimeResp> result = (HttpResult<RealWorkTimeResp>) event.getData();
                            if (result != null) {
                                if (result.isSuccess()) {
                                    RealWorkTimeResp realWorkTimeResp = result.data;
                                    String msg = realWorkTimeResp.getActualHours() + "";

                                    realWorkTv.setText(msg);
                                    LogUtils.i(result.msg);
                                } else {
                                    tipShort(PromptUtil.getPrompt(result.status));
                                }

                                LogUtils.w(result.msg);
                            } else {
                                tipShort(getResources().getString(R.string.load_failed));
                                LogUtils.i(TAG, result.msg);

                            }
                        } else {
                            tipShort(getResources().getString(R.string.load_failed));
                            LogUtils.i(TAG, "event.getData() == null");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.i("Exception");
                    }

                    break;
                case MsgConstant.WORK_REFRESH:
                    // Reloads both lists. The event's own data then goes through the material
                    // branch below, so it must be a material reply or null.
                    goMatterController.getWorkingMaterial(workId + "");
                    goMatterController.getWorkingEquipment(workId + "");
                    //继续按物料领用数据处理
                case MsgConstant.WORK_MATERIAL:
                    // The total restarts at 0 and adds totalPrice minus cancelTotalPrice for each
                    // order. Orders 100.5 with 20 cancelled and 30 with 0 cancelled give 110.5.
                    // Both values are parsed with parseDouble, so null or non-numeric text throws.
                    if (event.getData() != null) {
                        price = 0;
                        ll_layout.removeAllViews();
                        HttpResult<WorkingMaterialResp> result = (HttpResult<WorkingMaterialResp>) event.getData();
                        workingMaterialBeanList = result.data.getWorkingMaterialOrderList();

                        if (workingMaterialBeanList.size() > 0) {

                            for (int j = 0; j < workingMaterialBeanList.size(); j++) {
                                WorkingMaterialBean workingMaterialBean = workingMaterialBeanList.get(j);

                                double tp = Double.parseDouble((workingMaterialBean.getTotalPrice()));
                                double ctp = Double.parseDouble((workingMaterialBean.getCancelTotalPrice()));
                                price = (price + tp - ctp) * 1000.0 / 1000.0;

                                // One row per stock line, with the stock name and the applied
                                // number in parentheses.
                                if (workingMaterialBean.getStockList() != null) {
                                    for (int k = 0; k < workingMaterialBean.getStockList().size(); k++) {
                                        View view = View.inflate(getApplication(), R.layout.start_count_item_layout, null);
                                        TextView wl_tv1 = (TextView) view.findViewById(R.id.wl_tv1);
                                        TextView count_tv1 = (TextView) view.findViewById(R.id.count_tv1);
                                        wl_tv1.setText(((StockListBean) workingMaterialBean.getStockList().get(k)).getStockName());
                                        count_tv1.setText("(" + ((StockListBean) workingMaterialBean.getStockList().get(k)).getApplyNum() + ")");
                                        ll_layout.addView(view);
                                    }
                                }


                            }

                            // Any material order switches the choice to "material needed" through
                            // resetType(3).
                            goMatterController.refresh();
                            resetType(3);

                            for (int i = 0; i < workingMaterialBeanList.size(); i++) {
                                View view = View.inflate(getApplication(), R.layout.complete_handle_item_layout, null);
                                viewList.add(view);
                                final TextView orderTv = (TextView) view.findViewById(R.id.orderTv);
                                tv_name = (TextView) view.findViewById(R.id.tv_name);
                                tv_name.setText("物料领用单" + (i + 1));
                                final TextView cardNameTv = tv_name;
                                TextView td_tv = (TextView) view.findViewById(R.id.td_tv);
                                td_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        // "物料领用单" is five characters, so substring(5) leaves the
                                        // card number: "物料领用单2" gives "2" and list index 1. The
                                        // text is read from this card's own label at click time.
                                        String index = cardNameTv.getText().toString().substring(5);
                                        map.put("bip", workingMaterialBeanList.get(Integer.parseInt(index) - 1).getBipNum());
                                        map.put("applyid", workingMaterialBeanList.get(Integer.parseInt(index) - 1).getApplyId());
                                        map.put("applyNo", workingMaterialBeanList.get(Integer.parseInt(index) - 1).getApplyNo());
                                        map.put("workingId", workingMaterialBeanList.get(Integer.parseInt(index) - 1).getWorkingId());
                                        ActivityUtil.skipAnotherActivity(CompleteActivity.this, RemarkMaterialActivity.class, map);
                                    }
                                });


                                // Opens the material store screen for the same work order and bip
                                // value.
                                ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
                                iv_add.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {


                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        hashMap.put("workId", workId);
                                        hashMap.put("bip", bipNum);

                                        ActivityUtil.skipAnotherActivity(CompleteActivity.this, MaterialStoreHouseActivity.class, hashMap);

                                    }
                                });

                                LinearLayout llh = (LinearLayout) view.findViewById(R.id.llh);
                                LinearLayout llh2 = (LinearLayout) view.findViewById(R.id.llh2);
                                LinearLayout llh3 = (LinearLayout) view.findViewById(R.id.llh3);

                                LinearLayout ll_td = (LinearLayout) view.findViewById(R.id.ll_td);

                                LinearLayout llstatus = (LinearLayout) view.findViewById(R.id.ll_tkstatus);
                                LinearLayout ll_tktime = (LinearLayout) view.findViewById(R.id.ll_tktime);
                                LinearLayout ll_tkremark = (LinearLayout) view.findViewById(R.id.ll_tkremark);
                                TextView topicTv = (TextView) view.findViewById(R.id.topicTv);
                                TextView priceTv = (TextView) view.findViewById(R.id.priceTv);
                                TextView timeTv = (TextView) view.findViewById(R.id.timeTv);

                                TextView tdremake_tv = (TextView) view.findViewById(R.id.tdremake_tv);
                                TextView statusTv = (TextView) view.findViewById(R.id.statusTv);
                                TextView tktimeTv = (TextView) view.findViewById(R.id.tktimeTv);
                                TextView tkremarkTv = (TextView) view.findViewById(R.id.tkremarkTv);


                                WorkingMaterialBean workingMaterialBean = workingMaterialBeanList.get(i);
                                String cancelStockNo = workingMaterialBean.getCancelStockNo();

                                String id = workingMaterialBean.getId();

                                String cancelTime = workingMaterialBean.getCancelTime();
                                String remark = workingMaterialBean.getRemark();

                                int cancelId = workingMaterialBean.getCancelId();
                                // status is overwritten for each order. The submit check reads
                                // every order's own status instead.
                                status = workingMaterialBean.getStatus();

                                // Asks to withdraw this order's cancellation only when the working
                                // id, cancel stock number and id are all present; the reply is
                                // CANCEK_ORDER. Otherwise it shows a toast.
                                tdremake_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (workingMaterialBean.getWorkingId() != null && workingMaterialBean.getCancelStockNo() != null && workingMaterialBean.getId() != null) {
                                            goMatterController.getCancelOrder(workingMaterialBean.getWorkingId(), workingMaterialBean.getCancelStockNo(), workingMaterialBean.getCancelId() + "");
                                        } else {
                                            tipShort("退单号为空");
                                        }
                                    }
                                });


                                if (cancelTime != null) {
                                    tktimeTv.setText(cancelTime);
                                }

                                if (remark != null) {
                                    tkremarkTv.setText(remark);
                                }

                                // cancelId 0 means no cancellation record: the detail rows and the
                                // withdraw button are hidden and the button reads "退单". Otherwise
                                // the details show. Status "1" reads "通过" and hides the cancel
                                // area; any other status reads "不通过" and offers "重新退单".
                                if (cancelId == 0) {
                                    llh.setVisibility(View.GONE);
                                    llh2.setVisibility(View.GONE);
                                    llh3.setVisibility(View.GONE);
                                    llstatus.setVisibility(View.GONE);
                                    ll_tktime.setVisibility(View.GONE);
                                    ll_tkremark.setVisibility(View.GONE);
                                    tdremake_tv.setVisibility(View.GONE);
                                    td_tv.setText("退单");
                                } else {
                                    llh.setVisibility(View.VISIBLE);
                                    llh2.setVisibility(View.VISIBLE);
                                    llh3.setVisibility(View.VISIBLE);
                                    llstatus.setVisibility(View.VISIBLE);
                                    ll_tktime.setVisibility(View.VISIBLE);
                                    ll_tkremark.setVisibility(View.VISIBLE);

                                    if (status != null && "1".equals(status)) {
                                        statusTv.setText("通过");
                                        ll_td.setVisibility(View.GONE);
                                    } else {
                                        statusTv.setText("不通过");
                                        tdremake_tv.setVisibility(View.VISIBLE);
                                        td_tv.setVisibility(View.VISIBLE);
                                        td_tv.setText("重新退单");
                                    }
                                }


                                String applyNo = workingMaterialBean.getApplyNo();
                                orderTv.setText(applyNo);
                                String title = workingMaterialBean.getTitle();
                                topicTv.setText(title);
                                // This local String is the order's own total text for display and
                                // is separate from the double total field.
                                String price = workingMaterialBean.getTotalPrice();
                                priceTv.setText(price);
                                String time = workingMaterialBean.getApplyTime();
                                timeTv.setText(time);


                                ll_layout.addView(view);
                            }
                        }
                        if (result == null) {
                            tipShort(getResources().getString(R.string.no_load_data));
                        }

                    } else {
                        tipShort(getResources().getString(R.string.no_load_data));
                    }

                    break;
                // The data is the chosen material option, which must be an Integer from 1 to 3 for
                // validation to pass.
                case MsgConstant.MATERIAL_SELECT_TYPE:
                    if (event.getData() != null) {
                        actiontype = (Integer) event.getData();
                        resetType(actiontype);
                    }
                    break;
                // resetType runs before the list is replaced, so its clearing for options 1 and 2
                // hits the old list, and the store's list then becomes materialList and the
                // adapter data. Null data resets the choice to -1, which validation rejects.
                case MsgConstant.MATERIAL_SELECT_INFO:
                    if (event.getData() != null) {
                        MaterialStoreHouse materialStoreHouse = (MaterialStoreHouse) event.getData();
                        if (materialStoreHouse != null) {
                            if (materialList != null) {
                                materialList.clear();
                            }

                            int isMaterial = materialStoreHouse.getIsMateriel();
                            resetType(isMaterial);
                            materialList = materialStoreHouse.getMaterialList();
                            materialAdapter.changeDataSource(materialList);

                        }
                    } else {
                        actiontype = -1;
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the option and sets the label. Options 1 and 2 also empty materialList, and every
     * known option hides the material list. Other values are stored without changing the label.
     */
    private void resetType(int actiontype) {
        this.actiontype = actiontype;
        if (actiontype == 3) {
            tvSelectMaterialContent.setText("需要材料");
            recyclerMaterial.setVisibility(View.GONE);
            this.actiontype = 3;
        } else if (actiontype == 1) {
            tvSelectMaterialContent.setText("不需要材料");
            materialList.clear();
            recyclerMaterial.setVisibility(View.GONE);
            this.actiontype = 1;
        } else if (actiontype == 2) {
            tvSelectMaterialContent.setText("报事人提供材料");
            materialList.clear();
            recyclerMaterial.setVisibility(View.GONE);
            this.actiontype = 2;
        }
    }


    /**
     * 添加负责人
     */
    private void showManRecycleView() {
        try {
            if (manArr.size() > 0) {

                // With a single person the text shows 100% and the list is hidden. The split below
                // is skipped, and the stored ratio is set to 100.
                if (manArr.size() == 1) {
                    manArr.get(0).setRatio(100);
                    manRecyclerView.setVisibility(View.GONE);
                    ManTv.setText(manArr.get(0).getUserName() + " 100%");
                    tvManPer.setText("100%");
                    return;
                } else {
                    manRecyclerView.setVisibility(View.VISIBLE);
                    manAdapter.changeDataSource(manArr);
                }
                int men = manArr.size();
                float part;
                float yushu = 100 % men;

                if (yushu != 0) {
                    part = ((100 - yushu) / men);
                } else {
                    part = (100 / men);
                }

                for (int i = 0; i < manArr.size(); i++) {

                    if (i == 0) {
                        manArr.get(i).setRatio((int) (part + yushu));
                    } else {
                        manArr.get(i).setRatio((int) part);
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.w("Exception");
        }

    }

    /**
     * 检测editText是否为null
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.N)
    private boolean isEditTextNull() {

        productName = brandEt.getText().toString().trim();
        productModelName = modelEt.getText().toString().trim();
        builederName = unitEt.getText().toString().trim();
        repairInfo = describeEt.getContent();
        // Replaces the value just read from unitEt. The construction unit field is what validation
        // checks and what is sent.
        builederName = et_construction_unit.getText().toString();


        if (isLackMaterial()) {
            tipShort(getString(R.string.lack_material_show_msg));
            return true;
        }
        // Effectively asks for a construction unit only in states 1 and 2.
        if (TextUtils.isEmpty(builederName) && workOrderState != 3 && (workOrderState == 2 || workOrderState == 1)) {
            tipShort("请输入施工单位");
            return true;
        }

        // Service items are required only outside states 1 to 3, where the service section is
        // visible.
        if (workOrderState != 1 && workOrderState != 2 && workOrderState != 3) {
            if (srvTypeWrappers == null || srvTypeWrappers.size() == 0) {
                tipShort("请选择服务工种");
                return true;
            }
        }
        if (actiontype != 1 && actiontype != 2 && actiontype != 3) {
            tipShort("请选择是否需要材料");
            return true;
        }

        if (reason == null || reason.equals("")) {
            tipShort("请选择服务原因");
            return true;
        }

        if (postSourceId == 1 || isPaid == 1 || serviceType == 2) {
            if (!paidCb.isChecked() && !noPaidCb.isChecked()) {
                tipShort("请选择是否有偿");
                return true;
            }
        }

        actualMaterialCost = actualMaterialCostEt.getText().toString();
        actualLaborCost = actualLaborCostEt.getText().toString();

        if (isPaidLayout.getVisibility() == View.VISIBLE && costLayout.getVisibility() == View.VISIBLE) {
            if (actualMaterialCost == null || TextUtils.isEmpty(actualMaterialCost)) {
                tipShort("请填写材料费用");
                return true;
            }
            if (actualLaborCost == null || TextUtils.isEmpty(actualLaborCost)) {
                tipShort("请填写人工费用");
                return true;
            }
            // Both texts are parsed and summed to two decimals, so "12.5" and "3" give "15.50".
            realCost = String.format("%.2f", Double.valueOf(actualMaterialCost) + Double.valueOf(actualLaborCost));
        }

        // State 3 counts the photo fragment's paths; every other state needs at least one entry in
        // the base attachment list.
        if (workOrderState == 3) {

            List<String> selectPhotoPath = selectPhotoFragment.getSelectPhotoPath();
            if (selectPhotoPath.size() <= 0) {
                tipShort("请上传附件");
                return true;
            }
        } else {
            if (attachmentList == null || attachmentList.size() == 0) {
                tipShort("请上传附件");
                return true;
            }
        }

        return false;
    }


    /**
     * 经用户选择的服务内容 显示在服务内容的 recyclerView
     */
    private void showServerRecycle() {
        try {
            if (srvTypeWrappers.size() > 0) {
                sum = 0;
                timeSum = 0;
                serverRecyclerView.setVisibility(View.VISIBLE);
                adapter.changeDataSource(srvTypeWrappers);

                setWorkingHours();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.w("Exception");
        }


    }

    /**
     * 参考收费
     */
    private float sum;
    float timeSum = 0;

    /**
     * Recomputes three things from srvTypeWrappers and manArr. For items with hours 1.5 × 2 and
     * 0.5 × 1, timeSum is 3.5 and the HTML reads 3.5=1.5*2+0.5*1 with the numbers red. A person at
     * 60% then gets 2.1. An empty list clears the summary and the per-person panel.
     */
    private void setWorkingHours() {
        if (srvTypeWrappers == null || srvTypeWrappers.size() == 0) {
            standardTimeCommitTv.setText("");
            standardTimeCommitLl.removeAllViews();
        } else {
            sum = 0;
            timeSum = 0;
            standardTimeStr = "";

            for (int j = 0; j < srvTypeWrappers.size(); j++) {
                SrvTypeWrapper entity = srvTypeWrappers.get(j);
                float laborcost = 0.0f;
                float materialcost = 0.0f;
                float machineryCost = 0.0f;
                float workingHours = 0.0f;
                if (entity.getLaborCost() != null && !TextUtils.isEmpty(entity.getLaborCost())) {
                    laborcost = Float.parseFloat(entity.getLaborCost());
                }
                if (entity.getMaterialCost() != null && !TextUtils.isEmpty(entity.getMaterialCost())) {
                    materialcost = Float.parseFloat(entity.getMaterialCost());
                }
                if (entity.getMachineryCost() != null && !TextUtils.isEmpty(entity.getMachineryCost())) {
                    machineryCost = Float.parseFloat(entity.getMachineryCost());
                }
                if (srvTypeWrappers.get(j) != null && !TextUtils.isEmpty(srvTypeWrappers.get(j).getWorkingHours())) {
                    workingHours = Float.parseFloat(srvTypeWrappers.get(j).getWorkingHours());
                }


                // Only labor cost counts toward the reference charge: 50 for 2 units adds 100, so
                // cost becomes "100.0".
                sum += (srvTypeWrappers.get(j).getNum() * (laborcost));

                if (srvTypeWrappers.get(j) != null && !TextUtils.isEmpty(srvTypeWrappers.get(j).getWorkingHours())) {
                    timeSum += (srvTypeWrappers.get(j).getNum() * (workingHours));

                }

                String unit;
                if (srvTypeWrappers.get(j).getUnit() == null) {
                    unit = "";
                } else {
                    unit = srvTypeWrappers.get(j).getUnit();
                }
                // Items without a unit get an empty string, so the term reads just hours*count.
                standardTimeStr = standardTimeStr + setTextColorRed(String.valueOf(workingHours)) + "*" + String.valueOf(srvTypeWrappers.get(j).getNum()) + unit;
                if (j < srvTypeWrappers.size() - 1) {
                    standardTimeStr = standardTimeStr + "+";
                }
            }
            cost = sum + "";
            //工时汇总
            standardTimeStr = setTextColorRed(String.valueOf(timeSum)) + "=" + standardTimeStr;
            standardTimeCommitTv.setText(Html.fromHtml(standardTimeStr));
            tvAllWorkHours.setText(String.valueOf(timeSum));


            standardTimeCommitLl.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, Utils.dip2Px(5));

            if (manArr != null && manArr.size() > 0) {
                for (int i = 0; i < manArr.size(); i++) {
                    String result;

                    result = manArr.get(i).getUserName();
                    result += "(" + String.valueOf(manArr.get(i).getRatio()) + "%): ";
                    // The share times the total hours divided by 100, computed in float, so 33% of
                    // 3.5 hours shows 1.155.
                    result += setTextColorRed(String.valueOf(manArr.get(i).getRatio() * timeSum / 100));

                    TextView tv = new TextView(context);
                    tv.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv.setText(Html.fromHtml(result));
                    tv.setLayoutParams(layoutParams);

                    standardTimeCommitLl.addView(tv);

                }
            }

        }
    }

    /**
     * 维修原因popwindow
     */
    private List<GetSelItemResp> reasonData;

    /**
     * Builds a new popup on every open, with one centered TextView and a divider for each reason,
     * and shows it at the bottom of the page. Each reason's code is parsed with Integer.valueOf,
     * which throws on non-numeric codes.
     */
    private void popupWindow() {

        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.order_audit_pop, null);
        contentView.setBackgroundColor(getResources().getColor(R.color.color_popup_bg));
        linear01 = (LinearLayout) contentView.findViewById(R.id.ll);
        if (reasonData != null && reasonData.size() > 0) {
            for (GetSelItemResp item : reasonData) {
                addInfoToTextView(item.getName(), Integer.valueOf(item.getCode()));
            }
        }

        popupWindow = new BasePopupWindow(this);

        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);

        popupWindow.showAtLocation(completeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void addInfoToTextView(final String str, final int i) {
        TextView tv = addTextView(str, i);
        View divideLine = addDivideLine();
        linear01.addView(tv);
        linear01.addView(divideLine);
    }

    /**
     * Tapping closes the popup and stores the reason's name, not its code, in reason; the name is
     * also shown in the form.
     */
    private TextView addTextView(final String str, int i) {
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 40, 0, 40);
        tv.setLayoutParams(params);
        tv.setText(str);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setTag(i);
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                maintenanceTt.setText(str);
                reason = str;

            }
        });
        return tv;
    }

    /**
     * Full-width black line, 1 pixel high, placed between reason entries.
     */
    private View addDivideLine() {
        View v = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        v.setLayoutParams(params);
        v.setBackgroundResource(R.color.black);
        return v;
    }


    /**
     * Wraps the text in a red font tag for Html.fromHtml, so "3.5" is rendered in red inside the
     * hours summary.
     */
    private String setTextColorRed(String str) {
        String s = "<font color=\"#ff0000\">" + str + "</font>";
        return s;
    }
}
