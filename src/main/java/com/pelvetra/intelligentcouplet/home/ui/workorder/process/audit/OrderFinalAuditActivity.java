/*
 * Drives the final-audit screen for one work order. Launch extras choose the order, its type and
 * its source; the presenter is then asked for the audit details and the deduction reasons, and
 * each reply comes back as an EventBus message that onEventBusCome uses to fill the form. Sources
 * 0 and 1 use the first layout, which has billable service items, a standard-hours formula,
 * deductions and a staff split. Sources 2 and 3 use the second layout, which asks only for an
 * audit opinion. manList is shared by the staff adapter, the hours breakdown and the request, and
 * its first entry is the owner. Approving or rejecting goes through a check, a confirmation
 * dialog, then submitFinalAudit or submitSecondAudit, and the outcome arrives as
 * ORDER_AUDITING_COMMIT.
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
import android.text.Selection;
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
 * 工单终审审核页面
 */
public class OrderFinalAuditActivity extends BaseAttachmentActivity {

    /**
     * Together with taskType, this selects fine-score mode through isFineScoreMode. The value 9
     * also hides the service list, the deduction, urgency and image sections, and both reject
     * buttons.
     */
    private int workOrderType;
    private int taskType;
    /**
     * Launch extra that defaults to -1. The audit info is fetched with it, and both submit methods
     * send a request only when it is positive.
     */
    private int workId;
    private int actionId;
    private int postTypeId;
    /**
     * Staff split as whole percentages. Index 0 is the owner: its row is hidden in the staff list,
     * it is shown in the separate owner fields, and it absorbs every share taken from or given to
     * another person, so the shares keep their sum. The list is refilled from the audit info and
     * from ManActivity results, and it is replaced wholesale by message 8216.
     */
    private List<ManArrBean> manList = new ArrayList<>();
    /**
     * 人员信息
     */
    private ArrayList<UserBean> selectedUsers;
    /**
     * 是否紧急
     */
    private int isUrgent = 0;
    /**
     * Starts as an empty object so that validateInput and the distribution button can read it
     * before the server replies. ORDER_AUDITING_INFO replaces it with the server data.
     */
    private OrderAuditInfo auditInfo;
    private String workNum, maintainType, maintainTime, standardTimeText;
    /**
     * 原图片
     */
    private ArrayList<String> completePics;
    /**
     * 人员适配器
     */
    private BaseRecyclerAdapter<ManArrBean> manAdapter;
    /**
     * Deduction reasons from GET_FINEREASON. They are never requested for other-source orders, so
     * the field stays null there and the reason popup then shows only its header.
     */
    private List<GetSelItemResp> reasonList;
    private LinearLayout reasonContainer;
    /**
     * qualityScore and speedScore follow the two rating bars. validateInput sets both to 5 once
     * its checks pass, so the confirmed first-layout submission carries 5 for each.
     */
    private int qualityScore;
    private int speedScore;
    /**
     * Value taken from fineTimeEt. In fine-score mode it is a penalty score capped at 100;
     * otherwise it is an amount subtracted from the total standard time. submitFinalAudit sends it
     * as fineScore or as deduction accordingly. It is 0 when the field is empty.
     */
    private int deduction = 0;
    /**
     * Code of the chosen deduction reason, set when a popup row is clicked. -1 means no reason is
     * chosen, and validateInput refuses to continue while a positive deduction has no reason.
     */
    private int deductionReason = -1;
    /**
     * Opinion text. validateInput fills it from describeEt, and submitSecondAudit fills it from
     * describeEt2 just before the request is built.
     */
    private String actionLog;
    /**
     * Sum of standard time × count over the service items. refreshStandardTime rebuilds it from
     * zero on every call.
     */
    private float totalStandardTime = 0;
    /**
     * This thread is never started. scheduleRefresh uses its run method as a Runnable posted to
     * mHandler, so a burst of count edits leads to a single recalculation on the handler's looper.
     */
    private Thread refreshThread = new Thread() {
        @Override
        public void run() {
            refreshStandardTime();
        }
    };
    /**
     * Audit type looked up from the work order type and the post type. Values 1, 2 and 3 turn on
     * the image section and make at least one image mandatory in validateInput.
     */
    private int auditType;
    /**
     * 0 and 1 select the first layout, and 2 and 3 select the second one, where isOtherSource is
     * true. Any other value shows an error toast and closes the screen. Only source 1 shows the
     * distribution button.
     */
    private int postSourceId;

    /**
     * 是否是其他支持的工单
     */
    private boolean isOtherSource;
    private int extraType;
    private int itemId;  //单据对应上报类型

    /**
     * Completion attachments taken from the audit info. The attachment buttons show its images,
     * else its first video, else its first audio, and toast when it is null.
     */
    private AttachmentBean attachmentInfo;
    private CustomBanner<String> picBanner;
    private CommonPopupWindow picPopup;
    private CommonPopupWindow reasonPopup;
    private WorkOrderAuditPresenter presenter;
    private final int fixedMode;

    public OrderFinalAuditActivity() {
        fixedMode = 2;
    }

    @BindView(R.id.describeEt)
    VoiceEditLayout2 describeEt;
    @BindView(R.id.describeEt2)
    VoiceEditLayout2 describeEt2;
    @BindView(R.id.qualityRb)
    RatingBar qualityRb;
    @BindView(R.id.speedRb)
    RatingBar speedRb;

    @BindView(R.id.ll_workHoursRefer)
    LinearLayout llWorkHoursRefer;
    @BindView(R.id.tv_workHours_unfold)
    TextView tvWorkHoursUnfold;

    @BindView(R.id.svw_layout)
    NestedScrollView svwLayout;
    @BindView(R.id.maintainType_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.auditNoPassBtn)
    TextView auditNoPassBtn;
    @BindView(R.id.auditNoPassBtn2)
    TextView auditNoPassBtn2;
    @BindView(R.id.comment_layout)
    View commentLayout;
    @BindView(R.id.layoutView1)
    View layoutView1;
    @BindView(R.id.layoutView2)
    View layoutView2;
    @BindView(R.id.standardTimeCommitLl)
    LinearLayout standardTimeCommitLl;
    @BindView(R.id.reasonRl)
    RelativeLayout reasonRl;
    @BindView(R.id.pic_btn_iv)
    ImageView pic_btn_iv;
    @BindView(R.id.pic_btn_iv2)
    ImageView pic_btn_iv2;
    @BindView(R.id.commitBtn)
    TextView commitBtn;
    @BindView(R.id.manRecyclerView)
    RecyclerView manRecyclerView;
    @BindView(R.id.manRecyclerView2)
    RecyclerView manRecyclerView2;
    @BindView(R.id.reasonTv)
    TextView reasonTv;
    @BindView(R.id.btn_distribution)
    View btnDistribution;

