/*
 * Lets an auditor review a work order, adjust its service items, worker shares, deduction and
 * comment, and submit the audit. initViewAndData wires listeners, reads intent extras, builds the
 * two list adapters and asks OrderAuditingController for the order and the deduction reasons.
 * Replies come back as events in onEventBusCome on the main thread. postItemArr, manArr and
 * fineTime are shared state; editing paths change them and then call setWorkingHours, which
 * rebuilds the hour formula and per-worker totals. Submitting runs checkCondition and then
 * orderAuditCommit, and the ORDER_AUDITING_COMMIT event closes the screen on success.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.ApplyInfosEntity;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.GetSelItemResp;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ManArrBean;
import com.pelvetra.intelligentcouplet.bean.OrderActionAuditing;
import com.pelvetra.intelligentcouplet.bean.OrderAuditInfo;
import com.pelvetra.intelligentcouplet.bean.PostItemArrBean;
import com.pelvetra.intelligentcouplet.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.bean.UserBean;
import com.pelvetra.intelligentcouplet.controller.OrderAuditingController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.ui.StarTitleLayout;
import com.pelvetra.intelligentcouplet.ui.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.ui.widget.selectphoto.BaseSelectPhotoFragment;
import com.pelvetra.intelligentcouplet.ui.widget.selectphoto.SelectPhotoManager;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.WorkOrderProcessUtils;
import com.donkingliang.banner.CustomBanner;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单审核页面
 */
