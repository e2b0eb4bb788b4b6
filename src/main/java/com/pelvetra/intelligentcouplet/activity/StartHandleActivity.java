/*
 * Runs the start-processing step for a work order. It reads order ids and flags from the launching
 * intent, decides whether the material and device-status rows apply, and lets the user build a
 * material list whose needed counts are checked against stock. Replies from controllers and from
 * the material screen arrive as Event objects on the main thread through onEventBusCome, which
 * updates the shared postItemArr list, the labels and which submit button is visible. Submission
 * goes through commitHandle, using actionId 6 or, for post type "262", the intent's actionId with
 * only a promise date, or through commitMaterialLack with actionId 5. resetType keeps the label,
 * list visibility and button pair in step with the chosen material type.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.bean.CodeEntity;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.bean.OrderActionStartHandle;
import com.pelvetra.intelligentcouplet.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.bean.PostMaterialItemBean;
import com.pelvetra.intelligentcouplet.bean.StockListBean;
import com.pelvetra.intelligentcouplet.bean.WorkingMaterialBean;
import com.pelvetra.intelligentcouplet.bean.WorkingMaterialResp;
import com.pelvetra.intelligentcouplet.controller.GoMatterController;
import com.pelvetra.intelligentcouplet.controller.QJWorkOrderController;
import com.pelvetra.intelligentcouplet.controller.VehicleRecordController;
import com.pelvetra.intelligentcouplet.controller.startHandleController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ClickProxy;
import com.pelvetra.intelligentcouplet.util.DialogHelper;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.NetWorkUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.SPUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.WorkOrderProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartHandleActivity extends BaseAttachmentActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private String storehousecode;
    @Bind(R.id.voice_et)
    VoiceEditLayout voiceEditLayout;
    @Bind(R.id.rl_select_material)
    RelativeLayout needRl;
    @Bind(R.id.selectPicRv)
    RecyclerView selectPicRv;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.materialLackBtn)
    Button materialLackBtn;
    @Bind(R.id.handleBtn)
    Button handleBtn;
    @Bind(R.id.tv_select_material_content)
    TextView ifNeedTv;
    @Bind(R.id.ivw_uploadPic)
    ImageView ivwUploadPic;
    @Bind(R.id.ll_device_status)
    LinearLayout llDeviceStatus;
    @Bind(R.id.rl_select_status)
    RelativeLayout rlSelectStatus;
    @Bind(R.id.tv_device_status_content)
    TextView tvDeviceStatus;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.layout_chang_time)
    RelativeLayout layout_chang_time;
    @Bind(R.id.tv_select_time)
    TextView tv_select_time;
    @Bind(R.id.layout_select_materiel)
    LinearLayout layout_select_materiel;
    @Bind(R.id.ll_wllayout)
    LinearLayout ll_wllayout;

    /**
     * Only type 3 keeps postItemArr when submitting; commitHandle clears the list for every other
     * value.
     */
    private int actiontype = 0;//0 未选择编辑 1 不需要材料 2 报事人提供 3 需要材料
    private String opinion;
    /**
     * Intent flag; only the value 1 builds the two device-status options and shows that row.
     */
    private int deviceFlg = 0;
    private List<CodeEntity> deviceStatus;
    /**
     * Parsed from the chosen option's code, so it stays 1 or 2 as long as deviceStatus holds only
     * the two entries built in initData.
     */
    private int equipmentState = 1;//1 设备正常 2 设备停用
    /**
     * Taken from the intent, but commitHandle overwrites it with 6 and commitMaterialLack with 5;
     * the "262" path submits whatever value it holds at that moment.
     */
    private int actionId;
    private int workId;
    private PersonalDetails personalDetails;
    /**
     * The same list object is read by the adapter's click handlers, cleared by resetType and
     * commitHandle, and replaced when a MATERIAL_SELECT_INFO event delivers a new list, so its
     * contents at submit time are what gets sent.
     */
    private List<PostMaterialItemBean> postItemArr;
    private BaseRecyclerAdapter<PostMaterialItemBean> adapter;
    private QJWorkOrderController mController;
    public static final String POSTTYPEID = "postTypeId";
    public static final String WORKORDERTYPE = "workOrderType";
    private String postTypeId;
    private int workOrderType;
    private int status;
    startHandleController controller;
    private GoMatterController goMatterController;
    /**
     * Filled by WORK_MATERIAL replies and handed to the material screen when the material row is
     * clicked.
     */
    private List<WorkingMaterialBean> workingMaterialBeanList;
    private String bip;

    @Override
    protected int getLayout() {
        return R.layout.activity_start_handle;
    }

    /**
     * initView runs first because it reads the intent extras (deviceFlg, status, workId) that
     * initData depends on.
     */
    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initView() {

        setToolBarTitleAndBack(toolbar, toolbarTitle, "开始处理");

        workingMaterialBeanList = new ArrayList<>();

        // Missing int extras default to 0, so a missing workId still triggers a material request
        // for "0".
        actionId = getIntent().getIntExtra("actionId", 0);
        workId = getIntent().getIntExtra("workId", 0);
        status = getIntent().getIntExtra("status", 0);
        deviceFlg = getIntent().getIntExtra("deviceFlg", 0);
        postTypeId = getIntent().getStringExtra(POSTTYPEID);
        workOrderType = getIntent().getIntExtra(WORKORDERTYPE, 0);
        setAttachmentView(selectPicRv);
        LogUtils.d("\n actionId=" + actionId +
                "\n workId=" + workId +
                "\n status=" + status +
                "\n deviceFlg=" + deviceFlg +
                "\n POSTTYPEID=" + postTypeId +
                "\n workOrderType=" + workOrderType);

        // 这些工单状态下不需要选择材料和设备状态
        if (!TextUtils.isEmpty(postTypeId)) {
            // Only reached with a non-empty postTypeId, which must parse as an integer or
            // Integer.valueOf throws NumberFormatException. States 1, 2 and 3 force actiontype 1
            // and hide both the material and device rows; initData runs afterwards, so a deviceFlg
            // of 1 makes the device row visible again.
            int workOrderState = WorkOrderProcessUtils.getWorkOrderState(new WorkOrderProcessUtils.WorkOrderBean(workOrderType, Integer.valueOf(postTypeId)));
            if (workOrderState == 1 || workOrderState == 2 || workOrderState == 3) {
                actiontype = 1;//不需要材料
                layout_select_materiel.setVisibility(View.GONE);
                llDeviceStatus.setVisibility(View.GONE);
            }
        }

        mController = new QJWorkOrderController(this);
        goMatterController = new GoMatterController(this);
        // Requests the work order's material applications immediately; the WORK_MATERIAL case
        // below renders the reply.
        goMatterController.getWorkingMaterial(workId + "");
        // TextUtils.equals accepts a null postTypeId. For "262" the main scroll area is swapped
        // for the promise-time layout, and commitHandle then takes its time-only path.
        if (TextUtils.equals(postTypeId, "262")) {
            scrollview.setVisibility(View.GONE);
            layout_chang_time.setVisibility(View.VISIBLE);
        }


        // The two submit buttons are swapped by visibility elsewhere in this class; each is
        // wrapped in a ClickProxy given 3 * 1000 = 3000.
        handleBtn.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitHandle();

            }
        }, 3 * 1000));
        materialLackBtn.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitMaterialLack();
            }
        }, 3 * 1000));

        voiceEditLayout.isSupportVoice(true);
    }


    private void initData() {
        personalDetails = MyApplication.getInstance().personalDetails;

        deviceStatus = new ArrayList<>();
        // The options are built in picker order, so index 0 is code "1" and becomes the default:
        // the label shows its description and equipmentState becomes 1.
        if (deviceFlg == 1) {
            llDeviceStatus.setVisibility(View.VISIBLE);
            CodeEntity codeEntity = new CodeEntity();
            codeEntity.setCode("1");
            codeEntity.setDesc("设备正常");
            CodeEntity codeEntity1 = new CodeEntity();
            codeEntity1.setCode("2");
            codeEntity1.setDesc("设备停用");
            deviceStatus.add(codeEntity);
            deviceStatus.add(codeEntity1);
            tvDeviceStatus.setText(deviceStatus.get(0).getDesc());
            equipmentState = Integer.parseInt(deviceStatus.get(0).getCode());
        } else {
            llDeviceStatus.setVisibility(View.GONE);
        }

        // The list is new and empty here, so the recycler always starts hidden; it appears only
        // once resetType(3) or a material event shows it.
        postItemArr = new ArrayList<>();
        if (postItemArr != null && postItemArr.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        controller = new startHandleController(this);
        // Change animations are turned off on the next line so rows that rebind after
        // notifyItemChanged from the plus and minus buttons redraw in place.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Each row shows name, stock and needed count. After every bind, convert also recomputes
        // the lack state over the whole postItemArr, so the visible button pair reflects the
        // entire list and not just this row.
        adapter = new BaseRecyclerAdapter<PostMaterialItemBean>(context, R.layout.item_material_list) {
            @Override
            public void convert(BaseRecyclerHolder holder, final PostMaterialItemBean item, final int position, boolean isScrolling) {
                if (item == null) {
                    return;
                }
                final TextView tv1 = (TextView) holder.getView(R.id.materialNameTv);
                final TextView tv2 = (TextView) holder.getView(R.id.materialNumTv);
                holder.setText(R.id.materialNameTv, item.getProname());
                holder.setText(R.id.materialNumTv, "库存 | " + item.getNum());

                holder.setText(R.id.needNumTv, item.getNeednum() + "");
                // Worked case: neednum 3 against stock "2" turns the name red and replaces the
                // stock text with the shortage label, while neednum 2 against "2" keeps the normal
                // colors.
                if (item.getNeednum() <= Integer.valueOf(item.getNum())) {
                    tv1.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                    tv2.setTextColor(getResources().getColor(R.color.complete_item_small_text_color));
                } else {
                    tv1.setTextColor(getResources().getColor(R.color.red));
                    tv2.setText("缺料中");
                    tv2.setTextColor(getResources().getColor(R.color.red));
                }
                holder.getView(R.id.minusIv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads and writes through postItemArr using the position captured at bind
                        // time; notifyItemChanged rebinds the row, which reruns the lack check at
                        // the end of convert.
                        int newNeedNum = postItemArr.get(position).getNeednum() - 1;
                        postItemArr.get(position).setNeednum(newNeedNum);
                        notifyItemChanged(position);
                        //新的所需材料小于的库存不变成红色已够材料
                        if (newNeedNum <= Integer.valueOf(postItemArr.get(position).getNum())) {
                            tv1.setTextColor(getResources().getColor(R.color.black));
                            tv2.setTextColor(getResources().getColor(R.color.complete_item_small_text_color));
                        }
                        // Reaching zero removes the row; an emptied list switches the type to 1,
                        // and resetType then hides the list and restores the handle button.
                        if (newNeedNum == 0) {

                            postItemArr.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(0, postItemArr.size() - position);
                            if (postItemArr.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                actiontype = 1;
                                resetType(actiontype);
                            }

                            adapter.changeDataSource(postItemArr);

                        }
                    }
                });
                holder.getView(R.id.addIv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the over-stock case is handled here; the rebind from
                        // notifyItemChanged reapplies colors and buttons through convert.
                        int newNeedNum = postItemArr.get(position).getNeednum() + 1;
                        postItemArr.get(position).setNeednum(newNeedNum);
                        notifyItemChanged(position);
                        //新的所需材料大于库存变红色 缺少材料
                        if (newNeedNum > Integer.valueOf(postItemArr.get(position).getNum())) {
                            tv1.setTextColor(getResources().getColor(R.color.red));
                            tv2.setTextColor(getResources().getColor(R.color.red));
                            materialLackBtn.setVisibility(View.VISIBLE);
                            handleBtn.setVisibility(View.GONE);
                        }
                    }
                });


                // A single item over its stock is enough: the loop stops at the first shortage and
                // shows only the lack button, otherwise only the handle button is visible.
                boolean isLack = false;
                for (int i = 0; i < postItemArr.size(); i++) {
                    if (postItemArr.get(i).getNeednum() > Integer.valueOf(postItemArr.get(i).getNum())) {
                        //有缺料状态
                        isLack = true;
                        break;
                    }
                }
                if (isLack) {
                    materialLackBtn.setVisibility(View.VISIBLE);
                    handleBtn.setVisibility(View.GONE);
                } else {
                    materialLackBtn.setVisibility(View.GONE);
                    handleBtn.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));

        // 状态7时查询库存
        if (status == 7) {
            // Status 7 starts a stock query for the order and forces the need-material type, so
            // the list area is shown before any results arrive.
            showProgress("加载中...");
            controller.checkStock(workId, 1);
            resetType(3);
        }

        // Posts a sticky SELECTED_MATERIAL event with null data at startup; a click on the
        // material row later posts the same code with the current list before opening the material
        // screen.
        Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_MATERIAL, null));
    }

    @SuppressWarnings("unchecked")
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // closeProgress runs for every event, including codes this switch ignores, so any incoming
        // event ends a pending progress dialog.
        super.onEventBusCome(event);
        closeProgress();
        if (null != event) {
            int code = event.getCode();
            switch (code) {

                case MsgConstant.MATERIAL_SELECT_INFO:
                    //更新材料列表
                    if (event.getData() != null) {

                        MaterialStoreHouse materialStoreHouse = (MaterialStoreHouse) event.getData();
                        if (materialStoreHouse != null) {

                            // The old list is cleared before resetType runs, and for a non-3 type
                            // resetType clears that same old object again before the new list
                            // replaces it.
                            if (postItemArr != null) {
                                //清空后重新添加
                                postItemArr.clear();
                            }

                            int isMaterial = materialStoreHouse.getIsMateriel();
                            resetType(isMaterial);
                            // A null list from the event becomes an empty one, so the size checks
                            // and adapter calls that follow never see null.
                            postItemArr = materialStoreHouse.getMaterialList();
                            if (postItemArr == null) {
                                postItemArr = new ArrayList<>();
                            }
                            if (postItemArr != null && postItemArr.size() > 0) {
                                // Each item sets the type to 3 and shows the list, and any item
                                // over its stock swaps in the lack button; the handle button comes
                                // back only through resetType or the adapter's own check on
                                // rebind.
                                for (int i = 0; i < postItemArr.size(); i++) {
                                    if (postItemArr.get(i).getNeednum() > Integer.valueOf(postItemArr.get(i).getNum())) {
                                        //有缺料状态
                                        materialLackBtn.setVisibility(View.VISIBLE);
                                        handleBtn.setVisibility(View.GONE);
                                    }
                                    recyclerView.setVisibility(View.VISIBLE);
                                    actiontype = 3;
                                }
                                adapter.changeDataSource(postItemArr);
                            }


                        }
                    }
                    break;

                case MsgConstant.MATERIAL_SELECT_TYPE:
                    // 材料需求类型
                    if (event.getData() != null) {
                        // The event data is unboxed as an int and applied through resetType, so
                        // any type other than 3 drops the current list.
                        actiontype = (int) event.getData();
                        resetType(actiontype);
                    }
                    break;

                case MsgConstant.MATERIAL_DBCODE:
                    // 选择的仓库
                    if (event.getData() != null) {
                        String s = (String) event.getData();
                        storehousecode = s;
                    }
                    break;

                case MsgConstant.MATERIAL_LAOCK:
                    // 缺料申请结果
                    try {
                        // A null result means the request failed, and the return leaves
                        // onEventBusCome entirely. Success posts LOAD_AGAIN with 5, the same
                        // number commitMaterialLack uses as actionId, then closes the screen. Cast
                        // errors are caught and only printed.
                        HttpResult<Object> result = (HttpResult<Object>) event.getData();
                        if (null == result) {
                            tipShort(getResources().getString(R.string.load_data_failed));
                            return;
                        }
                        if (result.isSuccess()) {
                            Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN, 5));
                            tipShort("缺料申请成功");
                            finish();
                        } else {
                            tipShort(PromptUtil.getPrompt(result.status));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case MsgConstant.START_HANDLE:
                    // 开始处理提交结果
                    try {
                        // Success posts LOAD_AGAIN with 6, matching commitHandle's actionId, and
                        // finishes. On failure the server message is preferred, and the status
                        // prompt is used only when that message is empty.
                        @SuppressWarnings("unchecked")
                        HttpResult<List<HandleOrderResp>> result = (HttpResult<List<HandleOrderResp>>) event.getData();

                        if (null != result) {
                            if (result.isSuccess()) {
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN, 6));
                                finish();
                                tipShort(getResources().getString(R.string.handle_success));

                            } else {
                                tipShort(!TextUtils.isEmpty(result.msg) ? result.msg : PromptUtil.getPrompt(result.status));
                            }
                        } else {

                            tipShort(getResources().getString(R.string.handle_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;


                // Re-requests the application list; its reply is handled again by the
                // WORK_MATERIAL case, which rebuilds ll_wllayout.
                case MsgConstant.WORK_REFRESH:
                    // 重新获取物料申请单
                    goMatterController.getWorkingMaterial(workId + "");
                    break;

                case MsgConstant.WORK_MATERIAL:
                    // 物料申请单列表
                    if (event.getData() != null) {
                        HttpResult<WorkingMaterialResp> result = (HttpResult<WorkingMaterialResp>) event.getData();
                        if (result == null || result.data == null) {
                            tipShort(getResources().getString(R.string.no_load_data));
                            break;
                        }
                        // The container is cleared first so repeated replies replace rows instead
                        // of appending them. Two passes follow: one row per stock item across all
                        // orders, then one row per order. With orders holding 2 and 1 stock items,
                        // the container ends with 3 stock rows followed by 2 order rows.
                        ll_wllayout.removeAllViews();
                        workingMaterialBeanList = result.data.getWorkingMaterialOrderList();
                        // An empty list leaves the container empty and the label unchanged.
                        if (workingMaterialBeanList.size() > 0) {
                            ifNeedTv.setText("需要物料");
                            for (int i = 0; i < workingMaterialBeanList.size(); i++) {
                                WorkingMaterialBean workingMaterialBean = workingMaterialBeanList.get(i);
                                if (workingMaterialBean.getStockList() != null) {
                                    for (int j = 0; j < workingMaterialBean.getStockList().size(); j++) {
                                        View wlView = View.inflate(getApplication(), R.layout.start_count_item_layout, null);
                                        TextView wl_tv1 = (TextView) wlView.findViewById(R.id.wl_tv1);
                                        TextView count_tv1 = (TextView) wlView.findViewById(R.id.count_tv1);
                                        wl_tv1.setText(((StockListBean) workingMaterialBean.getStockList().get(j)).getStockName());
                                        String str = "(" + ((StockListBean) workingMaterialBean.getStockList().get(j)).getApplyNum() + ")";
                                        count_tv1.setText(str);
                                        ll_wllayout.addView(wlView);
                                    }

                                }

                            }
                            for (int i = 0; i < workingMaterialBeanList.size(); i++) {

                                View view = View.inflate(getApplication(), R.layout.start_handle_item_layout, null);
                                TextView orderTv = (TextView) view.findViewById(R.id.orderTv);
                                TextView topicTv = (TextView) view.findViewById(R.id.topicTv);
                                TextView priceTv = (TextView) view.findViewById(R.id.priceTv);
                                TextView timeTv = (TextView) view.findViewById(R.id.timeTv);

                                WorkingMaterialBean workingMaterialBean = workingMaterialBeanList.get(i);
                                orderTv.setText(workingMaterialBean.getApplyNo());
                                topicTv.setText(workingMaterialBean.getTitle());
                                priceTv.setText(workingMaterialBean.getTotalPrice());
                                timeTv.setText(workingMaterialBean.getApplyTime());
                                ll_wllayout.addView(view);
                            }

                        }

                        if (result == null) {
                            tipShort(getResources().getString(R.string.no_load_data));
                        }
                    } else {
                        tipShort(getResources().getString(R.string.no_load_data));
                    }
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

    /**
     * Post type "262" needs only the promise date picked through the time row and submits it with
     * the current actionId and attachments, skipping the network check and material rules below.
     * Other types submit actionId 6 with the opinion text, the material type, the current time in
     * milliseconds and the device state.
     */
    private void commitHandle() {
        // 类型262需要选择承诺整改完成时间
        if (TextUtils.equals(postTypeId, "262")) {
            String time = tv_select_time.getText().toString();
            if (TextUtils.isEmpty(time)) {
                showToast("请选择承诺整改完成时间");
                return;
            }
            showCommitProgress();
            OrderActionStartHandle startHandle = new OrderActionStartHandle();
            startHandle.setPromiseRepairDate(time);
            controller.workOrderAction(actionId, workId, startHandle, attachmentList);
            return;
        }
        actionId = 6;
        opinion = voiceEditLayout.getContent();
        OrderActionStartHandle startHandle = new OrderActionStartHandle();

        // Type 3 refuses to submit an empty list; every other type clears postItemArr, so no items
        // are sent even if some were picked.
        if (actiontype == 3) {
            if (postItemArr.size() > 0) {
                showCommitProgress();
            } else {
                tipShort("请选择材料");
                return;
            }
        } else {
            showCommitProgress();
            postItemArr.clear();
        }

        startHandle.setArr(postItemArr);
        startHandle.setOpinion(opinion);
        startHandle.setActiontype(actiontype);
        startHandle.setBeginTime(System.currentTimeMillis());
        startHandle.setEquipmentState(equipmentState);

        // The progress dialog is already showing at this point, so a missing network closes it
        // before returning.
        if (!NetWorkUtil.isNetWorkAvailable(context)) {
            closeProgress();
            tipShort("请检查网络");
            return;
        }
        controller.workOrderAction(actionId, workId, startHandle, attachmentList);
    }

    /**
     * Sends actionId 5 with only the current item list, without the opinion, device state or
     * attachments that commitHandle includes.
     */
    private void commitMaterialLack() {
        showCommitProgress();
        actionId = 5;
        OrderActionStartHandle materialStartHandle = new OrderActionStartHandle();
        materialStartHandle.setArr(postItemArr);
        controller.workOrderAction(actionId, workId, materialStartHandle);
    }


    /**
     * All four ids reach this method through the binder's listeners. bt_handle also checks
     * Utils.isFastClick before submitting, separately from the ClickProxy on handleBtn.
     */
    @OnClick({R.id.rl_select_material, R.id.rl_select_status, R.id.rl_select_time, R.id.bt_handle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_handle:
                if (Utils.isFastClick()) {
                    return;
                }
                commitHandle();
                break;
            case R.id.rl_select_material:
                // When nothing has been chosen no new sticky event is posted, so the null one from
                // initData is the last one posted under this code.
                if (postItemArr != null && postItemArr.size() > 0) {
                    Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_MATERIAL, postItemArr));
                }
                // bip comes from shared preferences with "" as the default, then travels with
                // workId and the application list in the map passed to the material screen.
                bip = (String) SPUtil.getData(this, "bip", "");

                HashMap<String,Object> map=new HashMap<>();
                map.put("workId",workId);
                map.put("bip",bip);
                map.put("workingMaterialBeanList",workingMaterialBeanList);
                ActivityUtil.skipAnotherActivity(this, StartHandleMaterialActivity.class, map);
                break;
            case R.id.rl_select_status:
                // options1 indexes deviceStatus, which holds entries only when deviceFlg is 1. The
                // label ends with the description from the second setText, and equipmentState
                // takes the entry's code.
                DialogHelper.iosStyleDialogShow(context, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        CodeEntity codeEntity = deviceStatus.get(options1);
                        tvDeviceStatus.setText(codeEntity.getPickerViewText());
                        tvDeviceStatus.setText(codeEntity.getDesc());
                        equipmentState = Integer.parseInt(codeEntity.getCode());
                    }
                }, deviceStatus, "设备状态");
                break;
            // The picked time is written into tv_select_time, which commitHandle reads as the
            // promise date for post type "262".
            case R.id.rl_select_time:
                //时间选择
                mController.getTimeDialog(new VehicleRecordController.OnDateListener() {

                    @Override
                    public void onItemClick(String time) {
                        tv_select_time.setText(time);
                    }
                }).show();
                break;
        }
    }

    /**
     * The parameter shadows the field, so callers must set actiontype themselves when it has to
     * change. Type 3 shows the list without touching the buttons. Types 1 and 2 set their label,
     * and every non-3 value, including 0, clears postItemArr, hides the list and the lack button
     * and shows the handle button; for 0 the label is left as it was.
     */
    private void resetType(int actiontype) {
        if (actiontype == 3) {

            ifNeedTv.setText("需要材料");
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (actiontype == 1) {
                ifNeedTv.setText("不需要材料");
            } else if (actiontype == 2) {

                ifNeedTv.setText("报事人提供材料");
            }
            postItemArr.clear();
            recyclerView.setVisibility(View.GONE);
            materialLackBtn.setVisibility(View.GONE);
            handleBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * voiceEditLayout gets its own cleanup call after the base class's.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        voiceEditLayout.onDestroy();
    }
}
