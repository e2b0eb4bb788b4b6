/*
 * Shows the customer rating screen. The user picks one of four satisfaction levels, says whether
 * the service was a repeat, adds an optional opinion and a signature, and then submits. The
 * completed-order data comes in through a sticky COMPLETE_TO_SUGGESTION event and is kept in
 * orderActionCompleteResult. commit merges that data with degree, isRepeat, signImg and payChannel
 * into an OrderActionCompleteAndSuggest and passes it to SuggestController, or saves it with
 * saveFailedRecords when there is no network. Results come back in onEventBusCome, which either
 * opens PayActivity for online payment or posts LOAD_AGAIN and closes the screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.bean.OrderActionCompleteAndSuggest;
import com.pelvetra.intelligentcouplet.bean.OrderActionSuggest;
import com.pelvetra.intelligentcouplet.bean.UploadPicResp;
import com.pelvetra.intelligentcouplet.controller.SuggestController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.PLEditText;
import com.pelvetra.intelligentcouplet.ui.PayWayPoppup;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ClickProxy;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.NetWorkUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 业主满意度页面
 */
public class SuggestionActivity extends BaseActivity {

    @Bind(R.id.verySatisfactionIv)
    ImageView verySatisfactionIv;
    @Bind(R.id.noSatisfactionIv)
    ImageView noSatisfactionIv;
    @Bind(R.id.satisfactionIv)
    ImageView satisfactionIv;
    @Bind(R.id.generalIv)
    ImageView generalIv;
    @Bind(R.id.verySatisfactionTv)
    TextView verySatisfactionTv;
    @Bind(R.id.noSatisfactionTv)
    TextView noSatisfactionTv;
    @Bind(R.id.satisfactionTv)
    TextView satisfactionTv;
    @Bind(R.id.generalTv)
    TextView generalTv;
    @Bind(R.id.verySatisfactionIv_point)
    ImageView verySatisfactionIv_point;
    @Bind(R.id.noSatisfactionIv_point)
    ImageView noSatisfactionIv_point;
    @Bind(R.id.satisfactionIv_point)
    ImageView satisfactionIv_point;
    @Bind(R.id.generalIv_point)
    ImageView generalIv_point;
    @Bind(R.id.verySatisfactionLL)
    LinearLayout verySatisfactionLL;
    @Bind(R.id.noSatisfactionLL)
    LinearLayout noSatisfactionLL;
    @Bind(R.id.satisfactionLL)
    LinearLayout satisfactionLL;
    @Bind(R.id.generalLL)
    LinearLayout generalLL;
    @Bind(R.id.actualCost_tv)
    TextView actualCostTv;
    @Bind(R.id.repeatCb)
    RadioButton repeatCb;
    @Bind(R.id.noRepeatCb)
    RadioButton noRepeatCb;
    @Bind(R.id.nameEt)
    TextView nameEt;
    @Bind(R.id.suggestionsEt)
    PLEditText suggestionsEt;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.writeIv)
    ImageView writeIv;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_offline_pay)
    Button btnOfflinePay;
    @Bind(R.id.btn_online_pay)
    Button btnOnlinePay;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.actualCost_layout)
    LinearLayout actualCost_layout;

    /**
     * Holds the trimmed text of suggestionsEt, re-read at the start of every commit; an empty
     * opinion is accepted.
     */
    private String Opinion = "";
    /**
     * Rating code: 1 very satisfied, 2 satisfied, 3 general, 4 not satisfied, and -1 for no
     * choice, which makes commit stop with a toast.
     */
    private int degree = -1;
    /**
     * Set to 1 when repeatCb is tapped and 0 when noRepeatCb is tapped; it is also 0 by default,
     * so a submit without touching either button sends 0.
     */
    private int isRepeat = 0;
    /**
     * Holds the uploaded signature's name, set in refreshPic; commit refuses to submit while it is
     * empty.
     */
    private String signImg = "";
    /**
     * Starts at 11. commit changes it to 13 before building the combined request, and it stays 13
     * for any later submit.
     */
    private int actionId = 11;
    SuggestController controller;
    /**
     * Set only by the COMPLETE_TO_SUGGESTION event. While it is null, commit shows a toast and
     * sends nothing.
     */
    private OrderActionComplete orderActionCompleteResult;
    /**
     * Copied from the completion data. It is used as the order id in the request and as ORDER_ID
     * for PayActivity.
     */
    private int workId;
    /**
     * Comes from the intent and is passed unchanged to workOrderAction; it is null when the extra
     * is absent.
     */
    private List<String> attachmentPaths;
    /**
     * Holds the actual cost string as received, kept even when it parses to zero; it stays null
     * when no cost was read.
     */
    private String cost;

    private Bitmap mSignBitmap;
    private String signPath;
    /**
     * Payment channel: 1 online, 2 offline. It starts at 2, initView switches it to 1 when the
     * cost is above zero, and each pay button then overwrites it. The success branch of
     * onEventBusCome decides whether to open PayActivity from this value.
     */
    private int payChannel = 2;
    /**
     * Holds the option chosen in PayWayPoppup, 0 until something is picked; it is sent to
     * PayActivity as PAY_WAY.
     */
    private int payWay;


    @Override
    protected int getLayout() {
        return R.layout.activity_suggest;
    }

    /**
     * initView runs before initVar, so controller and attachmentPaths are still unset during view
     * setup; initView does not read them.
     */
    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    private void initVar() {
        controller = new SuggestController(this);
        if (getIntent() != null) {
            // This is an unchecked cast of the serialized extra; getSerializableExtra returns null
            // when ATTACHMENT_PATH was not put in the intent.
            attachmentPaths = (List<String>) getIntent().getSerializableExtra("ATTACHMENT_PATH");
        }
    }


    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "客户评价");
        getIntent();


        // All four faces start animated (last argument true); the first tap on a row replaces them
        // with static or gray images through onViewClicked1.
        ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction, true);
        ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction, true);
        ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction, true);
        ImageLoader.asGif(context, generalIv, R.drawable.general, true);
        // Preselects "satisfied", matching what onViewClicked1 sets for satisfactionLL. With this,
        // degree is 2 from here on and is never -1 again.
        satisfactionIv_point.setVisibility(View.VISIBLE);
        satisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
        degree = 2;
        boolean flg = false;
        // A cost is read only if the completion data is already set when this runs; otherwise flg
        // stays false, payChannel stays 2 and the single commit button shows. Example: "35.5"
        // gives mCost 35.5, the label "¥35.5", the pay buttons and payChannel 1. "0" stores cost
        // "0" but still shows the commit button.
        if (orderActionCompleteResult != null && orderActionCompleteResult.getActualCost() != null && !TextUtils.isEmpty(orderActionCompleteResult.getActualCost())) {
            // Float.parseFloat throws NumberFormatException for text that is not a number.
            float mCost = Float.parseFloat(orderActionCompleteResult.getActualCost());
            cost = orderActionCompleteResult.getActualCost();
            if (mCost > 0) {
                actualCostTv.setText("¥" + orderActionCompleteResult.getActualCost());
                flg = true;
                payChannel = 1;
            }
            // workId is taken whether or not the cost is positive.
            workId = orderActionCompleteResult.getWorkId();
        }

        updateView(flg);
        //防止按钮重复点击
        commitBtn.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        }, 3000));
    }

    /**
     * unSelectStatus runs first, so only the tapped row is highlighted afterwards. Each case then
     * shows its static image, point and highlight color and sets degree. Example: tapping
     * generalLL leaves degree 3, with only generalIv_point visible.
     */
    @OnClick({R.id.verySatisfactionLL, R.id.generalLL, R.id.noSatisfactionLL, R.id.satisfactionLL})
    public void onViewClicked1(View view) {
        unSelectStatus();
        switch (view.getId()) {
            case R.id.verySatisfactionLL:
                //非常满意
                ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction_png, false);
                verySatisfactionIv_point.setVisibility(View.VISIBLE);
                verySatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                degree = 1;
                break;
            case R.id.generalLL:
                // 一般满意
                ImageLoader.asGif(context, generalIv, R.drawable.general_png, false);
                generalIv_point.setVisibility(View.VISIBLE);
                generalTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                degree = 3;
                break;
            case R.id.noSatisfactionLL:
                // 不满意
                ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction_png, false);
                noSatisfactionIv_point.setVisibility(View.VISIBLE);
                noSatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                degree = 4;
                break;

            case R.id.satisfactionLL:
                // 满意
                ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction_png, false);
                satisfactionIv_point.setVisibility(View.VISIBLE);
                satisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                degree = 2;
                break;
        }
    }

    /**
     * Resets all four rows to gray images, hidden points and the default label color; degree is
     * left for the caller to set.
     */
    private void unSelectStatus() {
        ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction_gray, false);
        ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction_gray, false);
        ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction_gray, false);
        ImageLoader.asGif(context, generalIv, R.drawable.general_gray, false);

        verySatisfactionIv_point.setVisibility(View.GONE);
        noSatisfactionIv_point.setVisibility(View.GONE);
        satisfactionIv_point.setVisibility(View.GONE);
        generalIv_point.setVisibility(View.GONE);

        verySatisfactionTv.setTextColor(getResources().getColor(R.color.comnon_label_tv_bg1));
        noSatisfactionTv.setTextColor(getResources().getColor(R.color.comnon_label_tv_bg1));
        satisfactionTv.setTextColor(getResources().getColor(R.color.comnon_label_tv_bg1));
        generalTv.setTextColor(getResources().getColor(R.color.comnon_label_tv_bg1));
    }

    @OnClick({R.id.nameEt, R.id.btn_offline_pay, R.id.btn_online_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nameEt:
                //签名
                ActivityUtil.startWithoutFinish(context, SignaturePadActivity.class);
                break;
            case R.id.btn_offline_pay:
                //线下支付
                payChannel = 2;
                commit();
                break;
            case R.id.btn_online_pay:
                //线上支付
                payChannel = 1;
                payOnLine();
                break;
        }
    }

    //提交信息
    private void commit() {
        // The checks run in order: rating, repeat, then signature. The first one that fails shows
        // a toast and returns before showCommitProgress, so there is no progress dialog to close.
        Opinion = suggestionsEt.getText().toString().trim();
        if (degree == -1) {
            ToastUtil.setToatBytTime(context, "请选择服务满意度", 1000);
            return;
        }
        if (isRepeat == 2) {
            ToastUtil.setToatBytTime(context, "请选择是否重复服务", 1000);
            return;
        }
        if (signImg == null || TextUtils.isEmpty(signImg)) {
            ToastUtil.setToatBytTime(context, "请签名", 1000);
            return;
        }
        OrderActionSuggest bean = new OrderActionSuggest();
        bean.setActionId(actionId);
        bean.setDegree(degree + "");
        bean.setOpinion(Opinion);
        bean.setIsRepeat(isRepeat + "");
        bean.setSignImg(signImg);
        // Every branch below closes this progress: directly for the missing-data and no-network
        // cases, and through the closeProgress at the top of onEventBusCome when an event arrives.
        showCommitProgress();

        //完成返回实体
        OrderActionCompleteAndSuggest mOrderActionCompleteAndSuggest = new OrderActionCompleteAndSuggest();
        // Copies the completion data field by field and adds the rating. degree and isRepeat go in
        // as ints here, and payChannel records the button that led here.
        if (orderActionCompleteResult != null) {
            actionId = 13;
            mOrderActionCompleteAndSuggest.setActionId(actionId);
            mOrderActionCompleteAndSuggest.setDegree(degree);
            mOrderActionCompleteAndSuggest.setOpinion(Opinion);
            mOrderActionCompleteAndSuggest.setIsRepeat(isRepeat);
            mOrderActionCompleteAndSuggest.setSignImg(signImg);
            mOrderActionCompleteAndSuggest.setItemId(orderActionCompleteResult.getItemId());
            mOrderActionCompleteAndSuggest.setWorkId(workId);
            mOrderActionCompleteAndSuggest.setIswarranty(orderActionCompleteResult.getIswarranty());
            mOrderActionCompleteAndSuggest.setItemarr(orderActionCompleteResult.getItemarr());
            mOrderActionCompleteAndSuggest.setReason(orderActionCompleteResult.getReason());
            mOrderActionCompleteAndSuggest.setProductName(orderActionCompleteResult.getProductName());
            mOrderActionCompleteAndSuggest.setProductModelName(orderActionCompleteResult.getProductModelName());
            mOrderActionCompleteAndSuggest.setBuilederName(orderActionCompleteResult.getBuilederName());
            mOrderActionCompleteAndSuggest.setCost(orderActionCompleteResult.getCost());
            mOrderActionCompleteAndSuggest.setUserArr(orderActionCompleteResult.getUserArr());
            mOrderActionCompleteAndSuggest.setMaterialInfo(orderActionCompleteResult.getMaterialInfo());
            mOrderActionCompleteAndSuggest.setRepairInfo(orderActionCompleteResult.getRepairInfo());
            mOrderActionCompleteAndSuggest.setCompleteTime(orderActionCompleteResult.getCompleteTime());
            mOrderActionCompleteAndSuggest.setIsPaid(orderActionCompleteResult.getIsPaid());
            mOrderActionCompleteAndSuggest.setActualCost(orderActionCompleteResult.getActualCost());
            mOrderActionCompleteAndSuggest.setActualLaborCost(orderActionCompleteResult.getActualLaborCost());
            mOrderActionCompleteAndSuggest.setActualMaterialCost(orderActionCompleteResult.getActualMaterialCost());
            mOrderActionCompleteAndSuggest.setReferencedCost(orderActionCompleteResult.getReferencedCost());
            mOrderActionCompleteAndSuggest.setArr(orderActionCompleteResult.getArr());
            mOrderActionCompleteAndSuggest.setActiontype(orderActionCompleteResult.getActiontype());
            mOrderActionCompleteAndSuggest.setPayChannel(payChannel);
            // With no network, the record is saved through the controller and a toast is shown; no
            // request is sent and the screen stays open.
            if (!NetWorkUtil.isNetWorkAvailable(context)) {
                closeProgress();

                controller.saveFailedRecords(mOrderActionCompleteAndSuggest);
                ToastUtil.setToatBytTime(context, Utils.getString(R.string.no_network_msg), 2000);

            } else {
                // attachmentPaths is passed along as it is and may be null if the intent had no
                // extra.
                controller.workOrderAction(actionId, workId, mOrderActionCompleteAndSuggest, attachmentPaths);
            }

        } else {
            tipShort("数据不全，请重新操作");
            closeProgress();
        }
    }

    /**
     * Sticky subscription on the main thread, so a COMPLETE_TO_SUGGESTION event posted before this
     * screen registered is still delivered. closeProgress runs for every event before the switch,
     * including codes this method ignores.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(final Event event) {
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.GET_SUGGEST_RESULT:
                    //提交评价
                    try {
                        // At run time the generic cast checks only HttpResult. Data of another
                        // type throws ClassCastException, which the catch below turns into a
                        // toast.
                        HttpResult<HandleOrderResp> result = (HttpResult<HandleOrderResp>) event.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                // Closes the completion screen, found by its simple class name,
                                // before leaving this one.
                                ActivityUtil.finishActivity(CompleteActivity.class.getSimpleName());
                                // For the online channel, opens PayActivity and finishes this
                                // screen. COST goes through String.valueOf, so an unset cost
                                // arrives as the text "null".
                                if (payChannel == 1) {
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    hashMap.put("ORDER_ID", workId);
                                    hashMap.put("COST", String.valueOf(cost));
                                    hashMap.put("PAY_WAY", payWay);
                                    ActivityUtil.skipAnotherActivityAndFinish(context, PayActivity.class, hashMap);
                                } else {
                                    // For the offline channel, posts LOAD_AGAIN with 13 before
                                    // closing, then shows a success toast.
                                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN, 13));
                                    finish();
                                    tipShort("评价成功");
                                }
                            } else {
                                closeProgress();
                                tipShort(result.msg);
                            }

                        } else {
                            closeProgress();
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        tipShort(getResources().getString(R.string.operation_exception));
                    }
                    break;
                case MsgConstant.COMPLETE_TO_SUGGESTION:
                    //订单详情
                    if (event.getData() != null) {
                        // Only the data and workId are updated here; the cost label and pay
                        // buttons that initView set up are not recalculated.
                        orderActionCompleteResult = (OrderActionComplete) event.getData();
                        if (orderActionCompleteResult != null) {
                            workId = orderActionCompleteResult.getWorkId();
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } else {
                        tipShort(getResources().getString(R.string.load_data_failed));
                    }
                    break;
                case MsgConstant.SIGNATURE_PAD://上传图片
                    if (event.getData() != null) {
                        //上传图片结果
                        HttpResult<UploadPicResp> uploadResult = (HttpResult<UploadPicResp>) event.getData();
                        if (uploadResult != null && uploadResult.isSuccess()) {
                            refreshPic(uploadResult.data);
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } else {
                        tipShort(getResources().getString(R.string.load_data_failed));
                    }
                    break;
            }
        } else {
            tipShort(getString(R.string.event_null));
        }
    }

    /**
     * Uses only the first entry of the path list; get(0) throws IndexOutOfBoundsException if the
     * list is empty. writeIv is resized to a square of screenWidth / 4, for example 270 px when
     * the width is 1080.
     */
    private void refreshPic(UploadPicResp uploadPicResp) {
        signImg = uploadPicResp.getPathList().get(0).getName();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 4, screenWidth / 4);
        writeIv.setLayoutParams(layoutParams);
        ImageLoader.loadImage(context, uploadPicResp.getPathList().get(0).getRealPath().toString(), writeIv);
    }

    /**
     * Checks only the tapped button and sets isRepeat to match: 1 for repeat, 0 for no repeat.
     */
    @OnClick({R.id.repeatCb, R.id.noRepeatCb})
    public void onViewClicked2(View view) {


        switch (view.getId()) {
            case R.id.repeatCb:
                repeatCb.setChecked(true);
                isRepeat = 1;
                break;
            case R.id.noRepeatCb:
                noRepeatCb.setChecked(true);
                isRepeat = 0;
                break;
        }

    }

    /**
     * 更新View布局
     *
     * @param flg true表示显示支付按钮
     */
    private void updateView(boolean flg) {
        // With flg true, the pay bar, description and cost row show and the commit button is
        // hidden; otherwise the reverse.
        if (flg) {
            llPay.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            commitBtn.setVisibility(View.GONE);
            actualCost_layout.setVisibility(View.VISIBLE);
            // The new RelativeLayout params replace the scroll view's current ones and fit it
            // between the toolbar and the pay bar, so the bar stays visible below the scrolling
            // content.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_pay);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.include_toolbar);
            scrollView.setLayoutParams(layoutParams);
        } else {
            llPay.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            commitBtn.setVisibility(View.VISIBLE);
            actualCost_layout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.commitBtn);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.include_toolbar);
            scrollView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 支付方式选择弹窗
     */
    private void payOnLine() {
        // The popup is shown first and its callback attached after. Choosing an option stores
        // payWay and runs commit, whose checks can still stop the submit.
        PayWayPoppup payWayPoppup = new PayWayPoppup(context);
        payWayPoppup.show();
        payWayPoppup.setCallback(new PayWayPoppup.Callback() {
            @Override
            public void onChange(int pay) {
                payWay = pay;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("ORDER_ID", workId);
                hashMap.put("COST", cost);
                hashMap.put("PAY_WAY", payWay);
                commit();
            }

            @Override
            public void onCancel() {

            }
        });

    }

}