public class OrderAuditActivity extends BaseActivity {
    @Bind(R.id.order_audit_LL)
    RelativeLayout orderAuditLL;
    @Bind(R.id.demoLayout)
    LinearLayout demoLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView title;
    @Bind(R.id.orderNoTv)
    TextView orderNoTv;
    @Bind(R.id.urgentRb)
    RadioButton urgentRb;
    @Bind(R.id.nourgentRb)
    RadioButton nourgentRb;
    @Bind(R.id.publicServiceRb)
    RadioButton publicServiceRb;
    @Bind(R.id.otherServiceRb)
    RadioButton otherServiceRb;
    @Bind(R.id.maintainTimeTv)
    TextView maintainTimeTv;
    @Bind(R.id.standardTimeTv)
    TextView standardTimeTv;
    @Bind(R.id.describeEt)
    VoiceEditLayout describeEt;
    @Bind(R.id.fineTimeEt)
    EditText fineTimeEt;
    @Bind(R.id.tv8)
    StarTitleLayout starTitleLayout;
    @Bind(R.id.tv7)
    StarTitleLayout timeLayout;
    @Bind(R.id.maintainLL)
    LinearLayout maintainLL;
    @Bind(R.id.maintainTypeTv)
    TextView maintainTypeTv;
    @Bind(R.id.workNumEt)
    EditText workNumEt;
    @Bind(R.id.speedRb)
    RatingBar speedRb;
    @Bind(R.id.qualityRb)
    RatingBar qualityRb;
    @Bind(R.id.maintainType_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.reasonRl)
    RelativeLayout reasonRl;
    @Bind(R.id.reasonTv)
    TextView reasonTv;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    @Bind(R.id.ManTv)
    TextView ManTv;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.ManRl)
    RelativeLayout ManRl;
    @Bind(R.id.manRecyclerView)
    RecyclerView manRecyclerView;
    // 工单审核总工时tv
    @Bind(R.id.standardTimeCommitLl)
    LinearLayout standardTimeCommitLl;
    @Bind(R.id.standardTimeCommitTv)
    TextView standardTimeCommitTv;
    @Bind(R.id.tv_workHours_unfold)
    TextView tvWorkHoursUnfold;
    @Bind(R.id.ll_workHoursRefer)
    LinearLayout llWorkHoursRefer;
    @Bind(R.id.remarkTv)
    TextView remarkTv;
    @Bind(R.id.tv_allWorkHours)
    TextView tv_allWorkHours;
    @Bind(R.id.pic_btn_iv)
    ImageView pic_btn_iv;
    @Bind(R.id.tv_per)
    TextView tvManPer;
    @Bind(R.id.svw_layout)
    NestedScrollView svwLayout;
    @Bind(R.id.top_view)
    View top_view;
    //扣罚工时
    @Bind(R.id.layout_deduction_hour)
    LinearLayout layout_deduction_hour;
    //扣罚原因
    @Bind(R.id.layout_deduction_reason)
    LinearLayout layout_deduction_reason;
    //加急
    @Bind(R.id.layout_urgent_order)
    LinearLayout layout_urgent_order;
    @Bind(R.id.gray_drivider)
    LinearLayout gray_drivider;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.materialContainer)
    View materialContainer;
    @Bind(R.id.materialList)
    RecyclerView materialList;
    @Bind(R.id.allPrice)
    TextView allPrice;
    @Bind(R.id.reason)
    TextView reason;
    private int actionId;
    /**
     * Sum of standardTime × postNum over postItemArr, recomputed from zero on each setWorkingHours
     * call. The deduction is subtracted only for display and is never stored here.
     */
    private float timeSum = 0;
    private String repairLog;
    private String maintainTime;
    private String standardTime;
    private String orderNo;
    private String describe;
    private int qualityScore;
    private int speedScore;
    private int workNum;
    private int workId;
    /**
     * Service items listed in recyclerView. The row +/- handlers index this list by adapter
     * position, so its order has to match the rows.
     */
    private List<PostItemArrBean> postItemArr;
    /**
     * Users last returned by ManActivity. The list is sent back to ManActivity as selectedManList
     * and trimmed when a helper's share is removed.
     */
    private ArrayList<UserBean> manList;
    OrderAuditingController controller;

    private OrderAuditInfo orderAuditInfo;

    BasePopupWindow popupWindow;
    BasePopupWindow popupPicWindow;
    CustomBanner<String> mBanner;
    BaseRecyclerAdapter<PostItemArrBean> adapter;
    private LinearLayout linear01;
    private ArrayList<String> picarr;
    /**
     * Request code that onActivityResult matches to accept the ManActivity result.
     */
    private final int GET_MAN = 2;
    private BaseRecyclerAdapter<ManArrBean> manAdapter;
    /**
     * Workers and their percentage shares. Entry 0 is the main worker: its row is hidden, and it
     * absorbs or supplies the 5-point steps of the other rows, so button changes keep the total of
     * the ratios.
     */
    private List<ManArrBean> manArr = new ArrayList<>();

    private int postTypeId;
    /**
     * Selects the layout. Type 9 hides the service and deduction sections. Type 4, or type 2
     * together with taskType 8, turns the deduction into a score (see checkElevator).
     */
    private int workOrderType;
    private int taskType;
    //是否加急：1加急 0不加急，默认0
    private int isurgent = 0;
    //公共服务：1  其他：2
    private int serverType = 1;
    //扣罚工时,默认0
    private int fineTime = 0;
    //扣罚原因,默认-1
    private int fineReason = -1;
    /**
     * Null until GET_FINEREASON succeeds; until then, the reason popup opens with no rows.
     */
    private List<GetSelItemResp> finereasonRltData;
    //审核提交业务处理
    private int workOrderState;
    private BaseSelectPhotoFragment selectPhotoFragment;
    /**
     * Completion attachment from the server; pic_btn_iv opens its images, video or audio.
     */
    private AttachmentBean attachmentBean;
    /**
     * HTML formula text built by setWorkingHours, with times and totals in red.
     */
    private String standardTimeStr;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_audit;
    }

    @Override
    protected void initViewAndData() {
        // initView sets up the toolbar, listeners and layout managers first. initVar then reads
        // extras, configures sections by order type, attaches adapters and starts the network
        // loads, so the views are ready before any reply is handled.
        initView();
        initVar();

    }

    private void initVar() {
        //workId工单Id
        if (getIntent() != null) {
            // Each extra defaults to -1 when missing. With workId -1, getOrderAuditInfo is called
            // with -1, and orderAuditCommit later sends nothing.
            workId = getIntent().getIntExtra("workId", -1);
            actionId = getIntent().getIntExtra("actionId", -1);
            postTypeId = getIntent().getIntExtra("postTypeId", -1);
            workOrderType = getIntent().getIntExtra("workOrderType", -1);
            taskType = getIntent().getIntExtra("taskType", -1);
        }
        // In elevator mode the deduction field is relabelled as a penalty score. The text watcher
        // caps it at 100, and orderAuditCommit sends it as fineScore instead of deduction.
        if (checkElevator()) {
            fineTimeEt.setHint("如实填写扣罚分数");
            tvCompany.setVisibility(View.INVISIBLE);
            timeLayout.setText("扣罚分数");
        }
        // Type 9 hides the service items, urgency and deduction sections and forces non-urgent.
        // The photo picker appears for states 1, 2 and 3, and orderAuditCommit attaches photos
        // for the same states.
        if (workOrderType == 9) {
            recyclerView.setVisibility(View.GONE);
            demoLayout.setVisibility(View.GONE);
            maintainTypeTv.setText("工单已有");
            layout_deduction_hour.setVisibility(View.GONE);
            layout_deduction_reason.setVisibility(View.GONE);
            layout_urgent_order.setVisibility(View.GONE);
            isurgent = 0;
            layout.setVisibility(View.GONE);
            gray_drivider.setVisibility(View.VISIBLE);
            // The state is derived from workOrderType and postTypeId. Only states 1, 2 and 3 get
            // the photo picker.
            workOrderState = WorkOrderProcessUtils.getWorkOrderState(new WorkOrderProcessUtils.WorkOrderBean(workOrderType, postTypeId));
            if (workOrderState == 1 || workOrderState == 2 || workOrderState == 3) {
                // The picker allows editing, watermarking and network upload tied to workId, with
                // Integer.MAX_VALUE as its selection count.
                selectPhotoFragment = SelectPhotoManager.newBuilder()
                        .setEditPhoto(true)
                        .setWaterMark(true)
                        .isNetWorkUpload(true)
                        .selelctNumber(Integer.MAX_VALUE)
                        .setWorkId(workId)
                        .build();
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // replace puts the picker into frameLayout inside layout. That container is then
                // shown while the gray divider is hidden, the reverse of what was set just above.
                transaction.replace(R.id.frameLayout, selectPhotoFragment).commit();
                layout.setVisibility(View.VISIBLE);
                gray_drivider.setVisibility(View.GONE);
            }
        }
        orderAuditInfo = new OrderAuditInfo();
        controller = new OrderAuditingController(this);
        postItemArr = new ArrayList<>();
        manList = new ArrayList<>();
        // Each row shows the fee, standard time per unit, name and count. Its +/- buttons change
        // the count in postItemArr and recompute the hours.
        adapter = new BaseRecyclerAdapter<PostItemArrBean>(context, R.layout.orderaudit_content_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final PostItemArrBean item, final int position, boolean isScrolling) {
                if (item != null) {
                    // A null or empty labor cost is shown as 0.00.
                    holder.setText(R.id.chargeTv, "参考收费 |" + (item.getLaborCost() == null || item.getLaborCost().isEmpty() ? " 0.00元" : item.getLaborCost() + "元"));
                    holder.setText(R.id.perTimeTv, "标准工时 | " + item.getStandardTime() + "/" + item.getUnit());
                    holder.setText(R.id.nameTv, item.getTypeName());
                    holder.setText(R.id.percentTv, item.getPostNum());
                    ImageButton minusBtn = (ImageButton) holder.getView(R.id.minusBtn);
                    minusBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The count is read from postItemArr at the captured position, not
                            // from item. parseInt requires postNum to be an integer string.
                            String str = postItemArr.get(position).getPostNum();
                            int count = Integer.parseInt(str);
                            // Example: count 3 becomes 2 and the row refreshes. Count 1 removes
                            // the row and the matching list entry. A count of 0 or less only shows
                            // a tip.
                            if (count - 1 > 0) {
                                postItemArr.get(position).setPostNum(String.valueOf(--count));
                                notifyItemChanged(position);
                            } else if (count - 1 == 0) {
                                delete(position);
                                // The entry is removed by postItemId. The break right after remove
                                // ends the for-each before its iterator advances, which would
                                // otherwise throw ConcurrentModificationException.
                                for (PostItemArrBean bean : postItemArr) {
                                    if (bean.getPostItemId() == item.getPostItemId()) {
                                        postItemArr.remove(bean);
                                        break;
                                    }
                                }
                                if (postItemArr.size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                tipShort("数量为0,无需再点");
                            }
                            setWorkingHours();
                        }
                    });
                    ImageButton addBtn = (ImageButton) holder.getView(R.id.addBtn);
                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String str = postItemArr.get(position).getPostNum();
                            int count = Integer.parseInt(str);
                            // There is no upper limit on the count.
                            postItemArr.get(position).setPostNum(String.valueOf(++count));
                            notifyItemChanged(position);
                            setWorkingHours();
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Shows each worker's share with +/- buttons. Row 0, the main worker, is hidden and
        // mirrored into ManTv and tvManPer, so the buttons act only on helpers.
        manAdapter = new BaseRecyclerAdapter<ManArrBean>(context, R.layout.server_content_man_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final ManArrBean item, final int position, boolean isScrolling) {
                if (item != null) {
                    final TextView per = (TextView) holder.getView(R.id.percentTv);
                    per.setText(item.getRatio() + "%");
                    ImageButton minusBtn = (ImageButton) holder.getView(R.id.minusBtn);
                    minusBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int currentPart = item.getRatio();
                            // Minus on a share above 5 moves 5 points to the main worker; for
                            // example, helper 20 / main 80 becomes 15 / 85. At 5 or below, the
                            // helper is dropped from manList and manArr and its whole share goes
                            // to the main worker; for example, 5 / 95 becomes 100.
                            if (currentPart > 5) {
                                currentPart = currentPart - 5;
                                manArr.get(position).setRatio(currentPart);
                                per.setText(String.valueOf(currentPart) + "%");
                                int mainPart = manArr.get(0).getRatio();
                                ManArrBean mainBean = manArr.get(0);
                                mainBean.setRatio(mainPart + 5);
                                manArr.set(0, mainBean);
                                manAdapter.changeDataSource(manArr);
                            } else {
                                delete(position);
                                // Removing the user from manList keeps ManActivity from showing it
                                // as already picked next time. The removal loop breaks right after
                                // remove for the same iterator reason as above.
                                if (manList != null && manList.size() > 0) {
                                    for (UserBean bean : manList) {
                                        if (bean.getId() == item.getUserid()) {
                                            manList.remove(bean);
                                            break;
                                        }
                                    }
                                }
                                if (manArr != null && manArr.size() > 0) {
                                    for (ManArrBean manArrBean : manArr) {
                                        if (item.getUserid() == manArrBean.getUserid()) {
                                            manArr.remove(manArrBean);
                                            break;
                                        }
                                    }
                                }
                                int mainPart = manArr.get(0).getRatio();
                                ManArrBean mainBean = manArr.get(0);
                                mainBean.setRatio(mainPart + currentPart);
                                manArr.set(0, mainBean);
                                manAdapter.changeDataSource(manArr);
                            }
                            setWorkingHours();
                        }
                    });
                    ImageButton addBtn = (ImageButton) holder.getView(R.id.addBtn);
                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Plus takes 5 points from the main worker; for example, main 50 /
                            // helper 10 becomes 45 / 15. If the main worker holds 5 or less, all
                            // of it moves; for example, main 3 / helper 40 becomes 0 / 43.
                            int currentPart = manArr.get(position).getRatio();
                            int mainPart = manArr.get(0).getRatio();
                            ManArrBean mainBean = manArr.get(0);
                            if (mainPart - 5 <= 0) {
                                mainBean.setRatio(0);
                                manArr.get(position).setRatio(currentPart + mainPart);
                            } else {
                                mainBean.setRatio(mainPart - 5);
                                manArr.get(position).setRatio(currentPart + 5);
                            }
                            manArr.set(0, mainBean);
                            manAdapter.changeDataSource(manArr);
                            setWorkingHours();
                        }
                    });
                    holder.setText(R.id.nameTv, item.getUserName());
                    // Row 0 is hidden here, and its name and share are shown in the fixed header
                    // views instead.
                    if (position == 0) {
                        ManTv.setText(item.getUserName());
                        tvManPer.setText(item.getRatio() + "%");
                        holder.setVisibility(false);
                    }
                }
            }
        };
        manRecyclerView.setAdapter(manAdapter);
        // Both requests answer through onEventBusCome, as ORDER_AUDITING_INFO and GET_FINEREASON.
        // The progress dialog shown below is closed by whichever event arrives first.
        controller.getOrderAuditInfo(workId);
        //悬浮窗原因列表GET
        controller.getSelItem("95");
        // Posts SELECTED_SERVER_TYPE with null data. maintainLL posts the same code with the
        // current item list before opening MaintainActivity.
        Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_SERVER_TYPE, null));
        showProgress(getString(R.string.load_data_progress_msg));
    }

    private void minusWorkTime(List<PostItemArrBean> postItemArr, int position) {

    }

    private void initView() {
        // top_view is a 20% opaque overlay. Its empty click listener makes it clickable, so taps
        // on it are consumed instead of reaching the views underneath while it is shown with the
        // hours panel.
        top_view.setAlpha(0.2f);
        top_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        title.setText("工单审核");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Ratings are truncated to int. checkCondition later sets both scores to 5, and that value
        // is what orderAuditCommit sends.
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
        fineTimeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In elevator mode the value is a score from 0 to 100. A larger number clears the
                // field, and clearing fires this watcher again with empty text, which leaves
                // fineTime at 0.
                if (checkElevator()) {
                    String findTimeTemp = s.toString();
                    if (TextUtils.isEmpty(findTimeTemp)) {
                        fineTime = 0;
                    } else {
                        fineTime = Integer.parseInt(findTimeTemp);
                        if (fineTime > 100) {
                            fineTimeEt.setText("");
                            fineTime = 0;
                        }
                    }
                } else {
                    // Otherwise the deduction may not exceed the standard hours in standardTimeTv,
                    // which is the raw sum last written by setWorkingHours. For example, with
                    // "6.0", typing 7 clears the field. An empty standard counts as 0, so any
                    // positive deduction is then cleared.
                    String standard = standardTimeTv.getText().toString();
                    if (standard == null || standard.equals("")) {
                        standard = "0";
                    }
                    String findTimeTemp = s.toString();
                    if (findTimeTemp == null || TextUtils.isEmpty(findTimeTemp)) {
                        fineTime = 0;
                    } else {
                        fineTime = Integer.parseInt(findTimeTemp);
                        if (Float.parseFloat(standard) - fineTime < 0) {
                            fineTimeEt.setText("");
                            fineTime = 0;
                        }
                    }
                    // The star marks the reason as required. This matches checkCondition, which
                    // refuses a positive deduction without a chosen reason.
                    if (fineTime > 0) {
                        starTitleLayout.setStarVisible(true);
                    } else {
                        starTitleLayout.setStarVisible(false);
                    }
                    setWorkingHours();
                }

            }
        });
        //过滤非数字字符
        NumberKeyListener listener = DigitsKeyListener.getInstance("1234567890");
        fineTimeEt.setKeyListener(listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Service rows are separated by a 2-pixel gray divider.
        recyclerView.addItemDecoration(new RecycleViewDivider(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
        manRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Single handler for the ten views bound with clicks. The radio buttons only record isurgent
     * and serverType, which orderAuditCommit reads.
     */
    @OnClick({R.id.maintainLL, R.id.reasonRl, R.id.commitBtn, R.id.ManRl, R.id.urgentRb, R.id.nourgentRb,
            R.id.otherServiceRb, R.id.publicServiceRb, R.id.tv_workHours_unfold, R.id.pic_btn_iv})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.ManRl:
                // The current manList goes in so ManActivity can show who is already picked. The
                // reply arrives in onActivityResult under GET_MAN.
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedManList", manList);
                Intent direct = new Intent(this, ManActivity.class);
                direct.putExtras(bundle);
                startActivityForResult(direct, GET_MAN);
                break;
            case R.id.commitBtn:
                // On failure, checkCondition has already shown its own toast, so only a log line
                // is written here.
                if (checkCondition()) {
                    orderAuditCommit();
                } else {
                    LogUtils.w("提交前置条件不满足");
                }
                break;
            case R.id.maintainLL:
                // The current items are wrapped as SrvTypeWrapper, with a null count taken as 1,
                // and posted sticky for MaintainActivity. The picked items come back as
                // SELECT_MAINTAIN_INFO. With no items, MaintainActivity still opens but nothing is
                // posted.
                if (postItemArr != null && postItemArr.size() > 0) {
                    List<SrvTypeWrapper> srvTypeWrappers = new ArrayList<>();
                    for (PostItemArrBean bean : postItemArr) {
                        SrvTypeWrapper srvTypeWrapper = new SrvTypeWrapper();
                        srvTypeWrapper.setNum(bean.getPostNum() == null ? 1 : Integer.parseInt(bean.getPostNum()));
                        srvTypeWrapper.setUnit(bean.getUnit());
                        srvTypeWrapper.setTypeName(bean.getTypeName());
                        srvTypeWrapper.setId(bean.getPostItemId());
                        srvTypeWrapper.setWorkingHours(String.valueOf(bean.getStandardTime()));
                        srvTypeWrappers.add(srvTypeWrapper);
                    }
                    Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_SERVER_TYPE, srvTypeWrappers));
                }
                ActivityUtil.startWithoutFinish(this, MaintainActivity.class);
                break;
            case R.id.otherServiceRb:
                serverType = 2;
                break;
            case R.id.publicServiceRb:
                serverType = 1;
                break;
            case R.id.nourgentRb:
                isurgent = 0;
                break;
            case R.id.urgentRb:
                isurgent = 1;
                break;
            case R.id.reasonRl:
                initPopupWindow();
                break;
            case R.id.tv_workHours_unfold:
                // Toggles the hours panel based on its present visibility.
                int visibleStatus = llWorkHoursRefer.getVisibility();
                setAllWorkHoursView(visibleStatus);
                break;
            case R.id.pic_btn_iv:
                // Only the first kind of attachment found is opened: all images in the popup
                // banner, or else the first video (MEDIA_TYPE "1"), or else the first audio file
                // ("2"). With none, nothing happens.
                if (attachmentBean != null) {
                    if (attachmentBean.getImg() != null && attachmentBean.getImg().size() > 0) {
                        ArrayList<String> attachmentList = (ArrayList<String>) attachmentBean.getImg();
                        showBigPic(attachmentList);
                    } else if (attachmentBean.getVideo() != null && attachmentBean.getVideo().size() > 0) {
                        String attachmentFilePath = attachmentBean.getVideo().get(0);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("PLAY_URL", attachmentFilePath);
                        map.put("MEDIA_TYPE", "1");
                        ActivityUtil.skipAnotherActivity(context, PlayerActivity.class, map);
                    } else if (attachmentBean.getAudio() != null && attachmentBean.getAudio().size() > 0) {
                        String attachmentFilePath = attachmentBean.getAudio().get(0);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("PLAY_URL", attachmentFilePath);
                        map.put("MEDIA_TYPE", "2");
                        ActivityUtil.skipAnotherActivity(context, PlayerActivity.class, map);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showBigPic(ArrayList<String> pics) {
        // The popup content is a banner of the pictures plus a close button that dismisses
        // popupPicWindow.
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.show_pic_info_pop, null);
        mBanner = (CustomBanner<String>) contentView.findViewById(R.id.banner);
        ImageView deleteImg = (ImageView) contentView.findViewById(R.id.delete_img);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupPicWindow.dismiss();
            }
        });
        // setBean must run after mBanner is assigned above, since it configures that banner.
        setBean(pics);
        popupPicWindow = new BasePopupWindow(this);
        popupPicWindow.setContentView(contentView);
        // Gives the popup a transparent background.
        popupPicWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupPicWindow.setFocusable(true);
        popupPicWindow.showAtLocation(orderAuditLL, Gravity.CENTER, 0, 0);
    }

    private void setBean(ArrayList beans) {
        // Each page is a FIT_CENTER ImageView, and Glide loads the string at that position into
        // it.
        mBanner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, String entity) {
                Glide.with(context).load(entity).into((ImageView) view);
            }
        }, beans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful ManActivity result that carries a manList extra changes anything.
        if (requestCode == GET_MAN && resultCode == RESULT_OK) {
            if (data != null) {
                // manList is replaced wholesale by the returned selection.
                manList = new ArrayList<>();
                if (data.getSerializableExtra("manList") != null) {
                    manList.addAll((List<UserBean>) data.getSerializableExtra("manList"));
                    // Keeps the main worker (entry 0), drops the previous helpers and appends each
                    // returned user at 0%. showManRecycleView(1) then spreads 100 points evenly.
                    // If manArr was empty, only manList changes and the share list stays empty.
                    if (manArr != null && manArr.size() > 0) {
                        ManArrBean manArrBean = new ManArrBean();
                        manArrBean = manArr.get(0);
                        manArr.clear();
                        manArr.add(manArrBean);
                        ManArrBean mManArrBean;
                        for (UserBean bean : manList) {
                            mManArrBean = new ManArrBean();
                            mManArrBean.setUserid(bean.getId());
                            mManArrBean.setRatio(0);
                            mManArrBean.setUserName(bean.getUsername());
                            manArr.add(mManArrBean);
                        }
                    }
                    showManRecycleView(1);
                    setWorkingHours();
                }
            }
        }
    }

    /**
     * 展示维修人员 manArr
     *
     * @param type 1 时重新平均分配比例
     */
    private void showManRecycleView(int type) {
        // With a single entry the list is hidden and that person is shown at 100%; type 1 also
        // stores 100 as the ratio. Type 0 keeps the server ratios untouched.
        try {
            if (manArr.size() > 0) {
                if (manArr.size() == 1) {
                    manRecyclerView.setVisibility(View.GONE);
                    ManTv.setText(manArr.get(0).getUserName());
                    tvManPer.setText("100%");
                    if (type == 1) {
                        manArr.get(0).setRatio(100);
                    }
                } else {
                    manRecyclerView.setVisibility(View.VISIBLE);
                    manAdapter.changeDataSource(manArr);
                    if (type == 1) {
                        // Example with 3 workers: 100 % 3 = 1 and part = 99 / 3 = 33, so the main
                        // worker gets 34 and each other worker 33, totalling 100. With 4 workers,
                        // everyone gets 25.
                        float yushu;
                        int men = manArr.size();
                        float part;
                        yushu = 100 % men;
                        if (yushu != 0) {
                            part = (100 - yushu) / men;
                        } else {
                            part = 100 / men;
                        }
                        for (int i = 0; i < manArr.size(); i++) {
                            if (i == 0) {
                                manArr.get(i).setRatio((int) (part + yushu));
                            } else {
                                manArr.get(i).setRatio((int) part);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure is only printed and logged; the views keep whatever was set before it.
            e.printStackTrace();
            LogUtils.w("Exception");
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // The progress dialog is closed for every event, whatever its code.
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                //获取工单审核信息回调
                case MsgConstant.ORDER_AUDITING_INFO:
                    HttpResult<OrderAuditInfo> result = (HttpResult<OrderAuditInfo>) event.getData();
                    if (result != null && result.isSuccess()) {
                        // updateView fills the header fields before the lists are taken from the
                        // same response.
                        orderAuditInfo = result.data;
                        updateView();
                        postItemArr = new ArrayList<>();
                        postItemArr = orderAuditInfo.getPostItemArr();
                        picarr = orderAuditInfo.getCompletePics();
                        // manArr is replaced by the server's list, and showManRecycleView(0)
                        // displays it without changing the ratios.
                        manArr = orderAuditInfo.getUserArr();
                        attachmentBean = orderAuditInfo.getCompleteAttachment();
                        if (manArr != null && manArr.size() > 0) {
                            showManRecycleView(0);
                        }
                        if (postItemArr.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            // Type 9 keeps the item list hidden even when the server sends items,
                            // matching initVar.
                            if (workOrderType == 9) {
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        adapter.changeDataSource(postItemArr);
                        // Runs after manArr is set, so per-worker hours use the new shares.
                        // updateMaterial then fills or hides the material section.
                        setWorkingHours();
                        updateMaterial();
                    } else {
                        ToastUtil.setToatBytTime(context, "获取工单信息失败!", 1000);
                    }
                    break;
                //工单审核提交状态回调
                case MsgConstant.ORDER_AUDITING_COMMIT:
                    if (event.getData() != null) {
                        HttpResult<HandleOrderResp> httpResult = (HttpResult<HandleOrderResp>) event.getData();
                        if (httpResult != null && httpResult.isSuccess()) {
                            // On success, a LOAD_AGAIN event carrying 9 is posted and the screen
                            // closes. Otherwise, the server status is turned into a prompt.
                            tipShort("审核成功!");
                            Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN, 9));
                            finish();
                        } else {
                            tipShort(PromptUtil.getPrompt(httpResult.status));
                        }
                    } else {
                        tipShort("审核失败!");
                    }
                    break;
                //悬浮窗-服务列表刷新
                case MsgConstant.SELECT_MAINTAIN_INFO:
                    if (event.getData() != null) {
                        List<SrvTypeWrapper> postItemList = (List<SrvTypeWrapper>) event.getData();
                        // Merges the picked items into the current list through the controller.
                        // The totals are recalculated only when the merged list is not empty.
                        postItemArr = controller.removeDuplication(postItemArr, postItemList);
                        if (postItemArr == null || postItemArr.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.changeDataSource(postItemArr);
                            setWorkingHours();
                        }
                    }
                    break;
                case MsgConstant.GET_FINEREASON:
                    try {
                        // Stores the reasons for the popup. An exception from an unexpected
                        // payload is caught and printed.
                        HttpResult<List<GetSelItemResp>> finereasonRlt = (HttpResult) (event.getData());
                        if (finereasonRlt != null) {
                            if (finereasonRlt.isSuccess()) {
                                finereasonRltData = finereasonRlt.data;
                            } else {
                                tipShort(PromptUtil.getPrompt(finereasonRlt.status));
                            }
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void updateMaterial() {
        // Hides the material section when the order has no material info. Otherwise, it lists each
        // material as its name and used amount plus unit, then the total price and the order's
        // reason.
        ApplyInfosEntity materialEntity = orderAuditInfo != null ? orderAuditInfo.getMaterialUseInfo() : null;
        if (materialEntity == null) {
            materialContainer.setVisibility(View.GONE);
            return;
        }
        materialContainer.setVisibility(View.VISIBLE);
        // A new adapter is built on each call and replaces the previous one on materialList.
        BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity> adapter = new BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity>(getApplicationContext(), R.layout.material_limit_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, ApplyInfosEntity.MaterialsEntity item, int position, boolean isScrolling) {
                TextView name = (TextView) holder.getView(R.id.name);
                name.setText(item.getStockName());
                TextView count = (TextView) holder.getView(R.id.count);
                count.setText(item.getUsedNum() + item.getUnit());
            }
        };
        materialList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        materialList.setAdapter(adapter);
        adapter.changeDataSource(materialEntity.getMaterials());
        allPrice.setText("¥ " + materialEntity.getOrderMaterialTotalPrice());
        reason.setText(orderAuditInfo.getReason());
    }

    /**
     * 计算并显示总工时及各维修人员比例
     */
    private void setWorkingHours() {
        // Example: items 1.5×2 "次" and 0.5×4 "个" with fineTime 1 give timeSum 5.0 and the formula
        // "4.0=1.5*2次+0.5*4个-1". A worker at 60% then shows 4.0*60/100 = 2.4.
        if (postItemArr != null && postItemArr.size() > 0) {
            standardTimeStr = "";
            timeSum = 0;
            for (int i = 0; i < postItemArr.size(); i++) {
                String tempStr = "";
                // Items with a null or empty count are left out of both the sum and the formula.
                if (postItemArr.get(i).getPostNum() != null && !TextUtils.isEmpty(postItemArr.get(i).getPostNum())) {
                    timeSum += postItemArr.get(i).getStandardTime() * Float.parseFloat(postItemArr.get(i).getPostNum());
                    String unit = postItemArr.get(i).getUnit() != null ? postItemArr.get(i).getUnit() : "";
                    // A unit that is null or the text "null" is shown as nothing.
                    if (postItemArr.get(i).getUnit() == null || postItemArr.get(i).getUnit().equals("null")) {
                        unit = "";
                    }
                    tempStr += setTextColorRed(String.valueOf(postItemArr.get(i).getStandardTime())) + "*" + postItemArr.get(i).getPostNum() + unit;
                    // "+" is placed by index, between entries and not after the last one.
                    if (i != postItemArr.size() - 1) {
                        tempStr += "+";
                    }
                    standardTimeStr += tempStr;
                }
            }
            float temp;
            // Without a deduction the formula reads "sum=terms". With one, "-deduction" is
            // appended, and the left side becomes the sum minus the deduction.
            if (fineTime == 0) {
                standardTimeStr = setTextColorRed(String.valueOf(timeSum)) + "=" + standardTimeStr;
                temp = timeSum;
            } else {
                standardTimeStr += "-" + setTextColorRed(String.valueOf(fineTime));
                standardTimeStr = setTextColorRed(String.valueOf(timeSum - fineTime)) + "=" + standardTimeStr;
                temp = (timeSum - fineTime);
            }
            // standardTimeTv holds the raw sum, which the fineTimeEt watcher uses as its limit.
            // tv_allWorkHours holds the sum after the deduction.
            standardTimeTv.setText(String.valueOf(timeSum));
            standardTimeCommitTv.setText(Html.fromHtml(standardTimeStr));
            tv_allWorkHours.setText(String.valueOf(timeSum - fineTime));
            // Old per-worker rows are removed before one row per worker is added, so repeated
            // calls do not stack rows.
            standardTimeCommitLl.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, Utils.dip2Px(5));
            if (manArr != null && manArr.size() > 0) {
                for (int i = 0; i < manArr.size(); i++) {
                    String result;
                    result = manArr.get(i).getUserName();
                    result += "(" + String.valueOf(manArr.get(i).getRatio()) + "%" + "): ";
                    result += setTextColorRed(String.valueOf(temp * manArr.get(i).getRatio() / 100));
                    TextView tv = new TextView(context);
                    tv.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv.setText(Html.fromHtml(result));
                    tv.setLayoutParams(layoutParams);
                    standardTimeCommitLl.addView(tv);
                }
            }
        } else {
            // With no items, the formula and the per-worker rows are cleared.
            standardTimeTv.setText("");
            standardTimeCommitTv.setText("");
            standardTimeCommitLl.removeAllViews();
        }
    }

    private void setWorkHoursByPer(List<UserBean> users) {
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size() - 1; i++) {

            }
        }
    }

    private void updateView() {
        if (orderAuditInfo != null) {
            orderNoTv.setText(orderAuditInfo.getWorkNum());

            // Only the string "1" counts as urgent. Any other value checks non-urgent and sets
            // isurgent to 0.
            if (orderAuditInfo.getIsurgent().equals("1")) {
                urgentRb.setChecked(true);
                isurgent = 1;
            } else {
                nourgentRb.setChecked(true);
                isurgent = 0;
            }
            maintainTypeTv.setText(orderAuditInfo.getContent());
            maintainTimeTv.setText(orderAuditInfo.getSpendTime());
            // setWorkingHours overwrites this value with the computed sum when the order has
            // items.
            standardTimeTv.setText(orderAuditInfo.getStandardTime());
            remarkTv.setText(orderAuditInfo.getCompleteRemark());
            picarr = orderAuditInfo.getCompletePics();
        }
    }

    //判断是否是电梯
    private boolean checkElevator() {
        // Counts as elevator when workOrderType is 4, or when it is 2 and taskType is 8.
        boolean flag = false;
        if (workOrderType == 4) {
            flag = true;
        } else if (workOrderType == 2 && taskType == 8) {
            //审核-为电梯
            flag = true;
        }
        return flag;
    }

    /**
     * 立即提交的前置条件
     *
     * @return boolean
     */
    private boolean checkCondition() {
        // Copies the current view values into fields. The deduction is parsed again from
        // fineTimeEt, so the value sent is what the field holds at submit time. A positive
        // deduction needs a chosen reason, and the audit comment must not be blank. Each failure
        // shows a toast and returns false.
        orderNo = orderAuditInfo.getWorkNum();

        repairLog = maintainTypeTv.getText().toString();
        maintainTime = maintainTimeTv.getText().toString();
        standardTime = standardTimeTv.getText().toString();
        if (fineTimeEt.getText() == null || TextUtils.isEmpty(fineTimeEt.getText())) {
            fineTime = 0;
        } else {
            fineTime = Integer.parseInt(fineTimeEt.getText().toString().trim());
        }
        if (fineTime > 0 && fineReason == -1) {
            ToastUtil.setToatBytTime(context, "请选择扣罚原因", 1000);
            return false;
        }
        if (TextUtils.isEmpty(describeEt.getContent().trim())) {
            ToastUtil.setToatBytTime(context, "请填写审核意见", 1000);
            return false;
        }
        describe = describeEt.getContent();
        // Both scores are set to 5 here, replacing whatever the rating bars reported.
        qualityScore = 5;
        speedScore = 5;
        return true;
    }

    /**
     * 工单审核提交入口
     */
    private void orderAuditCommit() {
        // Builds the request from the fields set by the click handler, checkCondition and the edit
        // controls. Photos are attached only for states 1–3 when a picker exists. Elevator orders
        // send fineTime as fineScore, others as deduction. The reason code is sent either way, and
        // is -1 when none was chosen.
        OrderActionAuditing req = new OrderActionAuditing();
        req.setIsurgent(isurgent);
        req.setServerType(serverType);
        req.setActionLog(describe);
        if (workOrderState == 1 || workOrderState == 2 || workOrderState == 3) {
            if (selectPhotoFragment != null) {
                List<String> selectPhotoPath = selectPhotoFragment.getSelectPhotoPath();
                AttachmentBean attachmentBean = new AttachmentBean();
                attachmentBean.setImg(selectPhotoPath);
                req.setAttachment(attachmentBean);
            }
        }
        if (checkElevator()) {
            req.setFineScore(fineTime);
        } else {
            req.setDeduction(fineTime);
        }
        req.setDeductionReason(fineReason);
        req.setPostItemArr(postItemArr);
        req.setSpeedScore(speedScore);
        req.setQualityScore(qualityScore);
        req.setUserArr(manArr);
        // The audit is sent as action 9 with workId. When workId is not positive (for example, -1
        // from a missing extra), nothing is sent and no progress dialog appears.
        if (workId > 0) {
            showProgress(getString(R.string.load_data_progress_msg));
            //状态为9时审核
            controller.workOrderAction(9, workId, req);
        }
    }

    private void initPopupWindow() {
        getWindowManager().getDefaultDisplay().getWidth();
        // A new popup is built on each call, with one row per reason followed by a divider.
        // Integer.valueOf requires each reason code to be numeric.
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.order_audit_pop, null);
        contentView.setBackgroundColor(getResources().getColor(R.color.color_popup_bg));
        linear01 = (LinearLayout) contentView.findViewById(R.id.ll);
        if (finereasonRltData != null && finereasonRltData.size() > 0) {
            for (GetSelItemResp item : finereasonRltData) {
                addInfoToTextView(item.getName(), Integer.valueOf(item.getCode()));
            }
        }
        popupWindow = new BasePopupWindow(this);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(orderAuditLL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 网络请求后，根据返回内容动态添加TextView和分割线
     */
    private void addInfoToTextView(String text, int code) {
        // Appends the reason row and then its divider to the popup's list container.
        TextView tv = addTextView(text, code);
        View divideLine = addDivideLine();
        linear01.addView(tv);
        linear01.addView(divideLine);
    }

    private TextView addTextView(final String text, final int code) {
        // The tag holds the code. Tapping the row closes the popup, shows its text in reasonTv and
        // stores the code in fineReason, which checkCondition checks and orderAuditCommit sends.
        final TextView tv = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 40 margins are raw pixels above and below each row.
        params.setMargins(0, 40, 0, 40);
        tv.setLayoutParams(params);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setTag(code);
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e("tv", tv.getText().toString());
                popupWindow.dismiss();
                reasonTv.setText(text);
                fineReason = code;
            }
        });
        return tv;
    }

    // 添加分割线
    private View addDivideLine() {
        // Builds a full-width, 1-pixel-high black line placed between reason rows.
        View v = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        v.setLayoutParams(params);
        v.setBackgroundResource(R.color.black);
        return v;
    }

    /**
     * 扩展和收起工时参考
     *
     * @param visible 工时参考当前的可见状态
     */
    private void setAllWorkHoursView(int visible) {
        // A visible panel is hidden together with the overlay top_view and gets the up arrow.
        // Otherwise both are shown and the arrow points down. setBounds is needed because
        // setCompoundDrawables draws each drawable at its own bounds.
        if (visible == View.VISIBLE) {
            llWorkHoursRefer.setVisibility(View.GONE);
            top_view.setVisibility(View.GONE);
            Drawable up = getResources().getDrawable(R.drawable.ic_up);
            up.setBounds(0, 0, up.getIntrinsicWidth(), up.getIntrinsicHeight());
            tvWorkHoursUnfold.setCompoundDrawables(null, null, up, null);
        } else {
            llWorkHoursRefer.setVisibility(View.VISIBLE);
            top_view.setVisibility(View.VISIBLE);
            Drawable down = getResources().getDrawable(R.drawable.ic_down);
            down.setBounds(0, 0, down.getIntrinsicWidth(), down.getIntrinsicHeight());
            tvWorkHoursUnfold.setCompoundDrawables(null, null, down, null);
        }
    }


    private String setTextColorRed(String text) {
        // Wraps text in a red font tag, which Html.fromHtml renders in setWorkingHours.
        String redStr = "<font color=\"#ff0000\">" + text + "</font>";
        return redStr;
    }
}