    @BindView(R.id.layout_urgent_order)
    LinearLayout layout_urgent_order;
    @BindView(R.id.layout_deduction_hour)
    LinearLayout layout_deduction_hour;
    @BindView(R.id.gray_drivider)
    View gray_drivider;
    @BindView(R.id.divider_line1)
    View divider_line1;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.divider_line2)
    View divider_line2;

    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.lineBott)
    View lineBott;
    @BindView(R.id.layout_deduction_reason)
    LinearLayout layout_deduction_reason;

    @BindView(R.id.selectPicRv2)
    RecyclerView selectPicRv2;
    /**
     * Title of the deduction field, changed to the score label in fine-score mode.
     */
    @BindView(R.id.tv7)
    StarTitleLayout timeLayout;
    /**
     * Its star is shown only while an hours deduction is positive, marking the deduction reason as
     * required.
     */
    @BindView(R.id.tv8)
    StarTitleLayout starTitleLayout;
    @BindView(R.id.order_audit_LL)
    RelativeLayout orderAuditLL;
    @BindView(R.id.ManRl)
    RelativeLayout ManRl;
    @BindView(R.id.ManTv)
    TextView ManTv;
    @BindView(R.id.ManTv2)
    TextView ManTv2;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.maintainTypeTv)
    TextView maintainTypeTv;
    @BindView(R.id.maintainTimeTv)
    TextView maintainTimeTv;
    @BindView(R.id.tv_allWorkHours)
    TextView tv_allWorkHours;
    /**
     * 总价
     */
    @BindView(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    /**
     * 工单补偿金
     */
    @BindView(R.id.tv_workCompensation)
    TextView tvWorkCompensation;
    /**
     * 完成说明
     */
    @BindView(R.id.tv_completeDesText)
    TextView tvCompleteDesText;
    /**
     * 原因
     */
    @BindView(R.id.tv_reasonText)
    TextView tvReasonText;
    /**
     * 物料使用原因
     */
    @BindView(R.id.materialDes)
    TextView tvMaterialDes;
    @BindView(R.id.tv_per)
    TextView tvManPer;
    @BindView(R.id.tv_per2)
    TextView tvManPer2;
    @BindView(R.id.materialContainer)
    View materialContainer;
    @BindView(R.id.materialList)
    RecyclerView materialList;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.allPrice)
    TextView allPrice;
    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.actualCostTV)
    TextView actualCostTV;
    @BindView(R.id.actualLaborCostTV)
    TextView actualLaborCostTV;
    @BindView(R.id.actualMaterialCostTV)
    TextView actualMaterialCostTV;
    /**
     * Holds the total standard time. The hours-deduction watcher reads this text as the upper
     * bound for a deduction and treats empty text as 0.
     */
    @BindView(R.id.standardTimeTv)
    TextView standardTimeTv;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.demoLayout)
    LinearLayout demoLayout;
    @BindView(R.id.standardTimeCommitTv)
    TextView standardTimeCommitTv;
    @BindView(R.id.remarkTv)
    TextView remarkTv;
    @BindView(R.id.urgentRb)
    RadioButton urgentRb;
    @BindView(R.id.nourgentRb)
    RadioButton nourgentRb;
    @BindView(R.id.workNumEt)
    EditText workNumEt;
    /**
     * Deduction input, limited to digits by initListeners. Its watcher keeps deduction in step
     * with the text.
     */
    @BindView(R.id.fineTimeEt)
    EditText fineTimeEt;
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerView;
    @BindView(R.id.maintainLL)
    LinearLayout maintainLL;
    @BindView(R.id.publicServiceRb)
    RadioButton publicServiceRb;
    @BindView(R.id.otherServiceRb)
    RadioButton otherServiceRb;

    // 评价
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_rank_layout)
    LinearLayout commentRankLayout;
    @BindView(R.id.comment_time)
    TextView commentTime;

    /**
     * Service kind chosen by the two radio buttons, either 1 or 2. It starts at 1 and is sent
     * unchanged by both submissions.
     */
    private int serverType = 1;

    /**
     * HTML formula such as total=time*count+… built by refreshStandardTime and rendered with
     * Html.fromHtml.
     */
    private String formulaText;

    /**
     * Service items whose counts can be edited in place. Its data is both the item list sent by
     * submitFinalAudit and the input to the standard-time sum.
     */
    BaseQuickAdapter<PostItemArrBean, BaseViewHolder> serviceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_audit;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        // initListeners runs first because it gives the RecyclerViews their layout managers, so
        // these are in place when setImmersiveFlags attaches the adapters and starts loading.
        initListeners();
        setImmersiveFlags();
    }

    @Override
    public void zhuGeIO(String tag) {
        // Reports the audit-click event to the analytics helper after the base class has handled
        // the tag.
        super.zhuGeIO(tag);
        AnalyticsUtils.trackEvent("点击审核工单"
                , "首页-待办业务-审核工单"
            , "四", "是", ""
        );
    }

    /**
     * Reads the launch extras, shapes the layout by source and order type, builds both adapters
     * and starts the loads. The replies come back through onEventBusCome.
     */
    private void setImmersiveFlags() {
        if (getIntent() != null) {
            // Missing extras default to -1, except the user type and itemId, which default to 0. A
            // missing postSourceId therefore falls into the error branch below.
            workId = getIntent().getIntExtra("workId", -1);
            actionId = getIntent().getIntExtra("actionId", -1);
            postTypeId = getIntent().getIntExtra("postTypeId", -1);
            extraType = getIntent().getIntExtra(WorkOrderTypeUtil.KP_PUB_USER_TYPE, 0);
            workOrderType = getIntent().getIntExtra("workOrderType", -1);
            taskType = getIntent().getIntExtra("taskType", -1);
            postSourceId = getIntent().getIntExtra("postSourceID", -1);
            itemId = getIntent().getIntExtra("itemId", 0);
        }

        if (postSourceId == 0 || postSourceId == 1) {
            layoutView1.setVisibility(View.VISIBLE);
            layoutView2.setVisibility(View.GONE);
            isOtherSource = false;
        } else if (postSourceId == 2 || postSourceId == 3) {
            layoutView1.setVisibility(View.GONE);
            layoutView2.setVisibility(View.VISIBLE);
            isOtherSource = true;
        } else {
            ToastUtils.showShort("报事类型有误！");
            finish();
        }

        // The distribution button is only offered for source 1.
        btnDistribution.setVisibility(postSourceId == 1 ? View.VISIBLE : View.GONE);
        // Fine-score mode relabels the deduction field from hours to a penalty score and hides its
        // unit label.
        if (isFineScoreMode()) {
            fineTimeEt.setHint("如实填写扣罚分数");
            tvCompany.setVisibility(View.INVISIBLE);
            timeLayout.setText("扣罚分数");
        }

        // Type 9 orders show only the existing content. The service list, deductions, urgency,
        // image upload and reject buttons are hidden, and isUrgent is forced to 0. auditType is
        // set here as well, so validateInput has a value before the audit info arrives.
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
            auditType = WorkOrderTypeUtil.getAuditType(new WorkOrderTypeUtil.WorkOrderTypeKey(
                    workOrderType, postTypeId
            ));
            auditNoPassBtn.setVisibility(View.GONE);
            auditNoPassBtn2.setVisibility(View.GONE);
        }
        // auditInfo is a placeholder until the server reply. selectedUsers starts empty, which
        // lets the add buttons seed it from manList on their first use.
        auditInfo = new OrderAuditInfo();
        presenter = new WorkOrderAuditPresenter(this);
        selectedUsers = new ArrayList<>();

        // Rows for the service items. Each row shows the reference labor charge (0.00 when none is
        // given), the standard time per unit and an editable count. Every count change schedules
        // one debounced recalculation of the hours.
        serviceAdapter = new BaseQuickAdapter<PostItemArrBean, BaseViewHolder>(R.layout.orderaudit_content_item) {


            @Override
            protected void convert(BaseViewHolder helper, PostItemArrBean item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, PostItemArrBean item) {
                // Position as of this binding. The minus and plus handlers use it, while the text
                // watcher outlives the binding and looks up the item's current index itself.
                final int position = helper.getAdapterPosition();
                String charge = (item.getLaborCost() != null && !item.getLaborCost().isEmpty()) ?
                        "参考收费 |" + item.getLaborCost() + "元" : "参考收费 | " + "0.00元";
                helper.setText(R.id.chargeTv, charge);
                helper.setText(R.id.perTimeTv, "标准工时 | " + item.getStandardTime() + "分钟/" + item.getUnit());
                helper.setText(R.id.nameTv, item.getTypeName());
                final EditText percentEdit = helper.getView(R.id.percentTv);

                //"-"
                ((ImageButton) helper.getView(R.id.minusBtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Minus: a count of 1 becomes 0 and the row at the bound position is
                        // removed. A full refresh follows because a removal shifts every later
                        // row.
                        int num = Integer.parseInt(item.getPostNum()) - 1;
                        item.setPostNum(num + "");
                        if (num <= 0) {
                            getData().remove(position);
                        }
                        notifyDataSetChanged();
                        scheduleRefresh();
                    }
                });

                //"+"
                ((ImageButton) helper.getView(R.id.addBtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plus changes only this row, so notifyItemChanged is enough.
                        item.setPostNum(String.valueOf(Integer.parseInt(item.getPostNum()) + 1));
                        notifyItemChanged(position);
                        scheduleRefresh();
                    }
                });

                // Each item gets one watcher, created the first time the item is bound and kept on
                // the item, so the same instance can later be removed from a recycled EditText.
                if (item.getTextWatcher() == null) {
                    item.setTextWatcher(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The item may have moved or been removed since it was bound. An index
                            // of -1 means it is no longer listed, and the edit is ignored.
                            int current = getData().indexOf(item);
                            if (current < 0) {
                                return;
                            }
                            String num = s.toString();
                            // An emptied field is reset to "1". That replacement fires this watcher
                            // again with "1", so the item ends up with a count of 1.
                            if (TextUtils.isEmpty(num)) {
                                ToastUtils2.showShort("输入数量不正确");
                                s.replace(0, s.length(), "1");
                                Selection.setSelection(s, s.length());
                            } else {
                                // A typed 0 stores the count and then removes the item from the
                                // list. A positive value just updates the count before the refresh
                                // is scheduled.
                                int value = Integer.parseInt(num);
                                item.setPostNum("" + value);
                                if (value <= 0) {
                                    remove(current);
                                }

                                scheduleRefresh();
                            }
                        }
                    });
                }

                // A recycled row keeps its EditText. The watcher last attached to it is kept in
                // its tag and removed before this item's watcher is added, even when no item
                // refers to it any more, so the field only writes into the item bound to it now.
                Object attached = percentEdit.getTag(R.id.percentTv);
                if (attached instanceof TextWatcher) {
                    percentEdit.removeTextChangedListener((TextWatcher) attached);
                }
                percentEdit.addTextChangedListener(item.getTextWatcher());
                percentEdit.setTag(R.id.percentTv, item.getTextWatcher());
                // Setting the text after the watcher is attached fires the watcher once for this
                // item. It writes the same count back and schedules a refresh, and the 200 ms
                // debounce folds these calls from many bound rows into one.
                helper.setText(R.id.percentTv, item.getPostNum());
            }
        };

        recyclerView.setAdapter(serviceAdapter);

        // Rows for the staff list, each with a share, a name, and minus, plus and delete buttons.
        // The owner row at index 0 is hidden, so these buttons only act on other people, and
        // shares move between that person and the owner.
        manAdapter = new BaseRecyclerAdapter<ManArrBean>(context, R.layout.server_content_man_item) {
            @Override
            public void convert(BaseViewHolder2 holder, final ManArrBean item, final int position, boolean isScrolling) {
                if (item == null) {
                    return;
                }
                ((TextView) holder.getView(R.id.percentTv)).setText(item.getRatio() + "%");
                ((ImageButton) holder.getView(R.id.minusBtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The step is 1 point for other-source orders and 5 otherwise.
                        int minRatio;
                        if (isOtherSource) {
                            minRatio = 1;
                        } else {
                            minRatio = 5;
                        }
                        int ratio = item.getRatio();
                        // When the share is at or below the step, minus removes the person from
                        // the adapter, selectedUsers and manList, and gives their share and pay
                        // proportion to the owner. For example, with a step of 5, owner 90 and
                        // person 5 become owner 95 alone.
                        if (ratio <= minRatio) {
                            removeItem(position);
                            if (selectedUsers != null && selectedUsers.size() > 0) {
                                for (UserBean bean : selectedUsers) {
                                    if (bean.getId() == item.getUserid()) {
                                        selectedUsers.remove(bean);
                                        break;
                                    }
                                }
                            }
                            if (manList != null && manList.size() > 0) {
                                int payProportion_temp = item.getPayProportion();
                                for (ManArrBean manArrBean : manList) {
                                    if (manArrBean.getUserid() == item.getUserid()) {
                                        manList.remove(manArrBean);
                                        break;
                                    }
                                }
                                manList.get(0).setRatio(manList.get(0).getRatio() + ratio);
                                manList.get(0).setPayProportion(manList.get(0).getPayProportion() + payProportion_temp);
                            }
                        } else {
                            // Otherwise the step moves from the person to the owner. With a step
                            // of 5, person 33 and owner 34 become 28 and 39.
                            if (manList != null && manList.size() > 0) {
                                for (ManArrBean manArrBean : manList) {
                                    if (manArrBean.getUserid() == item.getUserid()) {
                                        manArrBean.setRatio(manArrBean.getRatio() - minRatio);
                                        break;
                                    }
                                }
                                manList.get(0).setRatio(manList.get(0).getRatio() + minRatio);
                            }
                        }
                        manAdapter.setData(manList);
                        // Other-source orders show no hours breakdown, so only the first layout
                        // recalculates after the change.
                        if (!isOtherSource) {
                            refreshStandardTime();
                        }
                    }
                });
                ((ImageButton) holder.getView(R.id.addBtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int ratio;
                        if (isOtherSource) {
                            ratio = 1;
                        } else {
                            ratio = 5;
                        }

                        if (manList != null && manList.size() > 0) {
                            // Plus takes the step from the owner. If the owner has less than the
                            // step, only what remains moves; if the owner has 0, nothing happens.
                            // With a step of 5, owner 3 and person 20 become owner 0 and person
                            // 23.
                            if (manList.get(0).getRatio() <= ratio) {
                                ratio = manList.get(0).getRatio();
                                if (ratio <= 0) {
                                    return;
                                }
                            }
                            for (ManArrBean manArrBean : manList) {
                                if (manArrBean.getUserid() == item.getUserid()) {
                                    manArrBean.setRatio(manArrBean.getRatio() + ratio);
                                    break;
                                }
                            }
                            manList.get(0).setRatio(manList.get(0).getRatio() - ratio);
                        }
                        manAdapter.setData(manList);
                        if (!isOtherSource)
                            refreshStandardTime();
                    }
                });
                holder.setText(R.id.nameTv, item.getUserName());
                // The first entry is hidden in the list and shown instead in the separate owner
                // name and percentage fields. A reused row is shown first.
                holder.setItemVisible(true);
                if (position == 0) {
                    if (isOtherSource) {
                        ManTv2.setText(item.getUserName());
                        tvManPer2.setText(item.getRatio() + "%");
                        holder.setItemVisible(false);
                    } else {
                        ManTv.setText(item.getUserName());
                        tvManPer.setText(item.getRatio() + "%");
                        holder.setItemVisible(false);
                    }
                }
                ((ImageButton) holder.getView(R.id.auth_del)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete removes the person whatever their share, and hands both their
                        // share and their pay proportion to the owner. For example, owner 34 and
                        // person 33 become owner 67. The hours breakdown is recalculated for
                        // either source.
                        int ratio_temp = item.getRatio();
                        int payportion_temp = item.getPayProportion();
                        removeItem(position);
                        if (selectedUsers != null && selectedUsers.size() > 0) {
                            for (UserBean userBean : selectedUsers) {
                                if (userBean.getId() == item.getUserid()) {
                                    selectedUsers.remove(userBean);
                                    break;
                                }
                            }
                        }
                        if (manList != null && manList.size() > 0) {
                            for (ManArrBean manArrBean : manList) {
                                if (item.getUserid() == manArrBean.getUserid()) {
                                    manList.remove(manArrBean);
                                    break;
                                }
                            }
                        }

                        int manRatio_temp = manList.get(0).getRatio();
                        int payportion = manList.get(0).getPayProportion();
                        ManArrBean man = manList.get(0);
                        man.setRatio(manRatio_temp + ratio_temp);
                        man.setPayProportion(payportion_temp + payportion);
                        manList.set(0, man);
                        manAdapter.setData(manList);
                        refreshStandardTime();
                    }
                });

            }
        };

        // The adapter is attached to the staff list of the active layout. The second layout also
        // sets up its image picker list.
        if (isOtherSource) {
            manRecyclerView2.setNestedScrollingEnabled(false);
            manRecyclerView2.setAdapter(manAdapter);
            setupRecycler(selectPicRv2);
        } else {
            manRecyclerView.setNestedScrollingEnabled(false);
            manRecyclerView.setAdapter(manAdapter);
        }

        // Audit details arrive as ORDER_AUDITING_INFO. Deduction reasons are requested only for
        // the first layout and arrive as GET_FINEREASON.
        presenter.getAuditInfo(workId);

        if (!isOtherSource) {
            presenter.getSelItems("95");
        }
        // Posts a sticky SELECTED_SERVER_TYPE message with no data, so the service picker starts
        // without a selection until btn_addService posts the current items.
        EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.SELECTED_SERVER_TYPE, null));
        // The next EventBus message of any kind closes this progress indicator.
        showProgress(getString(R.string.load_data_progress_msg));

    }

    /**
     * Configures the image section. It is run only for first-layout orders, after the audit info
     * has arrived.
     */
    private void setupImageSection() {
        int publicIncomeOrderType = auditInfo != null ? auditInfo.getPublicIncomeOrderType() : 0;
        // Public income order types 2 and 3 hide both attachment buttons.
        if (publicIncomeOrderType == 2 || publicIncomeOrderType == 3) {
            pic_btn_iv.setVisibility(View.GONE);
            pic_btn_iv2.setVisibility(View.GONE);
        }

        auditType = WorkOrderTypeUtil.getAuditType(new WorkOrderTypeUtil.WorkOrderTypeKey(
                workOrderType, postTypeId
        ));

        // Audit types 1 to 3 allow up to 30 images and show the upload list, swapping the gray
        // divider for the bottom line.
        if (auditType == 1
                || auditType == 2
                || auditType == 3) {
            setupRecycler(imageRecyclerView);
            maxCount = 30;
            layout.setVisibility(View.VISIBLE);
            gray_drivider.setVisibility(View.GONE);
            lineBott.setVisibility(View.VISIBLE);
            imageRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from ManActivity, which both add buttons launch with request code 2. manList is
        // rebuilt as the owner followed by each selected user at a zero share, skipping the owner
        // if the owner was picked. The shares are then split evenly, the hours recalculated and
        // the pay proportions copied from the shares. If manList is empty, only selectedUsers
        // changes.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            selectedUsers = new ArrayList<>();
            if (data.getSerializableExtra("manList") != null) {
                selectedUsers.addAll((List<UserBean>) data.getSerializableExtra("manList"));
                if (manList != null && manList.size() > 0) {
                    ManArrBean manArrBean_owner = manList.get(0);//默认第一个人
                    manList.clear();
                    manList.add(manArrBean_owner);//默认第一个人
                    for (UserBean userBean : selectedUsers) {
                        if (manList.get(0).getUserid() == userBean.getId()) {
                            continue;
                        }
                        ManArrBean manArrBean = new ManArrBean();
                        manArrBean.setUserid(userBean.getId());
                        manArrBean.setRatio(0);

                        manArrBean.setUserName(userBean.getUsername());
                        manList.add(manArrBean);


                    }
                }
                distributeRatios(1);//增加人员,重置分摊比例
                refreshStandardTime();
                resetPayProportion();
            }
        }
    }


    /**
     * Shows the staff section for the current manList. With ismanadd 1, after a staff change, the
     * shares are reset. With 0, for values from the server, the stored shares are kept and only
     * visibility and the owner fields change.
     */
    private void distributeRatios(int ismanadd) {
        try {
            if (manList.size()>0){
                // With one person the list is hidden and the owner line shows 100%. After a
                // change of staff the stored ratio is set to 100 as well.
                if (manList.size() == 1) {
                    if (ismanadd == 1) {
                        manList.get(0).setRatio(100);
                    }
                    if (isOtherSource) {
                        manRecyclerView2.setVisibility(View.GONE);
                        ManTv2.setText(manList.get(0).getUserName());
                        tvManPer2.setText("100%");
                    } else {
                        manRecyclerView.setVisibility(View.GONE);
                        ManTv.setText(manList.get(0).getUserName());
                        tvManPer.setText("100%");
                    }
                } else {
                    if (isOtherSource) {
                        manRecyclerView2.setVisibility(View.VISIBLE);
                    } else {
                        manRecyclerView.setVisibility(View.VISIBLE);
                    }
                    manAdapter.setData(manList);
                    if (ismanadd == 1) {
                        // Even split with the remainder going to the owner. With 3 people, mod is
                        // 1 and per is 33, so the owner gets 34 and the others 33. With 4 people,
                        // everyone gets 25.
                        int mount = manList.size();
                        int othermanper = 100;
                        float mod = othermanper % mount;
                        int per;
                        if (mod != 0) {
                            per = (int) ((othermanper - mod) / mount);
                        } else {
                            per = othermanper / mount;
                        }
                        for (int i = 0; i < manList.size(); i++) {
                            if (i == 0) {
                                manList.get(i).setRatio((int) (mod + per));
                            } else {
                                manList.get(i).setRatio(per);
                            }
                        }
                    }


                }
            }
        } catch (Exception e) {
            // Any exception is printed and logged, and the shares stay as far as the loop had set
            // them.
            e.printStackTrace();
            LogUtil.d("Exception");
        }

    }


    @OnClick({R.id.top_view, R.id.btn_addService, R.id.btn_add2, R.id.commitBtn
            , R.id.pic_btn_iv, R.id.pic_btn_iv2, R.id.reasonRl, R.id.commitBtn2, R.id.auditNoPassBtn, R.id.auditNoPassBtn2, R.id.publicServiceRb, R.id.otherServiceRb, R.id.btn_add, R.id.btn_distribution,
            R.id.urgentRb, R.id.nourgentRb, R.id.tv_workHours_unfold, 2131296283, 2131297304, 2131297386})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.top_view:
            case R.id.tv_workHours_unfold:
                // The work-hours panel toggles from either its unfold link or the dimmed overlay
                // above it.
                toggleWorkHours(llWorkHoursRefer.getVisibility());
                break;
            case R.id.commitBtn:
                // Approval in the first layout needs validateInput to pass and then a
                // confirmation, which submits code 9. The reject button below follows the same
                // path with code 51.
                if (validateInput()) {
                    CommonDialog2.show(this, "提示", "该工单是否确认审核通过？",
                            "取消", "确认", new CommonDialog2.ConfirmListener() {
                                @Override
                                protected void onConfirm() {
                                    submitFinalAudit(9);
                                }
                            });
                } else {
                    LogUtil.d("提交前置条件不满足");
                }

                break;
            case R.id.commitBtn2:
                // The second layout checks only for a non-blank opinion before confirming. It
                // skips validateInput and its deduction and image rules.
                String moreInfo = describeEt2.getContent().trim();
                if (TextUtils.isEmpty(moreInfo)) {
                    ToastUtils2.show(context, "请填写审核意见", 1000);
                    return;
                }
                CommonDialog2.show(this, "提示", "该工单是否确认审核通过？",
                        "取消", "确认", new CommonDialog2.ConfirmListener() {
                            @Override
                            protected void onConfirm() {
                                submitSecondAudit(9);
                            }
                        });
                break;
            case R.id.pic_btn_iv:
            case R.id.pic_btn_iv2:
                // Attachments are tried in order: images, then video, then audio. Only the first
                // video or audio is played, with MEDIA_TYPE 1 for video and 2 for audio.
                if (attachmentInfo != null) {
                    if (attachmentInfo.getImg() != null &&
                            attachmentInfo.getImg().size() > 0) {
                        showPicPopup((ArrayList<String>) (attachmentInfo.getImg()));
                    } else if (attachmentInfo.getVideo() != null &&
                            attachmentInfo.getVideo().size() > 0) {
                        String videoUrl = attachmentInfo.getVideo().get(0);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("PLAY_URL", videoUrl);
                        params.put("MEDIA_TYPE", "1");
                        ActivityNavigator.start(context, PlayerActivity.class, params);
                    } else if (attachmentInfo.getAudio() != null &&
                            attachmentInfo.getAudio().size() > 0) {
                        String audioUrl = attachmentInfo.getAudio().get(0);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("PLAY_URL", audioUrl);
                        params.put("MEDIA_TYPE", "2");
                        ActivityNavigator.start(context, PlayerActivity.class, params);
                    }
                } else {
                    showShortToast("没有附件！");
                }
                break;
            case R.id.reasonRl:
                showReasonPopup();
                break;
            case R.id.auditNoPassBtn:
                if (validateInput()) {
                    CommonDialog2.show(this, "审核不通过", "该工单是否需要驳回重新处理？",
                            "取消", "驳回处理", new CommonDialog2.ConfirmListener() {
                                @Override
                                protected void onConfirm() {
                                    submitFinalAudit(51);
                                }
                            });
                }
                break;
            case R.id.auditNoPassBtn2:
                String moreInfo2 = describeEt2.getContent().trim();
                if (TextUtils.isEmpty(moreInfo2)) {
                    ToastUtils2.show(context, "请填写审核意见", 1000);
                    return;
                }
                CommonDialog2.show(this, "审核不通过", "该工单是否需要驳回重新处理？",
                        "取消", "驳回处理", new CommonDialog2.ConfirmListener() {
                            @Override
                            protected void onConfirm() {
                                submitSecondAudit(51);
                            }
                        });
                break;
            case R.id.publicServiceRb:
                serverType = 1;
                break;
            case R.id.otherServiceRb:
                serverType = 2;
                break;
            case R.id.btn_addService:
                // Takes a snapshot of the current items for the picker, sending a null count as 1.
                // The picker's choice comes back as SELECT_MAINTAIN_INFO.
                List<SrvTypeWrapper> selServerList = new ArrayList<>();
                for (PostItemArrBean item :
                        serviceAdapter.getData()) {
                    SrvTypeWrapper srvTypeWrapper = new SrvTypeWrapper();
                    int num = item.getPostNum() == null ? 1 : Integer.parseInt(item.getPostNum());
                    srvTypeWrapper.setNum(num);
                    srvTypeWrapper.setUnit(item.getUnit());
                    srvTypeWrapper.setTypeName(item.getTypeName());
                    srvTypeWrapper.setId(item.getPostItemId());
                    srvTypeWrapper.setWorkingHours(String.valueOf(item.getStandardTime()));
                    selServerList.add(srvTypeWrapper);
                }
                EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.SELECTED_SERVER_TYPE, selServerList));
                HashMap<String, Object> params = new HashMap<>();
                params.put("itemId", itemId);//将服务上报类型传过去
                ActivityNavigator.start(this, MaintainActivity.class, params);
                break;
            case R.id.btn_add2:
                // While nobody has been picked yet, selectedUsers is seeded with everyone except
                // the owner, so the picker opens with the current staff selected. Later opens
                // reuse the previous selection.
                if (manList != null && manList.size() > 0 && selectedUsers.size() == 0) {
                    for (int i = 0; i < manList.size(); i++) {
                        if (i != 0) {
                            ManArrBean manArrBean = manList.get(i);
                            UserBean userBean = new UserBean();
                            userBean.setId(manArrBean.getUserid());
                            userBean.setUsername(manArrBean.getUserName());
                            selectedUsers.add(userBean);
                        }
                    }
                }

                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("selectedManList", selectedUsers);
                bundle2.putInt("postSourceId", postSourceId);
                Intent intent2 = new Intent(this, ManActivity.class);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 2);
                break;
            case R.id.urgentRb:
                isUrgent = 1;
                break;
            case R.id.nourgentRb:
                isUrgent = 0;
                break;
            case R.id.btn_distribution:
                // Opens profit distribution with the order's labor cost, its pay proportion and
                // the current manList.
                ProfitDistributionActivity.start(
                        this,
                        auditInfo.getActualLaborCost(),
                        auditInfo.getPayProportion(),
                        manList
                );
                break;
            case R.id.btn_add:
                // Same seeding and launch as btn_add2, for the other layout's add button.
                if (manList != null && manList.size() > 0 && selectedUsers.size() == 0) {
                    for (int i = 0; i < manList.size(); i++) {
                        if (i != 0) {
                            ManArrBean manArrBean = manList.get(i);
                            UserBean userBean = new UserBean();
                            userBean.setId(manArrBean.getUserid());
                            userBean.setUsername(manArrBean.getUserName());
                            selectedUsers.add(userBean);
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedManList", selectedUsers);
                bundle.putInt("postSourceId", postSourceId);
                Intent intent = new Intent(this, ManActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                break;
            default:
                break;

        }
    }

    /**
     * Submission for the second layout. It carries urgency, service kind, the opinion and manList
     * together with attachmentList, but no deduction, service items or scores.
     */
    private void submitSecondAudit(int auditNoPass2) {
        actionLog = describeEt2.getContent();
        OrderActionAuditing orderActionAuditing = new OrderActionAuditing();
        orderActionAuditing.setIsurgent(isUrgent);
        orderActionAuditing.setServerType(serverType);
        orderActionAuditing.setActionLog(actionLog);
        orderActionAuditing.setUserArr(manList);
        if (workId > 0) {
            showProgress(getString(R.string.load_data_progress_msg));
            presenter.submitAuditWithAttachments(auditNoPass2, workId, orderActionAuditing, attachmentList);
        }
    }

    /**
     * Shows images in a popup centred on the screen's root layout, using a banner. The close image
     * dismisses the popup.
     */
    private void showPicPopup(ArrayList<String> picList) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.show_pic_info_pop, null);
        picBanner = (CustomBanner<String>) view.findViewById(R.id.banner);

        ImageView deleteImg = (ImageView) view.findViewById(R.id.delete_img);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picPopup.dismiss();
            }
        });
        setBannerImages(picList);
        picPopup = new CommonPopupWindow(this);
        picPopup.setContentView(view);
        picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picPopup.setFocusable(true);
        picPopup.showAtLocation(orderAuditLL, Gravity.CENTER, 0, 0);
    }

    /**
     * Each banner page is an ImageView scaled to fit, which Glide fills from the page's path.
     */
    private void setBannerImages(ArrayList pics) {
        ArrayList<String> imgList = pics;
        picBanner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView view = new ImageView(context);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return view;
            }

            @Override
            public void updateUI(Context context, View view, int position, String path) {
                Glide.with(context).load(path).into((ImageView) view);
            }
        }, imgList);
    }

    /**
     * Submission for the first layout, built from the state that validateInput has just refreshed.
     * The deduction goes into fineScore or deduction depending on fine-score mode.
     */
    private void submitFinalAudit(int auditActionPass) {
        OrderActionAuditing orderActionAuditing = new OrderActionAuditing();
        orderActionAuditing.setIsurgent(isUrgent);
        orderActionAuditing.setServerType(serverType);
        orderActionAuditing.setActionLog(actionLog);
        if (isFineScoreMode()) {
            orderActionAuditing.setFineScore(deduction);
        } else {
            orderActionAuditing.setDeduction(deduction);
        }
        orderActionAuditing.setDeductionReason(deductionReason);
        // The stored text watchers are cleared before the item list goes into the request, so the
        // items carry no listener. bindItem creates new watchers on demand because it checks for
        // null.
        for (int i = 0; i < serviceAdapter.getData().size(); i++) {
            serviceAdapter.getData().get(i).setTextWatcher(null);
        }
        orderActionAuditing.setPostItemArr(serviceAdapter.getData());
        orderActionAuditing.setSpeedScore(speedScore);
        orderActionAuditing.setQualityScore(qualityScore);
        orderActionAuditing.setUserArr(manList);
        if (workId > 0) {
            showProgress(getString(R.string.load_data_progress_msg));
            // Attachments are sent only when the image section is visible and holds at least one
            // entry. Otherwise the plain audit call is used.
            if (layout.getVisibility() == View.VISIBLE
                    && attachmentList != null && attachmentList.size() > 0) {
                presenter.submitAuditWithAttachments(auditActionPass, workId, orderActionAuditing, attachmentList);
            } else {
                presenter.submitAudit(auditActionPass, workId, orderActionAuditing);
            }
        }
    }

    /**
     * Builds the reason popup afresh on each open: a header with a cancel action, then one row and
     * divider for each loaded reason. Reason codes must parse as integers, because Integer.valueOf
     * throws otherwise.
     */
    private void showReasonPopup() {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.order_audit_pop, null);
        view.setBackgroundColor(getResources().getColor(R.color.color_popup_bg));
        reasonContainer = (LinearLayout) view.findViewById(R.id.ll);
        View headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_popu_item_title, null);
        reasonContainer.addView(headView);
        headView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonPopup.dismiss();
            }
        });
        //设置外部自定义数据
        if (reasonList != null && reasonList.size() > 0) {
            for (GetSelItemResp reason : reasonList) {
                addReasonItem(reason.getName(), Integer.valueOf(reason.getCode()));
            }
        }

        reasonPopup = new CommonPopupWindow(this);
        reasonPopup.setContentView(view);
        reasonPopup.setFocusable(true);
        reasonPopup.showAtLocation(orderAuditLL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void addReasonItem(String reason, int tag) {
        TextView item = createReasonView(reason, tag);
        View divider = createDividerView();

        reasonContainer.addView(item);
        reasonContainer.addView(divider);
    }

    /**
     * Reason row whose tag is the reason code. A click closes the popup, shows the reason text and
     * stores the code in deductionReason.
     */
    private TextView createReasonView(final String s, final int tag) {
        final TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(70, 40, 0, 40);
        textView.setLayoutParams(params);
        textView.setText(s);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTag(tag);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("tv", textView.getText().toString());
                reasonPopup.dismiss();
                reasonTv.setText(s);
                deductionReason = tag;
            }
        });
        return textView;
    }

    /**
     * Full-width divider one pixel high, placed after each reason row.
     */
    private View createDividerView() {
        View divider = new View(this);
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundResource(R.color.divide_gray_color);
        return divider;
    }


    /**
     * 折叠和展开
     */
    private void toggleWorkHours(int visibility) {
        // 折叠
        if (visibility == View.VISIBLE) {
            llWorkHoursRefer.setVisibility(View.GONE);
            top_view.setVisibility(View.GONE);
            // Collapsing shows the up arrow and expanding shows the down arrow. setBounds is
            // needed because setCompoundDrawables draws the drawable with the bounds it already
            // has.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_up);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvWorkHoursUnfold.setCompoundDrawables(null, null, drawable, null);
        } else { // 展开
            llWorkHoursRefer.setVisibility(View.VISIBLE);
            top_view.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_down);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvWorkHoursUnfold.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Debounce: any pending refresh is dropped before a new one is posted 200 ms ahead. Three
     * quick taps on plus therefore cause a single recalculation 200 ms after the last tap.
     */
    private void scheduleRefresh() {
        mHandler.removeCallbacks(refreshThread);
        mHandler.postDelayed(refreshThread, 200);
    }

    /**
     * Hooks up the ratings, the deduction watcher and the layout managers. It runs before any
     * adapter is attached.
     */
    private void initListeners() {
        // The overlay stays at 20% opacity, dimming what lies under the expanded work-hours panel.
        top_view.setAlpha(0.20f);
        setGeneralTitle("工单终审");
        speedRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                speedScore = (int) v;
            }
        });

        qualityRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                qualityScore = (int) v;
            }
        });

        //监听工时扣罚编辑框
        fineTimeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In fine-score mode, a score above 100 clears the field, for example when 150 is
                // typed. Clearing fires the watcher again with empty text, which leaves deduction
                // at 0. The hours formula is not touched in this mode.
                if (isFineScoreMode()) {
                    String num = s.toString();
                    if (TextUtils.isEmpty(num)) {
                        deduction = 0;
                    } else {
                        deduction = Integer.parseInt(num);
                        if (deduction > 100) {
                            fineTimeEt.setText("");
                            deduction = 0;
                        }
                    }

                } else {
                    //只有以工时来扣罚时才走这个逻辑
                    String standardTimeStr = standardTimeTv.getText().toString();
                    if (standardTimeStr == null || standardTimeStr.equals("")) {
                        standardTimeStr = "0";
                    }
                    String editStr = s.toString();
                    if (editStr == null || TextUtils.isEmpty(editStr)) {
                        deduction = 0;
                    } else {
                        // In hours mode the deduction may not exceed the total in standardTimeTv.
                        // With a total of 60, typing 70 gives -10 and clears the field, while 40
                        // is kept and the formula shows 20.
                        deduction = Integer.parseInt(editStr);
                        float timeAfter = Float.parseFloat(standardTimeStr) - deduction;
                        if (timeAfter < 0) {
                            fineTimeEt.setText("");
                            deduction = 0;
                        }

                    }
                    // The star on the reason title follows whether a positive hours deduction is
                    // in place.
                    if (deduction > 0) {
                        starTitleLayout.setStarVisible(true);
                    } else {
                        starTitleLayout.setStarVisible(false);
                    }
                    refreshStandardTime();
                }

            }
        });
        // Only digits can be typed, so parseInt never meets a sign or a decimal point here.
        fineTimeEt.setKeyListener(DigitsKeyListener.getInstance("1234567890"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0,
                2, getResources().getColor(R.color.divide_gray_color)));
        manRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        manRecyclerView2.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 刷新标准工时
     */
    private void refreshStandardTime() {
        // Rebuilds the hours summary from the service items, the deduction and manList. Items with
        // an empty count are left out of both the sum and the formula.
        standardTimeCommitLl.removeAllViews();
        formulaText = "";
        totalStandardTime = 0;
        for (int i = 0; i < serviceAdapter.getItemCount(); i++) {
            if (serviceAdapter.getItem(i).getPostNum() != null &&
                    !TextUtils.isEmpty(serviceAdapter.getItem(i).getPostNum())) {
                // Example: items of 30 per unit ×2 and 15 per unit ×1 give a total of 75, shown as
                // 75=30*2+15*1 with the numbers in blue and units appended. A unit whose text is
                // "null" counts as none.
                totalStandardTime += serviceAdapter.getItem(i).getStandardTime() * Float.parseFloat(serviceAdapter.getItem(i).getPostNum());
                String unit = (serviceAdapter.getItem(i).getUnit() != null && !serviceAdapter.getItem(i).getUnit().equals("null"))
                        ? serviceAdapter.getItem(i).getUnit() : "";

                String firstTimeS = wrapBlueFont(serviceAdapter.getItem(i).getStandardTime() + "") + "*" +
                        serviceAdapter.getItem(i).getPostNum() + unit;
                if (i == serviceAdapter.getItemCount() - 1) {
                    formulaText += firstTimeS;
                } else {
                    formulaText += (firstTimeS + "+");
                }

            }
        }
        // With a deduction of 10, the formula becomes 65=30*2+15*1-10, and each person's share
        // below is computed from 65 instead of 75.
        final float baseTime;
        if (deduction == 0) {
            formulaText = wrapBlueFont(String.valueOf(totalStandardTime)) + "=" + formulaText;
            baseTime = totalStandardTime;
        } else {
            formulaText = formulaText + "-" + wrapBlueFont(String.valueOf(deduction));
            formulaText = wrapBlueFont((totalStandardTime - deduction) + "") + "=" + formulaText;
            baseTime = totalStandardTime - deduction;
        }

        // standardTimeTv keeps the total before deduction, which the deduction watcher uses as its
        // bound. tv_allWorkHours shows the total after deduction.
        standardTimeTv.setText(totalStandardTime + "");
        tv_allWorkHours.setText(totalStandardTime - deduction + "");

        // With no items, the total and the formula are blanked and the list is hidden. The
        // per-person lines were already removed at the top.
        if (serviceAdapter.getItemCount() == 0) {
            standardTimeTv.setText("");
            standardTimeCommitTv.setText("");
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            standardTimeCommitTv.setText(Html.fromHtml(formulaText));

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(5));

            // man list
            if (manList != null && manList.size() > 0) {
                // One line per person showing name, share and baseTime × share / 100. For example,
                // 65 × 34 / 100 gives 22.1.
                for (int i = 0; i < manList.size(); i++) {
                    String originTxt = manList.get(i).getUserName() + "(" + String.valueOf(manList.get(i).getRatio()) + "%): ";
                    String txt = originTxt + wrapBlueFont(String.valueOf(baseTime * manList.get(i).getRatio() / 100));

                    TextView textView = new TextView(context);
                    textView.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setText(Html.fromHtml(txt));
                    textView.setLayoutParams(linearLayoutParams);
                    standardTimeCommitLl.addView(textView);
                }
            }
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        // Every message closes the progress indicator before its code is checked, including
        // messages this screen ignores.
        closeProgress();
        if (message == null) {
            return;
        }
        switch (message.getCode()) {
            // Stores the deduction reasons for the popup. A failed status is shown through
            // ErrorMessageUtil, and a missing result through the generic load-failure text.
            case MsgConstant.GET_FINEREASON:
                try {
                    HttpResult<List<GetSelItemResp>> result = (HttpResult<List<GetSelItemResp>>) message.getData();
                    if (result != null) {
                        if (result.isSuccess()) {
                            reasonList = result.data;
                        } else {
                            showShortToast(ErrorMessageUtil.getMessage(result.status));
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.load_data_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MsgConstant.SELECT_MAINTAIN_INFO:
                if (message.getData() != null) {
                    List<PostItemArrBean> postItemArrBeans =
                            (List<PostItemArrBean>) message.getData();
                    // The presenter merges the picker's result into the current items, then the
                    // list and totals are refreshed. An empty merge hides the list and skips the
                    // recalculation.
                    serviceAdapter.setNewData(presenter.mergePostItems(serviceAdapter.getData(), postItemArrBeans));
                    if (serviceAdapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        refreshStandardTime();
                    }
                }
                break;
            case MsgConstant.ORDER_AUDITING_COMMIT:
                if (message.getData() != null) {
                    HttpResult result = (HttpResult) message.getData();
                    if (result != null && result.isSuccess()) {
                        // On success, shows a toast, posts LOAD_AGAIN with 9 to listeners and
                        // closes the screen. A failed result shows its own message.
                        showShortToast("审核成功!");
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, 9));
                        finish();
                    } else {
                        showShortToast(result.msg);
                    }
                } else {
                    showShortToast("审核失败!");
                }
                break;
            case MsgConstant.ORDER_AUDITING_INFO:
                HttpResult<OrderAuditInfo> auditInfoHttpResult = (HttpResult<OrderAuditInfo>) message.getData();
                if (auditInfoHttpResult != null && auditInfoHttpResult.isSuccess()) {
                    auditInfo = auditInfoHttpResult.data;

                    // Adds one star image per comment score point and shows the content, with "无"
                    // when it is empty. Without a comment, the whole section is hidden.
                    if (auditInfo.getComment() != null) {
                        commentLayout.setVisibility(View.VISIBLE);
                        int score = auditInfo.getComment().getCommentScore();
                        if (score > 0) {
                            for (int i = 0; i < score; i++) {
                                ImageView star = new ImageView(this);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMarginStart((int) getResources().getDimension(R.dimen.dp_12));
                                star.setLayoutParams(params);
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_comment_star);
                                star.setImageDrawable(drawable);
                                commentRankLayout.addView(star);
                            }
                        }

                        String contentText = auditInfo.getComment().getCommentContent();
                        commentContent.setText(TextUtils.isEmpty(contentText) ? "无" : contentText);
                        commentTime.setText(auditInfo.getComment().getCommentTime());
                    } else {
                        commentLayout.setVisibility(View.GONE);
                    }

                    // fillAuditInfo runs first, so standardTimeTv holds the server's standard time
                    // when fineTimeEt is set below and its watcher checks the deduction against
                    // that value.
                    fillAuditInfo();
                    completePics = auditInfo.getCompletePics();

                    //审核人在人员信息分摊中时，把审核人排在第一个
                    List<ManArrBean> manArrBeanList = auditInfo.getUserArr();
                    if (manArrBeanList != null && manArrBeanList.size() > 0) {
                        // manList is replaced only when the server sends staff. Otherwise the
                        // earlier list is kept.
                        manList.clear();
                        for (ManArrBean manArrBean : manArrBeanList) {
                            Log.e("======", "manArrBean.getUserid()=" + manArrBean.getUserid());
                            Log.e("======", "orderAuditInfo.getReceiverId()=" + auditInfo.getReceiverId());
                            if (manArrBean.getUserid() == auditInfo.getReceiverId()) {
                                manList.add(0, manArrBean);
                            } else {
                                manList.add(manArrBean);
                            }
                        }
                    }

                    attachmentInfo = auditInfo.getCompleteAttachment();
                    if (manList != null && manList.size() > 0) {
                        // Mode 0 only updates visibility and the owner fields, so the shares sent
                        // by the server stand.
                        distributeRatios(0);
                    }

                    // Other-source orders show the price and compensation with two decimals, plus
                    // remark, reason and material text, each with a fallback for empty text, and
                    // the opinion from the first audit.
                    if (isOtherSource) {
                        //总价
                        tvOrderPrice.setText(String.format("%.2f 元", Double.valueOf(auditInfo.getOrderPrice())));
                        //工单补偿金
                        tvWorkCompensation.setText(String.format("%.2f 元", Double.valueOf(auditInfo.getOrderReward())));
                        String des = TextUtils.isEmpty(auditInfo.getCompleteRemark()) ? "没有备注信息" : auditInfo.getCompleteRemark();
                        //完成说明
                        tvCompleteDesText.setText(des);
                        //原因
                        tvReasonText.setText(auditInfo.getReason());
                        //物料使用信息
                        String s = TextUtils.isEmpty(auditInfo.getMaterialUsage()) ? "没有物料备注相关信息" : auditInfo.getMaterialUsage();
                        tvMaterialDes.setText(s);

                        describeEt2.setText(auditInfo.getFirstVerifyComment());
                    } else {
                        reasonTv.setText(auditInfo.getFineReasonDesc());
                        // Setting the fine hour fires the fineTimeEt watcher, which sets deduction
                        // and, in hours mode, recalculates. The later refreshStandardTime redoes
                        // the sum once the items are in place.
                        fineTimeEt.setText(auditInfo.getFineHour());
                        describeEt.setText(auditInfo.getFirstVerifyComment());

                        serviceAdapter.setNewData(auditInfo.getPostItemArr());
                        if (serviceAdapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            if (workOrderType == 9) {
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        refreshStandardTime();
                        showMaterialInfo();
                        setupImageSection();
                    }

                    //显示照片
                    if (auditInfo.getAttachmentTypeVo() != null && auditInfo.getAttachmentTypeVo().getImg().size() != 0 && adapter != null) {
                        imgList.addAll(auditInfo.getAttachmentTypeVo().getImg());
                        if (attachmentList == null) {
                            attachmentList = new ArrayList<>();
                        } else {
                            attachmentList.clear();
                        }
                        attachmentList.addAll(imgList);
                        adapter.setData(imgList);
                    }


                    // Actual total, labor and material costs are shown as given, with a currency
                    // suffix.
                    actualCostTV.setText(auditInfo.getActualCost() + "元");
                    actualLaborCostTV.setText(auditInfo.getActualLaborCost() + "元");
                    actualMaterialCostTV.setText(auditInfo.getActualMaterialCost() + "元");
                } else {
                    ToastUtils2.show(context, "获取工单信息失败!", 1000);
                }
                break;
            // Replaces manList with the delivered list and shows it. The hours breakdown is not
            // recalculated here.
            case 8216:
                if (message.getData() != null) {
                    List<ManArrBean> manArrBeans = (List<ManArrBean>) message.getData();
                    manList = manArrBeans;
                    manAdapter.setData(manList);
                }
                break;
            default:

                break;

        }
    }

    /**
     * Material section, hidden when there is no material info. The list is shown only when it has
     * entries; each row gives the stock name and the used quantity with its unit. The total price
     * and the reason follow.
     */
    private void showMaterialInfo() {
        ApplyInfosEntity materialInfo = auditInfo != null ? auditInfo.getMaterialUseInfo() : null;
        if (materialInfo == null) {
            materialContainer.setVisibility(View.GONE);
            return;
        }

        boolean hasMaterial = materialInfo.getMaterials() != null
                && materialInfo.getMaterials().size() != 0 ? true : false;
        materialList.setVisibility(hasMaterial ? View.VISIBLE : View.GONE);

        BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity> adapter = new BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity>(
                getApplicationContext(),
                R.layout.material_limit_list_item
        ) {
            @Override
            public void convert(BaseViewHolder2 holder, ApplyInfosEntity.MaterialsEntity data, int position, boolean isScrolling) {
                ((TextView) holder.getView(R.id.name)).setText(data.getStockName());
                ((TextView) holder.getView(R.id.count)).setText(data.getUsedNum() + data.getUnit());
            }
        };
        materialList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        materialList.setAdapter(adapter);
        adapter.setData(materialInfo.getMaterials());

        allPrice.setText("¥ " + materialInfo.getOrderMaterialTotalPrice());
        reason.setText(auditInfo.getReason());
    }

    /**
     * 填充原工单信息
     */
    private void fillAuditInfo() {
        if (auditInfo != null) {
            orderNoTv.setText(auditInfo.getWorkNum());

            // An isurgent of "1" checks the urgent button and sets isUrgent to 1. Any other value
            // selects not urgent.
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
     * 工单类型为4或2-8时按分数扣罚
     */
    private boolean isFineScoreMode() {
        // In this mode the deduction field takes a score of at most 100, is sent as fineScore and
        // does not change the hours formula.
        return (workOrderType == 4 ||
                (workOrderType == 2 && taskType == 8)
        );
    }

    /**
     * Checks the first-layout form in order and stops at the first failure with a toast: a reason
     * when the deduction is positive, then a non-blank opinion, then images for audit types 1 to
     * 3. On success it also sets actionLog and both scores.
     */
    private boolean validateInput() {
        workNum = auditInfo.getWorkNum();
        maintainType = maintainTypeTv.getText().toString();
        maintainTime = maintainTimeTv.getText().toString();
        standardTimeText = standardTimeTv.getText().toString();

        // Re-reads the deduction from the field, so the value matches the text even if a watcher
        // has reset it.
        if (fineTimeEt.getText() == null || TextUtils.isEmpty(fineTimeEt.getText())) {
            deduction = 0;
        } else {
            deduction = Integer.parseInt(fineTimeEt.getText().toString().trim());
        }
        if (deduction > 0 && deductionReason == -1) {
            ToastUtils2.show(context, "请选择扣罚原因", 1000);
            return false;
        }

        String moreInfo = describeEt.getContent().trim();
        if (TextUtils.isEmpty(moreInfo)) {
            ToastUtils2.show(context, "请填写审核意见", 1000);
            return false;
        }
        actionLog = describeEt.getContent();
        qualityScore = 5;
        speedScore = 5;

        if (auditType == 1
                || auditType == 2
                || auditType == 3) {
            if (attachmentList != null && !attachmentList.isEmpty()) {
                return true;
            } else {
                ToastUtils2.show(context, "请选择图片", 1000);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Copies each share into the pay proportion, so after a staff change with shares 34/33/33 the
     * pay proportions also become 34/33/33.
     */
    private void resetPayProportion() {
        if (manList != null) {
            for (int i = 0; i < manList.size(); i++) {
                manList.get(i).setPayProportion(manList.get(i).getRatio());
            }
        }
    }

    /**
     * Wraps a value in a blue font tag for Html.fromHtml, used by the hours formula and the
     * per-person lines.
     */
    private String wrapBlueFont(String s) {
        return "<font color=\"#258EFF\">" + s + "</font>";
    }

}
