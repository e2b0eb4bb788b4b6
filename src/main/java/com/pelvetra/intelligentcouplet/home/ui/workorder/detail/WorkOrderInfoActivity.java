/*
 * Shows one work order's details on two pages of a ViewPager: a base-info page and a flow page
 * listing the order's handling steps. initViews reads the order id and options from the intent,
 * then asks an OrderListPresenter for the order details and a WorkOrderFlowController for the
 * flow. onEventBusCome receives events carrying a WorkOrderInfo or a WorkOrderFlowInfo and fills
 * the pages, equipment rows, attachments and operation buttons from them. Action-result events, a
 * later onResume and onNewIntent all request both again. Analytics calls choose their page path
 * from currentTitle, which the opening screen may pass in the intent.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.ActivityWorkOrderInfoBaseBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityWorkOrderInfoBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityWorkOrderInfoFlowBinding;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.controller.workorder.WorkOrderFlowController;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAcitonSendSing;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderEquipmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderFlowInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderInfo;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.arouter.RouteNavigator;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseOrderListActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.ui.PlayerActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.fix.ViewPagerAdapter;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityStack;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.WorkOrderTypeUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.VideoPlayer;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from getLayoutId, and the base class's binding is cast to
 * ActivityWorkOrderInfoBinding in initViews, so isUsingBinding must keep returning true.
 */
public class WorkOrderInfoActivity extends BaseActivity {
    private ActivityWorkOrderInfoBinding allBinding;
    private ActivityWorkOrderInfoBaseBinding baseBinding;
    private ActivityWorkOrderInfoFlowBinding flowBinding;
    /**
     * Holds the two page views in a fixed order: index 0 is the base page and index 1 is the flow
     * page, which matches the indexes switchTab uses.
     */
    ViewPagerAdapter viewPagerAdapter;
    private WorkOrderFlowController workOrderFlowController;
    /**
     * Order id kept as a string; it becomes "-1" when the intent lacks it. It is parsed with
     * Integer.parseInt wherever a number is needed, so a non-numeric value throws.
     */
    private String workId;
    /**
     * Copied from the loaded info in bindWorkOrderInfo; 2 switches the base page to the task
     * layout. fillOrderBean reads it, so it has to be set before fillOrderBean runs.
     */
    private int workOrderType;
    private List<WorkOrderEquipmentBean> workOrderEquipmentBeanList;
    /**
     * Rebuilt from workOrderInfo on every bind and handed to WorkOrderTypeUtil.setupOperateButtons
     * to build the action buttons.
     */
    OrderBean orderBean;
    /**
     * The most recently loaded detail. The background thumbnail job compares its own snapshot to
     * this reference to detect a newer load.
     */
    WorkOrderInfo workOrderInfo;
    private String createId;
    /**
     * Created in initControllers. setImmersiveFlags and onActivityResult call it, so neither may
     * run before initControllers.
     */
    OrderListPresenter baseListController;
    /**
     * Parsed from the string extra "messageId" (-1 when absent) and sent with every detail
     * request.
     */
    private int messageId = -1;
    /**
     * Decides in onBackPressed whether the main screen is opened on its second tab or this screen
     * just finishes.
     */
    private boolean isFromPush = false;
    /**
     * Video thumbnails indexed like the video list. Each bind resets it to empty, and the
     * background job replaces it as a whole.
     */
    List<Bitmap> thumbImageUrl = new ArrayList<>();
    /**
     * The first onResume skips reloading because initControllers has already sent both requests.
     */
    private boolean isFirstResume = true;
    /**
     * Set to true in onResume when any BaseOrderListActivity is on the activity stack; it is never
     * set back to false here. A successful handle result then finishes this screen instead of
     * routing to the order list.
     */
    private boolean isOpenOrderList = false;
    /**
     * Backing list for the flow adapter. The row click handler indexes into it by adapter
     * position, so it must stay the same list the adapter shows.
     */
    private List<WorkOrderFlowInfo.ActionList> workOrderFlowInfos = new ArrayList<>();
    private StatusQuickAdapter flowAdapter;
    /**
     * Only the four titles tested in zhuGeIO, coreServiceRequestTrack and submitServiceRequest
     * produce analytics; null or any other title sends nothing.
     */
    private String currentTitle;
    /**
     * Reset on every onResume; it is the start point for the seconds reported by
     * workInfoDistanceStratTime2.
     */
    public long workInfoStartTime;
    /**
     * Taken from the "type" extra, with 0 or a missing extra stored as -1, and passed to
     * setupOperateButtons.
     */
    private int type;
    /**
     * Holds the member from event 67393 until onActivityResult sends the order to them. Android
     * calls onActivityResult before onResume, so the clearing in onResume does not drop a pick
     * meant for this screen.
     */
    private PersonBean pickedPerson;

