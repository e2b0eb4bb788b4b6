/*
 * Screen for starting work on a work order: the launching Intent supplies order parameters, and
 * these decide which sections show (material choice, device status, price and reward, or a
 * promised-completion date for post type "262"). setImmersiveFlags must run before initView,
 * because it can zero deviceFlag and set actionType, and initView builds the device-status options
 * and material adapter from that state. Outcomes are handled only in onEventBusCome, which updates
 * materialList and actionType, rebuilds the working-material rows and finishes the screen after a
 * successful submission. materialList and actionType together decide whether handleBtn
 * (submitHandle, actionId 6, or the Intent's actionId for "262") or materialLackBtn
 * (submitMaterialLack, actionId 5) is visible.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.handle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.qjworkorder.QJWorkOrderPresenter;
import com.pelvetra.intelligentcouplet.home.logic.dialog.SelectionDialog;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.HandlePresenter;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderPresenter;
import com.pelvetra.intelligentcouplet.home.data.bean.WorkOrderInfo2;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.StartHandleMaterialActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.CodeEntity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionStartHandle;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.main.data.bean.PostMaterialItemBean;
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
import com.pelvetra.intelligentcouplet.module_common.util.DialogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.NetworkUtil;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.WorkOrderTypeUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartHandleActivity extends BaseAttachmentActivity {
    /**
     * Extra keys shared by both startAct overloads and setImmersiveFlags; that method reads the
     * post type and order type with the literals "postTypeId" and "workOrderType", so these two
     * values must stay equal to those literals.
     */
    public static final String POSTTYPEID = "postTypeId";
    public static final String WORKORDERTYPE = "workOrderType";
    public static final String POST_SOURCE_ID = "postSourceID";
    public static final String POST_SOURCE = "POST_SOURCE";
    public static final String WORKING_PRICE = "workingPrice";
    public static final String WORK_COMPENSATION = "workCompensation";
    public static final String DISTRIBUTION_TYPE = "DISTRIBUTION_TYPE";
    public static final String WORK_NUM = "WORK_NUM";
    /**
     * Shown when no chosen material needs more than its stock; its 3000-debounced listener, set in
     * setImmersiveFlags, calls submitHandle.
     */
    @BindView(R.id.handleBtn)
    Button handleBtn;
    /**
     * Chosen materials, sent as arr by both submit paths; MATERIAL_SELECT_INFO replaces it, the
     * adapter's +/- buttons edit it in place, and setActionType clears it for any type other than
     * 3.
     */
    List<PostMaterialItemBean> materialList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Renders materialList rows; each bind rescans the whole list to decide which of the two
     * submit buttons is visible.
     */
    BaseRecyclerAdapter<PostMaterialItemBean> materialAdapter;
    /**
     * Shown instead of handleBtn while any chosen material needs more than its stock; its listener
     * calls submitMaterialLack.
     */
    @BindView(R.id.materialLackBtn)
    Button materialLackBtn;
    /**
     * Holds the material-mode label written by setActionType.
     */
    @BindView(R.id.tv_select_material_content)
    TextView ifNeedTv;
    /**
     * Holds the date text picked in the rl_select_time dialog; for post type "262" submitHandle
     * refuses to submit while it is empty and otherwise sends it as the promised repair date.
     */
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;


    /**
     * Shows the desc of the chosen device status, initially the first entry of deviceStatusList.
     */
    @BindView(R.id.tv_device_status_content)
    TextView tvDeviceStatus;

    /**
     * Filled only when the post source id is "2" or "3", from the WORKING_PRICE extra formatted to
     * two decimals.
     */
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;

    /**
     * Filled under the same source-id rule as tvOrderPrice, from the WORK_COMPENSATION extra.
     */
    @BindView(R.id.tv_order_reward)
    TextView tvOrderReward;

    @BindView(R.id.ivw_uploadPic)
    ImageView ivwUploadPic;

    /**
     * Hidden when the resolved order type is 1, 2 or 3, or when the post source id is "2" or "3".
     */
    @BindView(R.id.layout_select_materiel)
    LinearLayout layout_select_materiel;

    /**
     * Cleared and rebuilt from scratch on every WORK_MATERIAL event, so repeated refreshes do not
     * stack rows.
     */
    @BindView(R.id.ll_wllayout)
    LinearLayout ll_wllayout;

    /**
     * Hidden for post type "262", where only the promised-time row is shown.
     */
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Its content becomes the opinion sent by the non-"262" submit path; onDestroy forwards to its
     * own onDestroy.
     */
    @BindView(R.id.voice_et)
    VoiceEditLayout voiceEditLayout;


    //非施工完成类的工单选择物料的状态
    int actionType = 0;

    /**
     * Created in initView; the shown code never reads a return value from its calls, and the
     * screen reacts to outcomes only in onEventBusCome.
     */
    HandlePresenter handlePresenter;

    /**
     * setImmersiveFlags may hide this, but initView runs afterwards and sets its visibility from
     * deviceFlag alone, so the later call decides.
     */
    @BindView(R.id.ll_device_status)
    LinearLayout llDeviceStatus;

    @BindView(R.id.rl_select_status)
    RelativeLayout rlSelectStatus;

    @BindView(R.id.rl_select_material)
    RelativeLayout needRl;

    @BindView(R.id.layout_price)
    View layoutPrice;

    /**
     * Made visible only for post type "262", replacing the scroll view.
     */
    @BindView(R.id.layout_chang_time)
    RelativeLayout layout_chang_time;

    /**
     * Packs an OrderBean into Intent extras. status and the order id must be decimal integer
     * strings, otherwise Integer parsing throws NumberFormatException before the activity starts.
     * The equipment flag is stored as 1 or 0 because setImmersiveFlags reads it with getIntExtra.
     */
    public static void startAct(Context context, String activityName, int actionId, String status, OrderBean orderBean) {
        Intent intent = new Intent(context, StartHandleActivity.class);
        intent.putExtra("actionId", actionId);
        intent.putExtra("status", Integer.valueOf(status));
        intent.putExtra("workId", Integer.parseInt(orderBean.getId()));
        intent.putExtra("deviceFlg", orderBean.getEquipmentFlag()? 1 : 0);
        intent.putExtra("activityName", activityName);
        intent.putExtra(WORK_NUM, orderBean.getWorkNum());
        intent.putExtra(POSTTYPEID, orderBean.getPostTypeId());
        intent.putExtra(WORKORDERTYPE, orderBean.getWorkOrderType());
        intent.putExtra(POST_SOURCE_ID, orderBean.getPostSourceID());
        intent.putExtra(POST_SOURCE, orderBean.getPostSource());

        // Price and compensation are read back with getDoubleExtra, so a value stored under
        // another type yields the 0.00 default.
        intent.putExtra(WORKING_PRICE, orderBean.getWorkingPrice());
        intent.putExtra(WORK_COMPENSATION, orderBean.getWorkCompensation());
        intent.putExtra(DISTRIBUTION_TYPE, orderBean.getDistributionType());
        context.startActivity(intent);
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    /**
     * Same extras as the OrderBean overload, except that POST_SOURCE_ID is filled from
     * String.valueOf(getPostSource()); the "2"/"3" price check in setImmersiveFlags therefore
     * compares against that source value here.
     */
    public static void startAct(Context context, String activityName, int actionId, String status, WorkOrderInfo2 orderBean) {
        Intent intent = new Intent(context, StartHandleActivity.class);
        intent.putExtra("actionId", actionId);
        intent.putExtra("status", Integer.valueOf(status));
        intent.putExtra("workId", Integer.parseInt(orderBean.getId()));
        intent.putExtra("deviceFlg", orderBean.isEquipmentFlag()? 1 : 0);
        intent.putExtra("activityName", activityName);
        intent.putExtra(WORK_NUM, orderBean.getWorkNum());
        intent.putExtra(POSTTYPEID, orderBean.getPostTypeId());
        intent.putExtra(WORKORDERTYPE, orderBean.getWorkOrderType());
        intent.putExtra(POST_SOURCE_ID, String.valueOf(orderBean.getPostSource()));
        intent.putExtra(POST_SOURCE, orderBean.getPostSource());

        intent.putExtra(WORKING_PRICE, orderBean.getWorkingPrice());
        intent.putExtra(WORK_COMPENSATION, orderBean.getWorkCompensation());
        intent.putExtra(DISTRIBUTION_TYPE, orderBean.getDistributionType());
        context.startActivity(intent);
    }

    /**
     * 工单处理--选择设备状态
     */
    private int deviceFlag = 0;
    /**
     * Filled only when deviceFlag is 1, with codes "1" (device normal) and "2" (device stopped);
     * the device-status picker indexes into it by position.
     */
    private List<CodeEntity> deviceStatusList;
    /**
     * Sent as equipmentState on the non-"262" submit path; defaults to 1 and otherwise comes from
     * the chosen entry's code parsed as an int.
     */
    private int equipmentState = 1;
    /**
     * When non-empty it must parse as an integer, because setImmersiveFlags passes Integer.valueOf
     * of it to WorkOrderTypeUtil.resolve; "262" switches the screen to promised-time mode.
     */
    private String postTypeId;
    private int workOrderType;
    private String activityName;
    private int workId;
    /**
     * Taken from the Intent, but submitHandle overwrites it with 6 on the non-"262" path and
     * submitMaterialLack overwrites it with 5, so only the "262" path sends the launched value.
     */
    private int actionId;
    /**
     * Value 7 makes initView run a stock check and select material mode 3, and makes submitHandle
     * validate the material choice; for other values no material validation runs.
     */
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_handle;
    }

    /**
     * Order matters: setImmersiveFlags reads the extras and may reset deviceFlag and actionType
     * before initView builds the views that depend on them.
     */
    @Override
    protected void initViews() {
        setImmersiveFlags();
        initView();
    }

    /**
     * 开工的时候需要配置选择原材料相关配置
     */
    private List<WorkingMaterialBean> workingMaterialList;

    /**
     * Reads the launch extras, sets section visibility by order type and source, starts the
     * working-material load and wires both submit buttons; missing int extras default to 0.
     */
    private void setImmersiveFlags() {
        setGeneralTitle("工单处理");
        workingMaterialList = new ArrayList<>();
        actionId = getIntent().getIntExtra("actionId", 0);
        workId = getIntent().getIntExtra("workId", 0);
        status = getIntent().getIntExtra("status", 0);
        deviceFlag = getIntent().getIntExtra("deviceFlg", 0);
        postTypeId = getIntent().getStringExtra("postTypeId");
        workOrderType = getIntent().getIntExtra("workOrderType", 0);

        activityName = getIntent().getStringExtra("activityName");
        postSource= getIntent().getStringExtra(POST_SOURCE);
        distributionType= getIntent().getStringExtra(DISTRIBUTION_TYPE);

        workNum = getIntent().getStringExtra(WORK_NUM);

        // Hands the bound picture list to the inherited setupRecycler; the inherited
        // attachmentList is what both handle submissions send.
        setupRecycler(selectPicRv);
        LogUtil.b("\n actionId=" + actionId + "\n workId=" + workId + "\n status=" + status + "\n deviceFlg=" + deviceFlag + "\n POSTTYPEID=" + postTypeId + "\n workOrderType=" + workOrderType);
        // Only non-empty post type ids are resolved. Results 1, 2 or 3 mean no material choice:
        // actionType is set directly to 1 (not via setActionType, because materialList does not
        // exist yet) and the material and device sections are hidden.
        if (!TextUtils.isEmpty(postTypeId)) {
            int type = WorkOrderTypeUtil.resolve(new WorkOrderTypeUtil.WorkOrderTypeKey(workOrderType, Integer.valueOf(postTypeId)));

            if (type == 1 || type == 2 || type == 3) {
                actionType = 1;
                layout_select_materiel.setVisibility(View.GONE);
                llDeviceStatus.setVisibility(View.GONE);
            }
        }

        //来源为2或3的工单显示工单金额
        postSourceId = getIntent().getStringExtra(POST_SOURCE_ID);
        // For sources "2" and "3", a price of 12.5 shows as "12.50 元". deviceFlag is forced to 0
        // here so that initView hides device status, and actionType becomes 1. String.format uses
        // the default locale, so the decimal separator follows the device setting.
        if (TextUtils.equals(postSourceId, "2") || TextUtils.equals(postSourceId, "3") ) {
            layoutPrice.setVisibility(View.VISIBLE);
            tvOrderPrice.setText(String.format("%.2f 元", getIntent().getDoubleExtra(WORKING_PRICE,0.00)));
            tvOrderReward.setText(String.format("%.2f 元", getIntent().getDoubleExtra(WORK_COMPENSATION,0.00)));
            actionType = 1;
            layout_select_materiel.setVisibility(View.GONE);
            deviceFlag = 0;
        } else {
            layoutPrice.setVisibility(View.GONE);
        }

        // The QJWorkOrderPresenter held here supplies the date dialog opened from rl_select_time.
        timePickerDialog = new QJWorkOrderPresenter(this);
        workOrderPresenter = new WorkOrderPresenter(this);

        // Requested at startup; the rows appear only when a WORK_MATERIAL event reaches
        // onEventBusCome, and WORK_REFRESH repeats the same request.
        workOrderPresenter.loadWorkingMaterials(workId + "");

        // Post type "262" hides the normal form and shows the promised-time row; submitHandle
        // takes its separate "262" branch for the same id.
        if (TextUtils.equals(postTypeId, "262")) {
            scrollview.setVisibility(View.GONE);
            layout_chang_time.setVisibility(View.VISIBLE);
        }


        // Wrapped in ClickDebounceListener with 3000 so repeated taps do not resend the handle
        // request.
        handleBtn.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.k(StartHandleActivity.this,"byd-todolist08");
                submitHandle();
            }
        }, 3000));

        materialLackBtn.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMaterialLack();
            }
        }, 3000));

        voiceEditLayout.isSupportVoice(true);
    }

    /**
     * Builds the device-status options and the material adapter, and for status 7 starts the stock
     * check; it runs after setImmersiveFlags and depends on the deviceFlag value left there.
     */
    private void initView() {
        AnalyticsUtil.k(context,"byd-todolist07");
        personalDetails = MyApplication.getInstance().personalDetails;

        deviceStatusList = new ArrayList<>();


        // Pre-selects the first option, so equipmentState is 1 unless the user picks "device
        // stopped" (code "2").
        if (deviceFlag == 1) {
            llDeviceStatus.setVisibility(View.VISIBLE);
            CodeEntity codeEntity1 = new CodeEntity();
            codeEntity1.setCode("1");
            codeEntity1.setDesc("设备正常");
            CodeEntity codeEntity2 = new CodeEntity();
            codeEntity2.setCode("2");
            codeEntity2.setDesc("设备停用");
            deviceStatusList.add(codeEntity1);
            deviceStatusList.add(codeEntity2);
            tvDeviceStatus.setText(deviceStatusList.get(0).getDesc());
            equipmentState = Integer.parseInt(deviceStatusList.get(0).getCode());
        } else {
            llDeviceStatus.setVisibility(View.GONE);
        }

        // A fresh empty list, so the recycler starts hidden; materials arrive later through
        // MATERIAL_SELECT_INFO.
        materialList = new ArrayList<>();
        if (materialList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        handlePresenter = new HandlePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //关闭闪烁
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Binds one material row. getNum is a numeric string parsed with Integer.valueOf for every
        // comparison here, so a non-numeric stock value throws during binding.
        materialAdapter = new BaseRecyclerAdapter<PostMaterialItemBean>(context, R.layout.item_material_list) {
            @Override
            public void convert(BaseViewHolder2 holder, PostMaterialItemBean item, int position, boolean b) {
                if (item != null) {
                    TextView materialNameTv = (TextView) holder.getView(R.id.materialNameTv);
                    TextView materialNumTv = (TextView) holder.getView(R.id.materialNumTv);
                    holder.setText(R.id.materialNameTv, item.getProname());
                    holder.setText(R.id.materialNumTv, "库存 | " + item.getNum());
                    holder.setText(R.id.needNumTv, item.getNeednum() + "");

                    // Example: need 3 with stock "2" turns the name red and replaces the stock
                    // text with "缺料中" (out of stock); need 2 with stock "2" keeps normal colours.
                    if (item.getNeednum() <= Integer.valueOf(item.getNum())) {
                        materialNameTv.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                        materialNumTv.setTextColor(getResources().getColor(R.color.complete_item_small_text_color));
                    } else {
                        materialNameTv.setTextColor(getResources().getColor(R.color.red));
                        materialNumTv.setText("缺料中");
                        materialNumTv.setTextColor(getResources().getColor(R.color.red));
                    }

                    // Decrements the row at the position captured at bind time and rebinds it;
                    // when the count reaches 0 the item is removed from materialList and the
                    // adapter reloaded.
                    holder.getView(R.id.minusIv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int needNum = 0;
                            //减少
                            needNum = materialList.get(position).getNeednum() - 1;
                            materialList.get(position).setNeednum(needNum);
                            notifyItemChanged(position);

                            if (needNum <= Integer.valueOf(materialList.get(position).getNum())) {
                                materialNameTv.setTextColor(getResources().getColor(R.color.black));
                                materialNumTv.setTextColor(getResources().getColor(R.color.complete_item_small_text_color));
                            }
                            // When removal empties the list, setActionType(1) switches to "no
                            // material", which also hides materialLackBtn and restores handleBtn.
                            if (needNum == 0) {
                                materialList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(0, materialList.size() - position);
                                if (materialList.size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    actionType = 1;
                                    setActionType(actionType);
                                }
                                materialAdapter.setData(materialList);

                            }
                        }
                    });

                    // Increments the needed count; as soon as it exceeds stock (stock "2", count 2
                    // to 3) the lack button replaces handleBtn without waiting for the rebind
                    // scan.
                    holder.getView(R.id.addIv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int needNum = 0;
                            //加
                            needNum = materialList.get(position).getNeednum() + 1;
                            materialList.get(position).setNeednum(needNum);
                            notifyItemChanged(position);

                            if (needNum > Integer.valueOf(materialList.get(position).getNum())) {
                                materialNameTv.setTextColor(getResources().getColor(R.color.red));
                                materialNumTv.setTextColor(getResources().getColor(R.color.red));

                                materialLackBtn.setVisibility(View.VISIBLE);
                                handleBtn.setVisibility(View.GONE);
                            }

                        }
                    });

                    // Checks every item on each bind and stops at the first shortage, so the
                    // button choice reflects the whole list rather than only this row.
                    boolean isTrue = false;
                    for (int i = 0; i < materialList.size(); i++) {
                        if (materialList.get(i).getNeednum() > Integer.valueOf(materialList.get(i).getNum())) {
                            isTrue = true;
                            break;
                        } else {
                            isTrue = false;
                        }
                    }
                    if (isTrue) {
                        materialLackBtn.setVisibility(View.VISIBLE);
                        handleBtn.setVisibility(View.GONE);
                    } else {
                        materialLackBtn.setVisibility(View.GONE);
                        handleBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        recyclerView.setAdapter(materialAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));


        // Shows a loading dialog; the next event of any code closes it, because onEventBusCome
        // calls closeProgress first.
        if (status == 7) {
            showProgress("加载中...");
            handlePresenter.checkStock(workId, 1);
            setActionType(3);//只有已开工的时候

        }
        //发送通知清空一下材料列表
        EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.SELECTED_MATERIAL, null));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        closeProgress();
        if (msg != null) {
            switch (msg.getCode()) {
                // Clears the old list object in place before replacing it, so any other holder of
                // that same list sees it emptied. setActionType runs with isMateriel before the
                // new list is assigned, so its clear touches only the old list.
                case MsgConstant.MATERIAL_SELECT_INFO://缺料物料信息
                    if (msg.getData() != null) {
                        MaterialStoreHouse materialStoreHouse = (MaterialStoreHouse) msg.getData();
                        if (materialStoreHouse != null) {
                            if (materialList!=null) {
                                materialList.clear();
                            }
                            actionType = materialStoreHouse.getIsMateriel();
                            setActionType(actionType);
                            materialList = materialStoreHouse.getMaterialList();
                            if (materialList != null && materialList.size() > 0) {

                                // Any item whose need exceeds its stock shows the lack button; a
                                // non-empty list also sets actionType to 3 directly, overriding
                                // the isMateriel value just applied.
                                for (int i = 0; i < materialList.size(); i++) {
                                    if (materialList.get(i).getNeednum() > Integer.valueOf(materialList.get(i).getNum())) {
                                        materialLackBtn.setVisibility(View.VISIBLE);
                                        handleBtn.setVisibility(View.GONE);
                                    }
                                    recyclerView.setVisibility(View.VISIBLE);
                                    actionType = 3;
                                }

                                materialAdapter.setData(materialList);

                            }
                        }
                    }
                    break;
                // Payload handling is inside try, so a payload of another type is caught and
                // printed rather than crashing. Success posts LOAD_AGAIN with 6 and finishes; a
                // failure shows result.msg, or ErrorMessageUtil.a(result.status) when msg is
                // empty.
                case MsgConstant.START_HANDLE:
                    closeProgress();

                    try {
                        HttpResult result = (HttpResult) msg.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                AnalyticsUtil.k(context,"byd-todolist09");
                                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, 6));
                                finish();
                                showShortToast(getResources().getString(R.string.handle_success));
                            } else {
                                String msgStr = "";
                                msgStr = TextUtils.isEmpty(result.msg) ? ErrorMessageUtil.a(result.status) : result.msg;
                                showShortToast(msgStr);
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.handle_fail));
                        }

                        if (TextUtils.equals(activityName, "待办任务池")) {

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // The int payload goes through setActionType, so any value other than 3 also
                // clears materialList; the local status shadows the field of the same name.
                case MsgConstant.MATERIAL_SELECT_TYPE://工单操作状态
                    if (msg.getData() != null) {
                        int status = (int) msg.getData();
                        actionType = status;
                        setActionType(actionType);
                    }

                    break;
                // Success posts LOAD_AGAIN with 5, shows "缺料申请成功" (material-shortage request
                // succeeded) and finishes; failure shows ErrorMessageUtil.a(result.status).
                case MsgConstant.MATERIAL_LAOCK://缺料申请结果
                    try {
                        HttpResult result = (HttpResult) msg.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, 5));
                                showShortToast("缺料申请成功");

                                finish();
                            } else {
                                showShortToast(ErrorMessageUtil.a(result.status));
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MsgConstant.MATERIAL_DBCODE://处理附件列表
                    if (msg.getData() != null) {
                        extraResult = (String) msg.getData();
                    }
                    break;

                // Rebuilds ll_wllayout: first one row per stock entry (name and applyNum in
                // brackets), then one row per material order (applyNo, title, totalPrice,
                // applyTime). Two orders with 3 and 1 stock entries give 4 stock rows followed by
                // 2 order rows. A null data field becomes an empty list and is reported as a
                // failure.
                case MsgConstant.WORK_MATERIAL:
                    if (msg.getData() != null) {
                        ll_wllayout.removeAllViews();
                        HttpResult<WorkingMaterialResp> result = (HttpResult<WorkingMaterialResp>) msg.getData();
                        workingMaterialList = result.data != null ? result.data.getWorkingMaterialOrderList() : new ArrayList<WorkingMaterialBean>();
                        if (workingMaterialList.size() > 0) {
                            // Any working-material order switches the screen to material mode 3.
                            setActionType(3);
                            for (int i = 0; i < workingMaterialList.size(); i++) {
                                WorkingMaterialBean workingMaterialItem = workingMaterialList.get(i);
                                if (workingMaterialItem.getStockList() != null) {
                                    for (int j = 0; j < workingMaterialItem.getStockList().size(); j++) {
                                        View view = View.inflate(getApplication(), R.layout.start_count_item_layout, null);
                                        TextView wl_tv = (TextView) view.findViewById(R.id.wl_tv1);
                                        TextView count_tv = (TextView) view.findViewById(R.id.count_tv1);
                                        wl_tv.setText(workingMaterialItem.getStockList().get(j).getStockName());
                                        count_tv.setText("(" + workingMaterialItem.getStockList().get(j).getApplyNum() + ")");
                                        ll_wllayout.addView(view);
                                    }
                                }
                            }
                            for (int i = 0; i < workingMaterialList.size(); i++) {
                                View view = View.inflate(getApplication(), R.layout.start_handle_item_layout, null);
                                TextView orderTv = (TextView) view.findViewById(R.id.orderTv);
                                TextView topicTv = (TextView) view.findViewById(R.id.topicTv);
                                TextView priceTv = (TextView) view.findViewById(R.id.priceTv);
                                TextView timeTv = (TextView) view.findViewById(R.id.timeTv);
                                WorkingMaterialBean workingMaterialItem = workingMaterialList.get(i);
                                orderTv.setText(workingMaterialItem.getApplyNo());
                                topicTv.setText(workingMaterialItem.getTitle());
                                priceTv.setText(workingMaterialItem.getTotalPrice());
                                timeTv.setText(workingMaterialItem.getApplyTime());
                                ll_wllayout.addView(view);
                            }
                        }
                        // The tracking calls record "是"/"成功" (yes/success) when data is present,
                        // otherwise "否"/"失败" (no/failure) with the no-data text as cause; both
                        // only act for the to-do task pool entry.
                        if (result.data != null) {
                            trackHandleClick("是", "");
                            trackHandleResult("成功", "");
                        } else {
                            trackHandleClick("否", getResources().getString(R.string.no_load_data));
                            trackHandleResult("失败", getResources().getString(R.string.no_load_data));
                            showShortToast(getResources().getString(R.string.no_load_data));
                        }

                    } else {
                        trackHandleClick("否", getResources().getString(R.string.no_load_data));
                        trackHandleResult("失败", getResources().getString(R.string.no_load_data));
                        showShortToast(getResources().getString(R.string.no_load_data));
                    }
                    break;
                case MsgConstant.WORK_REFRESH:
                    //刷新轨迹
                    workOrderPresenter.loadWorkingMaterials(workId + "");
                    break;
                default:
                    break;
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private QJWorkOrderPresenter timePickerDialog;
    private WorkOrderPresenter workOrderPresenter;
    /**
     * Read from the WORK_NUM extra in setImmersiveFlags.
     */
    private String workNum;
    private String opinion;
    /**
     * Read via SpUtils.b just before opening the material screen and passed along under "bip".
     */
    private String bip;
    private PersonalDetails personalDetails;

    /**
     * Two submission paths. For "262" only the promised date and attachments are sent, with the
     * actionId from the Intent. Otherwise actionId 6 is sent with materials, opinion, actionType,
     * start time and equipment state.
     */
    private void submitHandle() {
        if (TextUtils.equals(postTypeId, "262")) {
            String selectTime = tv_select_time.getText().toString();
            if (TextUtils.isEmpty(selectTime)) {
                showToast("请选择承诺整改完成时间");
                return;
            }
            showCommitProgress();
            OrderActionStartHandle orderActionStartHandle = new OrderActionStartHandle();
            orderActionStartHandle.setPromiseRepairDate(selectTime);

            handlePresenter.submitHandle(actionId, workId, orderActionStartHandle, this.attachmentList);

        } else {
            actionId = 6;

            opinion = voiceEditLayout.getContent();

            OrderActionStartHandle orderActionStartHandle = new OrderActionStartHandle();
            // With status 7 and mode 3 an empty list blocks submission; any other mode clears
            // materialList, which is the same object passed to setArr below, so no leftover
            // materials are sent.
            if (status == 7) {
                if (actionType == 3) {
                    //需要物料
                    if (materialList.size() <= 0) {
                        showShortToast("请选择材料");
                        return;
                    }
                    showCommitProgress();
                } else {
                    //不需要
                    showCommitProgress();
                    materialList.clear();
                }

            }
            orderActionStartHandle.setArr(materialList);
            orderActionStartHandle.setOpinion(opinion);
            orderActionStartHandle.setActiontype(actionType);
            // The start time is the device clock in epoch milliseconds at the moment of tapping.
            orderActionStartHandle.setBeginTime(System.currentTimeMillis());
            orderActionStartHandle.setEquipmentState(equipmentState);

            // If NetworkUtil.a(context) returns false, the progress shown above is closed and
            // nothing is sent.
            if (!NetworkUtil.a(context)) {
                closeProgress();
                showShortToast("请检查网络");
                return;
            }
            showCommitProgress();
            handlePresenter.submitHandle(actionId, workId, orderActionStartHandle, this.attachmentList);
        }
    }


    /**
     * Sends only the current materialList under actionId 5, with no opinion, attachments or
     * network check.
     */
    private void submitMaterialLack() {
        showCommitProgress();
        actionId = 5;
        OrderActionStartHandle orderActionStartHandle = new OrderActionStartHandle();
        orderActionStartHandle.setArr(materialList);
        handlePresenter.submitMaterialLack(actionId, workId, orderActionStartHandle);
    }

    /**
     * ButterKnife routes these clicks here; rl_select_material opens the material screen and
     * bt_handle reaches submitHandle only when DensityUtil.a() returns false.
     */
    @OnClick({R.id.rl_select_time, R.id.rl_select_status, R.id.rl_select_material, R.id.bt_handle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_time:
                //选择承诺时间
                timePickerDialog.createDateDialog(new SelectionDialog.OnItemSelectListener() {
                    @Override
                    public void onItemClick(String item) {
                        // This text is what the "262" submit path validates and sends.
                        tv_select_time.setText(item);
                    }
                }).show();

                break;
            case R.id.rl_select_status:
                //设备状态
                DialogUtils.showOptionsPicker(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes deviceStatusList; the second setText overrides the
                        // first, so the desc is displayed.
                        CodeEntity deviceStatus = deviceStatusList.get(options1);
                        tvDeviceStatus.setText(deviceStatus.getPickerViewText());
                        tvDeviceStatus.setText(deviceStatus.getDesc());
                        equipmentState = Integer.parseInt(deviceStatus.getCode());
                    }
                }, deviceStatusList, "设备状态");
                break;
            case R.id.rl_select_material:

                // Passes the current choice as a sticky event only when non-empty; otherwise the
                // null sticky posted by initView stays in place.
                if (materialList != null && materialList.size() > 0) {
                    EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.SELECTED_MATERIAL, materialList));
                }

                bip = (String) SpUtils.b(this, "bip", "");
                HashMap<String, Object> map = new HashMap<>();
                map.put("workId", workId);
                map.put("bip", bip);
                // workId, bip and the loaded working-material orders go to
                // StartHandleMaterialActivity in one map.
                map.put("workingMaterialBeanList", workingMaterialList);
                ActivityNavigator.a(this, StartHandleMaterialActivity.class, map);
                break;
            case R.id.bt_handle:
                if (DensityUtil.a()) return;
                submitHandle();
                break;
            default:
                break;
        }
    }

    /**
     * Type 3 means "需要材料" (material needed), 1 "不需要材料" (not needed), 2 "报事人提供材料" (reporter
     * supplies material). Any type other than 3 clears materialList and resets the buttons, and a
     * type outside 1 to 3 still does so but leaves the label unchanged. materialList must already
     * exist, so callers run after initView.
     */
    private void setActionType(int type) {
        actionType = type;
        if (type == 3) {
            ifNeedTv.setText("需要材料");
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (type == 1) {
                ifNeedTv.setText("不需要材料");
            } else if (type == 2) {
                ifNeedTv.setText("报事人提供材料");
            }
            materialList.clear();
            recyclerView.setVisibility(View.GONE);
            materialLackBtn.setVisibility(View.GONE);
            handleBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the base class teardown so the voice input releases its own resources.
        voiceEditLayout.onDestroy();
    }


    /**
     * Its adapter is set up by the inherited setupRecycler called in setImmersiveFlags.
     */
    @BindView(R.id.selectPicRv)
    RecyclerView selectPicRv;
    /**
     * Set from MATERIAL_DBCODE string payloads.
     */
    private String extraResult;
    /**
     * Compared with "2" and "3" to decide whether prices are shown.
     */
    private String postSourceId;
    private String postSource;
    private String distributionType;
    /**
     * GIO埋点
     *
     * @param pageName
     */
    @Override
    public void goGIO(String pageName) {
        super.goGIO(pageName);

        if (TextUtils.equals(activityName, "待办任务池")) {
        }
    }

    /**
     * Only for the to-do task pool entry ("待办任务池") does it make two AnalyticsUtils.a calls with
     * the page path and pageName.
     */
    @Override
    public void zhuGeIO(String pageName) {
        super.zhuGeIO(pageName);
        if (TextUtils.equals(activityName, "待办任务池")) {
            AnalyticsUtils.a("首页-待办业务页-工单处理页", "三", pageName);
            AnalyticsUtils.a("点击开始处理", "首页-待办业务页-工单处理页", "三", pageName);
        }
    }

    /**
     * 工单埋点——点击开始处理
     */
    private void trackHandleClick(String resultState, String cause) {
        // Called from the WORK_MATERIAL case with "是" or "否" and a cause; does nothing unless the
        // screen was opened from the to-do task pool.
        if (TextUtils.equals(activityName, "待办任务池")) {
            AnalyticsUtils.a("点击开始处理", "首页-待办业务页-工单处理页", "三", resultState, cause);
        }
    }

    /**
     * 工单埋点——开始处理。
     */
    private void trackHandleResult(String resultState, String cause) {
        // Paired with trackHandleClick in the WORK_MATERIAL case, with "成功" or "失败" and the same
        // cause, and limited to the same entry.
        if (TextUtils.equals(activityName, "待办任务池")) {
            AnalyticsUtils.b("点击开始处理", "首页-待办业务页-工单处理页", "三", resultState, cause);
        }
    }

}
