/*
 * Shows a work order for first-level audit and submits a pass (status 30) or a rejection (status
 * 41). The submission carries the reviewer's opinion, a time deduction or fine score, the service
 * items and how the work is split between receivers. Intent extras pick the page body:
 * postSourceId 0 or 1 selects the first layout, where post items are loaded and standard hours are
 * computed; 2 or 3 selects the second layout, which shows prices, remarks and materials instead.
 * The presenter answers through onEventBusCome, which fills auditInfo, manList, the post item
 * adapter and reasonList. Edits to item counts, receiver percentages and the deduction all lead to
 * refreshStandardTime, and submitAudit packs the same state into an OrderActionAuditing request.
 */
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderAuditPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.profit.ProfitDistributionActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.ManActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainActivity;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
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
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.ui.PlayerActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.WorkOrderTypeUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout2;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.CommonDialog2;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;
import com.donkingliang.banner.CustomBanner;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单审核的工单内容布局Activity baseAttachmentActivity
 */

public class OrderFirstAuditActivity extends BaseAttachmentActivity {
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.urgentRb)
    RadioButton urgentRb;
    @BindView(R.id.nourgentRb)
    RadioButton nourgentRb;
    @BindView(R.id.publicServiceRb)
    RadioButton publicServiceRb;
    @BindView(R.id.otherServiceRb)
    RadioButton otherServiceRb;
    @BindView(R.id.maintainTypeTv)
    TextView maintainTypeTv;
    @BindView(R.id.maintainTimeTv)
    TextView maintainTimeTv;
    @BindView(R.id.standardTimeTv)
    TextView standardTimeTv;
    @BindView(R.id.remarkTv)
    TextView remarkTv;
    /**
     * Post item list of the first layout; the rows in its adapter are what refreshStandardTime
     * sums and what submitAudit sends as the post item array.
     */
    @BindView(R.id.maintainType_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_per)
    TextView tvManPer;
    @BindView(R.id.tv_per2)
    TextView tvManPer2;
    @BindView(R.id.svw_layout)
    NestedScrollView svwLayout;
    /**
     * Receiver list for the first layout; manRecyclerView2 is the second layout's counterpart, and
     * only the one matching secondLayout is given manAdapter.
     */
    @BindView(R.id.manRecyclerView)
    RecyclerView manRecyclerView;
    @BindView(R.id.manRecyclerView2)
    RecyclerView manRecyclerView2;
    @BindView(R.id.btn_distribution)
    View btnDistribution;
    /**
     * Audit opinion of the first layout, required by validateAudit; describeEt2 belongs to the
     * second layout and is checked directly in the commitBtn2 and auditNoPassBtn2 cases.
     */
    @BindView(R.id.describeEt)
    VoiceEditLayout2 describeEt;
    @BindView(R.id.describeEt2)
    VoiceEditLayout2 describeEt2;
    @BindView(R.id.qualityRb)
    RatingBar qualityRb;
    @BindView(R.id.speedRb)
    RatingBar speedRb;
    @BindView(R.id.commitBtn)
    TextView commitBtn;
    /**
     * Title above the deduction field; setImmersiveFlags relabels it when isFineMode is true,
     * because the field then takes a fine score instead of hours.
     */
    @BindView(R.id.tv7)
    StarTitleLayout timeLayout;
    /**
     * Users other than the receiver at manList index 0. They are sent to ManActivity as the
     * preselected list and replaced by its result; the minus and delete handlers drop a user here
     * when that user's row is removed.
     */
    private ArrayList<UserBean> selectedUsers;
    @BindView(R.id.ManTv)
    TextView ManTv;
    @BindView(R.id.ManTv2)
    TextView ManTv2;
    @BindView(R.id.workNumEt)
    EditText workNumEt;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.ll_workHoursRefer)
    LinearLayout llWorkHoursRefer;
    @BindView(R.id.tv_workHours_unfold)
    TextView tvWorkHoursUnfold;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.standardTimeCommitTv)
    TextView standardTimeCommitTv;
    @BindView(R.id.standardTimeCommitLl)
    LinearLayout standardTimeCommitLl;
    @BindView(R.id.ManRl)
    RelativeLayout ManRl;
    /**
     * Holds hours to deduct from the standard time or, in fine mode, a fine score up to 100;
     * initListeners limits it to digits and keeps deduction in step with it.
     */
    @BindView(R.id.fineTimeEt)
    EditText fineTimeEt;
    @BindView(R.id.tv8)
    StarTitleLayout starTitleLayout;
    @BindView(R.id.reasonRl)
    RelativeLayout reasonRl;
    @BindView(R.id.reasonTv)
    TextView reasonTv;
    @BindView(R.id.layout_deduction_hour)
    LinearLayout layout_deduction_hour;
    @BindView(R.id.layout_deduction_reason)
    LinearLayout layout_deduction_reason;
    @BindView(R.id.layout_urgent_order)
    LinearLayout layout_urgent_order;
    @BindView(R.id.divider_line1)
    View divider_line1;
    @BindView(R.id.divider_line2)
    View divider_line2;
    @BindView(R.id.gray_drivider)
    View gray_drivider;
    @BindView(R.id.lineBott)
    View lineBott;
    @BindView(R.id.tv_allWorkHours)
    TextView tv_allWorkHours;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.maintainLL)
    LinearLayout maintainLL;
    /**
     * layoutView1 and layoutView2 are the alternative page bodies; setImmersiveFlags shows one and
     * hides the other for postSourceId 0 to 3.
     */
    @BindView(R.id.layoutView1)
    View layoutView1;
    @BindView(R.id.layoutView2)
    View layoutView2;
    @BindView(R.id.order_audit_LL)
    RelativeLayout orderAuditLL;
    @BindView(R.id.tv_reasonText)
    TextView tvReasonText;
    @BindView(R.id.selectPicRv2)
    RecyclerView selectPicRv2;
    @BindView(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tv_workCompensation)
    TextView tvWorkCompensation;
    @BindView(R.id.tv_completeDesText)
    TextView tvCompleteDesText;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.auditNoPassBtn)
    TextView auditNoPassBtn;
    @BindView(R.id.auditNoPassBtn2)
    TextView auditNoPassBtn2;
    @BindView(R.id.comment_layout)
    View commentLayout;
    @BindView(R.id.comment_rank_layout)
    LinearLayout commentRankLayout;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_time)
    TextView commentTime;
    @BindView(R.id.actualCostTV)
    TextView actualCostTV;
    @BindView(R.id.actualLaborCostTV)
    TextView actualLaborCostTV;
    @BindView(R.id.actualMaterialCostTV)
    TextView actualMaterialCostTV;
    @BindView(R.id.demoLayout)
    LinearLayout demoLayout;
    @BindView(R.id.pic_btn_iv)
    ImageView pic_btn_iv;
    @BindView(R.id.pic_btn_iv2)
    ImageView pic_btn_iv2;
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerView;
    //审核的工单
    private OrderAuditInfo auditInfo;
    /**
     * Deduction reasons from the GET_FINEREASON event, listed by showReasonPopup. They are
     * requested only when secondLayout is false, so in the second layout this stays null and the
     * popup shows just its title row.
     */
    private List<GetSelItemResp> reasonList;
    private String workNum;
    //维修类型
    private String maintainType;
    //花费时间
    private String maintainTime;
    //本次工单申请标准工时、
    private String standardTimeText;

    /**
     * Assigned from auditInfo both in fillAuditInfo and again right after it in the
     * ORDER_AUDITING_INFO handler.
     */
    private ArrayList<String> completePics;
    /**
     * Completion attachment of the order. The picture buttons open its images, else its first
     * video, else its first audio, and show a toast when it is null.
     */
    private AttachmentBean attachment;

    /**
     * Created anew on each showPicPopup call; the close icon in the banner dismisses the instance
     * held here.
     */
    CommonPopupWindow imagePopup;
    CustomBanner<String> imageBanner;


    /**
     * Read from the intent, -1 when absent; submitAudit sends nothing unless it is positive.
     */
    private int workId;
    private int actionId;

    private int isUrgent = 0;// 是否紧急工单。默认不是紧急工单
    private int serverType = 1; //服务单类型。默认公共服务

    /**
     * Paired with workOrderType as the key for WorkOrderTypeUtil.getPicRequireType.
     */
    private int postTypeId = 0;
    /**
     * Chooses the layout in setImmersiveFlags and is passed on to ManActivity; -1 when the extra
     * is missing, which falls into the switch's default branch.
     */
    private int postSourceId;

    /**
     * Forwarded to MaintainActivity under the key "itemId" when more service items are picked; 0
     * when the extra is missing.
     */
    private int itemId = 0;

    /**
     * Values 1, 2 and 3 make attachments mandatory: updateImageLayout shows the picker for them,
     * and validateAudit rejects the audit while attachmentList is empty.
     */
    private int picRequireType;
    private int flowType;

    private int taskType;
    private int workOrderType;
    /**
     * Code of the chosen deduction reason, -1 while none is chosen; createReasonItem sets it, and
     * validateAudit blocks a positive deduction while it is still -1.
     */
    private int deductionReason = -1;
    /**
     * Receivers with their percentage (ratio) and pay proportion. Index 0 is the order's receiver:
     * the ORDER_AUDITING_INFO handler puts it first, and every percentage change elsewhere is
     * balanced against that entry so the total stays unchanged.
     */
    private List<ManArrBean> manList = new ArrayList();
    BaseQuickAdapter<PostItemArrBean, BaseViewHolder> postItemAdapter;
    private BaseRecyclerAdapter<ManArrBean> manAdapter;
    WorkOrderAuditPresenter presenter;
    /**
     * True for postSourceId 2 or 3. It selects the second layout, a 1% step instead of 5% in
     * manAdapter, and whether item hours are computed at all.
     */
    private boolean secondLayout;

    /**
     * HTML text of the hour calculation, rebuilt from scratch on each refreshStandardTime call and
     * shown in standardTimeCommitTv.
     */
    private String timeFormula;
    /**
     * Set by the rating bars, but validateAudit overwrites both scores with 5; only the second
     * layout's submit path, which skips validateAudit, sends the rated values.
     */
    private int speedScore;
    private int qualityScore;

    /**
     * Whole number shared by the fineTimeEt watcher, validateAudit, refreshStandardTime and
     * submitAudit; it means hours off the standard time, or the fine score in fine mode.
     */
    private int deduction = 0;
    /**
     * Audit opinion text, copied from describeEt or describeEt2 just before the confirm dialog
     * appears, and sent as the action log.
     */
    private String actionLog;
    /**
     * Sum of standard time times count over the post items, recomputed by refreshStandardTime.
     */
    private float standardTimeTotal = 0.0f;
    @BindView(R.id.materialContainer)
    View materialContainer;
    @BindView(R.id.materialDes)
    TextView tvMaterialDes;
    @BindView(R.id.materialList)
    RecyclerView materialList;
    @BindView(R.id.allPrice)
    TextView allPrice;
    @BindView(R.id.reason)
    TextView reason;
    private LinearLayout reasonPopLayout;
    CommonPopupWindow reasonPopup;
    /**
     * Used only as a Runnable posted through mHandler by scheduleRefresh, so its run method is
     * called by the handler and no separate thread is started.
     */
    private Thread refreshTask = new Thread() {
        @Override
        public void run() {
            refreshStandardTime();
        }
    };
    // request code for picking the receivers
    private final int REQUEST_MAN = 2;

    /**
     * initListeners runs first, so the recycler views have layout managers and the rating and
     * deduction listeners exist before setImmersiveFlags attaches adapters and starts loading.
     */
    @Override
    protected void initViews() {
        initListeners();
        setImmersiveFlags();
    }


    /**
     * Reads the intent extras, chooses the layout, builds both adapters and starts the data load;
     * the order matters because secondLayout, set by the switch, decides which receiver list gets
     * manAdapter and whether items are loaded.
     */
    private void setImmersiveFlags() {
        // Each missing extra falls back to -1, except flowType and itemId, which fall back to 0.
        if (getIntent() != null) {
            workId = getIntent().getIntExtra("workId", -1);
            actionId = getIntent().getIntExtra("actionId", -1);
            postTypeId = getIntent().getIntExtra("postTypeId", -1);

            flowType = getIntent().getIntExtra(WorkOrderTypeUtil.KEY_FLOW_TYPE, 0);
            workOrderType = getIntent().getIntExtra("workOrderType", -1);
            taskType = getIntent().getIntExtra("taskType", -1);
            postSourceId = getIntent().getIntExtra("postSourceID", -1);
            itemId = getIntent().getIntExtra("itemId", 0);
        }
        // Example: postSourceId 3 shows layoutView2 and sets secondLayout, so reasons are not
        // requested and receiver shares move in 1% steps.
        switch (postSourceId) {
            case 0:
            case 1:
                layoutView1.setVisibility(View.VISIBLE);
                layoutView2.setVisibility(View.GONE);
                secondLayout = false;
                break;
            case 2:
            case 3:
                layoutView1.setVisibility(View.GONE);
                layoutView2.setVisibility(View.VISIBLE);
                secondLayout = true;
                break;
            // finish only asks for the activity to close; the rest of this method still runs, with
            // secondLayout left false.
            default:
                ToastUtils.showShort("报事类型有误！");
                finish();
                break;
        }
        //第二种布局时不显示分润
        btnDistribution.setVisibility(postSourceId == 1 ? View.VISIBLE : View.GONE);
        // In fine mode the deduction field takes a score, so the hint and title change and the
        // unit label is hidden while keeping its space.
        if (isFineMode()) {
            fineTimeEt.setHint("如实填写扣罚分数");
            tvCompany.setVisibility(View.INVISIBLE);
            timeLayout.setText("扣罚分数");
        }
        // Work order type 9 hides the service items, the deduction and urgency rows, the image
        // picker and both reject buttons, and forces the urgency flag to 0.
        if (workOrderType == 9) {
            recyclerView.setVisibility(View.GONE);
            demoLayout.setVisibility(View.GONE);
            maintainTypeTv.setText("工单已有");
            layout_deduction_hour.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            layout_deduction_reason.setVisibility(View.GONE);
            divider_line1.setVisibility(View.GONE);
            layout_urgent_order.setVisibility(View.GONE);
            divider_line2.setVisibility(View.GONE);
            isUrgent = 0;
            layout.setVisibility(View.GONE);
            gray_drivider.setVisibility(View.VISIBLE);
            lineBott.setVisibility(View.GONE);
            imageRecyclerView.setVisibility(View.GONE);
            picRequireType = WorkOrderTypeUtil.getPicRequireType(new WorkOrderTypeUtil.WorkOrderTypeKey(workOrderType, postTypeId));
            auditNoPassBtn.setVisibility(View.GONE);
            auditNoPassBtn2.setVisibility(View.GONE);
        }
        // An empty object until the ORDER_AUDITING_INFO event replaces it, so auditInfo is not
        // null before the load completes.
        auditInfo = new OrderAuditInfo();
        presenter = new WorkOrderAuditPresenter(this);
        selectedUsers = new ArrayList<>();

        // Binds one post item row: reference charge, standard time per unit, name and an editable
        // count with minus and add buttons. Every change to the count is written back to the bean
        // and then schedules a debounced hour refresh.
        postItemAdapter = new BaseQuickAdapter<PostItemArrBean, BaseViewHolder>(R.layout.orderaudit_content_item) {
            @Override
            protected void convert(BaseViewHolder helper, PostItemArrBean item) {
                // Captured when the row is bound; the button handlers use this value rather than
                // looking the row up when clicked.
                final int position = helper.getAdapterPosition();
                helper.setText(R.id.chargeTv, item.getLaborCost() == null || item.getLaborCost().isEmpty() ? "参考收费 | 0.00元" : ("参考收费 |" + item.getLaborCost() + "元"));
                helper.setText(R.id.perTimeTv, "标准工时 | " + String.valueOf(item.getStandardTime()) + "分钟/" + String.valueOf(item.getUnit())); //标准工时
                helper.setText(R.id.nameTv, item.getTypeName());
                EditText view = helper.getView(R.id.percentTv);

                ImageButton imageButton1 = helper.getView(R.id.minusBtn);
                imageButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Minus lowers the count by one and removes the row once it reaches 0,
                        // e.g. count "1" becomes 0 and the row disappears.
                        int num = Integer.parseInt(item.getPostNum()) - 1;
                        PostItemArrBean postItemArrBean = item;
                        postItemArrBean.setPostNum("" + num);
                        if (num <= 0) {
                            getData().remove(position);
                        }
                        notifyDataSetChanged();
                        scheduleRefresh();
                    }
                });
                ImageButton imageButton2 = helper.getView(R.id.addBtn);
                imageButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Add raises the count by one and redraws just this row.
                        item.setPostNum(String.valueOf(Integer.parseInt(item.getPostNum()) + 1));
                        notifyItemChanged(position);
                        scheduleRefresh();
                    }
                });

                // A new watcher is created on each bind and kept on the row bean, so it uses the
                // EditText of this bind. submitAudit clears these watchers from the beans.
                item.setTextWatcher(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The row's position is looked up when the text changes. An edit for
                            // a row that was already removed is ignored.
                            final int rowPosition = getData().indexOf(item);
                            if (rowPosition < 0) {
                                return;
                            }
                            // An empty entry is replaced by "1" with the cursor at the end; that
                            // setText fires this watcher again, which then stores 1.
                            String mCount = s.toString();
                            if (TextUtils.isEmpty(mCount)) {
                                ToastUtils2.show("输入数量不正确");
                                view.setText("1");
                                view.setSelection(view.length());
                            } else {
                                int number = Integer.parseInt(mCount);
                                item.setPostNum("" + number);
                                // Typing 0 removes the row, the same as pressing minus down to
                                // zero.
                                if (number <= 0) {
                                    remove(rowPosition);
                                }
                                scheduleRefresh();
                            }
                        }
                });
                // A recycled EditText can still hold the watcher of an earlier bind. That watcher,
                // kept in the view's tag, is removed before this row's watcher is added, so an
                // edit only changes its own row.
                // The setText after this fires this row's watcher once, which writes back the same
                // count and schedules a refresh.
                Object oldWatcher = view.getTag(R.id.percentTv);
                if (oldWatcher instanceof TextWatcher) {
                    view.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                view.addTextChangedListener(item.getTextWatcher());
                view.setTag(R.id.percentTv, item.getTextWatcher());
                helper.setText(R.id.percentTv, item.getPostNum());
            }
        };
        recyclerView.setAdapter(postItemAdapter);

        // Binds one receiver row with its name and percentage. Minus, add and delete all move
        // percentage between the clicked receiver and the receiver at manList index 0, so the sum
        // across the list does not change.
        manAdapter = new BaseRecyclerAdapter<ManArrBean>(context, R.layout.server_content_man_item) {
            @Override
            public void convert(BaseViewHolder2 viewHolder, ManArrBean manArrBean, int position, boolean isScrolling) {
                if (manArrBean != null) {
                    ((TextView) viewHolder.getView(R.id.percentTv)).setText(manArrBean.getRatio() + "%");
                    ((ImageButton) viewHolder.getView(R.id.minusBtn)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The step is 5% in the first layout and 1% in the second.
                            int minPer = 1;
                            if (!secondLayout) {
                                minPer = 5;
                            }
                            int postPer = manArrBean.getRatio();
                            // At or below one step the row is removed instead. Its percentage and
                            // pay proportion go to the first receiver, e.g. a receiver at 5% in
                            // the first layout is dropped and the first receiver gains 5.
                            if (postPer <= minPer) {
                                removeItem(position);
                                if (selectedUsers != null && selectedUsers.size() > 0) {
                                    for (UserBean userBean : selectedUsers) {
                                        if (userBean.getId() == manArrBean.getUserid()) {
                                            selectedUsers.remove(userBean);
                                            break;
                                        }
                                    }
                                }
                                if (manList != null && manList.size() > 0) {
                                    int temp = manArrBean.getPayProportion();
                                    for (ManArrBean man : manList) {
                                        if (man.getUserid() == manArrBean.getUserid()) {
                                            manList.remove(man);
                                            break;
                                        }
                                    }
                                    manList.get(0).setRatio(manList.get(0).getRatio() + postPer);
                                    manList.get(0).setPayProportion(manList.get(0).getPayProportion() + temp);
                                }

                            } else {
                                if (manList != null && manList.size() > 0) {
                                    for (ManArrBean man : manList) {
                                        if (man.getUserid() == manArrBean.getUserid()) {
                                            man.setRatio(man.getRatio() - minPer);
                                            break;
                                        }
                                    }
                                    manList.get(0).setRatio(manList.get(0).getRatio() + minPer);
                                }
                            }
                            // The receiver list is rebound in both layouts, but hours are
                            // recomputed only in the first, where post items exist.
                            manAdapter.setData(manList);
                            if (!secondLayout) {
                                refreshStandardTime();
                            }

                        }
                    });
                    ((ImageButton) viewHolder.getView(R.id.addBtn)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Add takes one step from the first receiver, or whatever is left when
                            // less than a step remains.
                            int maximumPer = 1;
                            if (!secondLayout) {
                                maximumPer = 5;
                            }
                            int newPer = maximumPer;
                            if (manList != null && manList.size() > 0) {

                                int restPer = manList.get(0).getRatio();
                                // Example: first receiver at 3 with a step of 5 moves 3 and leaves
                                // it at 0; at 0 the click does nothing.
                                if (restPer <= maximumPer) {
                                    if (restPer > 0) {
                                        newPer = restPer;
                                    } else {
                                        return;
                                    }
                                }
                                for (ManArrBean man : manList) {
                                    if (man.getUserid() == manArrBean.getUserid()) {
                                        man.setRatio(man.getRatio() + newPer);
                                        break;
                                    }
                                }
                                manList.get(0).setRatio(manList.get(0).getRatio() - newPer);
                            }
                            manAdapter.setData(manList);
                            if (!secondLayout) {
                                refreshStandardTime();
                            }
                        }
                    });
                    viewHolder.setText(R.id.nameTv, manArrBean.getUserName());
                    // The first receiver is also shown in the header fields above the list.
                    if (position == 0) {
                        if (secondLayout) {
                            ManTv2.setText(manArrBean.getUserName());
                            tvManPer2.setText(manArrBean.getRatio() + "%");
                            viewHolder.setClickable(false);
                        } else {
                            ManTv.setText(manArrBean.getUserName());
                            tvManPer.setText(manArrBean.getRatio() + "%");
                            viewHolder.setClickable(false);
                        }
                    }
                    ((ImageButton) viewHolder.getView(R.id.auth_del)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int ratio = manArrBean.getRatio();
                            int temp = manArrBean.getPayProportion();
                            removeItem(position);
                            if (selectedUsers != null && selectedUsers.size() > 0) {
                                for (UserBean userBean : selectedUsers) {
                                    if (userBean.getId() == manArrBean.getUserid()) {
                                        selectedUsers.remove(userBean);
                                        break;
                                    }
                                }
                            }

                            if (manList != null && manList.size() > 0) {
                                for (ManArrBean man : manList) {
                                    if (manArrBean.getUserid() == (man.getUserid())) {
                                        manList.remove(man);
                                        break;
                                    }
                                }
                            }
                            if (!manList.isEmpty()) {
                                int restRatio = manList.get(0).getRatio();
                                int payProportion = manList.get(0).getPayProportion();
                                ManArrBean manArrBeanItem = manList.get(0);
                                manArrBeanItem.setRatio(restRatio + ratio);
                                manArrBeanItem.setPayProportion(payProportion + temp);
                                manList.set(0, manArrBeanItem);
                            }
                            manAdapter.setData(manList);
                            // Unlike minus and add, delete recomputes hours in both layouts.
                            refreshStandardTime();
                        }
                    });
                }
            }
        };
        // Both receiver lists share one adapter, so it is attached only to the list of the visible
        // layout; nested scrolling is turned off so the list scrolls with the page.
        if (secondLayout) {
            /*解决homeScrollView和recyclerView滑动冲突*/
            manRecyclerView2.setNestedScrollingEnabled(false);
            manRecyclerView2.setAdapter(manAdapter);
            setupRecycler(selectPicRv2);
        } else {
            /*解决homeScrollView和recyclerView滑动冲突*/
            manRecyclerView.setNestedScrollingEnabled(false);
            manRecyclerView.setAdapter(manAdapter);
        }
        // The results come back as events to onEventBusCome, which also closes the progress shown
        // below.
        presenter.getAuditInfo(workId);
        if (!secondLayout) {
            // Deduction reasons are requested only for the first layout.
            presenter.loadSelectItems("95");
        }
        // Posts a sticky SELECTED_SERVER_TYPE event without data, the same code btn_addService
        // later posts with the current items before opening MaintainActivity.
        EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.SELECTED_SERVER_TYPE, null));
        showProgress(getString(R.string.load_data_progress_msg));
    }

    /**
     * Runs after the order info has loaded. Booking types 2 and 3 hide both attachment buttons,
     * and picture types 1 to 3 show the image picker.
     */
    private void updateImageLayout() {
        int bookType = auditInfo != null ? auditInfo.getPublicIncomeOrderType() : 0;
        if (bookType == 2 || bookType == 3) {
            pic_btn_iv.setVisibility(View.GONE);
            pic_btn_iv2.setVisibility(View.GONE);
        }

        picRequireType = WorkOrderTypeUtil.getPicRequireType(new WorkOrderTypeUtil.WorkOrderTypeKey(workOrderType, postTypeId));
        // For these types the picker allows up to 30 files through the base class's maxCount, and
        // submitAudit uploads the files because this section is now visible.
        if (picRequireType == 1 || picRequireType == 2 || picRequireType == 3) {
            setupRecycler(imageRecyclerView);
            maxCount = 30;
            layout.setVisibility(View.VISIBLE);
            gray_drivider.setVisibility(View.GONE);
            lineBott.setVisibility(View.VISIBLE);
            imageRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call cancels the pending refresh and schedules a new one 200 ms later, so three quick
     * taps cause a single refresh 200 ms after the last tap.
     */
    private void scheduleRefresh() {
        mHandler.removeCallbacks(refreshTask);
        mHandler.postDelayed(refreshTask, 200);
    }

    /**
     * Sets the title and the rating, deduction and recycler view setup that setImmersiveFlags
     * relies on.
     */
    private void initListeners() {
        top_view.setAlpha(0.2f);
        setGeneralTitle("工单初审");

        // Ratings are truncated to whole stars, e.g. 3.5 stores 3.
        speedRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int count = (int) rating;
                speedScore = count;
            }
        });
        qualityRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int count = (int) rating;
                qualityScore = count;
            }
        });

        // Keeps deduction in step with the field. A value outside the allowed range clears the
        // field, and that setText fires this watcher again with empty text, which resets deduction
        // to 0.
        fineTimeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fine mode accepts a score from 0 to 100 and returns without touching the hour
                // calculation or the reason star.
                if (isFineMode()) {
                    String s1 = s.toString();
                    if (TextUtils.isEmpty(s1)) {
                        deduction = 0;
                    } else {
                        deduction = Integer.parseInt(s1);
                        if (deduction > 100) {
                            fineTimeEt.setText("");
                            deduction = 0;
                        }
                    }
                    return;
                }
                // Outside fine mode the deduction cannot exceed the shown standard time, e.g. with
                // 75.0 shown, typing 80 gives -5 and clears the field. An empty standard time
                // counts as 0, so any positive deduction is cleared.
                String standardHourText = standardTimeTv.getText().toString();
                if (standardHourText == null || standardHourText.equals("")) {
                    standardHourText = "0";
                }
                String deductionText = s.toString();
                if (deductionText == null || TextUtils.isEmpty(deductionText)) {
                    deduction = 0;
                } else {
                    deduction = Integer.parseInt(deductionText);

                    float result = Float.parseFloat(standardHourText) - deduction;
                    if (result < 0) {
                        fineTimeEt.setText("");
                        deduction = 0;
                    }
                }
                // A positive deduction marks the reason as required, matching the check in
                // validateAudit.
                if (deduction > 0) {
                    starTitleLayout.setStarVisible(true);
                } else {
                    starTitleLayout.setStarVisible(false);
                }
                refreshStandardTime();
            }
        });

        // Only digits can be typed, so the Integer.parseInt calls on this field see digit strings.
        fineTimeEt.setKeyListener(DigitsKeyListener.getInstance("1234567890"));

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Divider between post item rows in the item color.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color));
        recyclerView.addItemDecoration(itemDecoration);

        manRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        manRecyclerView2.setLayoutManager(new LinearLayoutManager((context)));
    }

    /**
     * All listed views share this handler; the switch picks the action from the clicked view's id,
     * and an id without a case does nothing.
     */
    @OnClick({2131296740, 2131298493, 2131297561, 2131297746, 2131297635, 2131297386, 2131297820, 2131296283,
            2131298463, 2131297681, 2131296561, 2131296563, 2131298249, 2131297304, 2131297682, 2131296562, 2131296741,
            2131296587, 2131296458, 2131296459})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.reasonRl:
                showReasonPopup();
                break;
            // The urgency radio buttons only set isUrgent; fillAuditInfo checks the matching
            // button from the loaded order.
            case R.id.urgentRb:
                isUrgent = 1;
                break;
            case R.id.nourgentRb:
                isUrgent = 0;
                break;
            // First layout pass: validateAudit checks the deduction reason, the opinion and the
            // required pictures, then a confirm dialog submits status 30.
            case R.id.commitBtn:
                if (validateAudit()) {
                    CommonDialog2.show(OrderFirstAuditActivity.this, "提示", "该工单是否确认审核通过？", "取消", "确认", new CommonDialog2.ConfirmListener() {
                        @Override
                        protected void onConfirm() {
                            submitAudit(30);
                        }
                    });
                } else {
                    LogUtil.d("提交前置条件不满足");
                }
                break;
            // Second layout pass: only a non-empty opinion is required before the confirm dialog
            // submits status 30.
            case R.id.commitBtn2:
                if (TextUtils.isEmpty(describeEt2.getContent().trim())) {
                    ToastUtils2.showForDuration(context, "请填写审核意见", 1 * 1000);
                    return;
                }
                actionLog = describeEt2.getContent();
                CommonDialog2.show(OrderFirstAuditActivity.this, "提示", "该工单是否确认审核通过？", "取消", "确认", new CommonDialog2.ConfirmListener() {
                    @Override
                    protected void onConfirm() {
                        submitAudit(30);
                    }
                });
                break;
            // First layout reject: the same checks as a pass, then a confirm dialog submits status
            // 41.
            case R.id.auditNoPassBtn:
                if (validateAudit()) {
                    CommonDialog2.show(OrderFirstAuditActivity.this, "审核不通过", "该工单是否需要驳回重新处理？", "取消", "驳回处理", new CommonDialog2.ConfirmListener() {
                        @Override
                        protected void onConfirm() {
                            submitAudit(41);
                        }
                    });
                }
                break;
            // Second layout reject: the opinion is the only check before status 41 is submitted.
            case R.id.auditNoPassBtn2:
                if (TextUtils.isEmpty(describeEt2.getContent().trim())) {
                    ToastUtils2.showForDuration(context, "请填写审核意见", 1 * 1000);
                    return;
                }
                actionLog = describeEt2.getContent();
                CommonDialog2.show(OrderFirstAuditActivity.this, "审核不通过", "该工单是否需要驳回重新处理？", "取消", "驳回处理", new CommonDialog2.ConfirmListener() {
                    @Override
                    protected void onConfirm() {
                        submitAudit(41);
                    }
                });
                break;
            // When nothing has been picked yet, every receiver except the first is copied into
            // selectedUsers, so ManActivity opens with the current team checked; its result
            // arrives in onActivityResult under REQUEST_MAN.
            case R.id.btn_add:
            case R.id.btn_add2:
                if (manList != null && manList.size() > 0 && selectedUsers.size() == 0) {
                    for (int i = 0; i < manList.size(); i++) {
                        if (i != 0) {
                            ManArrBean bean = manList.get(i);
                            UserBean userBean = new UserBean();
                            userBean.setId(bean.getUserid());
                            userBean.setUsername(bean.getUserName());
                            selectedUsers.add(userBean);
                        }
                    }
                }
                Bundle b = new Bundle();
                b.putSerializable("selectedManList", selectedUsers);
                b.putInt("postSourceId", postSourceId);
                Intent intent = new Intent(OrderFirstAuditActivity.this, ManActivity.class);
                intent.putExtras(b);
                startActivityForResult(intent, REQUEST_MAN);
                break;
            // The current items are posted as a sticky SELECTED_SERVER_TYPE list, with a missing
            // count sent as 1, before MaintainActivity is opened; the items it returns come back
            // as SELECT_MAINTAIN_INFO.
            case R.id.btn_addService:
                List<SrvTypeWrapper> wrapList = new ArrayList<>();
                for (PostItemArrBean bean : postItemAdapter.getData()) {
                    SrvTypeWrapper wrapper = new SrvTypeWrapper();
                    wrapper.setNum(bean.getPostNum() == null ? 1 : Integer.parseInt(bean.getPostNum()));
                    wrapper.setUnit(bean.getUnit());
                    wrapper.setTypeName(bean.getTypeName());
                    wrapper.setId(bean.getPostItemId());
                    wrapper.setWorkingHours(String.valueOf(bean.getStandardTime()));
                    wrapList.add(wrapper);
                }
                EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.SELECTED_SERVER_TYPE, wrapList));

                HashMap map = new HashMap();
                map.put("itemId", itemId);
                ActivityNavigator.launch(OrderFirstAuditActivity.this, MaintainActivity.class, map);
                break;
            // Opens profit distribution with the loaded labor cost, pay proportion and receiver
            // list.
            case R.id.btn_distribution:
                ProfitDistributionActivity.start(this, auditInfo.getActualLaborCost(), auditInfo.getPayProportion(), manList);
                break;
            // Images open in a popup. Otherwise the first video plays with media type "1", or the
            // first audio with media type "2".
            case R.id.pic_btn_iv:
            case R.id.pic_btn_iv2:
                if (attachment != null) {
                    if (attachment.getImg() != null && attachment.getImg().size() > 0) {
                        showPicPopup((ArrayList<String>) attachment.getImg());
                    } else if (attachment.getVideo() != null && attachment.getVideo().size() > 0) {
                        String url = attachment.getVideo().get(0);
                        HashMap map1 = new HashMap();
                        map1.put("PLAY_URL", url);
                        map1.put("MEDIA_TYPE", "1");
                        ActivityNavigator.launch(context, PlayerActivity.class, map1);
                    } else if (attachment.getAudio() != null && attachment.getAudio().size() > 0) {
                        String url = attachment.getAudio().get(0);
                        HashMap map1 = new HashMap();
                        map1.put("PLAY_URL", url);
                        map1.put("MEDIA_TYPE", "2");
                        ActivityNavigator.launch(context, PlayerActivity.class, map1);
                    }
                } else {
                    showShortToast("没有附件！");
                }
                break;
            // The service type radio buttons set serverType, 1 for public service and 2 for other
            // service.
            case R.id.publicServiceRb:
                serverType = 1;
                break;
            case R.id.otherServiceRb:
                serverType = 2;
                break;

            // Both the overlay and the toggle label collapse or expand the work hour reference
            // from its current visibility.
            case R.id.top_view:
            case R.id.tv_workHours_unfold:
                int visible = llWorkHoursRefer.getVisibility();
                toggleWorkHours(visible);
                break;
        }
    }

    /**
     * Inflates a banner popup for the given image URLs and shows it centered over the audit
     * layout; being focusable, it takes input until closed.
     */
    private void showPicPopup(ArrayList<String> images) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.show_pic_info_pop, null);
        imageBanner = (CustomBanner<String>) view.findViewById(R.id.banner);
        ImageView delete = (ImageView) view.findViewById(R.id.delete_img);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePopup.dismiss();
            }
        });
        loadBannerImages(images);
        imagePopup = new CommonPopupWindow(this);
        imagePopup.setContentView(view);
        imagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imagePopup.setFocusable(true);
        imagePopup.showAtLocation(orderAuditLL, Gravity.CENTER, 0, 0);
    }

    /**
     * Each banner page is a fit-center ImageView that Glide fills with the URL at that position.
     */
    private void loadBannerImages(ArrayList<String> images) {
        imageBanner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, String data) {
                Glide.with(context).load(data).into((ImageView) view);
            }
        }, images);
    }

    /**
     * Handles the receiver picker result. The first receiver is kept, the returned users are added
     * after it with 0%, and the shares are then split evenly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MAN && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Replaced even when the result carries no list; in that case manList is left
            // unchanged.
            selectedUsers = new ArrayList<>();
            if (data.getSerializableExtra("manList") != null) {
                selectedUsers.addAll((List<UserBean>) data.getSerializableExtra("manList"));
                // Example: manList [A], returned users B, C and A gives [A, B, C]; A is skipped
                // because it is already first. When manList is empty, the returned users are not
                // added to it.
                if (manList != null && manList.size() > 0) {
                    ManArrBean bean = manList.get(0);
                    manList.clear();
                    manList.add(bean);
                    for (UserBean userBean : selectedUsers) {
                        if (manList.get(0).getUserid() == userBean.getId()) {
                            continue;
                        }
                        ManArrBean bean_man = new ManArrBean();
                        bean_man.setUserid(userBean.getId());
                        bean_man.setRatio(0);
                        bean_man.setUserName(userBean.getUsername());
                        manList.add(bean_man);
                    }
                }
                // The order matters: refreshManList(1) sets the even split, e.g. 34, 33 and 33 for
                // three receivers; refreshStandardTime shows hours from it; resetPayProportion
                // then copies each percentage into the pay proportion.
                refreshManList(1);
                refreshStandardTime();
                resetPayProportion();
            }
        }
    }

    //刷新接单员集合
    private void refreshManList(int mode) {
        // Shows the receivers: a single receiver appears only in the header at 100% and the list
        // is hidden; two or more show the list. With mode 1 the percentages are reset to an even
        // split, and the first receiver takes the remainder.
        try {
            if (manList.size() > 0) {
                // The 100% is only displayed; the single receiver's stored ratio is not changed
                // here.
                if (manList.size() == 1) {
                    if (secondLayout) {
                        manRecyclerView2.setVisibility(View.GONE);
                        ManTv2.setText(manList.get(0).getUserName());
                        tvManPer2.setText("100%");
                    } else {
                        manRecyclerView.setVisibility(View.GONE);
                        ManTv.setText(manList.get(0).getUserName());
                        tvManPer.setText("100%");
                    }
                    return;
                }
                if (secondLayout) {
                    manRecyclerView2.setVisibility(View.VISIBLE);
                } else {
                    manRecyclerView.setVisibility(View.VISIBLE);
                }
                manAdapter.setData(manList);
                // Example for 6 receivers: 100 % 6 = 4 and (100 - 4) / 6 = 16, so the first gets
                // 20 and the rest get 16, a total of 100.
                if (mode == 1) {
                    int size = manList.size();
                    float remainder = 100 % size;
                    float avgRation = 100 / size;
                    if (0 != remainder) {
                        avgRation = (100.0f - remainder) / size;
                    }
                    for (int i = 0; i < manList.size(); ++i) {
                        if (i == 0) {
                            manList.get(i).setRatio((int) (remainder + avgRation));
                        } else {
                            manList.get(i).setRatio((int) avgRation);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("Exception");
        }

    }

    /**
     * Handles the presenter's results on the main thread: order info, deduction reasons, picked
     * service items, a replaced receiver list and the submit result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Any event closes the progress dialog, including the one shown for loading and for
        // submitting.
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.ORDER_AUDITING_INFO: {
                    //工单信息
                    HttpResult result = (HttpResult) event.getData();
                    if (result != null && result.isSuccess()) {
                        auditInfo = (OrderAuditInfo) result.data;
                        // One star view is appended per comment score point, e.g. a score of 3
                        // adds three stars to the rank layout.
                        if (auditInfo.getComment() != null) {
                            commentLayout.setVisibility(View.VISIBLE);
                            int score = auditInfo.getComment().getCommentScore();
                            if (score > 0) {
                                for (int i = 0; i < score; i++) {
                                    ImageView img = new ImageView(this);
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.dp_12));
                                    img.setLayoutParams(layoutParams);
                                    img.setImageDrawable(getResources().getDrawable(R.drawable.ic_comment_star));
                                    commentRankLayout.addView(img);
                                }
                            }
                            String desc = auditInfo.getComment().getCommentContent();
                            commentContent.setText(TextUtils.isEmpty(desc) ? "无" : desc);
                            commentTime.setText(auditInfo.getComment().getCommentTime());
                        } else {
                            commentLayout.setVisibility(View.GONE);
                        }

                        fillAuditInfo();
                        completePics = auditInfo.getCompletePics();
                        // The receiver whose id equals the order's receiver id is moved to the
                        // front of manList, which the percentage handlers treat as the entry that
                        // absorbs changes.
                        List<ManArrBean> userList = auditInfo.getUserArr();
                        if (userList != null && userList.size() > 0) {
                            manList.clear();
                            for (final ManArrBean manArrBean : userList) {
                                Log.e("======", "manArrBean.getUserid()=" + manArrBean.getUserid());
                                Log.e("======", "orderAuditInfo.getReceiverId()=" + auditInfo.getReceiverId());
                                if (manArrBean.getUserid() == auditInfo.getReceiverId()) {
                                    manList.add(0, manArrBean);
                                } else {
                                    manList.add(manArrBean);
                                }
                            }
                        }
                        attachment = auditInfo.getCompleteAttachment();
                        if (manList != null && manList.size() > 0) {
                            // Mode 0 keeps the percentages that came from the server.
                            refreshManList(0);
                        }
                        // The second layout shows the order price and reward with two decimals,
                        // the completion remark, the reason and the material note, with
                        // placeholder text when these are empty.
                        if (secondLayout) {
                            tvOrderPrice.setText(String.format("%.2f 元", auditInfo.getOrderPrice()));
                            tvWorkCompensation.setText(String.format("%.2f 元", auditInfo.getOrderReward()));
                            String completeDes = TextUtils.isEmpty(auditInfo.getCompleteRemark()) ? "没有备注信息" : auditInfo.getCompleteRemark();
                            tvCompleteDesText.setText(completeDes);
                            tvReasonText.setText(auditInfo.getReason());

                            String materialDes = TextUtils.isEmpty(auditInfo.getMaterialUsage()) ? "没有物料备注相关信息" : auditInfo.getMaterialUsage();
                            tvMaterialDes.setText(materialDes);

                        } else {
                            // The first layout loads the post items, hides the list when there are
                            // none or for work order type 9, then computes hours, fills materials
                            // and sets up the image section.
                            postItemAdapter.setNewData(auditInfo.getPostItemArr());
                            if (postItemAdapter.getItemCount() == 0) {
                                recyclerView.setVisibility(View.GONE);
                            } else if (workOrderType == 9) {
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            refreshStandardTime();
                            fillMaterialInfo();
                            updateImageLayout();
                        }
                        actualCostTV.setText(auditInfo.getActualCost() + "元");
                        actualLaborCostTV.setText(auditInfo.getActualLaborCost() + "元");
                        actualMaterialCostTV.setText(auditInfo.getActualMaterialCost() + "元");
                    } else {
                        ToastUtils2.showForDuration(context, "获取工单信息失败!", 1 * 1000);
                    }
                    break;
                }
                case MsgConstant.GET_FINEREASON:
                    try {
                        // Stores the reason list for showReasonPopup; a failed request shows the
                        // status message and a missing result shows the load failure text.
                        HttpResult modeResult = (HttpResult) event.getData();
                        if (modeResult != null) {
                            if (modeResult.isSuccess()) {
                                this.reasonList = (List<GetSelItemResp>) modeResult.data;
                            } else {
                                showShortToast(ErrorMessageUtil.getMessage(modeResult.status));
                            }
                        } else {
                            showShortToast(this.getResources().getString(R.string.load_data_failed));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MsgConstant.SELECT_MAINTAIN_INFO:
                    if (event.getData() != null) {
                        // The picked items are combined with the current rows by the presenter;
                        // hours are recomputed only when rows remain.
                        List tempPostItems = (List) event.getData();
                        postItemAdapter.setNewData(presenter.mergePostItems(postItemAdapter.getData(), tempPostItems));
                        if (postItemAdapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            refreshStandardTime();
                        }
                    }
                    break;
                // Replaces manList with the list carried by the event and rebinds it; percentages
                // and hours are not recomputed here.
                case 8216:
                    if (event.getData() != null) {
                        manList = (List<ManArrBean>) event.getData();
                        manAdapter.setData(manList);
                    }
                    break;
                case MsgConstant.ORDER_AUDITING_COMMIT:
                    if (event.getData() != null) {
                        HttpResult result = (HttpResult) event.getData();
                        // On success the list is told to reload through LOAD_AGAIN with 30 and
                        // this screen closes; otherwise the status message is shown and the screen
                        // stays open.
                        if (result != null && result.isSuccess()) {
                            showShortToast("审核成功!");
                            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, 30));
                            finish();
                        } else {
                            showShortToast(ErrorMessageUtil.getMessage(result.status));
                        }
                    } else {
                        showShortToast("审核失败!");
                    }
                    break;
            }
        }
    }

    /**
     * Hides the material section when the order has no material info. Otherwise it lists each used
     * material as name plus amount and unit, and shows the total price and the reason.
     */
    private void fillMaterialInfo() {
        ApplyInfosEntity entity = auditInfo != null ? auditInfo.getMaterialUseInfo() : null;
        if (entity == null) {
            materialContainer.setVisibility(View.GONE);
        } else {
            boolean showList = entity.getMaterials() != null && entity.getMaterials().size() != 0;
            materialList.setVisibility(showList ? View.VISIBLE : View.GONE);
            BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity> itemAdapter =
                    new BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity>(getApplicationContext(),
                            R.layout.material_limit_list_item) {
                        @Override
                        public void convert(BaseViewHolder2 holder, ApplyInfosEntity.MaterialsEntity data,
                                      final int position, boolean isScrolling) {
                            ((TextView) holder.getView(R.id.name)).setText(data.getStockName());
                            ((TextView) holder.getView(R.id.count)).setText(
                                    data.getUsedNum() + data.getUnit());
                        }
                    };

            materialList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            materialList.setAdapter(itemAdapter);
            itemAdapter.setData(entity.getMaterials());
            allPrice.setText("¥ " + entity.getOrderMaterialTotalPrice());
            reason.setText(auditInfo.getReason());
        }
    }

    /**
     * Recomputes standard hours from the post items, shows the formula, and appends one line per
     * receiver with that receiver's share of the hours after the deduction.
     */
    private void refreshStandardTime() {
        standardTimeCommitLl.removeAllViews();
        timeFormula = "";

        standardTimeTotal = 0.0f;
        for (int i = 0; i < postItemAdapter.getItemCount(); i++) {
            // Rows without a count are left out of both the total and the formula.
            if (postItemAdapter.getItem(i).getPostNum() == null || TextUtils.isEmpty(postItemAdapter.getItem(i).getPostNum())) {
                continue;
            }
            // Example: rows with standard time 30 and count "2" and with 15 and count "1" give
            // 30*2 + 15*1 = 75.0.
            standardTimeTotal = standardTimeTotal + postItemAdapter.getItem(i).getStandardTime() * Float.parseFloat(postItemAdapter.getItem(i).getPostNum());


            String unit = postItemAdapter.getItem(i).getUnit();
            if (TextUtils.isEmpty(unit) || unit.equals("null")) {
                unit = "";
            }
            String formulaResultStr = highlightText(postItemAdapter.getItem(i).getStandardTime() + "") + "*" + postItemAdapter.getItem(i).getPostNum() + unit;
            if (i != postItemAdapter.getItemCount() - 1) {
                formulaResultStr += "+";
            }
            timeFormula += formulaResultStr;
        }
        // hours after the deduction, split between the receivers below
        float workHours;
        // With a deduction of 5 the formula reads 70.0=30*2+15*1-5, followed by units where they
        // are set; without a deduction it begins with 75.0.
        if (deduction == 0) {
            timeFormula = highlightText(standardTimeTotal + "") + "=" + timeFormula;
            workHours = standardTimeTotal;
        } else {
            timeFormula += "-" + highlightText(deduction + "");
            timeFormula = highlightText((standardTimeTotal - deduction) + "") + "=" + timeFormula;
            workHours = standardTimeTotal - deduction;
        }

        // The fineTimeEt watcher reads this text back as the upper limit for the deduction.
        standardTimeTv.setText(standardTimeTotal + "");
        tv_allWorkHours.setText((standardTimeTotal - deduction) + "");
        // With no rows the standard time and formula are blanked and the per-receiver lines are
        // not rebuilt.
        if (postItemAdapter.getItemCount() == 0) {
            standardTimeTv.setText("");
            standardTimeCommitTv.setText("");
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            standardTimeCommitTv.setText(Html.fromHtml(timeFormula));


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, DensityUtil.dpToPx(5));

            // Each receiver gets ratio times the hours after the deduction divided by 100, e.g.
            // 60% of 70.0 shows 42.0.
            if (manList != null && manList.size() > 0) {
                for (int i = 0; i < manList.size(); i++) {
                    String formulaStr = manList.get(i).getUserName() + "(" + String.valueOf(manList.get(i).getRatio()) + "%): ";
                    formulaStr = formulaStr + highlightText(String.valueOf(manList.get(i).getRatio() * workHours / 100.0f));
                    TextView textView = new TextView(context);
                    textView.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setText(Html.fromHtml(formulaStr));
                    textView.setLayoutParams(params);
                    standardTimeCommitLl.addView(textView);
                }
            }
        }
    }


    /**
     * Copies the order number, urgency, content, spent time, standard time and remark into the
     * views; an isurgent of "1" checks the urgent button and sets isUrgent to 1, any other value
     * the not-urgent one.
     */
    private void fillAuditInfo() {
        if (null != auditInfo) {
            orderNoTv.setText(auditInfo.getWorkNum());
            if (auditInfo.getIsurgent().equals("1")) {
                urgentRb.setChecked(true);
                isUrgent = 1;
            } else {
                nourgentRb.setChecked(true);
                isUrgent = 0;
            }
            maintainTypeTv.setText(auditInfo.getContent());
            maintainTimeTv.setText(auditInfo.getSpendTime());
            standardTimeTv.setText(auditInfo.getStandardTime());
            remarkTv.setText(auditInfo.getCompleteRemark());
            completePics = auditInfo.getCompletePics();
        }
    }

    /**
     * Fine mode is work order type 4, or type 2 with task type 8; the deduction field then holds a
     * fine score instead of hours.
     */
    private boolean isFineMode() {
        return workOrderType == 4 || (workOrderType == 2 && taskType == 8);
    }

    /***************审核提交*******************/

    private boolean validateAudit() {
        // Checks and gathers the first layout's input before a pass or reject; it returns false
        // after showing a toast for the first failed check.
        workNum = auditInfo.getWorkNum();
        maintainType = maintainTypeTv.getText().toString();
        maintainTime = maintainTimeTv.getText().toString();
        standardTimeText = standardTimeTv.getText().toString();
        // The deduction is read again from the field, so an empty field counts as 0 whatever the
        // watcher stored.
        deduction = 0;
        if (fineTimeEt.getText() != null && !TextUtils.isEmpty(fineTimeEt.getText())) {
            String deductionText = fineTimeEt.getText().toString().trim();
            deduction = Integer.parseInt(deductionText);
        }

        // A positive deduction needs a reason picked from the popup.
        if (deduction > 0 && deductionReason == -1) {
            ToastUtils2.showForDuration(context, "请选择扣罚原因", 1000);
            return false;
        }

        if (TextUtils.isEmpty(describeEt.getContent().trim())) {
            ToastUtils2.showForDuration(context, "请填写审核意见", 1000);
            return false;
        }
        actionLog = describeEt.getContent();
        // Both scores are fixed at 5 here, replacing whatever the rating bars set.
        qualityScore = 5;
        speedScore = 5;

        // Picture types 1 to 3 require at least one attachment in the base class's attachmentList.
        if ((picRequireType==1||picRequireType==2||picRequireType==3) &&(attachmentList == null || attachmentList.isEmpty())) {
            ToastUtils2.showForDuration(context, "请选择图片", 1000);
            return false;
        }

        return true;
    }

    /**
     * Builds the audit request from the current state and sends it for the given status, 30 to
     * pass or 41 to reject; the result arrives as ORDER_AUDITING_COMMIT.
     */
    private void submitAudit(int workStatus) {
        OrderActionAuditing auditing = new OrderActionAuditing();
        auditing.setIsurgent(isUrgent);
        auditing.setServerType(serverType);
        auditing.setActionLog(actionLog);
        // The same number goes out as the fine score in fine mode and as the hour deduction
        // otherwise.
        if (isFineMode()) {
            auditing.setFineScore(deduction);
        } else {
            auditing.setDeduction(deduction);
        }
        auditing.setDeductionReason(deductionReason);
        for (int i = 0; i < postItemAdapter.getData().size(); i++) {
            PostItemArrBean bean = postItemAdapter.getData().get(i);
            bean.setTextWatcher(null);
        }
        auditing.setPostItemArr(postItemAdapter.getData());
        auditing.setSpeedScore(speedScore);
        auditing.setQualityScore(qualityScore);
        // The receivers go out with their current ratio and pay proportion.
        auditing.setUserArr(manList);
        // Without a positive work id no request is sent and no progress is shown.
        if (workId > 0) {
            showProgress(this.getString(R.string.load_data_progress_msg));
            // Attachments are uploaded only when the image section is visible and holds files;
            // otherwise the plain submit is used.
            if (layout.getVisibility() == View.VISIBLE && attachmentList != null && attachmentList.size() > 0) {
                presenter.submitAuditWithAttachments(workStatus, workId, auditing, attachmentList);
            } else {
                presenter.submitAudit(workStatus, workId, auditing);
            }
        }
    }

    /**
     * Builds the deduction reason popup: a title row with cancel, then one row and divider per
     * loaded reason, anchored at the bottom center of the audit layout.
     */
    private void showReasonPopup() {
        this.getWindowManager().getDefaultDisplay().getWidth();
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.order_audit_pop, null);
        view.setBackgroundColor(getResources().getColor(R.color.color_popup_bg));
        reasonPopLayout = (LinearLayout) view.findViewById(R.id.ll);
        View titleView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_popu_item_title,
                null);
        reasonPopLayout.addView(titleView);
        titleView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonPopup.dismiss();
            }
        });
        // Each reason code is turned into an integer with Integer.valueOf, so codes must be
        // numeric.
        if (reasonList != null && reasonList.size() > 0) {
            for (GetSelItemResp itemResp : reasonList) {
                addReasonItem(itemResp.getName(), Integer.valueOf(itemResp.getCode()));
            }
        }
        reasonPopup = new CommonPopupWindow(this);
        reasonPopup.setContentView(view);
        reasonPopup.setFocusable(true);
        reasonPopup.showAtLocation(orderAuditLL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Appends one reason row and a divider under it to the popup layout.
     */
    private void addReasonItem(final String reasonText, final int reasonCode) {
        TextView textView = this.createReasonItem(reasonText, reasonCode);
        View viewLine = this.createDividerView();
        reasonPopLayout.addView(textView);
        reasonPopLayout.addView(viewLine);
    }

    /**
     * Creates a clickable reason row that carries its code as a tag.
     */
    private TextView createReasonItem(final String reasonText, final int reasonCode) {
        final TextView item = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are in pixels, not dp.
        params.setMargins(70, 40, 0, 40);
        item.setLayoutParams(params);
        item.setText(reasonText);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setTextSize(16);
        item.setTextColor(Color.BLACK);
        item.setTag(reasonCode);
        // Picking a reason closes the popup, shows the reason text and stores its code for
        // validateAudit and submitAudit.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("tv", item.getText().toString());
                reasonPopup.dismiss();
                reasonTv.setText(reasonText);
                deductionReason = reasonCode;
            }
        });
        return item;
    }

    /**
     * A full-width divider one pixel high.
     */
    private View createDividerView() {
        View viewLine = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        viewLine.setLayoutParams(params);
        viewLine.setBackgroundResource(R.color.divide_gray_color);
        return viewLine;
    }

    /**
     * Takes the reference panel's current visibility and flips it, showing the up icon when
     * collapsed and the down icon when expanded; the overlay appears together with the panel, so
     * tapping it collapses the panel again.
     */
    private void toggleWorkHours(int visible) {
        if (visible == View.VISIBLE) {
            llWorkHoursRefer.setVisibility(View.GONE);
            top_view.setVisibility(View.GONE);
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_up);
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            tvWorkHoursUnfold.setCompoundDrawables(null, null, nav_up, null);
        } else {
            llWorkHoursRefer.setVisibility(View.VISIBLE);
            top_view.setVisibility(View.VISIBLE);
            Drawable nav_down = getResources().getDrawable(R.drawable.ic_down);
            nav_down.setBounds(0, 0, nav_down.getIntrinsicWidth(), nav_down.getIntrinsicHeight());
            tvWorkHoursUnfold.setCompoundDrawables(null, null, nav_down, null);
        }
    }

    /**
     * Copies each receiver's percentage into its pay proportion, e.g. 34, 33 and 33 become the pay
     * proportions too.
     */
    private void resetPayProportion() {
        if (manList != null) {
            for (int i = 0; i < manList.size(); ++i) {
                manList.get(i).setPayProportion(manList.get(i).getRatio());
            }
        }
    }

    /**
     * Wraps text in a blue font tag, rendered by the Html.fromHtml calls in refreshStandardTime.
     */
    private String highlightText(String text) {
        return "<font color=\"#258EFF\">" + text + "</font>";
    }

    /**
     * Runs the base handling, then records a fixed click event for opening the audit from the
     * to-do list; strEventId is not part of the tracked data.
     */
    @Override
    public void zhuGeIO(String strEventId) {
        super.zhuGeIO(strEventId);
        AnalyticsUtils.trackEvent(
                "点击审核工单",
                "首页-待办业务-审核工单",
                "四",
                "是",
                ""
        );
    }

    /**
     * Layout inflated for this screen; both page bodies and all bound views come from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_audit;
    }

    /**
     * Returns true so the base class's general layout is used.
     */
    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