    /**
     * Puts only "type" and "workOrderId" in the intent, so messageId stays -1, isFromPush stays
     * false and currentTitle stays null for screens opened this way.
     */
    public static void start(Context context, int type, String workId) {
        Intent intent = new Intent(context, WorkOrderInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("workOrderId", workId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // The progress dialog shown here is closed by onEventBusCome when any event arrives, or by
        // setImmersiveFlags when there is no id.
        showProgress(getString(R.string.load_data_progress_msg));
        allBinding = (ActivityWorkOrderInfoBinding) this.binding;
        // initLayout must run first: it ends with parseIntent, which sets the workId the requests
        // in initControllers need, and it builds the flowAdapter that the flow event fills.
        initLayout();
        initControllers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the picker this screen opened: the order is sent (action 4), and 4134 reloads
        if (pickedPerson != null && !TextUtils.isEmpty(workId)) {
            OrderAcitonSendSing sendReq = new OrderAcitonSendSing();
            sendReq.setSendee(pickedPerson.getId());
            // The send uses action code 4 with the picked member's id as sendee; a workId that is
            // not numeric makes parseInt throw.
            baseListController.workOrderAction(4, Integer.parseInt(workId), sendReq);
        }
        // Cleared whether or not a send happened, so one pick is used for at most one return.
        pickedPerson = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a pick for a picker that another screen opened
        pickedPerson = null;
        // Restarts the timer on every resume, so the duration reported when the detail arrives
        // counts from the latest resume.
        workInfoStartTime = System.currentTimeMillis();
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            // Later resumes, such as returning from an action screen, request the detail and the
            // flow again.
            setImmersiveFlags();
            loadWorkOrderFlow();

        }
        // Scans the whole activity stack each resume for an order-list screen; see
        // isOpenOrderList.
        for (Activity statusActivity : ActivityStack.getInstance().getActivities()) {
            if (statusActivity instanceof BaseOrderListActivity) {
                isOpenOrderList = true;
            }
        }
    }

    private void initLayout() {
        setGeneralTitle("工单详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Page 0 is selected at start, so the base tab starts bold with its indicator visible.
        allBinding.baseInfoTab.setSelected(true);
        allBinding.baseInfoTabTv.setTypeface(Typeface.DEFAULT_BOLD);
        allBinding.baseInfoIndicator.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        viewPagerAdapter = new ViewPagerAdapter();
        ArrayList<View> list = new ArrayList<>();
        // Both pages are inflated against the pager for layout params but not attached, then added
        // to the adapter's list in base-then-flow order.
        baseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_work_order_info_base, allBinding.viewPager, false);
        list.add(baseBinding.getRoot());
        flowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_work_order_info_flow, allBinding.viewPager, false);
        list.add(flowBinding.getRoot());
        viewPagerAdapter.setViews(list);
        allBinding.viewPager.setAdapter(viewPagerAdapter);
        // Keeps the tab look in step when the user swipes rather than tapping a tab.
        allBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switchTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        workOrderEquipmentBeanList = new ArrayList<>();
        allBinding.baseInfoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
                // Jumps without animation. onPageSelected also calls switchTab with the same
                // index, which only sets the same state again.
                allBinding.viewPager.setCurrentItem(0, false);


            }
        });
        allBinding.flowTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
                allBinding.viewPager.setCurrentItem(1, false);


            }
        });
        baseBinding.workOrderFlowEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap bundle = new HashMap<>();
                bundle.put("workid", workId);
                // Opens the separate flow screen and passes the order id under the lower-case key
                // "workid".
                ActivityNavigator.start(context, WorkOrderFlowInfoActivity.class, bundle);
            }
        });
        baseBinding.callRepairManBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the repair man's phone from the last loaded detail through
                // PermissionUtils.
                PermissionUtils.callPhone(workOrderInfo.getRepairManTel(), WorkOrderInfoActivity.this);
            }
        });
        flowBinding.flowRv.setLayoutManager(new LinearLayoutManager(context));
        flowAdapter = new StatusQuickAdapter(R.layout.item_work_order_info_flow) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Every row is cast to ActionList and drawn by a().
                a(helper, (WorkOrderFlowInfo.ActionList) item);
            }

            protected void a(BaseViewHolder holder, WorkOrderFlowInfo.ActionList item) {
                int position = holder.getAdapterPosition();
                TextView status = holder.getView(R.id.status);
                status.setText(item.getHandleActionName());
                // Only the row at adapter position 0 has its status view selected; every other row
                // is deselected so recycled views lose the state.
                if (position == 0) {
                    status.setSelected(true);
                } else {
                    status.setSelected(false);
                }
                holder.setText(R.id.name, item.getHandleName());
                String time = item.getCreateTime();
                if (!TextUtils.isEmpty(time)) {
                    // Converts from the full year-to-second pattern to month-day hour:minute; an
                    // empty time is shown as is.
                    time = DateUtil.formatDate(time, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
                }
                TextView timeTv = holder.getView(R.id.time);
                // Text color, typeface and the overtime label are reset first because rows are
                // recycled and may carry the bold, overtime look of an earlier row.
                if (timeTv.getTag(R.id.time) == null) {
                    // The view's original colour list is stored once under the R.id.time tag, so
                    // each later bind can restore it before possibly switching to the overtime
                    // colour.
                    timeTv.setTag(R.id.time, timeTv.getTextColors());
                }
                timeTv.setTextColor((ColorStateList) timeTv.getTag(R.id.time));
                timeTv.setTypeface(Typeface.DEFAULT);
                timeTv.setText(time);
                String orderStatus = item.getOrderStatus();
                int statusIconId = R.drawable.work_order_info_flow_green;
                // Status "6" turns the icon gray; other statuses keep the green default. A
                // non-numeric status makes parseInt throw.
                if (!TextUtils.isEmpty(orderStatus) && Integer.parseInt(orderStatus) == 6) {
                    statusIconId = R.drawable.work_order_info_flow_gray;
                }

                TextView overtimeTv = holder.getView(R.id.overtime);
                overtimeTv.setVisibility(View.GONE);
                // Receive-expired is checked first, so a row flagged both ways shows only 超时接单.
                // Either flag overrides the gray or green icon with red.
                if (item.isReceiveExpired()) {
                    timeTv.setTextColor(Color.parseColor("#ffff5833"));
                    timeTv.setTypeface(Typeface.DEFAULT_BOLD);
                    overtimeTv.setText("超时接单");
                    overtimeTv.setVisibility(View.VISIBLE);
                    statusIconId = R.drawable.work_order_info_flow_red;
                } else if (item.isCompleteExpired()) {
                    timeTv.setTextColor(Color.parseColor("#ffff5833"));
                    timeTv.setTypeface(Typeface.DEFAULT_BOLD);
                    overtimeTv.setText("超时完单");
                    overtimeTv.setVisibility(View.VISIBLE);
                    statusIconId = R.drawable.work_order_info_flow_red;
                }
                View statusIcon = holder.getView(R.id.status_icon);
                statusIcon.setBackgroundResource(statusIconId);
                // The first row passes false for the top divider and true for the bottom, the last
                // row the reverse, and middle rows true for both. A list with one row takes the
                // first-row branch.
                if (position == 0) {
                    holder.setGone(R.id.top_divider, false);
                    holder.setGone(R.id.bottom_divider, true);
                } else if (position == getItemCount() - 1) {
                    holder.setGone(R.id.top_divider, true);
                    holder.setGone(R.id.bottom_divider, false);
                } else {
                    holder.setGone(R.id.top_divider, true);
                    holder.setGone(R.id.bottom_divider, true);
                }
            }
        };
        flowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkOrderFlowInfo.ActionList mFwActionList = new WorkOrderFlowInfo.ActionList();
                // The tap is ignored while the list is empty. Otherwise the tapped row opens
                // WorkOrderActionActivity with the action record id, the order id and that row's
                // status.
                if (workOrderFlowInfos != null) {
                    if (workOrderFlowInfos.size() > 0) {
                        mFwActionList = workOrderFlowInfos.get(position);
                        HashMap hashMap = new HashMap();
                        hashMap.put("ACTION_RECORD_ID", mFwActionList.getId());
                        hashMap.put("WORK_ID", workId);
                        hashMap.put("ORDER_STATUS", mFwActionList.getOrderStatus());
                        ActivityNavigator.start(WorkOrderInfoActivity.this, WorkOrderActionActivity.class, hashMap);
                    }
                }
            }
        });
        flowBinding.flowRv.setAdapter(flowAdapter);
        // Runs last in initLayout, after the adapters exist, and before initControllers uses
        // workId.
        parseIntent(this.getIntent());
    }

    /**
     * Index 0 selects the base tab; any other index selects the flow tab.
     */
    private void switchTab(int index) {
        if (index == 0) {
            allBinding.baseInfoTab.setSelected(true);
            allBinding.baseInfoTabTv.setTypeface(Typeface.DEFAULT_BOLD);
            allBinding.baseInfoIndicator.setVisibility(View.VISIBLE);
            allBinding.flowTab.setSelected(false);
            allBinding.flowTabTv.setTypeface(Typeface.DEFAULT);
            allBinding.flowIndicator.setVisibility(View.GONE);
        } else {
            allBinding.baseInfoTab.setSelected(false);
            allBinding.baseInfoTabTv.setTypeface(Typeface.DEFAULT);
            allBinding.baseInfoIndicator.setVisibility(View.GONE);
            allBinding.flowTab.setSelected(true);
            allBinding.flowTabTv.setTypeface(Typeface.DEFAULT_BOLD);
            allBinding.flowIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            // Each extra falls back to a default when absent: workId "-1", messageId -1, type -1.
            if (intent.getExtras().getString("workOrderId") != null) {
                workId = intent.getStringExtra("workOrderId");
            } else {
                workId = "-1";
            }
            if (intent.getExtras().getString("messageId") != null) {
                messageId = Integer.parseInt(intent.getStringExtra("messageId"));
            } else {
                messageId = -1;
            }
            // A type of 0 counts as missing and is also stored as -1. For example, type 3 stays 3,
            // while 0 becomes -1.
            if (intent.getExtras().getInt("type") != 0x00) {
                type = intent.getIntExtra("type", -1);
            } else {
                type = -1;
            }
            isFromPush = intent.getExtras().getBoolean("isFromPush", false);
            // currentTitle is only overwritten when the extra is present, so a new intent without
            // it keeps the earlier title.
            if (intent.getExtras().getString("currentTitle") != null) {
                currentTitle = intent.getStringExtra("currentTitle");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.debug("onNewIntent=" + TAG);
        showProgress(getString(R.string.load_data_progress_msg));
        // Re-reads the extras from the new intent and requests the detail and flow for the
        // possibly different order.
        parseIntent(intent);
        setImmersiveFlags();
        loadWorkOrderFlow();
    }

    /**
     * Requests the order detail for workId and messageId through the presenter; the detail is
     * consumed in the LOAD_ORDER_INFO branch. With an empty id no request is sent and the progress
     * is closed. The default "-1" is not empty, so it is still requested.
     */
    private void setImmersiveFlags() {
        if (!TextUtils.isEmpty(workId)) {
            baseListController.loadWorkOrderInfo(Integer.parseInt(workId), messageId);
        } else {
            closeProgress();
        }
    }

    private void loadWorkOrderFlow() {
        // The flow request takes the id as a string; its rows are consumed in the
        // WORK_ORDER_FLOW_INFO branch.
        workOrderFlowController.loadWorkOrderFlow(workId);
    }

    private void initControllers() {
        // Each controller is created right before its first request, since both request methods
        // use these fields.
        baseListController = new OrderListPresenter(this);
        setImmersiveFlags();
        workOrderFlowController = new WorkOrderFlowController(this);
        loadWorkOrderFlow();
    }

    public String workInfoDistanceStratTime2() {
        //页面可见以来经过的秒数
        long workInfoDistanceTime = System.currentTimeMillis() - workInfoStartTime;
        // Milliseconds become fractional seconds as a string; for example, 2500 ms gives "2.5".
        String workInfoStartTime = 1.0 * workInfoDistanceTime * 1.0 / 1000 + "";

        return workInfoStartTime;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // Runs on the main thread. The progress dialog is closed for every event, including codes
        // this screen ignores.
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case 3108:
                    // Finishes this screen and then posts a new event with code 8289 for other
                    // subscribers.
                    finish();
                    EventBusHelper.getInstance().post(EventMessage.create(8289));
                    break;
                case MsgConstant.SEND_SINGLE_COMMIT:
                case MsgConstant.START_HANDLE:
                case MsgConstant.ORDER_AUDITING_COMMIT:
                case MsgConstant.CANDEL_ORDER:
                case MsgConstant.SINGLE_PIN:
                case MsgConstant.MATERIAL:
                case MsgConstant.COMPLETE_ORDER_SURE:
                case MsgConstant.GET_SUGGEST_RESULT:
                case MsgConstant.MATERIAL_LAOCK:
                case MsgConstant.CUSTOMER_RELATIONS_ACTION_INFO:
                // Results of order actions. Only a successful HttpResult reloads the detail and
                // the flow; a failure or missing data just leaves the page as it is.
                case 4632:

                    closeProgress();
                    HttpResult msg = null;
                    if (event.getData() != null) {
                        msg = (HttpResult) event.getData();
                    }
                    if (null != msg && msg.isSuccess()) {
                        setImmersiveFlags();
                        loadWorkOrderFlow();
                    }
                    break;
                case MsgConstant.LOAD_ORDER_INFO:
                    // The timing event is sent before the result is checked, so it is recorded for
                    // both success and failure.
                    coreServiceRequestTrack();
                    if (event.getData() != null) {
                        HttpResult httpResult = (HttpResult) event.getData();
                        if (httpResult.isSuccess()) {
                            submitServiceRequest("成功","");
                            workOrderInfo = (WorkOrderInfo) httpResult.data;
                            workOrderEquipmentBeanList = workOrderInfo.getEquipments();
                            // Old equipment rows are removed first so a reload does not add
                            // duplicates.
                            baseBinding.equipmentContainer.removeAllViews();
                            for (int k = 0; workOrderEquipmentBeanList != null && k < workOrderEquipmentBeanList.size(); k++) {
                                View view = View.inflate(this.getApplication(), R.layout.equipment_work_item_layout, null);
                                TextView tvworkorderDetailItem = view.findViewById(R.id.tv_name);
                                TextView equipmentType = view.findViewById(R.id.equipmentTypeTv);
                                TextView equipmentName = view.findViewById(R.id.equipmentNameTv);
                                TextView titleTv = view.findViewById(R.id.tv_title);
                                TextView unitTv = view.findViewById(R.id.tv_unit);
                                // Rows are labelled from 1, so the third item reads 设备信息3.
                                tvworkorderDetailItem.setText("设备信息" + (k + 1));
                                String impairedArea = workOrderEquipmentBeanList.get(k).getImpairedArea();
                                String equipmentTypeName = workOrderEquipmentBeanList.get(k).getEquipmentTypeName();

                                LinearLayout llArea = view.findViewById(R.id.ll_area);
                                // The area row is shown only when impairedArea is non-null and not
                                // "0". If the type name matches neither prefix, the row is visible
                                // but its title, unit and value are not set here.
                                if (!"0".equals(impairedArea) && impairedArea != null) {
                                    llArea.setVisibility(View.VISIBLE);
                                    TextView areaTv = view.findViewById(R.id.areaTv);
                                    //取equipmentTypeName前四个字符，若为“土建装修”,则显示“损坏面积”；“照明系统”则显示“损坏灯泡”
                                    if (equipmentTypeName != null && equipmentTypeName.length() >= 4 && "土建装修".equals(equipmentTypeName.substring(0, 4))) {
                                        titleTv.setText("损坏面积");
                                        unitTv.setText("平方米");
                                        areaTv.setText(impairedArea);
                                    } else if (equipmentTypeName != null && equipmentTypeName.length() >= 4 && "照明系统".equals(equipmentTypeName.substring(0, 4))) {
                                        titleTv.setText("损坏灯泡");
                                        unitTv.setText("个");
                                        // Bulb counts drop everything from the first dot, for
                                        // example "3.00" becomes "3". Areas keep the full text,
                                        // such as "12.5".
                                        int i = impairedArea.indexOf(".");
                                        if (i != -1) {
                                            areaTv.setText(impairedArea.substring(0, i));
                                        } else {
                                            areaTv.setText(impairedArea);
                                        }
                                    }

                                } else {
                                    llArea.setVisibility(View.GONE);
                                }
                                equipmentName.setText(workOrderEquipmentBeanList.get(k).getEquipmentName());
                                equipmentType.setText(workOrderEquipmentBeanList.get(k).getEquipmentTypeName());
                                baseBinding.equipmentContainer.addView(view);
                            }
                            // The rest of the page is bound only after the equipment rows, and
                            // only for a successful result.
                            bindWorkOrderInfo();
                        } else {
                            submitServiceRequest("失败",ErrorMessageUtil.getMessage(httpResult.status));
                            showShortToast(ErrorMessageUtil.getMessage(httpResult.status));
                        }
                    }else{
                        submitServiceRequest("失败",getString(R.string.no_load_data));
                        showShortToast(getString(R.string.no_load_data));
                    }
                    break;
                case MsgConstant.WORK_ORDER_FLOW_INFO:
                    if (event.getData() != null) {
                        HttpResult httpResult = (HttpResult) event.getData();
                        if (httpResult.isSuccess()) {
                            WorkOrderFlowInfo info = (WorkOrderFlowInfo) httpResult.data;
                            // Clears and refills the same list object, so the click handler's
                            // index lookup matches the rows the adapter shows.
                            workOrderFlowInfos.clear();
                            workOrderFlowInfos.addAll(info.getActionList());
                            flowAdapter.setNewData(workOrderFlowInfos);
                        } else {
                            // A failed or empty flow result only shows a one-second toast; the old
                            // rows stay.
                            ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 1000);
                        }
                    } else {
                        ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 1000);
                    }
                    break;
                case MsgConstant.HANDLE_ORDER_RESULT:
                    if (event.getData() != null) {
                        HttpResult httpResult = (HttpResult) event.getData();
                        if (httpResult.isSuccess()) {
                            // After a successful handle, this screen finishes if an order list was
                            // seen on the stack; otherwise it routes to "/myTodo/orderList".
                            if (isOpenOrderList){
                                finish();
                            }else {
                                RouteNavigator.navigate("/myTodo/orderList");
                            }
                        } else {
                            showShortToast(ErrorMessageUtil.getMessage(httpResult.status));
                        }
                    } else {
                        showShortToast(getString(R.string.no_load_data));
                    }
                    break;
                case 67393:
                    // The member picked on the 派单 screen (ChooseSingleActivity). Only the screen
                    // that opened the picker sends the order to them, when the picker returns.
                    pickedPerson = (PersonBean) event.getData();
                    break;
                case MsgConstant.LOAD_THUMB_IMG:
                    // Only the payload "1" from the thumbnail job triggers a redraw of the
                    // attachments.
                    if (event.getData() != null && event.getData().equals("1")) {
                        setupAttachments();
                    }
                    break;
            }
        } else {
            // A null event is only logged.
            LogUtil.error("event == null");
        }
    }

    private void bindWorkOrderInfo() {
        if (workOrderInfo != null) {
            workOrderType = workOrderInfo.getWorkOrderType();
            // Type 2 shows the task layout and hides the order layout; any other type does the
            // opposite.
            if (workOrderType == 0x02) {
                baseBinding.taskInfoLayout.setVisibility(View.VISIBLE);
                baseBinding.orderInfoLayout.setVisibility(View.GONE);
            } else {
                baseBinding.taskInfoLayout.setVisibility(View.GONE);
                baseBinding.orderInfoLayout.setVisibility(View.VISIBLE);
            }
            workOrderInfo.getOrderStatus();
            // The numeric status is turned into a string before the status-name lookup.
            baseBinding.statusTv.setText(WorkOrderTypeUtil.getStatusName("" + workOrderInfo.getOrderStatus()));
            baseBinding.currentHandlerTv.setText(workOrderInfo.getCurrentHandleName());
            baseBinding.workNumTv.setText(workOrderInfo.getWorknum());
            baseBinding.postPassagewayTv.setText(workOrderInfo.getPostPassageway());
            baseBinding.createTimeTv.setText(workOrderInfo.getCreateTime());
            baseBinding.itemTv.setText(workOrderInfo.getItem());
            baseBinding.serviceAddressTv.setText(workOrderInfo.getServiceAddress());

            // Post sources 0 and 1 fill the service type and compensation. Any other source hides
            // the service-type layout, and only sources 2 and 3 keep the customer block visible.
            // For example, source 0 shows the service type and hides the customer block, while
            // source 2 does the reverse.
            int postSourceId = Integer.parseInt(workOrderInfo.getPostSourceID());
            if (postSourceId == 0 || postSourceId == 1) {
                if (!TextUtils.isEmpty(workOrderInfo.getServiceTypeName())) {
                    baseBinding.serviceTypeTv.setText(workOrderInfo.getServiceTypeName());
                }
            }
            if (postSourceId == 0 || postSourceId == 1) {
                if (!TextUtils.isEmpty(workOrderInfo.getIsCompensation())) {
                    baseBinding.compensationTv.setText(workOrderInfo.getIsCompensation());
                }
            }
            if (postSourceId != 0 && postSourceId != 1) {
                baseBinding.serviceTypeLayout.setVisibility(View.GONE);
            }
            // The customer fields are only written when non-empty, so an empty value leaves the
            // layout's existing text.
            if (!TextUtils.isEmpty(workOrderInfo.getCustomerCompany())) {
                baseBinding.customerCompanyTv.setText(workOrderInfo.getCustomerCompany());
            }
            if (!TextUtils.isEmpty(workOrderInfo.getCustomerName())) {
                baseBinding.customerNameTv.setText(workOrderInfo.getCustomerName());
            }
            if (!TextUtils.isEmpty(workOrderInfo.getCustomerTel())) {
                baseBinding.customerTelTv.setText(workOrderInfo.getCustomerTel());
            }
            // Formatted with two decimals, for example 12.5 becomes "12.50 元".
            baseBinding.workCompensationTv.setText(String.format("%.2f 元", workOrderInfo.getWorkCompensation()));
            if (postSourceId != 2 && postSourceId != 3) {
                baseBinding.customerInfoLayout.setVisibility(View.GONE);
            }
            baseBinding.postSourceTv.setText(workOrderInfo.getPostSourceName());
            baseBinding.repairManNameTv.setText(workOrderInfo.getRepairManName());
            baseBinding.createNameTv.setText(workOrderInfo.getCreateName());
            baseBinding.repairManTelTv.setText(workOrderInfo.getRepairManTel());
            baseBinding.distributionTypeTv.setText(workOrderInfo.getDistributionTypeDes());

            // The call button shows only when the repair man's phone is a non-empty string.
            if (workOrderInfo.getRepairManTel().equals("")){
                baseBinding.callRepairManBtn.setVisibility(View.GONE);
            }else {
                baseBinding.callRepairManBtn.setVisibility(View.VISIBLE);
            }
            baseBinding.postTypeTv.setText(workOrderInfo.getPostTypeName());
            baseBinding.problemTv.setText(workOrderInfo.getProblem());
            baseBinding.machineRoomTv.setText(workOrderInfo.getMachineRoomName());
            baseBinding.standHourTv.setText(workOrderInfo.getStandHour());
            baseBinding.taskNameTv.setText(workOrderInfo.getTaskName());
            baseBinding.standNameTv.setText(workOrderInfo.getStandName());
            // Task types 1, 2 and 3 map to their labels; any other value leaves the text
            // unchanged.
            if (workOrderInfo.getTaskType() == 1) {
                baseBinding.taskTypeTv.setText("巡逻");
            } else if (workOrderInfo.getTaskType() == 2) {
                baseBinding.taskTypeTv.setText("巡检");
            } else if (workOrderInfo.getTaskType() == 3) {
                baseBinding.taskTypeTv.setText("维保");
            }
            // The frequency row and its divider appear only when postWay is 2.
            if (workOrderInfo.getPostWay() == 2) {
                baseBinding.taskFrequencyLayout.setVisibility(View.VISIBLE);
                baseBinding.taskFrequencyDivider.setVisibility(View.VISIBLE);
                baseBinding.taskFrequencyTv.setText(workOrderInfo.getTaskFrequency());
            } else {
                baseBinding.taskFrequencyLayout.setVisibility(View.GONE);
                baseBinding.taskFrequencyDivider.setVisibility(View.GONE);
            }
            // Attachments are drawn at once without thumbnails; the background job below redraws
            // them once thumbnails are ready.
            thumbImageUrl = new ArrayList<>();
            setupAttachments();
            if (workOrderInfo.getAttachment() != null && workOrderInfo.getAttachment().getVideo() != null && workOrderInfo.getAttachment().getVideo().size() != 0) {
                // Video thumbnails are built off the main thread in the same order as the video
                // list and then replace thumbImageUrl, so a thumbnail index matches its video index.
                // When every video is done, event 4432 with "1" is posted, and onEventBusCome
                // (main thread) rebuilds the attachments so the thumbnails appear. Any exception
                // skips that post, and the videos stay without thumbnails.
                final WorkOrderInfo loadedInfo = workOrderInfo;
                // The job keeps its own reference to the info it started with, so a later load
                // cannot change which videos it reads.
                MyApplication.runBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AttachmentBean attachment = loadedInfo.getAttachment();
                            List<Bitmap> thumbs = new ArrayList<>();
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                for (int i = 0; i < attachment.getVideo().size(); i++) {
                                    // Each video URL is opened with an empty header map; the
                                    // thumbnail itself comes from DensityUtil.getVideoThumbnail. A
                                    // throw anywhere goes to the outer catch.
                                    retriever.setDataSource(attachment.getVideo().get(i), new Hashtable<String, String>());
                                    Bitmap bitmap = DensityUtil.getVideoThumbnail(attachment.getVideo().get(i), 1);
                                    thumbs.add(bitmap);
                                }
                            } finally {
                                // The retriever is released even when a video throws.
                                retriever.release();
                            }
                            // If a newer load replaced workOrderInfo while the thumbnails were
                            // being made, these thumbnails are dropped and no redraw is posted.
                            if (loadedInfo != workOrderInfo) {
                                return;
                            }
                            thumbImageUrl = thumbs;

                            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_THUMB_IMG, "1"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        // Rebuilt after the page is bound, so the buttons below use this load's values and
        // workOrderType.
        fillOrderBean();
        if (orderBean == null) {
            return;
        }
        orderBean.getSpecialAuitFlag();

        // The action buttons are built in operateLayout from the order bean, the intent type, the
        // screen width and this page's name.
        WorkOrderTypeUtil.setupOperateButtons(orderBean, type, baseBinding.operateLayout, screenWidth, context, 0x01, workOrderInfo.getPostTypeName(), workOrderInfo.getDistributionType(), "工单详情页");
    }

    private void fillOrderBean() {
        // A new bean is made on every call, so no field from an earlier order carries over; with
        // no info loaded it stays empty.
        orderBean = new OrderBean();
        if (workOrderInfo != null) {
            orderBean.setWorkingPrice(workOrderInfo.getWorkingPrice());
            orderBean.setWorkCompensation(workOrderInfo.getWorkCompensation());
            orderBean.setServiceMaintenanceType(workOrderInfo.getServiceMaintenanceType());
            orderBean.setAddress(workOrderInfo.getAddress());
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
            // The post source id is copied through two different setters, setPostSourceId and
            // setPostSourceID.
            orderBean.setPostSourceID(workOrderInfo.getPostSourceID());
            orderBean.setServiceType(workOrderInfo.getServiceType());
            orderBean.setIsWarranty(workOrderInfo.getIsWarranty());
            orderBean.setOperatePower(workOrderInfo.getOperatePower());
            orderBean.setCreateId(workOrderInfo.getCreateId());
            orderBean.setSpecialAuitFlag(workOrderInfo.getSpecialAuitFlag());
            orderBean.setAttachment(workOrderInfo.getAttachment());
            orderBean.setTaskType(workOrderInfo.getTaskType());
            orderBean.setIsCanMaterialConfirm(workOrderInfo.getIsCanMaterialConfirm());
            orderBean.setPayProportion(workOrderInfo.getPayProportion());
            // The flag is true whenever the list exists, even if it is empty.
            if (workOrderInfo.getEquipments() != null) {
                orderBean.setEquipmentFlag(true);
            } else {
                orderBean.setEquipmentFlag(false);
            }
            // Uses the field set in bindWorkOrderInfo, not a fresh read from the info.
            orderBean.setWorkOrderType(workOrderType);
            orderBean.setPublicIncomeOrderType(workOrderInfo.getPublicIncomeOrderType());
            orderBean.setItemId(workOrderInfo.getItemID());
            orderBean.setIsReject(workOrderInfo.getIsReject());
            orderBean.setTransferView(workOrderInfo.isTransferView());
            orderBean.setIsAddition(workOrderInfo.getIsAddition());
        }
    }

    /**
     * The image, video and audio blocks each add their adapter to one joined adapter on
     * attachmentRv, so every kind is shown: images first, then videos, then audios. Visibility is
     * hidden only when the attachment itself is null; if it exists but all three lists are empty,
     * the views keep their previous visibility.
     */
    private void setupAttachments() {
        if (workOrderInfo.getAttachment() != null) {
            AttachmentBean attachment = workOrderInfo.getAttachment();
            List<String> urls = new ArrayList<>();
            // A new joined adapter replaces any earlier one on each call, so the redraw after
            // thumbnails does not stack copies.
            ConcatAdapter attachmentAdapter = new ConcatAdapter();
            baseBinding.attachmentRv.setAdapter(attachmentAdapter);
            if (attachment.getImg() != null) {
                List<String> path = attachment.getImg();
                if (path != null && path.size() > 0) {
                    urls = path;
                    baseBinding.attachmentTitleTv.setVisibility(View.VISIBLE);
                    baseBinding.attachmentRv.setVisibility(View.VISIBLE);
                    BaseRecyclerAdapter<String> picAdapter = new BaseRecyclerAdapter<String>(context, R.layout.item_select_pic) {
                        @Override
                        public void convert(BaseViewHolder2 holder, String entity, int position, boolean notLast) {
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            ((VideoPlayer) holder.getView(R.id.videoplayer)).setVisibility(View.GONE);
                            ImageView picIv = holder.getView(R.id.iv_thumbnail);
                            ViewGroup.LayoutParams layoutParams = picIv.getLayoutParams();
                            // Cells are a quarter of the screen width less 40 dp; for example,
                            // 1080 px with 40 dp = 120 px gives 240 px squares.
                            layoutParams.width = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            layoutParams.height = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            picIv.setLayoutParams(layoutParams);

                            ImageLoader.loadImage(context, entity, picIv);
                            picIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping an image opens it full size in a popup.
                                    showBigImage(entity);
                                }
                            });
                        }
                    };
                    // Each block sets the same four-column grid, so the layout manager does not
                    // depend on which kinds are present.
                    baseBinding.attachmentRv.setLayoutManager(new GridLayoutManager(context, 4));
                    attachmentAdapter.addAdapter(picAdapter);
                    picAdapter.setData(urls);
                }
            }
            if (attachment.getVideo() != null) {
                List<String> video = attachment.getVideo();
                if (video != null && video.size() > 0) {
                    urls = video;
                    baseBinding.attachmentTitleTv.setVisibility(View.VISIBLE);
                    baseBinding.attachmentRv.setVisibility(View.VISIBLE);
                    BaseRecyclerAdapter<String> videoAdapter = new BaseRecyclerAdapter<String>(context, R.layout.item_select_pic) {
                        @Override
                        public void convert(BaseViewHolder2 holder, String entity, int position, boolean notLast) {
                            VideoPlayer player = (VideoPlayer) holder.getView(R.id.videoplayer);
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            player.setVisibility(View.VISIBLE);
                            // Video cells size both the wrapper and the player to the same
                            // quarter-width square as the images.
                            int widthHeightPixels = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthHeightPixels, widthHeightPixels);
                            holder.getView(R.id.pic_rlt).setLayoutParams(params);
                            ViewGroup.LayoutParams layoutParams2 = player.getLayoutParams();
                            layoutParams2.width = widthHeightPixels;
                            layoutParams2.height = widthHeightPixels;
                            player.setLayoutParams(layoutParams2);
                            player.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // The player is set up with this row's video URL, passed in screen
                            // mode 1.
                            player.setUp(video.get(position), 1, new Object[0]);
                            // Thumbnails are used only once the background job has added some, and
                            // a null one (a frame that could not be read) is skipped. The index
                            // relies on thumbnails being stored in video order.
                            if (position < thumbImageUrl.size() && thumbImageUrl.get(position) != null) {
                                ImageLoader.loadImageByBitmap(context, thumbImageUrl.get(position), player.thumbImageView);
                            }
                            ImageLoader.loadImage(context, R.drawable.ic_player, player.startButton);
                            ViewGroup.LayoutParams layoutParams = player.startButton.getLayoutParams();
                            layoutParams.width = DensityUtil.dp2px(27);
                            layoutParams.height = DensityUtil.dp2px(27);
                            player.startButton.setLayoutParams(layoutParams);
                            // The player records its row index in positionInList.
                            player.positionInList = position;
                        }
                    };
                    baseBinding.attachmentRv.setLayoutManager(new GridLayoutManager(context, 4));
                    attachmentAdapter.addAdapter(videoAdapter);
                    videoAdapter.setData(urls);
                }
            }
            if (attachment.getAudio() != null) {
                List<String> audio = attachment.getAudio();
                if (audio != null && audio.size() > 0) {
                    urls = audio;
                    baseBinding.attachmentTitleTv.setVisibility(View.VISIBLE);
                    baseBinding.attachmentRv.setVisibility(View.VISIBLE);
                    BaseRecyclerAdapter<String> audioAdapter = new BaseRecyclerAdapter<String>(context, R.layout.item_select_pic) {
                        @Override
                        public void convert(BaseViewHolder2 holder, String entity, int position, boolean notLast) {
                            ((VideoPlayer) holder.getView(R.id.videoplayer)).setVisibility(View.GONE);
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            ImageView picIv = holder.getView(R.id.iv_thumbnail);
                            ViewGroup.LayoutParams layoutParams = picIv.getLayoutParams();
                            layoutParams.width = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            layoutParams.height = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            picIv.setLayoutParams(layoutParams);
                            // Audio rows show a fixed asset image in place of a thumbnail, plus
                            // the record-player badge.
                            ImageLoader.loadImage(context, "file:///android_asset/music_recordplayer.png", picIv);
                            picIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap bundle = new HashMap();
                                    bundle.put("PLAY_URL", entity);
                                    bundle.put("FILE_NAME", "");
                                    // Tapping an audio cell opens PlayerActivity with the URL and
                                    // an empty file name.
                                    ActivityNavigator.start(context, PlayerActivity.class, bundle);
                                }
                            });
                            holder.getView(R.id.iv_record_player).setVisibility(View.VISIBLE);
                        }
                    };
                    baseBinding.attachmentRv.setLayoutManager(new GridLayoutManager(context, 4));
                    attachmentAdapter.addAdapter(audioAdapter);
                    audioAdapter.setData(urls);
                }
            }
        } else {
            baseBinding.attachmentRv.setVisibility(View.GONE);
            baseBinding.attachmentTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * Kept as a field so the image's tap listener dismisses the popup that is currently shown.
     */
    CommonPopupWindow popupWindow;

    private void showBigImage(String imageUrl) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.work_info_pop, null);
        ImageView bigImageIv = (ImageView) view.findViewById(R.id.showBigIv);
        bigImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the large image closes the popup.
                popupWindow.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = bigImageIv.getLayoutParams();
        bigImageIv.setLayoutParams(layoutParams);
        ImageLoader.loadImage(context, imageUrl, bigImageIv);

        popupWindow = new CommonPopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        // Shown at the bottom centre of the content layout, with a transparent background and
        // focus.
        popupWindow.showAtLocation(allBinding.contentLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a push-opened screen starts the main screen on tab 1 in
        // a new task; otherwise it finishes.
        super.onBackPressed();
        if (isFromPush) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("assignTab", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            finish();
        }
        // LOAD_AGAIN is posted with null data on every back press, whichever way the screen
        // closes.
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, null));
    }

    /**
     * Sends a page view for the four known titles, each with level "三" and the given version; any
     * other title sends nothing.
     */
    @Override
    public void zhuGeIO(String currentVersion) {
        super.zhuGeIO(currentVersion);
        if (TextUtils.equals(currentTitle, "待办任务池")) {
            AnalyticsUtils.trackPage("首页-待办业务页-工单详情页", "三", currentVersion);
        } else if (TextUtils.equals(currentTitle, "待抢单列表")) {
            AnalyticsUtils.trackPage("首页-抢单列表页-工单详情页", "三", currentVersion);
        } else if (TextUtils.equals(currentTitle, "待接单列表")) {
            AnalyticsUtils.trackPage("首页-接单列表页-工单详情页", "三", currentVersion);
        } else if (TextUtils.equals(currentTitle, "工单提醒")) {
            AnalyticsUtils.trackPage("我的消息-工单提醒页-工单详情页", "三", currentVersion);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_info;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    /**
     * Reports the seconds since the latest resume under the page path that matches currentTitle.
     */
    public void coreServiceRequestTrack() {
        if (TextUtils.equals(currentTitle, "待办任务池")) {
            AnalyticsUtils.trackClickDuration("点击某一工单", "首页-待办业务页-工单详情页", "三", workInfoDistanceStratTime2());
        } else if (TextUtils.equals(currentTitle, "待抢单列表")) {
            AnalyticsUtils.trackClickDuration("点击某一工单", "首页-抢单列表页-工单详情页", "三", workInfoDistanceStratTime2());
        } else if (TextUtils.equals(currentTitle, "待接单列表")) {
            AnalyticsUtils.trackClickDuration("点击某一工单", "首页-接单列表页-工单详情页", "三", workInfoDistanceStratTime2());
        } else if (TextUtils.equals(currentTitle, "工单提醒")) {
            AnalyticsUtils.trackClickDuration("点击某一工单", "我的消息-工单提醒页-工单详情页", "三", workInfoDistanceStratTime2());
        }
    }

    /**
     * Reports the detail request outcome, such as 成功 or 失败, and the error text for the page path
     * that matches currentTitle.
     */
    public void submitServiceRequest(String coreState,String errorState) {
        if (TextUtils.equals(currentTitle, "待办任务池")) {
            AnalyticsUtils.trackRequestResult("点击某一工单", "首页-待办业务页-工单详情页", "三", coreState,errorState);
        } else if (TextUtils.equals(currentTitle, "待抢单列表")) {
            AnalyticsUtils.trackRequestResult("点击某一工单", "首页-抢单列表页-工单详情页", "三", coreState,errorState);
        } else if (TextUtils.equals(currentTitle, "待接单列表")) {
            AnalyticsUtils.trackRequestResult("点击某一工单", "首页-接单列表页-工单详情页", "三", coreState,errorState);
        } else if (TextUtils.equals(currentTitle, "工单提醒")) {
            AnalyticsUtils.trackRequestResult("点击某一工单", "首页-工单提醒页-工单详情页", "三", coreState,errorState);
        }
    }

}
