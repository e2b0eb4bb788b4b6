/*
 * Shows one work order: the launching intent supplies the order id, message id, list type, a
 * fallback user id and whether the screen was opened from a message. The order is requested
 * through BaseListController, and the result is handled on the main thread in onEventBusCome. That
 * handler inflates one row per equipment entry, then updateView fills the text fields, lays out
 * image, video or audio attachments in a four-column grid, and starts a background job whose
 * finished video thumbnails trigger a rebuild of that grid. convert then maps the order into an
 * OrderBean, which is handed together with the intent's type to WorkOrderProcessUtils along with
 * the button container. The order is reloaded on a new intent and on every resume after the first,
 * and back navigation either opens the order list or closes this screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.bean.OrderBean;
import com.pelvetra.intelligentcouplet.bean.WorkOrderEquipmentBean;
import com.pelvetra.intelligentcouplet.bean.WorkOrderInfo;
import com.pelvetra.intelligentcouplet.controller.BaseListController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.ui.VideoPlayer;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.WorkOrderProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单详情
 */
public class WorkOrderInfoActivity extends BaseActivity {
    /**
     * Filled by the generated view binder from the ids in each annotation; the field names are
     * what the binder writes to, so renaming one means regenerating the binder.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.toolbar_title) TextView title;
    @Bind(R.id.stateTv) TextView stateTv;
    @Bind(R.id.handleManTv) TextView handleManTv;
    @Bind(R.id.worknoTv) TextView worknoTv;
    @Bind(R.id.sourceTv) TextView sourceTv;
    @Bind(R.id.orderTimeTv) TextView orderTimeTv;
    @Bind(R.id.projectTv) TextView projectTv;
    @Bind(R.id.addressTv) TextView addressTv;
    @Bind(R.id.serverCategoryTv) TextView serverCategoryTv;
    @Bind(R.id.isFreeTv) TextView isFreeTv;
    @Bind(R.id.matterSourceTv) TextView matterSourceTv;
    @Bind(R.id.customerNameTv) TextView customerNameTv;
    @Bind(R.id.picsRecyclerView) RecyclerView picsRecyclerView;
    @Bind(R.id.matterManTv) TextView matterManTv;
    @Bind(R.id.matterPhoneTv) TextView matterPhoneTv;
    @Bind(R.id.matterCategoryTv) TextView matterCategoryTv;
    @Bind(R.id.problemTV) TextView problemTV;
    @Bind(R.id.btn_layout) RelativeLayout btnLayout;
    @Bind(R.id.orderDetailRl) RelativeLayout orderDetailRl;
    @Bind(R.id.call_ivw) ImageView call_ivw;
    @Bind(R.id.workOrderInfoLayout) RelativeLayout workOrderInfoLayout;
    @Bind(R.id.distributionTypeTv) TextView distributionTypeTV;
    @Bind(R.id.ll_matter_orders) LinearLayout llMatterOrders;
    @Bind(R.id.ll_elevator_orders) LinearLayout llElevatorOrders;
    @Bind(R.id.machineRoomTv) TextView machineRoomTv;
    @Bind(R.id.ll_layout) LinearLayout ll_layoutadd;
    @Bind(R.id.equipmentContainer) LinearLayout equipmentContainer;
    @Bind(R.id.standardTimeTv) TextView standardTimeTv;
    @Bind(R.id.taskTypeTv) TextView taskTypeTv;
    @Bind(R.id.taskNameTv) TextView taskNameTv;
    @Bind(R.id.standardNameTv) TextView standardNameTv;

    /**
     * workId holds the order id as a string and becomes "-1" when the intent lacks it; it is
     * parsed with Integer.parseInt on every load.
     */
    private String workId, createId;
    /**
     * Message id sent with each order request; -1 when the intent carries none.
     */
    private int messageId = -1;
    /**
     * True when the intent carries a "channel" extra; back navigation then opens the grab-order
     * list instead of just closing.
     */
    private boolean isFromMessage = false;
    /**
     * Replaced by the server's equipment list on each successful load, so it can become null when
     * the order has none.
     */
    private List<WorkOrderEquipmentBean> workOrderEquipmentBeanList;
    /**
     * Holds only the most recently opened full-size image popup; its image's tap listener
     * dismisses whatever this field points to.
     */
    BasePopupWindow popupWindow;
    BaseListController baseListController;
    WorkOrderInfo workOrderInfo;
    OrderBean orderBean;
    /**
     * Copied from the order in updateView and read later by convert, so convert must run after
     * updateView has set it.
     */
    private int workOrderType;
    /**
     * List type from the intent's "type" extra, -1 when absent, passed unchanged to
     * setBtnByPermission2.
     */
    private int type;
    /**
     * Fallback user id from the "userid" extra, defaulting to 1; used only when no logged-in user
     * id is available.
     */
    private int userId;
    /**
     * Video thumbnails, index-aligned with the attachment's video list; written by the background
     * thumbnail job and read by the video cells.
     */
    List<Bitmap> thumbImageUrl = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_work_order_info;
    }

    /**
     * Builds the toolbar and reads the intent first, then creates the controller and requests the
     * order, since getOrderInfo needs both workId and baseListController.
     */
    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }
    /**
     * Marks the first onResume, which is skipped because initVar has already requested the order
     * for this start.
     */
    private boolean isFirstResume = true;

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume after the first reloads the order, so changes made on screens opened from
        // here show up on return.
        if(isFirstResume){
            isFirstResume = false;
        }else
        {
            getOrderInfo();
        }
    }

    /**
     * Sets the toolbar as the action bar with an up arrow and an empty built-in title, putting the
     * text in the custom title view instead.
     */
    private void initView(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        title.setText("工单详情");
        workOrderEquipmentBeanList = new ArrayList<>();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From a message: replace this screen with the order list using code "3", type 1
                // and title 待抢单. Otherwise close and post LOAD_AGAIN; only this second branch
                // posts it here.
                if (isFromMessage) {
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("code", "3");
                    map1.put("type", String.valueOf(1));
                    map1.put("title", "待抢单");
                    map1.put("operate", "1");
                    ActivityUtil.skipAnotherActivityAndFinish(WorkOrderInfoActivity.this, ToOrderListActivity.class, map1);
                } else {
                    finish();
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN,null));
                }
            }
        });

        // Read last so the navigation listener is already in place; the intent values are needed
        // before initVar loads the order.
        getIntentData(getIntent());

    }

    /**
     * Normalises the intent extras into fields: the numeric ones arrive as strings and are parsed,
     * so "12" becomes 12, and absent ones fall back to "-1" or -1.
     */
    private void getIntentData(Intent intent){
        if (intent != null) {
            if(intent.getExtras().getString("workOrderId")!=null) {
                workId = intent.getStringExtra("workOrderId");
            }else{
                workId = "-1";
            }
            if(intent.getExtras().getString("messageId")!=null) {
                messageId = Integer.parseInt(intent.getStringExtra("messageId"));
            }else{
                messageId = -1;
            }
            if(intent.getExtras().getString("type")!=null) {
                type = Integer.parseInt(intent.getStringExtra("type"));
            }else{
                type = -1;
            }
            // Read as an int extra, unlike the string-encoded ids above, with 1 when missing.
            userId = intent.getIntExtra("userid", 1);
            // Only the presence of "channel" matters; its value is not used.
            if (intent.getExtras().getString("channel") != null) {
                isFromMessage = true;
            } else {
                isFromMessage = false;
            }
        }
    }
    /**
     * Called when the activity is brought back with a new intent; re-reading the extras before
     * getOrderInfo makes the reload use the new order id.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d("onNewIntent=" + TAG);
        getIntentData(intent);
        getOrderInfo();
    }
    /**
     * Prefers the logged-in user's id and falls back to the intent's userId. For example, with no
     * login info, userId 5 and workId "-1", it requests order -1 for user 5. With neither id
     * usable it only closes the progress dialog.
     */
    private void getOrderInfo(){
        LoginInfo loginInfo = MyApplication.getInstance().loginInfo;
        // The progress dialog shown here stays up until the next event reaches onEventBusCome,
        // which closes it for any event code.
        if(loginInfo!=null && loginInfo.getId()!=0 && !TextUtils.isEmpty(workId)){
            showProgress(getString(R.string.load_data_progress_msg));
            baseListController.getOrderInfo(loginInfo.getId(), Integer.parseInt(workId),messageId);
        }
        else if(userId!=0 && !TextUtils.isEmpty(workId)){
            showProgress(getString(R.string.load_data_progress_msg));
            baseListController.getOrderInfo(userId, Integer.parseInt(workId),messageId);
        } else {
            closeProgress();
        }
    }

    /**
     * Creates the controller before the first request, because getOrderInfo calls it directly.
     */
    private void initVar(){
        baseListController = new BaseListController(this);
        getOrderInfo();
    }
    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may touch views even when the
     * event was posted from the background thumbnail job.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event){
        super.onEventBusCome(event);
        // Closed before the event code is checked, so any event received here, including a
        // thumbnail notice, clears the loading dialog.
        closeProgress();
        if(event!=null){
            switch (event.getCode()){
                case MsgConstant.LOAD_ORDER_INFO://工单详情返回
                    if(event.getData()!=null) {
                        // Unchecked cast: the payload of this event code is treated as an
                        // HttpResult of WorkOrderInfo.
                        HttpResult<WorkOrderInfo> httpResult = (HttpResult<WorkOrderInfo>) event.getData();
                        if(httpResult.isSuccess()){
                            workOrderInfo = httpResult.data;
                            workOrderEquipmentBeanList = workOrderInfo.getEquipments();
                            // Cleared first so a reload replaces the equipment rows rather than
                            // adding to them; rows are numbered 设备信息1, 设备信息2 and so on.
                            equipmentContainer.removeAllViews();
                            for (int i = 0; workOrderEquipmentBeanList != null && i < workOrderEquipmentBeanList.size(); i++) {
                                View equipmentView = View.inflate(getApplication(), R.layout.equipment_work_item_layout, null);
                                TextView tvName = (TextView) equipmentView.findViewById(R.id.tv_name);
                                TextView equipmentType = (TextView) equipmentView.findViewById(R.id.equipmentTypeTv);
                                TextView equipmentName = (TextView) equipmentView.findViewById(R.id.equipmentNameTv);
                                // These locals title and type shadow the activity's fields of the
                                // same names inside this loop.
                                TextView title = (TextView) equipmentView.findViewById(R.id.tv_title);
                                TextView unit = (TextView) equipmentView.findViewById(R.id.tv_unit);
                                tvName.setText("设备信息" + (i + 1));
                                String area = workOrderEquipmentBeanList.get(i).getImpairedArea();
                                String type = workOrderEquipmentBeanList.get(i).getEquipmentTypeName();

                                LinearLayout ll_area = (LinearLayout) equipmentView.findViewById(R.id.ll_area);
                                // An area of "0" or null hides the area row. Otherwise the first
                                // four characters of the equipment type decide its label; for any
                                // other type the row stays visible with the layout's default
                                // label, unit and value.
                                if ("0".equals(area) || area == null) {
                                    ll_area.setVisibility(View.GONE);
                                } else {
                                    ll_area.setVisibility(View.VISIBLE);
                                    TextView editText = (TextView) equipmentView.findViewById(R.id.areaTv);
                                    if (type != null && type.length() >= 4 && "土建装修".equals(type.substring(0, 4))) {
                                        title.setText("损坏面积");
                                        unit.setText("平方米");
                                        editText.setText(area);
                                    } else if (type != null && type.length() >= 4 &&
                                            "照明系统".equals(type.substring(0, 4))) {
                                        title.setText("损坏灯泡");
                                        unit.setText("个");
                                        // Lighting items count bulbs, so the value is cut at the
                                        // decimal point: "3.0" shows as "3", while "4" is shown as
                                        // is.
                                        int index = area.indexOf(".");
                                        if (index != -1) {
                                            editText.setText(area.substring(0, index));
                                        } else {
                                            editText.setText(area);
                                        }
                                    }
                                }
                                equipmentName.setText(workOrderEquipmentBeanList.get(i).getEquipmentName());

                                equipmentType.setText(workOrderEquipmentBeanList.get(i).getEquipmentTypeName());

                                equipmentContainer.addView(equipmentView);
                            }
                            // Called only after the equipment rows are built and only on success;
                            // a failed result shows a prompt mapped from its status instead.
                            updateView();
                        }else{
                            tipShort(PromptUtil.getPrompt(httpResult.status));
                        }
                    }else{
                        tipShort(getString(R.string.no_load_data));
                    }
                    break;
                // On success the screen is replaced by the order list using code "4" and title
                // 待接单; the response body itself is not read.
                case MsgConstant.HANDLE_ORDER_RESULT://工单处理返回
                    if(event.getData()!=null){
                        HttpResult<HandleOrderResp> httpResult = (HttpResult<HandleOrderResp>) event.getData();
                        if(httpResult.isSuccess()){
                            HashMap<String, String> map = new HashMap<>();
                            map.put("code", "4");
                            map.put("type", String.valueOf(1));
                            map.put("title", "待接单");
                            map.put("operate", "1");
                            ActivityUtil.skipAnotherActivityAndFinish(WorkOrderInfoActivity.this, ToOrderListActivity.class, map);
                        }else{
                            tipShort(PromptUtil.getPrompt(httpResult.status));
                        }
                    }else{
                        tipShort(getString(R.string.no_load_data));
                    }
                    break;
                // The background job posts "1" once thumbnails are stored, and the attachment grid
                // is then rebuilt so video cells can pick them up.
                case MsgConstant.LOAD_THUMB_IMG://视频缩略图已生成
                    if (event.getData()!=null && event.getData().equals("1")) {
                        setAttachmentView();
                    }
                    break;
                default:
            }
        }else{
            LogUtils.w("event == null");
        }
    }

    /**
     * 根据获取的客户工单列表相关信息设置界面相关状态信息
     */
    private void updateView(){
        // When workOrderInfo is null every view keeps its previous content, but convert and the
        // button setup below still run.
        if(workOrderInfo!=null){
            workOrderType = workOrderInfo.getWorkOrderType();
            // Type 2 shows the elevator block and hides the general block; any other value does
            // the reverse.
            if(workOrderType == 2){
                llElevatorOrders.setVisibility(View.VISIBLE);
                llMatterOrders.setVisibility(View.GONE);
            }else{
                llElevatorOrders.setVisibility(View.GONE);
                llMatterOrders.setVisibility(View.VISIBLE);
            }

            String orderStatusText = "" + workOrderInfo.getOrderStatus();
            // The numeric status is turned into a string and mapped to display text by
            // WorkOrderProcessUtils.
            stateTv.setText(WorkOrderProcessUtils.getOrderStatus("" + workOrderInfo.getOrderStatus()));
            handleManTv.setText(workOrderInfo.getCurrentHandleName());
            worknoTv.setText(workOrderInfo.getWorknum());
            sourceTv.setText(workOrderInfo.getPostPassageway());
            orderTimeTv.setText(workOrderInfo.getCreateTime());
            projectTv.setText(workOrderInfo.getItem());//所属项目
            addressTv.setText(workOrderInfo.getServiceAddress());//服务地址
            serverCategoryTv.setText(workOrderInfo.getServiceTypeName());//服务类别
            isFreeTv.setText(workOrderInfo.getIsCompensation());
            matterSourceTv.setText(workOrderInfo.getPostSourceName());//事件来源
            customerNameTv.setText(workOrderInfo.getRepairManName());//客户名称
            matterManTv.setText(workOrderInfo.getCreateName());//事件提出人
            matterPhoneTv.setText(workOrderInfo.getRepairManTel());//事件提出人电话
            distributionTypeTV.setText(workOrderInfo.getDistributionTypeDes());//分配（派工）类别

            // The call icon is shown only when the phone string is non-empty; onViewClicked dials
            // this same value.
            if (workOrderInfo.getRepairManTel().equals("")) {
                call_ivw.setVisibility(View.GONE);
            } else {
                call_ivw.setVisibility(View.VISIBLE);
            }

            matterCategoryTv.setText(workOrderInfo.getPostTypeName());//事件类别
            problemTV.setText(workOrderInfo.getProblem());
            machineRoomTv.setText(workOrderInfo.getMachineRoomName());

            standardTimeTv.setText(workOrderInfo.getStandHour());
            taskNameTv.setText(workOrderInfo.getTaskName());
            standardNameTv.setText(workOrderInfo.getStandName());
            // Task types 1, 2 and 3 map to 巡逻, 巡检 and 维保; any other value leaves the text as it
            // was.
            if(workOrderInfo.getTaskType() == 1){
                taskTypeTv.setText("巡逻");
            }else if(workOrderInfo.getTaskType() == 2){
                taskTypeTv.setText("巡检");
            }else if(workOrderInfo.getTaskType() == 3){
                taskTypeTv.setText("维保");
            }
            // Reset before building the grid, so video cells show no thumbnail until the
            // background job below finishes and posts LOAD_THUMB_IMG.
            thumbImageUrl = new ArrayList<>();
            setAttachmentView();
            //加载视频缩略图
            if (workOrderInfo.getAttachment() != null && workOrderInfo.getAttachment().getVideo() != null && workOrderInfo.getAttachment().getVideo().size() != 0) {
                MyApplication.runBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AttachmentBean atta = workOrderInfo.getAttachment();
                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            List<Bitmap> thumbs = new ArrayList<>();
                            try {
                                for (int i = 0; i < atta.getVideo().size(); i++) {
                                    // Each video URL is opened with an empty header table before
                                    // its thumbnail is made, and the retriever is released in
                                    // finally even if one URL fails.
                                    mmr.setDataSource(atta.getVideo().get(i),new Hashtable<String, String>());
                                    Bitmap bitmap = Utils.createVideoThumbnail(atta.getVideo().get(i), 1);
                                    thumbs.add(bitmap);
                                }
                            } finally {
                                mmr.release();
                            }
                            // The list is built locally and assigned in one step, so video cells
                            // see either the old list or the complete new one. Any exception skips
                            // both the assignment and the event.
                            thumbImageUrl = thumbs;

                            Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_THUMB_IMG, "1"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
        // Runs even when workOrderInfo is null, and always leaves orderBean as a new instance.
        convert();
        if (orderBean == null) {
            return;
        }
        orderBean.getSpecialAuitFlag();
        // Passes the converted order, the intent's list type, btnLayout, screen width, context and
        // the post and distribution type of the loaded order to WorkOrderProcessUtils.
        WorkOrderProcessUtils.setBtnByPermission2(orderBean, type, btnLayout, screenWidth, context,1, workOrderInfo.getPostTypeName(), workOrderInfo.getDistributionType());
    }

    /**
     * One handler for both views, chosen by id; the generated binder wraps it in a debouncing
     * click listener.
     */
    @OnClick({R.id.orderDetailRl,R.id.call_ivw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderDetailRl:
                HashMap<String, String> map = new HashMap<>();
                // Passes the string workId under the lowercase key "workid" to the flow screen.
                map.put("workid", workId);
                ActivityUtil.skipAnotherActivity(context, WorkOrderFlowInfoActivity.class, map);
                break;
            case R.id.call_ivw:
                // Uses the same phone string that decided whether call_ivw is visible in
                // updateView.
                Utils.call(workOrderInfo.getRepairManTel(), this);
                break;
        }
    }


    /**
     * Copies the loaded order's fields into a fresh OrderBean; when no order is loaded the bean
     * stays empty.
     */
    private void convert(){

        orderBean = new OrderBean();
        if (workOrderInfo!=null) {

            orderBean.setServiceMaintenanceType(workOrderInfo.getServiceMaintenanceType());
            orderBean.setAddress(workOrderInfo.getAddress());
            // The post source id is written through two setters, setPostSourceId here and
            // setPostSourceID below, both from getPostSourceID.
            orderBean.setPostSourceId(workOrderInfo.getPostSourceID());
            orderBean.setPostTypeId(workOrderInfo.getPostTypeId());
            orderBean.setServiceAddress(workOrderInfo.getServiceAddress());
            orderBean.setPostTypeName(workOrderInfo.getPostTypeName());
            orderBean.setWorkNum(workOrderInfo.getWorknum());
            orderBean.setPostSource(workOrderInfo.getPostSourceName());
            orderBean.setCreateTime(workOrderInfo.getCreateTime());
            orderBean.setRepairManTel(workOrderInfo.getRepairManTel());
            orderBean.setRepairManName(workOrderInfo.getRepairManName());
            orderBean.setId(workOrderInfo.getId());
            orderBean.setRepairManID(workOrderInfo.getRepairManID());
            orderBean.setStatus(workOrderInfo.getOrderStatus());
            orderBean.setCurrentHandleID(workOrderInfo.getCurrentHandleID());
            orderBean.setVerifyID(workOrderInfo.getVerifyID());
            orderBean.setIsPaid(workOrderInfo.getIsPaid());
            orderBean.setPostSourceID(workOrderInfo.getPostSourceID());
            orderBean.setServiceType(workOrderInfo.getServiceType());
            orderBean.setIsWarranty(workOrderInfo.getIsWarranty());
            orderBean.setOperatePower(workOrderInfo.getOperatePower());
            orderBean.setCreateId(workOrderInfo.getCreateId());
            orderBean.setSpecialAuitFlag(workOrderInfo.getSpecialAuitFlag());
            orderBean.setAttachment(workOrderInfo.getAttachment());
            orderBean.setTaskType(workOrderInfo.getTaskType());
            orderBean.setIsCanMaterialConfirm(workOrderInfo.getIsCanMaterialConfirm());
            // The flag depends only on whether the list exists, so an empty equipment list still
            // sets it to true.
            if (workOrderInfo.getEquipments() != null) {
                orderBean.setEquipmentFlag(true);
            } else {
                orderBean.setEquipmentFlag(false);
            }

            // Uses the field set in updateView rather than reading the order again.
            orderBean.setWorkOrderType(workOrderType);
        }

    }


    /**
     * 设置附件信息
     */
    private void setAttachmentView(){

        // No attachment at all hides the grid. An attachment whose lists are all empty leaves the
        // grid's visibility as it was.
        if (workOrderInfo.getAttachment() != null) {

            AttachmentBean atta = workOrderInfo.getAttachment();

            List<String> picUrls = new ArrayList<>();

            if (atta.getImg() != null) {

                picUrls = atta.getImg();
                // Each media branch installs its own adapter on the same RecyclerView, so when
                // several kinds are present the branch that runs last (audio, then video, then
                // images) is the one shown.
                if (picUrls != null && picUrls.size() > 0) {
                    picsRecyclerView.setVisibility(View.VISIBLE);
                    final BaseRecyclerAdapter<String> imgAdapter = new BaseRecyclerAdapter<String>(context,R.layout.item_select_pic) {
                        @Override
                        public void convert(BaseRecyclerHolder holder, final  String item, int position, boolean isScrolling) {
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            VideoPlayer video = (VideoPlayer) holder.getView(R.id.videoplayer);
                            video.setVisibility(View.GONE);
                            ImageView image = (ImageView) holder.getView(R.id.iv_thumbnail);
                            ViewGroup.LayoutParams params = image.getLayoutParams();
                            // Cells are square at a quarter of the screen width minus 40dp, to fit
                            // four columns. For example, at 1080px wide with 40dp as 120px, each
                            // side is (1080 - 120) / 4 = 240px.
                            params.width = (screenWidth - Utils.dip2Px(40))/4;
                            params.height = (screenWidth - Utils.dip2Px(40))/4;
                            image.setLayoutParams(params);
                            ImageLoader.loadImage(context, item , image);
                            image.setOnClickListener(new View.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                @Override
                                public void onClick(View v) {
                                    showBigPic(item);
                                }
                            });
                        }
                    };

                    // Four columns, matching the quarter-width cell size above.
                    picsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    picsRecyclerView.setAdapter(imgAdapter);
                    imgAdapter.changeDataSource(picUrls);

                }

            }


            // Video cells size their container and player to the same quarter width and shrink the
            // play button to 27dp.
            if (atta.getVideo() != null) {

                List<String> videos = atta.getVideo();
                if (videos != null && videos.size() > 0) {
                    picsRecyclerView.setVisibility(View.VISIBLE);
                    final List<String> videoPaths = videos;
                    BaseRecyclerAdapter<String> prjAdapter = new BaseRecyclerAdapter<String>(context,R.layout.item_select_pic) {
                        @Override public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
                            VideoPlayer video = (VideoPlayer) holder.getView(R.id.videoplayer);
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            video.setVisibility(View.VISIBLE);
                            int width = (screenWidth - Utils.dip2Px(40))/4;
                            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(width,width);
                            holder.getView(R.id.pic_rlt).setLayoutParams(rp);
                            ViewGroup.LayoutParams params = video.getLayoutParams();
                            params.width = width;
                            params.height = width;
                            video.setLayoutParams(params);
                            video.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // The position indexes both the path list and the thumbnail list,
                            // which the background job builds in the same video order.
                            video.setUp(videoPaths.get(position), 1);
                            // Thumbnails are only drawn once the list is filled; until then the
                            // reset empty list keeps them out.
                            if(thumbImageUrl.size() >0){
                                ImageLoader.loadImageByBitmap(context, thumbImageUrl.get(position), video.thumbImageView);
                            }
                            ImageLoader.loadImage(context, R.drawable.ic_player, video.startButton);

                            ViewGroup.LayoutParams pp = video.startButton.getLayoutParams();
                            pp.width = Utils.dip2Px(27);
                            pp.height = Utils.dip2Px(27);
                            video.startButton.setLayoutParams(pp);
                            video.positionInList = position;
                        }
                    };
                    picsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    picsRecyclerView.setAdapter(prjAdapter);
                    prjAdapter.changeDataSource(videos);
                }

            }

            // Audio cells show a fixed asset icon instead of content. A tap opens PlayerActivity
            // with the clip URL under PLAY_URL and an empty FILE_NAME.
            if (atta.getAudio() != null) {

                List<String> audios = atta.getAudio();
                if (audios != null && audios.size() > 0) {
                    picsRecyclerView.setVisibility(View.VISIBLE);
                    final BaseRecyclerAdapter<String> audioAdapter = new BaseRecyclerAdapter<String>(context,R.layout.item_select_pic) {
                        @Override
                        public void convert(BaseRecyclerHolder holder, final String item, int position, boolean isScrolling) {
                            VideoPlayer video = (VideoPlayer) holder.getView(R.id.videoplayer);
                            video.setVisibility(View.GONE);
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            ImageView image = (ImageView) holder.getView(R.id.iv_thumbnail);
                            ViewGroup.LayoutParams params = image.getLayoutParams();
                            params.width = (screenWidth - Utils.dip2Px(40))/4;
                            params.height = (screenWidth - Utils.dip2Px(40))/4;
                            image.setLayoutParams(params);
                            ImageLoader.loadImage(context, "file:///android_asset/music_recordplayer.png", image);
                            image.setOnClickListener(new View.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                @Override
                                public void onClick(View v) {
                                    HashMap<String ,String> hashMap = new HashMap<>();
                                    hashMap.put("PLAY_URL", item);
                                    hashMap.put("FILE_NAME", "");
                                    ActivityUtil.skipAnotherActivity(context, PlayerActivity.class, hashMap);
                                }
                            });
                            holder.getView(R.id.iv_record_player).setVisibility(View.VISIBLE);
                        }
                    };

                    picsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    picsRecyclerView.setAdapter(audioAdapter);
                    audioAdapter.changeDataSource(audios);

                }
            }
        } else {
            picsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the same quarter-width image grid from the order's flat image list, and hides the
     * grid when that list exists but is empty.
     */
    private void setPicsView(){
        if(workOrderInfo.getImgList() != null) {
            List<String> pics = workOrderInfo.getImgList();
            if(pics!=null && pics.size()>0) {
                picsRecyclerView.setVisibility(View.VISIBLE);
                BaseRecyclerAdapter<String> picAdapter = new BaseRecyclerAdapter<String>(context, R.layout.item_select_pic) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, final String item, int position, boolean isScrolling) {
                        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                        ImageView image = (ImageView) holder.getView(R.id.iv_thumbnail);
                        ViewGroup.LayoutParams params = image.getLayoutParams();
                        params.width = (screenWidth - Utils.dip2Px(40))/4;
                        params.height = (screenWidth - Utils.dip2Px(40))/4;
                        image.setLayoutParams(params);
                        ImageLoader.loadImage(context, item, image);
                        image.setOnClickListener(new View.OnClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            @Override
                            public void onClick(View v) {
                               showBigPic(item);
                            }
                        });
                    }
                };
                picsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                picsRecyclerView.setAdapter(picAdapter);
                picAdapter.changeDataSource(pics);
            }else{
                picsRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call builds a new popup holding the full-size image and stores it in popupWindow;
     * tapping the image dismisses it.
     */
    private void showBigPic(String url) {
        View popView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.work_info_pop, null);
        ImageView iv = (ImageView) popView.findViewById(R.id.showBigIv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        iv.setLayoutParams(params);
        ImageLoader.loadImage(context, url, iv);
        popupWindow = new BasePopupWindow(this);
        popupWindow.setContentView(popView);
        // A transparent background together with setFocusable lets the popup take focus and show
        // only the image over the screen.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        // Anchored to the root layout and placed bottom-centre with no offset.
        popupWindow.showAtLocation(workOrderInfoLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * super.onBackPressed runs first; after it, from a message the order list opens with code "3",
     * otherwise finish is called. Unlike the toolbar arrow, LOAD_AGAIN is posted on both paths.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFromMessage) {
            HashMap<String, String> map = new HashMap<>();
            map.put("code", "3");
            map.put("type", String.valueOf(1));
            map.put("title", "待抢单");
            map.put("operate", "1");
            ActivityUtil.skipAnotherActivityAndFinish(WorkOrderInfoActivity.this, ToOrderListActivity.class, map);
        } else {
            finish();
        }
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN,null));
    }
}
