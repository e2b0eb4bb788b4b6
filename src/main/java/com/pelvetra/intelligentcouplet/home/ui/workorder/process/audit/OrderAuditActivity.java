/*
 * Drives the audit screen for one work order: it loads the order, lets the auditor adjust service
 * items, participants' shares, a deduction and an opinion, and submits the result. initViews wires
 * the listeners first and then reads the intent extras, which choose one of two layouts. It then
 * builds the item and participant adapters and asks the presenter for the order. Replies arrive on
 * the main thread through onEventBusCome, keyed by MsgConstant codes. postItems, manList and
 * deductionScore are shared state: the row buttons and watchers change them, and
 * refreshWorkHourSummary reads them to rebuild the work-hour formula and each person's share.
 * Submitting goes through checkCommitConditions and then submitAudit, and a successful commit
 * event closes the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.audit.OrderAuditPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.ManActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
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
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout2;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.DropDownPopup;
import com.donkingliang.banner.CustomBanner;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses attachmentList, maxCount, mHandler, setupRecycler, showProgress and other members that are
 * not declared here, so they come from BaseAttachmentActivity.
 */
public class OrderAuditActivity extends BaseAttachmentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.workNumEt)
    EditText workNumEt;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.nourgentRb)
    RadioButton nourgentRb;
    @BindView(R.id.urgentRb)
    RadioButton urgentRb;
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

    @BindView(R.id.fineTimeEt)
    EditText fineTimeEt;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.describeEt)
    VoiceEditLayout2 describeEt;
    @BindView(R.id.describeEt2)
    VoiceEditLayout2 describeEt2;
    @BindView(R.id.qualityRb)
    RatingBar qualityRb;
    @BindView(R.id.speedRb)
    RatingBar speedRb;
    @BindView(R.id.selectPicRv2)
    RecyclerView selectPicRv2;
    @BindView(R.id.maintainLL)
    LinearLayout maintainLL;
    @BindView(R.id.commitBtn)
    TextView commitBtn;
    @BindView(R.id.reasonRl)
    RelativeLayout reasonRl;
    @BindView(R.id.reasonTv)
    TextView reasonTv;
    @BindView(R.id.order_audit_LL)
    RelativeLayout orderAuditLL;
    @BindView(R.id.svw_layout)
    NestedScrollView svwLayout;
    @BindView(R.id.maintainType_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv7)
    StarTitleLayout timeLayout;
    @BindView(R.id.tv8)
    StarTitleLayout starTitleLayout;
    @BindView(R.id.remarkTv)
    TextView remarkTv;

    //报事类型
    private int postSourceId;
    @BindView(R.id.layoutView1)
    View layoutView1;
    @BindView(R.id.layoutView2)
    View layoutView2;
    /**
     * Set in initIntentAndAdapters. It is true for postSourceId 2 or 3. It picks the header views
     * and recycler used for participants, and it makes the share step 1% instead of 5%.
     */
    private boolean useSecondLayout;//是否使用第二套布局
    @BindView(R.id.ManRl)
    RelativeLayout ManRl;
    @BindView(R.id.ManTv2)
    TextView ManTv2;
    @BindView(R.id.ManTv)
    TextView ManTv;
    @BindView(R.id.tv_per2)
    TextView tvManPer2;
    @BindView(R.id.tv_per)
    TextView tvManPer;
    @BindView(R.id.manRecyclerView2)
    RecyclerView manRecyclerView2;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.manRecyclerView)
    RecyclerView manRecyclerView;
    @BindView(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerView;
    @BindView(R.id.pic_btn_iv)
    ImageView pic_btn_iv;
    @BindView(R.id.pic_btn_iv2)
    ImageView pic_btn_iv2;
    /**
     * Shared by both layouts; it is attached to manRecyclerView2 when useSecondLayout is true and
     * to manRecyclerView otherwise.
     */
    private BaseRecyclerAdapter<ManArrBean> manAdapter;
    /**
     * Participants with their percentage shares. Index 0 is treated as the owner (the order's
     * receiver after loading), and every step, delete or removal moves percentage to or from that
     * entry, so the button handlers keep the total where it started.
     */
    private List<ManArrBean> manList = new ArrayList<>();
    private String orderNum;
    private String maintainType;
    private String maintainTime;
    private String standardTime;
    /**
     * Service items for the order. postNum is kept as a string: the row buttons parse it with
     * Integer.parseInt, and the summary parses it with Float.parseFloat.
     */
    private List<PostItemArrBean> postItems;
    BaseRecyclerAdapter<PostItemArrBean> postItemAdapter;
    /**
     * Audit opinion text, taken from describeEt on the main commit and from describeEt2 on the log
     * commit.
     */
    private String actionLog;
    /**
     * 0 or 1. The radio buttons and fillOrderInfo set it, and it is forced to 0 when workOrderType
     * is 9.
     */
    private int isUrgent = 0;
    /**
     * 1 after the public-service radio is tapped, 2 after the other-service radio; it starts at 1.
     */
    private int serverType = 1;
    private int speedScore;
    private int qualityScore;
    private int workId;
    private int actionId;
    private int postTypeId;
    /**
     * Parsed from fineTimeEt. In fine mode it is a score of at most 100. Otherwise it is minutes
     * taken off the total standard time, and it may not exceed that total.
     */
    private int deductionScore = 0;
    /**
     * -1 means no reason has been picked. A tap in the reason popup stores that reason's code
     * here, and checkCommitConditions refuses a positive deduction while this is still -1.
     */
    private int deductionReasonIndex = -1;
    private int workOrderType;
    private int taskType;
    /**
     * Values 1, 2 or 3 make a picture mandatory on commit and cause updateImageVisibility to show
     * the picker.
     */
    private int imageRequiredType;
    private LinearLayout reasonPopupLayout;
    private OrderAuditInfo orderAuditInfo;

    /**
     * Sum of standardTime × postNum over all items with a count, before any deduction;
     * refreshWorkHourSummary recomputes it from scratch.
     */
    private float totalStandardTime = 0;
    /**
     * HTML string rendered through Html.fromHtml, with the numbers wrapped in colour tags by
     * wrapColorText.
     */
    private String workHourFormula;
    /**
     * Request code for the participant chooser; onActivityResult only handles results that carry
     * this code.
     */
    private final int requestCodeSelectMan = 2;
    OrderAuditPresenter presenter;

    private ArrayList<String> completePics;
    /**
     * Set from the loaded order. The picture buttons show its images first, and fall back to its
     * first video and then its first audio.
     */
    private AttachmentBean completeAttachment;

    DropDownPopup picPopup;
    CustomBanner<String> picBanner;
    DropDownPopup reasonPopup;

    //==材料使用限制==
    /**
     * 总价
     */
    @BindView(R.id.allPrice)
    TextView allPrice;
    /**
     * 事由
     */
    @BindView(R.id.reason)
    TextView reason;
    /**
     * 容器布局
     */
    @BindView(R.id.materialContainer)
    View materialContainer;
    /**
     * 列表
     */
    @BindView(R.id.materialList)
    RecyclerView materialList;
    /**
     * 物料备注
     */
    @BindView(R.id.materialDes)
    TextView tvMaterialDes;
    @BindView(R.id.demoLayout)
    LinearLayout demoLayout;
    @BindView(R.id.layout_deduction_hour)
    LinearLayout layout_deduction_hour;        // 扣罚工时
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.layout_deduction_reason)
    LinearLayout layout_deduction_reason;// 扣罚原因
    @BindView(R.id.divider_line1)
    View divider_line1;
    @BindView(R.id.layout_urgent_order)
    LinearLayout layout_urgent_order;        // 是否急单
    @BindView(R.id.divider_line2)
    View divider_line2;
    @BindView(R.id.layout)
    RelativeLayout layout;            // 图片选择页面
    @BindView(R.id.gray_drivider)
    View gray_drivider;
    @BindView(R.id.lineBott)
    View lineBott;                // 图片选择下画线
    @BindView(R.id.tv_workCompensation)
    TextView tvWorkCompensation;// 工单补偿
    @BindView(R.id.tv_completeDesText)
    TextView tvCompleteDesText;    // 完成描述
    @BindView(R.id.tv_reasonText)
    TextView tvReasonText;
    @BindView(R.id.tv_workHours_unfold)
    TextView tvWorkHoursUnfold;    // 工时计算参考展开
    @BindView(R.id.ll_workHoursRefer)
    LinearLayout llWorkHoursRefer;// 工时计算参考
    @BindView(R.id.standardTimeCommitTv)
    TextView standardTimeCommitTv;    // 总工时=标准工时
    @BindView(R.id.standardTimeCommitLl)
    LinearLayout standardTimeCommitLl;// 用户工时
    @BindView(R.id.tv_allWorkHours)
    TextView tv_allWorkHours;        // 完工工时

    /**
     * Users other than the owner. They are sent to ManActivity as the preselection and replaced by
     * the list it returns; the minus and delete buttons also remove users from it.
     */
    private ArrayList<UserBean> selectedUsers;
    /**
     * Filled by the GET_FINEREASON event. While it is null or empty, the reason popup shows only
     * its title row.
     */
    private List<GetSelItemResp> failureReasons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_audit;
    }

    /**
     * Listeners and layout managers are set up before the adapters are attached and the loads are
     * started, so views are ready when the first data arrives.
     */
    @Override
    protected void initViews() {
        initViewsAndListeners();
        initIntentAndAdapters();
    }

    /**
     * Missing extras default to -1, so workId -1 skips both the submit requests later on. The
     * layout choice must come before the adapters are built, because the participant adapter and
     * the recycler it attaches to depend on useSecondLayout.
     */
    private void initIntentAndAdapters() {
        if (getIntent() != null) {
            workId = getIntent().getIntExtra("workId", -1);
            actionId = getIntent().getIntExtra("actionId", -1);
            postTypeId = getIntent().getIntExtra("postTypeId", -1);
            workOrderType = getIntent().getIntExtra("workOrderType", -1);
            taskType = getIntent().getIntExtra("taskType", -1);
            postSourceId = getIntent().getIntExtra("postSourceID", -1);
        }
        // 是否展示第二套界面
        if (postSourceId == 0 || postSourceId == 1) {
            layoutView1.setVisibility(View.VISIBLE);
            layoutView2.setVisibility(View.GONE);
            useSecondLayout = false;
        } else if (postSourceId == 2 || postSourceId == 3) {
            layoutView1.setVisibility(View.GONE);
            layoutView2.setVisibility(View.VISIBLE);
            useSecondLayout = true;
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort("报事类型有误！");
            finish();
        }

        // In fine mode the same input field takes a deduction score rather than minutes, so its
        // hint and label change and the unit text is hidden.
        if (isFineMode()) {
            fineTimeEt.setHint("如实填写扣罚分数");
            tvCompany.setVisibility(View.INVISIBLE);
            timeLayout.setText("扣罚分数");
        }
        // Type 9 orders hide the item list, the deduction, the reason, the urgency choice and the
        // picture picker, and they are submitted as not urgent.
        if (workOrderType == 9) {
            recyclerView.setVisibility(View.GONE);
            demoLayout.setVisibility(View.GONE);
            maintainTypeTv.setText("工单已有");

            // 扣罚工时
            layout_deduction_hour.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);

            // 扣罚原因
            layout_deduction_reason.setVisibility(View.GONE);
            divider_line1.setVisibility(View.GONE);

            // 是否急单
            layout_urgent_order.setVisibility(View.GONE);
            divider_line2.setVisibility(View.GONE);
            isUrgent = 0;

            // 图片选择
            layout.setVisibility(View.GONE);
            gray_drivider.setVisibility(View.VISIBLE);
            lineBott.setVisibility(View.GONE);
            imageRecyclerView.setVisibility(View.GONE);

            imageRequiredType = ImageRequiredUtils.getImageRequiredType(new ImageRequiredUtils.Params(workOrderType, postTypeId));
        }

        // These fresh objects exist before any reply arrives, so the handlers and
        // refreshWorkHourSummary never see null lists, even if the order load fails.
        orderAuditInfo = new OrderAuditInfo();
        presenter = new OrderAuditPresenter(this);
        postItems = new ArrayList<>();
        selectedUsers = new ArrayList<>();
        // Each row shows the reference charge, the standard time per unit, the item name and an
        // editable count with minus and plus buttons; every change feeds refreshWorkHourSummary.
        postItemAdapter = new BaseRecyclerAdapter<PostItemArrBean>(context, R.layout.orderaudit_content_item) {
            @Override
            public void convert(final BaseViewHolder2 holder, final PostItemArrBean item, final int position, boolean isScrolling) {
                if (item != null) {
                    String chargeStr;
                    // An empty or null labour cost is shown as a zero charge rather than a blank.
                    if (item.getLaborCost() != null && !item.getLaborCost().isEmpty()) {
                        chargeStr = "参考收费 |" + item.getLaborCost() + "元";
                    } else {
                        chargeStr = "参考收费 | 0.00元";
                    }
                    holder.setText(R.id.chargeTv, chargeStr);
                    holder.setText(R.id.perTimeTv, "标准工时 | " + item.getStandardTime() + "分钟/" + item.getUnit());
                    holder.setText(R.id.nameTv, item.getTypeName());
                    // Rows are recycled. The watcher added on the previous bind is kept in the
                    // view tag and removed here, so the setText below does not fire a watcher that
                    // still points to another item.
                    EditText percentEt = (EditText) holder.getView(R.id.percentTv);
                    Object oldWatcher = percentEt.getTag(R.id.percentTv);
                    if (oldWatcher instanceof TextWatcher) {
                        percentEt.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    // Sets the count while no watcher is attached, so binding does not write back
                    // to postItems or schedule a refresh.
                    holder.setText(R.id.percentTv, item.getPostNum());
                    ImageButton minusBtn = (ImageButton) holder.getView(R.id.minusBtn);
                    // The handler looks the item up by identity instead of trusting the bound
                    // position, because rows shift after removals; an item already gone from
                    // postItems is ignored.
                    minusBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int index = postItems.indexOf(item);
                            if (index < 0) {
                                return;
                            }
                            // postNum must be an integer string here, or parseInt throws. For
                            // example, "2" becomes "1" and the row is redrawn, while "1" reaches
                            // zero and removes the item.
                            int number = Integer.parseInt(postItems.get(index).getPostNum());
                            number--;
                            if (number > 0) {
                                postItems.get(index).setPostNum(String.valueOf(number));
                                notifyItemChanged(index);
                            } else if (number == 0) {
                                // removeItem drops the adapter row, and the loop then removes the
                                // entry with the same postItemId from postItems.
                                removeItem(index);
                                for (PostItemArrBean bean : postItems) {
                                    if (bean.getPostItemId() == item.getPostItemId()) {
                                        postItems.remove(bean);
                                        break;
                                    }
                                }
                                // An empty item list hides the recycler.
                                if (postItems.size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Reached only when the stored count was already zero or negative
                                // before the click.
                                showToast("数量为0,无需再点");
                            }
                            // The totals are recomputed after each click, including the one that
                            // removes an item.
                            refreshWorkHourSummary();
                        }
                    });
                    ImageButton addBtn = (ImageButton) holder.getView(R.id.addBtn);
                    // Same lookup as minus: "3" becomes "4", and there is no upper limit.
                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int index = postItems.indexOf(item);
                            if (index < 0) {
                                return;
                            }
                            int number = Integer.parseInt(postItems.get(index).getPostNum());
                            number++;
                            postItems.get(index).setPostNum(String.valueOf(number));
                            notifyItemChanged(index);
                            refreshWorkHourSummary();
                        }
                    });
                    EditText tv = (EditText) holder.getView(R.id.percentTv);
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // A count of "0" or an empty field is not stored; it only shows a
                            // toast, so the last valid count stays in postItems.
                            String tempCount = s.toString();
                            if (!tempCount.contentEquals("0") && !tempCount.contentEquals("")) {
                                // When the text already matches the stored postNum, returning
                                // here stops that from storing the value again and queuing
                                // another refresh.
                                int index = postItems.indexOf(item);
                                // The early return covers both a row whose item has been removed
                                // and text that already matches the stored count.
                                if (index < 0 || TextUtils.equals(tempCount, postItems.get(index).getPostNum())) {
                                    return;
                                }
                                // The write is guarded against an index past the adapter's current
                                // row count.
                                if (index < postItemAdapter.getItemCount()) {
                                    postItems.get(index).setPostNum(tempCount);

                                    // Debounce: each keystroke cancels the pending refresh and
                                    // schedules a new one 200 ms later. Typing "12" quickly
                                    // therefore gives one refresh for 12 rather than one for 1 and
                                    // another for 12.
                                    mHandler.removeCallbacks(refreshRunnable);
                                    mHandler.postDelayed(refreshRunnable, 200);
                                }
                            } else {
                                showToast("请输入正确数量！");
                            }

                        }
                    };
                    // The watcher is attached after the count is set, and it is stored in the tag
                    // so the next bind of this view can detach it.
                    tv.addTextChangedListener(watcher);
                    tv.setTag(R.id.percentTv, watcher);
                }
            }
        };
        recyclerView.setAdapter(postItemAdapter);

        // Each row shows one participant's share, with step buttons that trade percentage with the
        // owner at index 0 and a delete button that hands the whole share to the owner.
        manAdapter = new BaseRecyclerAdapter<ManArrBean>(context, R.layout.server_content_man_item) {

            @Override
            public void convert(BaseViewHolder2 holder, final ManArrBean man, final int position, boolean isScrolling) {
                if (man != null) {
                    TextView tv = (TextView) holder.getView(R.id.percentTv);
                    tv.setText(man.getRatio() + "%");

                    ImageButton minusBtn = (ImageButton) holder.getView(R.id.minusBtn);
                    minusBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Step size: 1% in the second layout and 5% in the first.
                            int unit = useSecondLayout ? 1 : 5;
                            // A share at or below one step is removed outright, and its remainder
                            // goes to the owner. For example, with a 5% step, 5% is removed and
                            // the owner gains 5.
                            if (man.getRatio() <= unit) {
                                //移除man
                                int temRation = man.getRatio();
                                removeItem(position);
                                // Dropping the user from selectedUsers keeps the chooser's
                                // preselection in step with the list shown.
                                if (selectedUsers != null && selectedUsers.size() > 0) {
                                    for (UserBean userBean : selectedUsers) {
                                        if (userBean.getId() == man.getUserid()) {
                                            selectedUsers.remove(userBean);
                                            break;
                                        }
                                    }
                                }

                                if (manList != null && manList.size() > 0) {
                                    for (ManArrBean bean : manList) {
                                        if (bean.getUserid() == man.getUserid()) {
                                            manList.remove(bean);
                                            break;
                                        }
                                    }
                                    manList.get(0).setRatio(manList.get(0).getRatio() + temRation);
                                }

                            } else {
                                // Otherwise one step moves from this person to the owner. For
                                // example, with shares of 70 for the owner and 30 for this person
                                // and a 5% step, the shares become 75 and 25.
                                if (manList != null && manList.size() > 0) {
                                    for (ManArrBean bean : manList) {
                                        if (bean.getUserid() == man.getUserid()) {
                                            bean.setRatio(bean.getRatio() - unit);
                                            break;
                                        }
                                    }
                                    manList.get(0).setRatio(manList.get(0).getRatio() + unit);
                                }
                            }
                            // Only the first layout refreshes the work-hour summary after a share
                            // change.
                            manAdapter.setItems(manList);
                            if (useSecondLayout == false) {
                                refreshWorkHourSummary();
                            }
                        }
                    });
                    ImageButton addBtn = (ImageButton) holder.getView(R.id.addBtn);
                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int unit = useSecondLayout ? 1 : 5;
                            int addUnit = unit;
                            // The plus button takes its step from the owner. When the owner has
                            // one step or less left, it takes all that is left. For example, with
                            // the owner at 3% and a 5% step, this person gains 3 and the owner
                            // drops to 0. A further click returns at the zero check.
                            if (manList != null && manList.size() > 0) {
                                if (manList.get(0).getRatio() <= unit) {
                                    addUnit = manList.get(0).getRatio();
                                    if (addUnit <= 0) {
                                        return;
                                    }
                                }
                                for (ManArrBean bean : manList) {
                                    if (bean.getUserid() == man.getUserid()) {
                                        bean.setRatio(bean.getRatio() + addUnit);
                                        break;
                                    }
                                }
                                manList.get(0).setRatio(manList.get(0).getRatio() - addUnit);
                            }

                            manAdapter.setItems(manList);
                            if (useSecondLayout == false) {
                                refreshWorkHourSummary();
                            }
                        }
                    });
                    holder.setText(R.id.nameTv, man.getUserName());
                    // Row 0 is the owner. It is shown in the header views (ManTv/tvManPer or
                    // ManTv2/tvManPer2) and its list row is hidden, so the step and delete buttons
                    // are only offered for the other participants. A reused row is shown first.
                    holder.setItemVisible(true);
                    if (position == 0) {
                        if (useSecondLayout) {
                            ManTv2.setText(man.getUserName());
                            tvManPer2.setText(man.getRatio() + "%");
                            holder.setItemVisible(false);
                        } else {
                            ManTv.setText(man.getUserName());
                            tvManPer.setText(man.getRatio() + "%");
                            holder.setItemVisible(false);
                        }
                    }

                    // Delete ignores the step size and gives this person's whole share to the
                    // owner. For example, shares of 60 and 40 become an owner at 100. The summary
                    // is refreshed in both layouts.
                    ImageButton del = (ImageButton) holder.getView(R.id.auth_del);
                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int tmpNum = man.getRatio();
                            removeItem(position);

                            if (selectedUsers != null && selectedUsers.size() > 0) {
                                for (UserBean userBean : selectedUsers) {
                                    if (userBean.getId() == man.getUserid()) {
                                        selectedUsers.remove(userBean);
                                        break;
                                    }
                                }
                            }

                            if (manList != null && manList.size() > 0) {
                                for (ManArrBean bean : manList) {
                                    if (man.getUserid() == bean.getUserid()) {
                                        manList.remove(bean);
                                        break;
                                    }
                                }
                            }
                            // The owner is whatever entry sits at index 0 after the removal, and
                            // it absorbs the deleted share.
                            int tmp = manList.get(0).getRatio();
                            ManArrBean newOwner = manList.get(0);
                            newOwner.setRatio(tmp + tmpNum);
                            manList.set(0, newOwner);
                            manAdapter.setItems(manList);
                            refreshWorkHourSummary();

                        }
                    });
                }
            }
        };

        // The participant adapter goes into the recycler of the active layout. The second layout
        // also sets up the picture picker in selectPicRv2.
        if (useSecondLayout) {
            manRecyclerView2.setAdapter(manAdapter);
            setupRecycler(selectPicRv2);
        } else {
            manRecyclerView.setAdapter(manAdapter);
        }

        // The order is always requested. The post item request, with the argument shown, is made
        // only in the first layout, since the second layout has no item list.
        presenter.loadOrderInfo(workId);
        if (useSecondLayout == false) {
            presenter.loadPostItems("95");
        }


        // Posts SELECTED_SERVER_TYPE with no data. The add-service button posts the same code with
        // the current item list.
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTED_SERVER_TYPE, null));
        // The progress dialog stays up until onEventBusCome, which closes it for any event.
        showProgress(getString(R.string.load_data_progress_msg));
    }

    /**
     * Called only after the order arrives in the first layout. A public income order type of 2 or
     * 3 hides both picture buttons. When imageRequiredType is 1 to 3, it shows the picker and
     * allows up to 30 attachments.
     */
    private void updateImageVisibility() {
        // When no order info is loaded, type 0 is used, which leaves the buttons as they are.
        final int type = orderAuditInfo != null ? orderAuditInfo
                .getPublicIncomeOrderType() : 0;
        if (type == 2 || type == 3) {
            pic_btn_iv.setVisibility(View.GONE);
            pic_btn_iv2.setVisibility(View.GONE);
        }

        imageRequiredType = ImageRequiredUtils.getImageRequiredType(new ImageRequiredUtils.Params(workOrderType, postTypeId));

        if (imageRequiredType == 1 || imageRequiredType == 2
                || imageRequiredType == 3) {
            setupRecycler(imageRecyclerView);
            maxCount = 30;
            layout.setVisibility(View.VISIBLE);
            gray_drivider.setVisibility(View.GONE);
            lineBott.setVisibility(View.VISIBLE);
            imageRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets up the toolbar, the rating, the deduction watchers and the list layout managers; it
     * runs before any adapter is attached.
     */
    private void initViewsAndListeners() {

        // The overlay is drawn at 20% opacity; tapping it collapses the work-hour reference
        // through onViewClicked1.
        top_view.setAlpha(0.2f); // 设置透明度

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        title.setText("工单审核");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These ratings are kept as whole numbers, but checkCommitConditions sets both scores to 5
        // before submitAudit sends them.
        speedRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                speedScore = (int) rating;
            }
        });
        qualityRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                qualityScore = (int) rating;
            }
        });

        // The deduction watcher's checks depend on the mode, so the same field works for scores
        // and for minutes.
        fineTimeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fine mode allows 0 to 100. A higher value clears the field, and because clearing
                // fires this watcher again with empty text, the score ends at 0. The summary is
                // not refreshed in this mode.
                if (isFineMode()) {
                    String value = s.toString();
                    if (TextUtils.isEmpty(value)) {
                        deductionScore = 0;
                    } else {
                        deductionScore = Integer.parseInt(value);
                        if (deductionScore > 100) {
                            fineTimeEt.setText("");
                            deductionScore = 0;
                        }
                    }
                } else {
                    // In minutes mode the limit is the total shown in standardTimeTv, which
                    // refreshWorkHourSummary fills with the pre-deduction total. For example, with
                    // "60.0" there, typing 75 clears the field and 40 is kept.
                    String standardTimeTxt = standardTimeTv.getText().toString();
                    if (standardTimeTxt == null || standardTimeTxt.equals("")) {
                        standardTimeTxt = "0";
                    }
                    String s1 = s.toString();
                    if (s1 != null && !TextUtils.isEmpty(s1)) {
                        // Only digits can be typed, but a digit string beyond int range still
                        // makes parseInt throw.
                        deductionScore = Integer.parseInt(s1);
                        float standaertTime = Float.parseFloat(standardTimeTxt);
                        if ((standaertTime - deductionScore) < 0) {
                            fineTimeEt.setText("");
                            deductionScore = 0;
                        }
                    } else {
                        deductionScore = 0;

                    }

                    // 显示星星
                    if (deductionScore > 0) {
                        starTitleLayout.setStarVisible(true);
                    } else {
                        starTitleLayout.setStarVisible(false);
                    }
                    refreshWorkHourSummary();
                }
            }
        });

        // DigitsKeyListener allows digits only, so neither a minus sign nor a decimal point can be
        // typed.
        fineTimeEt.setKeyListener(DigitsKeyListener.getInstance("1234567890")); // 仅数字按键监听
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // A 2-pixel divider in the shared gray separates the item rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
        manRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        manRecyclerView2.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Clicks on the views whose ids are listed here arrive in this method, which branches on the
     * clicked view's id.
     */
    @OnClick({2131296597, 2131297964, 2131297244, 2131297399, 2131297298, 2131297117, 2131297446, 2131296293,
            2131297944, 2131297330, 2131296470, 2131296472, 2131297748, 2131297034, 2131297331, 2131296471, 2131296598})
    public void onViewClicked1(View view) {

        switch (view.getId()) {
            // The overlay and the unfold label share one branch, so a tap on either toggles the
            // reference panel based on its current visibility.
            case R.id.top_view:
                //   折叠参考工时
            case R.id.tv_workHours_unfold:
                int visibility = llWorkHoursRefer.getVisibility();
                toggleWorkHoursRefer(visibility);
                break;
            // The main commit validates first; when a check fails, the toast from
            // checkCommitConditions is the user's only feedback.
            case R.id.commitBtn:
                //提交审核
                boolean can_commit = checkCommitConditions();
                if (can_commit) {
                    submitAudit();
                } else {
                    LogUtils.e("提交前置条件不满足");
                }

                break;
            // The log commit skips checkCommitConditions and sends describeEt2's text directly.
            case R.id.commitBtn2:
                //提交审核
                submitAuditLog();
                break;
            case R.id.nourgentRb:
                isUrgent = 0;
                break;
            case R.id.urgentRb:
                isUrgent = 1;
                break;
            case R.id.publicServiceRb:
                serverType = 1;
                break;
            case R.id.otherServiceRb:
                serverType = 2;
                break;
            case R.id.reasonRl:
                showReasonPopup();
                break;

            // On the first open, selectedUsers is built from every participant except the owner.
            // After that, the list kept from earlier choices or removals is sent unchanged.
            case R.id.btn_add:
            case R.id.btn_add2:
                //跳转选人界面，多选
                Bundle bundle = new Bundle();
                if (manList != null && manList.size() > 0 && selectedUsers.size() == 0) {
                    for (int i = 0; i < manList.size(); i++) {
                        if (i != 0) {
                            ManArrBean tmp = manList.get(i);
                            UserBean b = new UserBean();
                            b.setId(tmp.getUserid());
                            b.setUsername(tmp.getUserName());
                            selectedUsers.add(b);
                        }
                    }
                }
                bundle.putSerializable("selectedManList", selectedUsers);
                bundle.putInt("postSourceId", postSourceId);
                Intent intent = new Intent(this, ManActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, requestCodeSelectMan);
                break;
            // The current items are converted into wrappers and posted before MaintainActivity
            // starts. A null count becomes 1, and the item's standard time becomes the working
            // hours. With no items, nothing is posted.
            case R.id.btn_addService:
                //跳转到选服务界面
                if (postItems != null && postItems.size() > 0) {
                    List<SrvTypeWrapper> srvTypeWrapperList = new ArrayList<>();
                    for (PostItemArrBean item : postItems) {
                        SrvTypeWrapper wrapper = new SrvTypeWrapper();
                        wrapper.setNum(item.getPostNum() == null ? 1 : Integer.parseInt(item.getPostNum()));
                        wrapper.setUnit(item.getUnit());
                        wrapper.setTypeName(item.getTypeName());
                        wrapper.setId(item.getPostItemId());
                        wrapper.setWorkingHours(String.valueOf(item.getStandardTime()));
                        srvTypeWrapperList.add(wrapper);
                    }
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTED_SERVER_TYPE, srvTypeWrapperList));
                }
                ActivityUtils.startActivity(this, MaintainActivity.class);
                break;
            // Only one kind of attachment is shown: images in a banner popup, otherwise the first
            // video, otherwise the first audio. The player gets MEDIA_TYPE "1" for video and "2"
            // for audio.
            case R.id.pic_btn_iv:
            case R.id.pic_btn_iv2:
                if (completeAttachment != null) {
                    if (completeAttachment.getImg() != null && completeAttachment.getImg().size() > 0) {
                        showPicPopup((ArrayList<String>) completeAttachment.getImg());
                    } else if (completeAttachment.getVideo() != null && completeAttachment.getVideo().size() > 0) {
                        String playUrl = completeAttachment.getVideo().get(0);
                        //跳转到播放器界面
                        HashMap<String, String> extraMap = new HashMap<>();
                        extraMap.put("PLAY_URL", playUrl);
                        extraMap.put("MEDIA_TYPE", "1");
                        ActivityUtils.startActivity(context, PlayerActivity.class, extraMap);
                    } else if (completeAttachment.getAudio() != null && completeAttachment.getAudio().size() > 0) {
                        String playUrl = completeAttachment.getAudio().get(0);
                        HashMap<String, String> extraMap = new HashMap<>();
                        extraMap.put("PLAY_URL", playUrl);
                        extraMap.put("MEDIA_TYPE", "2");
                        ActivityUtils.startActivity(context, PlayerActivity.class, extraMap);
                    }

                } else {
                    showToast("没有附件！");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends urgency, service type, the describeEt2 text, the participants and attachmentList with
     * action code 9. It does not validate anything, and it is skipped while workId is not
     * positive.
     */
    private void submitAuditLog() {
        actionLog = describeEt2.getContent();
        OrderActionAuditing orderActionAuditing = new OrderActionAuditing();
        orderActionAuditing.setIsurgent(isUrgent);
        orderActionAuditing.setServerType(serverType);
        orderActionAuditing.setActionLog(actionLog);
        orderActionAuditing.setUserArr(manList);

        if (workId > 0) {
            showProgress(getString(R.string.load_data_progress_msg));
            presenter.submitAuditAction(9, workId, orderActionAuditing, attachmentList);
        }
    }

    /**
     * Shows the complete-photo banner centred over the screen. The popup has a transparent
     * background and takes focus, and the close icon dismisses it.
     */
    private void showPicPopup(ArrayList<String> completePics) {
        View popuView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.show_pic_info_pop, null);
        picBanner = (CustomBanner<String>) popuView.findViewById(R.id.banner);
        ImageView delete_img = (ImageView) popuView.findViewById(R.id.delete_img);
        delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picPopup.dismiss();
            }
        });
        initPicBanner(completePics);

        picPopup = new DropDownPopup(OrderAuditActivity.this);
        picPopup.setContentView(popuView);
        picPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        picPopup.setFocusable(true);
        picPopup.showAtLocation(orderAuditLL, Gravity.CENTER, 0, 0);

    }

    /**
     * The banner builds one FIT_CENTER ImageView per page, and Glide loads each URL into its view
     * as the page is updated.
     */
    private void initPicBanner(ArrayList<String> imgs) {
        picBanner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, String imgUrl) {
                Glide.with(context)
                        .load(imgUrl)
                        .into((ImageView) view);
            }
        }, imgs);
    }

    /**
     * Handles only successful results from the participant chooser, and it replaces selectedUsers
     * even when no list comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeSelectMan && resultCode == RESULT_OK) {
            if (data != null) {
                selectedUsers = new ArrayList<>();
                if (data.getSerializableExtra("manList") != null) {
                    selectedUsers.addAll((List<UserBean>) data.getSerializableExtra("manList"));
                    // Rebuilds the participants from the owner plus the returned users, each
                    // starting at 0%. The owner is skipped if the chooser returned them, so they
                    // are never added twice. With no participants loaded, manList stays empty.
                    if (manList != null && manList.size() > 0) {
                        ManArrBean owner = manList.get(0);
                        manList.clear();
                        manList.add(owner);
                        for (UserBean user : selectedUsers) {
                            if (manList.get(0).getUserid() == user.getId()) {
                                continue;
                            }
                            ManArrBean manArrBean = new ManArrBean();
                            manArrBean.setUserid(user.getId());
                            manArrBean.setRatio(0);
                            manArrBean.setUserName(user.getUsername());
                            manList.add(manArrBean);
                        }
                    }
                    // After rebuilding, the shares are split evenly and the per-person hours are
                    // recomputed.
                    distributeManRatio(1);
                    refreshWorkHourSummary();

                }
            }
        }
    }

    /**
     * 将参与者 重新平均分配 百分比
     *
     * @param type 0不动，1平均
     */
    private void distributeManRatio(int type) {
        try {

            if (manList.size() > 0) {
                // With a single participant the list is hidden and the header shows 100%. For an
                // even split (type 1) the stored ratio is set to 100 as well, and the method
                // returns before setItems.
                if (manList.size() == 1) {
                    if (type == 1) {
                        manList.get(0).setRatio(100);
                    }
                    if (useSecondLayout) {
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
                if (useSecondLayout) {
                    manRecyclerView2.setVisibility(View.VISIBLE);
                } else {
                    manRecyclerView.setVisibility(View.VISIBLE);
                }
                // The adapter is given the list before type 1 rewrites the ratios; type 0 only
                // changes visibility and keeps the loaded shares.
                manAdapter.setItems(manList);
                //将参与者 重新平均分配 百分比
                if (type == 1) {
                    int n = manList.size();
                    float yu = 100 % n;
                    float Ratio;
                    if (yu != 0) {
                        Ratio = (100 - yu) / n;
                    } else {
                        Ratio = 100 / n;
                    }
                    for (int i = 0; i < manList.size(); i++) {
                        if (i == 0) {
                            manList.get(i).setRatio((int) (Ratio + yu));
                        } else {
                            manList.get(i).setRatio((int) Ratio);
                        }
                    }
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
            LogUtils.e("Exception");
        }
    }

    /**
     * Every event closes the progress dialog, including events this screen does not handle.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage busEvent) {
        super.onEventBusCome(busEvent);
        closeProgress();
        if (busEvent != null) {
            switch (busEvent.getCode()) {

                // On success the screen shows a toast, posts a sticky LOAD_AGAIN with 9 and
                // closes. A failed result shows the message for its status, and an event with no
                // data shows a generic failure.
                case MsgConstant.ORDER_AUDITING_COMMIT: // 提交审核
                    if (busEvent.getData() != null) {
                        HttpResult result = (HttpResult) busEvent.getData();
                        if (result != null && result.isSuccess()) {
                            showToast("审核成功!");
                            EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.LOAD_AGAIN, 9));
                            finish();
                        } else {
                            String msg = StatusMessageUtil.getMessage(result.status);
                            showToast(msg);
                        }
                    } else {
                        showToast("审核失败!");
                    }
                    break;
                // The order reply fills the customer comment, the header fields, the items and the
                // participants. It then completes whichever layout is active.
                case MsgConstant.ORDER_AUDITING_INFO: // 获取工单详情
                    HttpResult result = (HttpResult) busEvent.getData();
                    if (result != null && result.isSuccess()) {
                        orderAuditInfo = (OrderAuditInfo) result.data;
                        if (orderAuditInfo.getComment() != null) {
                            commentLayout.setVisibility(View.VISIBLE);
                            int commentScore = orderAuditInfo.getComment().getCommentScore();
                            if (commentScore > 0) {
                                // Adds one star image per comment point, each with a dp_12 start
                                // margin; a score of 0 or less adds none.
                                for (int i = 0; i < commentScore; i++) {
                                    ImageView view = new ImageView(this);
                                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                    float m = getResources().getDimension(R.dimen.dp_12);
                                    lp.setMarginStart((int) m);
                                    view.setLayoutParams(lp);
                                    view.setImageDrawable(getResources().getDrawable(R.drawable.ic_comment_star));
                                    commentRankLayout.addView(view);
                                }
                            }
                            String comment = orderAuditInfo.getComment().getCommentContent();
                            if (comment == null || comment.equals("")) {
                                comment = "无";
                            }
                            commentContent.setText(comment);
                            commentTime.setText(orderAuditInfo.getComment().getCommentTime());
                        } else {
                            commentLayout.setVisibility(View.GONE);
                        }
                        // fillOrderInfo runs before the item list is replaced, so standardTimeTv
                        // first shows the server value until refreshWorkHourSummary overwrites it
                        // in the first layout.
                        fillOrderInfo();

                        postItems = new ArrayList<PostItemArrBean>();
                        if (orderAuditInfo.getPostItemArr() != null) {
                            postItems = orderAuditInfo.getPostItemArr();
                        }
                        completePics = orderAuditInfo.getCompletePics();
                        // The receiver is moved to the front and the others keep their order. For
                        // example, [A, B(receiver), C] becomes [B, A, C]. If no entry matches, the
                        // first server entry is treated as the owner.
                        List<ManArrBean> arrBeans = orderAuditInfo.getUserArr();
                        if (arrBeans != null && arrBeans.size() > 0) {
                            manList.clear();
                            for (ManArrBean manArrBean : arrBeans) {
                                Log.e("======", "manArrBean.getUserid()=" + manArrBean.getUserid());
                                Log.e("======", "orderAuditInfo.getReceiverId()=" + orderAuditInfo.getReceiverId());
                                if (manArrBean.getUserid() == orderAuditInfo.getReceiverId()) {
                                    manList.add(0, manArrBean);
                                } else {
                                    manList.add(manArrBean);
                                }
                            }
                        }
                        completeAttachment = orderAuditInfo.getCompleteAttachment();

                        // Type 0 keeps the shares the server sent and only updates list visibility
                        // and headers.
                        if (manList != null && manList.size() > 0) {
                            distributeManRatio(0);
                        }

                        // The second layout shows amounts to two decimals and uses fallback texts
                        // for a missing remark or material note. The first layout sets the item
                        // list's visibility and then fills the summary, the material block and the
                        // picture picker.
                        if (useSecondLayout) {
                            tvOrderPrice.setText(String.format("%.2f 元", orderAuditInfo.getOrderPrice()));
                            tvWorkCompensation.setText(String.format("%.2f 元", orderAuditInfo.getOrderReward()));
                            String completeDes = TextUtils.isEmpty(orderAuditInfo.getCompleteRemark()) ? "没有备注信息" : orderAuditInfo.getCompleteRemark();
                            tvCompleteDesText.setText(completeDes);
                            tvReasonText.setText(orderAuditInfo.getReason());
                            String material = TextUtils.isEmpty(orderAuditInfo.getMaterialUsage()) ? "没有物料备注相关信息" : orderAuditInfo.getMaterialUsage();
                            tvMaterialDes.setText(material);
                        } else {
                            if (postItems.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                            } else if (workOrderType == 9) {
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            postItemAdapter.setItems(postItems);
                            refreshWorkHourSummary();
                            showMaterialUse();
                            updateImageVisibility();
                        }

                    } else {
                        ToastUtil.showToast(context, "获取工单信息失败!", 1000);
                    }
                    break;
                // Stores the reason list for the popup; an unsuccessful reply shows its status
                // message, and any cast error is only printed.
                case MsgConstant.GET_FINEREASON:
                    // 获取原因
                    try {
                        HttpResult reasonInfos = (HttpResult) busEvent.getData();
                        if (reasonInfos != null) {
                            if (reasonInfos.isSuccess()) {
                                failureReasons = (List<GetSelItemResp>) reasonInfos.data;
                            } else {
                                String msg = StatusMessageUtil.getMessage(reasonInfos.status);
                                showToast(msg);
                            }
                        } else {
                            showToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // New items from the maintain screen are merged into the current list by the
                // presenter. When the merged list is empty, only the recycler is hidden and the
                // adapter keeps its old rows.
                case MsgConstant.SELECT_MAINTAIN_INFO:
                    if (busEvent.getData() != null) {
                        List<PostItemArrBean> newItemList = (List<PostItemArrBean>) busEvent.getData();
                        postItems = presenter.mergePostItems(postItems, newItemList);
                        if (postItems == null || postItems.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            postItemAdapter.setItems(postItems);
                            refreshWorkHourSummary();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //显示材料使用相关
    private void showMaterialUse() {
        ApplyInfosEntity infosEntity = orderAuditInfo != null
                ? orderAuditInfo.getMaterialUseInfo() : null;
        if (infosEntity == null) {
            materialContainer.setVisibility(View.GONE);
            return;
        }

        boolean noAppliesMaterial = infosEntity.getMaterials() == null
                || infosEntity.getMaterials().size() == 0;
        //没有材料,不用再显示
        materialList.setVisibility(noAppliesMaterial ? View.GONE : View.VISIBLE);
        // Each row shows the stock name and the used amount followed by its unit.
        BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity> adapter = new
                BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity>
                        (getApplicationContext(), R.layout.material_limit_list_item) {
                    @Override
                    public void convert(BaseViewHolder2 holder, ApplyInfosEntity
                            .MaterialsEntity materialsEntity, int position, boolean isScrolling) {
                        ((TextView) holder.getView(R.id.name)).setText(materialsEntity.getStockName());
                        ((TextView) holder.getView(R.id.count)).setText(materialsEntity.getUsedNum() + materialsEntity.getUnit());
                    }
                };
        materialList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        materialList.setAdapter(adapter);
        adapter.setItems(infosEntity.getMaterials());
        String num2 = String.valueOf(infosEntity.getOrderMaterialTotalPrice());
        allPrice.setText("¥ " + num2);
        reason.setText(orderAuditInfo.getReason());
    }

    /**
     * 更新"新工时计算公式栏"
     */
    private void refreshWorkHourSummary() {
        if (postItems != null && postItems.size() > 0) {
            workHourFormula = "";
            totalStandardTime = 0;
            for (int i = 0; i < postItems.size(); i++) {
                // Items with no count are left out of both the total and the formula.
                if (postItems.get(i).getPostNum() != null && !TextUtils.isEmpty(postItems.get(i).getPostNum())) {
                    // 总分钟数+=标准工时*数量
                    totalStandardTime += postItems.get(i).getStandardTime() * Float.parseFloat(postItems.get(i).getPostNum());
                    // 设置单位 目的:单位为空或null的情况
                    String unit = postItems.get(i).getUnit() != null &&
                            !postItems.get(i).getUnit().equals("null") ?
                            postItems.get(i).getUnit() : "";
                    String content = wrapColorText(postItems.get(i).getStandardTime() + "") + "*" + postItems.get(i).getPostNum() + unit;
                    // A "+" is appended to every term except the one at the last index.
                    if (i != postItems.size() - 1) {
                        content += "+";
                    }
                    workHourFormula += content;
                }
            }
            float totalTime = totalStandardTime;
            if (deductionScore == 0) {
                workHourFormula = wrapColorText(totalStandardTime + "") + "=" + workHourFormula;
            } else {
                workHourFormula = workHourFormula + "-" + wrapColorText(deductionScore + "");
                workHourFormula = wrapColorText((totalStandardTime - deductionScore) + "") + "=" + workHourFormula;
                totalTime = totalStandardTime - deductionScore;
            }
            // standardTimeTv keeps the total before the deduction, which is the limit the
            // deduction watcher checks against.
            standardTimeTv.setText(totalStandardTime + "");
            standardTimeCommitTv.setText(Html.fromHtml(workHourFormula));
            tv_allWorkHours.setText((totalStandardTime - deductionScore) + "");

            // Per-person rows are rebuilt from scratch on each call, one TextView for each manList
            // entry, including the owner.
            standardTimeCommitLl.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int spacing = DateUtils.dp2px(5);
            layoutParams.setMargins(0, 0, 0, spacing);
            if (manList != null && manList.size() > 0) {
                for (int i = 0; i < manList.size(); i++) {
                    String percent = manList.get(i).getRatio() + "%";
                    String perMan = manList.get(i).getUserName() + "(" + percent + "): ";
                    perMan += wrapColorText((manList.get(i).getRatio() * totalTime / 100f) + "");
                    TextView textView = new TextView(context);
                    textView.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15); // 15sp
                    textView.setText(Html.fromHtml(perMan));
                    textView.setLayoutParams(layoutParams);
                    standardTimeCommitLl.addView(textView);
                }
            }
        } else {
            // With no items, the totals and per-person rows are cleared, but tv_allWorkHours keeps
            // its last value.
            standardTimeTv.setText("");
            standardTimeCommitTv.setText("");
            standardTimeCommitLl.removeAllViews();
        }
    }

    /**
     * Copies the order's number, urgency, content, time spent, standard time and remark into the
     * header. Urgency is read from the string "1", and it also sets isUrgent so that an untouched
     * radio group submits the loaded value.
     */
    private void fillOrderInfo() {
        if (orderAuditInfo != null) {
            orderNoTv.setText(orderAuditInfo.getWorkNum());
            if (orderAuditInfo.getIsurgent().equals("1")) {
                urgentRb.setChecked(true);
                isUrgent = 1;
            } else {
                nourgentRb.setChecked(true);
                isUrgent = 0;
            }
            maintainTypeTv.setText(orderAuditInfo.getContent());
            maintainTimeTv.setText(orderAuditInfo.getSpendTime());
            standardTimeTv.setText(orderAuditInfo.getStandardTime());
            remarkTv.setText(orderAuditInfo.getCompleteRemark());
            completePics = orderAuditInfo.getCompletePics();
        }
    }

    //是否为扣分模式（否则为扣罚工时）
    private boolean isFineMode() {
        return workOrderType == 4
                || workOrderType == 2 && taskType == 8;
    }

    /**
     * The checks run in order and stop at the first failure. It re-reads the deduction from the
     * field, then requires a reason for a positive deduction, a non-blank opinion and, when
     * imageRequiredType is 1 to 3, at least one attachment.
     */
    private boolean checkCommitConditions() {

        orderNum = orderAuditInfo.getWorkNum();

        maintainType = maintainTypeTv.getText().toString();
        maintainTime = maintainTimeTv.getText().toString();
        standardTime = standardTimeTv.getText().toString();

        if (fineTimeEt.getText() != null && !TextUtils.isEmpty(fineTimeEt.getText())) {
            deductionScore = Integer.parseInt(fineTimeEt.getText().toString().trim());
        } else {
            deductionScore = 0;
        }

        if (deductionScore > 0 && deductionReasonIndex == -1) {
            ToastUtil.showToast(context, "请选择扣罚原因", 1000);
            return false;
        }

        if (TextUtils.isEmpty(describeEt.getContent().trim())) {
            ToastUtil.showToast(context, "请填写审核意见", 1000);
            return false;
        }

        actionLog = describeEt.getContent();
        //工单审查没有评分
        qualityScore = 5;
        speedScore = 5;

        if (imageRequiredType == 1 || imageRequiredType == 2
                || imageRequiredType == 3) {
            if (attachmentList == null || attachmentList.isEmpty()) {
                ToastUtil.showToast(context, "请选择图片", 1000);
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the request from the state checkCommitConditions just refreshed. The deduction goes
     * into the fine score in fine mode and into the deduction otherwise, and the reason code is
     * sent as it is, including -1.
     */
    private void submitAudit() {
        OrderActionAuditing orderActionAuditing = new OrderActionAuditing();
        orderActionAuditing.setIsurgent(isUrgent);
        orderActionAuditing.setServerType(serverType);
        orderActionAuditing.setActionLog(actionLog);

        // 扣罚工时或工单扣分
        if (isFineMode()) {
            orderActionAuditing.setFineScore(deductionScore);
        } else {
            orderActionAuditing.setDeduction(deductionScore);
        }
        orderActionAuditing.setDeductionReason(deductionReasonIndex);

        orderActionAuditing.setPostItemArr(postItems);
        orderActionAuditing.setSpeedScore(speedScore);
        orderActionAuditing.setQualityScore(qualityScore);
        orderActionAuditing.setUserArr(manList);
        if (workId > 0) {
            showProgress(getString(R.string.load_data_progress_msg));
            // Attachments are sent only when the picker section is visible and holds at least one
            // item; otherwise the request goes without them.
            if (layout.getVisibility() == View.VISIBLE && attachmentList != null && attachmentList.size() > 0) {
                presenter.submitAuditAction(9, workId, orderActionAuditing, attachmentList);
            } else {
                presenter.submitAuditAction(9, workId, orderActionAuditing);
            }
        }
    }

    /**
     * Each call builds a new popup: a title row with cancel, then one tappable row and a divider
     * per loaded reason, anchored at the bottom centre.
     */
    private void showReasonPopup() {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        View popuView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.order_audit_pop, null);
        popuView.setBackgroundColor(getResources().getColor(R.color.color_popup_bg));
        reasonPopupLayout = (LinearLayout) popuView.findViewById(R.id.ll);

        View popTitle = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_popu_item_title, null);
        reasonPopupLayout.addView(popTitle);
        View tv_cancel = popTitle.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonPopup.dismiss();
            }
        });

        if (failureReasons != null && failureReasons.size() > 0) {
            for (GetSelItemResp resp : failureReasons) {
                // Each reason's code must be a numeric string, because Integer.valueOf throws
                // otherwise.
                addReasonItem(resp.getName(), Integer.valueOf(resp.getCode()));
            }
        }

        reasonPopup = new DropDownPopup(OrderAuditActivity.this);
        reasonPopup.setContentView(popuView);
        reasonPopup.setFocusable(true);
        reasonPopup.showAtLocation(orderAuditLL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void addReasonItem(String reason, int code) {
        TextView tv = createReasonItem(reason, code);
        View v = createDividerView();
        reasonPopupLayout.addView(tv);
        reasonPopupLayout.addView(v);
    }


    /**
     * A tap closes the popup, shows the reason text and stores its code as deductionReasonIndex.
     * The row uses fixed pixel margins of 70 at the start and 40 above and below.
     */
    private TextView createReasonItem(final String text, final int code) {
        final TextView tv = new TextView(OrderAuditActivity.this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(70, 40, 0, 40);
        tv.setLayoutParams(lp);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(16.0f);
        tv.setTextColor(Color.BLACK);
        tv.setTag(code);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("tv", tv.getText().toString());
                reasonPopup.dismiss();
                reasonTv.setText(text);
                deductionReasonIndex = code;
            }
        });
        return tv;
    }

    /**
     * A full-width line one pixel high, in the shared divider gray.
     */
    private View createDividerView() {
        View v = new View(OrderAuditActivity.this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        v.setLayoutParams(lp);
        v.setBackgroundResource(R.color.divide_gray_color);
        return v;
    }

    /**
     * 折叠/展开，参考工时
     *
     * @param visibility 参考工时显示状态
     */
    private void toggleWorkHoursRefer(int visibility) {
        if (visibility == View.VISIBLE) {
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

    /**
     * 用蓝色包裹字符串
     *
     * @param str 待包裹字符串
     * @return 包裹后字符串
     */
    private String wrapColorText(String str) {
        String wrapped = "<font color=\"#258EFF\">" + str + "</font>";
        return wrapped;
    }

    /**
     * These comment views are filled only when the loaded order carries a customer comment;
     * otherwise commentLayout is hidden.
     */
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_layout)
    View commentLayout;
    @BindView(R.id.comment_time)
    TextView commentTime;
    @BindView(R.id.comment_rank_layout)
    LinearLayout commentRankLayout;

    // 延迟刷新工时计算
    private Thread refreshRunnable = new Thread() {

        // The item count watcher posts this object to mHandler as a Runnable after a 200 ms delay,
        // so run executes on that handler's thread and recomputes the summary from the latest
        // counts.
        public void run() {
            refreshWorkHourSummary();
        }
    };

}
