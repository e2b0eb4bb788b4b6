/*
 * Collects a customer's evaluation of a finished work order (a satisfaction level, a
 * repeat-service choice, free text and a signature, plus three star ratings when serviceType is 2
 * and postWay is 5) and submits it together with the completion data. The completion data arrives
 * as a sticky COMPLETE_TO_SUGGESTION event and the signature image id as a SIGNATURE_PAD event.
 * Both are cached in fields that submitSuggestion reads later. submitSuggestion validates the
 * input, merges everything into an OrderActionCompleteAndSuggest, and then either saves it offline
 * or hands it to the presenter. The presenter's reply comes back as GET_SUGGEST_RESULT, which
 * opens PayActivity when payChannel is 1 and otherwise triggers a reload and closes the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.OrderSuggestPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete.CompleteActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.pay.PayActivity;
import com.pelvetra.intelligentcouplet.home.widget.dialog.PayWayDialog;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionCompleteAndSuggest;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionSuggest;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ClickDebounceListener;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.NetworkUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.PLEditText;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户评价页面.
 */
public class SuggestionActivity extends BaseActivity {
    /**
     * Tapping this view opens SignaturePadActivity instead of taking typed text; the signed image
     * id returns through a SIGNATURE_PAD event.
     */
    @BindView(R.id.nameEt)
    TextView nameEt;
    @BindView(R.id.satisfactionIv)
    ImageView satisfactionIv;
    @BindView(R.id.noSatisfactionIv)
    ImageView noSatisfactionIv;
    @BindView(R.id.generalIv)
    ImageView generalIv;
    /**
     * Shows the signature image once setSignImage has resized it.
     */
    @BindView(R.id.writeIv)
    ImageView writeIv;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.generalIv_point)
    ImageView generalIv_point;
    @BindView(R.id.generalTv)
    TextView generalTv;
    @BindView(R.id.noSatisfactionIv_point)
    ImageView noSatisfactionIv_point;
    @BindView(R.id.noSatisfactionTv)
    TextView noSatisfactionTv;
    @BindView(R.id.satisfactionIv_point)
    ImageView satisfactionIv_point;
    @BindView(R.id.satisfactionTv)
    TextView satisfactionTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.suggestionsEt)
    PLEditText suggestionsEt;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * The two pay buttons are visible only when updateBottomLayout receives true, which requires
     * an actual cost above zero.
     */
    @BindView(R.id.btn_offline_pay)
    Button btnOfflinePay;
    @BindView(R.id.btn_online_pay)
    Button btnOnlinePay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.noRepeatCb)
    RadioButton noRepeatCb;
    @BindView(R.id.repeatCb)
    RadioButton repeatCb;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.verySatisfactionIv)
    ImageView verySatisfactionIv;
    @BindView(R.id.verySatisfactionIv_point)
    ImageView verySatisfactionIv_point;
    @BindView(R.id.verySatisfactionTv)
    TextView verySatisfactionTv;
    @BindView(R.id.actualCost_tv)
    TextView actualCostTv;
    @BindView(R.id.actualCost_layout)
    LinearLayout actualCost_layout;
    @BindView(R.id.verySatisfactionLL)
    LinearLayout verySatisfactionLL;
    @BindView(R.id.generalLL)
    LinearLayout generalLL;
    @BindView(R.id.noSatisfactionLL)
    LinearLayout noSatisfactionLL;
    @BindView(R.id.satisfactionLL)
    LinearLayout satisfactionLL;
    /**
     * These three bars are shown and validated only when serviceType is 2 and postWay is 5.
     */
    @BindView(R.id.solutionInformationRB)
    RatingBar solutionInformationRB;//解决情况
    @BindView(R.id.processingSpeedRB)
    RatingBar processingSpeedRB;//处理速度
    @BindView(R.id.serviceAttitudeRB)
    RatingBar serviceAttitudeRB;//服务态度
    @BindView(R.id.ratingBarLayout)
    LinearLayout ratingBarLayout;
    private String suggestionText = "";
    /**
     * Codes sent as the degree: 1 very satisfied, 2 satisfied, 3 general, 4 not satisfied. The
     * initial -1 is replaced by 2 in setImmersiveFlags before the user can act.
     */
    private int satisfactionDegree = -1;
    /**
     * 0 for no repeat and 1 for repeat, set by the radio button handler and sent as isRepeat.
     */
    private int repeatFlag = 0;
    /**
     * Image id delivered by the signature pad event; while it is empty, submitSuggestion stops
     * with a toast.
     */
    private String signImgPath = "";
    /**
     * Starts at 11 and is set to 13 by every submission that has completion data; that value is
     * passed to presenter.submit.
     */
    private int actionId = 11;
    /**
     * Assigned only in setImmersiveFlags from the completion data, and forwarded to PayActivity as
     * COST.
     */
    private String actualCost;
    /**
     * Filled by the COMPLETE_TO_SUGGESTION event; while it is null, submitSuggestion shows "数据不全"
     * and sends nothing.
     */
    private OrderActionComplete orderComplete;
    /**
     * Read from the ATTACHMENT_PATH extra and passed unchanged to presenter.submit; it is null
     * when the extra is absent.
     */
    private List<String> attachmentPaths;
    OrderSuggestPresenter presenter;
    private int workId;
    /**
     * The online button sets this to 1 and the offline button sets it to 2. A cost above zero also
     * sets it to 1, and GET_SUGGEST_RESULT opens PayActivity only when it is 1.
     */
    private int payChannel = 2;
    /**
     * Pay type picked in PayWayDialog, forwarded to PayActivity as PAY_WAY.
     */
    private int payWay;
    /**
     * serviceType and postWay default to 0 when the extras are missing, which hides the ratings.
     */
    private int serviceType;
    private int postWay;
    /**
     * Each rating is the RatingBar value truncated to int; 0 means not rated yet and blocks
     * submission in the rating case.
     */
    private int solutionRating;
    private int processingSpeedRating;
    private int serviceAttitudeRating;


    @Override
    protected void initViews() {
        // setImmersiveFlags reads no intent extras, so it can run before initLayout stores
        // serviceType and postWay.
        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {

        // The presenter must exist before any submit, because submitSuggestion calls saveOffline
        // or submit on it.
        presenter = new OrderSuggestPresenter(this);

        if (getIntent() != null) {
            // Unchecked cast of the serializable extra; a missing extra yields null.
            attachmentPaths = (List<String>) getIntent().getSerializableExtra("ATTACHMENT_PATH");
            serviceType = getIntent().getIntExtra("serviceType", 0);
            postWay = getIntent().getIntExtra("postWay", 0);

            // Example: serviceType 2 with postWay 5 shows the rating block; serviceType 2 with
            // postWay 3 hides it.
            ratingBarLayout.setVisibility(serviceType == 2 && postWay == 5 ? View.VISIBLE : View.GONE);

        }

    }

    /**
     * Sets the toolbar and animated icons, preselects "satisfied", chooses the bottom layout from
     * the cached cost and wires the commit and rating listeners.
     */
    private void setImmersiveFlags() {
        setupToolbar(toolbar, toolbarTitle, "客户评价");


        getIntent();

        ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction, true);
        ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction, true);
        ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction, true);
        ImageLoader.asGif(context, generalIv, R.drawable.general, true);

        boolean showBottomLayout = false;
        // Preselects "satisfied" (degree 2) so a degree is always present before any tap.
        satisfactionIv_point.setVisibility(View.VISIBLE);
        satisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
        satisfactionDegree = 2;

        // The cost must parse as a float. For example, "0" keeps the commit button and payChannel
        // 2, while "120.5" shows ¥120.5, reveals the pay buttons and sets payChannel to 1.
        if (orderComplete != null && orderComplete.getActualCost() != null && !TextUtils.isEmpty(orderComplete.getActualCost())) {
            float costNum = Float.parseFloat(orderComplete.getActualCost());
            this.actualCost = orderComplete.getActualCost();
            if (costNum > 0) {
                actualCostTv.setText("¥" + orderComplete.getActualCost());
                showBottomLayout = true;
                payChannel = 1;
            }

            this.workId = orderComplete.getWorkId();

        }

        updateBottomLayout(showBottomLayout);

        // The commit handler is wrapped in ClickDebounceListener with a window of 3 * 1000L = 3000
        // ms.
        commitBtn.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSuggestion();
            }
        }, 3 * 1000L));

        // The cast truncates the rating: 3.5 stars is stored as 3, and 0.5 stars becomes 0, which
        // still fails validation.
        solutionInformationRB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                solutionRating = (int) rating;
            }
        });

        processingSpeedRB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                processingSpeedRating = (int) rating;
            }
        });

        serviceAttitudeRB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                serviceAttitudeRating = (int) rating;
            }
        });


    }

    /**
     * Each tap resets all four faces to gray first, so only the tapped option stays highlighted
     * and satisfactionDegree holds its code.
     */
    @OnClick({R.id.verySatisfactionLL, R.id.noSatisfactionLL, R.id.satisfactionLL, R.id.generalLL,})
    public void onViewClicked1(View view) {
        resetSatisfactionViews();
        switch (view.getId()) {
            case R.id.verySatisfactionLL:
                ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction_png, false);
                verySatisfactionIv_point.setVisibility(View.VISIBLE);
                verySatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                satisfactionDegree = 1;
                break;
            case R.id.generalLL:
                ImageLoader.asGif(context, generalIv, R.drawable.general_png, false);
                generalIv_point.setVisibility(View.VISIBLE);
                generalTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                satisfactionDegree = 3;
                break;
            case R.id.noSatisfactionLL:
                ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction_png, false);
                noSatisfactionIv_point.setVisibility(View.VISIBLE);
                noSatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                satisfactionDegree = 4;
                break;
            case R.id.satisfactionLL:
                ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction_png, false);
                satisfactionIv_point.setVisibility(View.VISIBLE);
                satisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                satisfactionDegree = 2;
                break;
            default:
                break;
        }
    }

    /**
     * Grays every face, hides every point and restores the default label color; satisfactionDegree
     * is left for the caller to set.
     */
    private void resetSatisfactionViews() {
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
                // The signature result is delivered later through onEventBusCome, not through an
                // activity result.
                ActivityNavigator.startActivity(context, SignaturePadActivity.class);
                break;

            case R.id.btn_offline_pay:
                // Offline payment submits immediately with channel 2, so a successful result
                // finishes this screen without opening PayActivity.
                payChannel = 2;
                submitSuggestion();
                break;

            case R.id.btn_online_pay:
                // Online payment only opens the dialog; submission waits until a pay way is picked
                // there.
                payChannel = 1;
                showPayDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: the three ratings (rating case only), then degree, repeat flag and
     * signature, and the first failure shows a toast and returns. After that, the completion data
     * is merged with the evaluation.
     */
    private void submitSuggestion() {
        // The opinion is trimmed, so whitespace-only input is sent as an empty string.
        suggestionText = suggestionsEt.getText().toString().trim();

        // The ratings are checked in display order, and the toast names the first one still at 0.
        if (serviceType == 2 && postWay == 5) {
            if (solutionRating == 0) {
                ToastUtils2.showToast(context, "请评价解决情况", 1000);
                return;
            }
            if (processingSpeedRating == 0) {
                ToastUtils2.showToast(context, "请评价处理速度", 1000);
                return;
            }
            if (serviceAttitudeRating == 0) {
                ToastUtils2.showToast(context, "请评价服务态度", 1000);
                return;
            }
        }

        if (satisfactionDegree == -1) {
            ToastUtils2.showToast(context, "请选择服务满意度", 1000);
            return;
        }
        if (repeatFlag == 2) {
            ToastUtils2.showToast(context, "请选择是否重复服务", 1000);
            return;
        }
        // A signature is required; it can only be set by the SIGNATURE_PAD event.
        if (signImgPath == null || TextUtils.isEmpty(signImgPath)) {
            ToastUtils2.showToast(context, "请签名", 1000);
            return;
        }

        OrderActionSuggest orderAction = new OrderActionSuggest();
        orderAction.setActionId(actionId);
        orderAction.setDegree(satisfactionDegree + "");
        orderAction.setOpinion(suggestionText);
        orderAction.setIsRepeat(repeatFlag + "");
        orderAction.setSignImg(signImgPath);

        // The progress opened here is closed in each branch below, or by onEventBusCome when the
        // presenter's result arrives.
        showCommitProgress();

        OrderActionCompleteAndSuggest orderAction2 = new OrderActionCompleteAndSuggest();

        if (orderComplete != null) {


            // Stored in the field as well, because presenter.submit receives actionId rather than
            // the constant.
            actionId = 13;

            orderAction2.setActionId(13);
            orderAction2.setDegree(satisfactionDegree);
            orderAction2.setOpinion(suggestionText);
            orderAction2.setIsRepeat(repeatFlag);
            orderAction2.setSignImg(signImgPath);

            orderAction2.setItemId(orderComplete.getItemId());
            orderAction2.setWorkId(workId);

            // The completion fields are copied as-is from the cached OrderActionComplete, so the
            // server receives the completion and the evaluation in one request.
            orderAction2.setIswarranty(orderComplete.getIswarranty());
            orderAction2.setItemarr(orderComplete.getItemarr());
            orderAction2.setReason(orderComplete.getReason());
            orderAction2.setProductName(orderComplete.getProductName());
            orderAction2.setProductModelName(orderComplete.getProductModelName());
            orderAction2.setBuilederName(orderComplete.getBuilederName());
            orderAction2.setCost(orderComplete.getCost());

            orderAction2.setUserArr(orderComplete.getUserArr());
            orderAction2.setMaterialInfo(orderComplete.getMaterialInfo());
            orderAction2.setRepairInfo(orderComplete.getRepairInfo());
            orderAction2.setCompleteTime(orderComplete.getCompleteTime());

            orderAction2.setIsPaid(orderComplete.getIsPaid());
            orderAction2.setActualCost(orderComplete.getActualCost());
            orderAction2.setActualLaborCost(orderComplete.getActualLaborCost());
            orderAction2.setActualMaterialCost(orderComplete.getActualMaterialCost());


            orderAction2.setReferencedCost(orderComplete.getReferencedCost());
            orderAction2.setArr(orderComplete.getArr());
            orderAction2.setActiontype(orderComplete.getActiontype());

            // This carries the channel chosen by the most recent button, or 1 when the cost was
            // above zero.
            orderAction2.setPayChannel(payChannel);

            // The ratings are set only in the case where they were validated; otherwise they stay
            // unset on the request.
            if (serviceType == 2 && postWay == 5) {
                orderAction2.setSolutionInformation(solutionRating);//解决情况
                orderAction2.setProcessingSpeed(processingSpeedRating);//处理速度
                orderAction2.setServiceAttitude(serviceAttitudeRating);//服务态度
            }


            // Without a network, the combined request is stored through presenter.saveOffline and
            // no GET_SUGGEST_RESULT is expected, so the progress is closed here. Otherwise it is
            // submitted with the attachment paths.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                closeProgress();
                presenter.saveOffline(orderAction2);
                ToastUtils2.showToast(context, DensityUtil.getString(R.string.no_network_msg), 2000);
            } else
                presenter.submit(actionId, workId, orderAction2, attachmentPaths);


        } else {
            // This happens when no COMPLETE_TO_SUGGESTION event has delivered completion data.
            showShortToast("数据不全，请重新操作");
            closeProgress();
        }
    }

    /**
     * Sticky subscription on the main thread, so a completion or signature event posted before
     * this screen registered is still delivered. Every event closes the progress first.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        closeProgress();
        if (null == event){
            showShortToast(getString(R.string.event_null));
        }else {

            switch (event.getCode()) {
                case MsgConstant.GET_SUGGEST_RESULT:
                    try {
                        // A payload that is not an HttpResult throws, and the catch below turns
                        // that into the operation-exception toast.
                        HttpResult rs = (HttpResult) event.getData();

                        if (rs != null) {
                            if (rs.isSuccess()) {
                                // The completion screen is closed on success, before either the
                                // payment screen opens or this screen finishes.
                                ActivityNavigator.finishActivityByName(CompleteActivity.class.getSimpleName());

                                // Online channel: PayActivity receives the work id, the cost as
                                // text and the pay way picked in the dialog, and this screen stays
                                // open.
                                if (payChannel == 1) {
                                    HashMap<String, Object> backData = new HashMap<>();
                                    backData.put("ORDER_ID", workId);
                                    backData.put("COST", String.valueOf(actualCost));
                                    backData.put("PAY_WAY", payWay);
                                    ActivityNavigator.startActivity(context, PayActivity.class, backData);
                                } else {
                                    // Posts LOAD_AGAIN with 13, the same action id used for the
                                    // submission, and then closes this screen.
                                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, 13));
                                    this.finish();
                                    showShortToast("评价成功");
                                }

                            } else {
                                closeProgress();
                                showShortToast(rs.msg);
                            }
                        } else {
                            closeProgress();
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }

                    } catch (Exception e) {
                        // The stack trace is printed and the user sees a generic toast; the screen
                        // stays open.
                        e.printStackTrace();
                        showShortToast(getResources().getString(R.string.operation_exception));
                    }

                    break;

                // The payload is the signature image id; a null or empty id leaves signImgPath
                // unchanged and shows the load-failed toast.
                case MsgConstant.SIGNATURE_PAD:


                    if (event.getData() != null) {

                        String imgId = (String) event.getData();
                        if (!TextUtils.isEmpty(imgId)) {
                            setSignImage(imgId);
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.load_data_failed));
                    }
                    break;

                // Caches the completion data and its work id for submitSuggestion; actualCost is
                // read from it only in setImmersiveFlags.
                case MsgConstant.COMPLETE_TO_SUGGESTION:
                    if (event.getData() != null) {
                        OrderActionComplete orderActionComplete = (OrderActionComplete) event.getData();
                        orderComplete = orderActionComplete;
                        if (orderComplete != null) {
                            this.workId = orderComplete.getWorkId();
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.load_data_failed));

                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The signature view becomes a square a quarter of the screen width, for example 270 × 270 px
     * on a 1080 px wide screen.
     */
    private void setSignImage(String id) {
        this.signImgPath = id;
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 4, screenWidth / 4);
        writeIv.setLayoutParams(params);
        ImageLoader.loadImage(context, signImgPath, writeIv);
    }

    @OnClick({R.id.noRepeatCb, R.id.repeatCb})
    public void onViewClicked2(View view) {
        // Each button checks itself and sets repeatFlag to 0 (no repeat) or 1 (repeat).
        switch (view.getId()) {
            case R.id.noRepeatCb:
                noRepeatCb.setChecked(true);
                repeatFlag = 0;
                break;
            case R.id.repeatCb:
                repeatCb.setChecked(true);
                repeatFlag = 1;
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource that provides every bound view and the include_toolbar anchor used by
        // updateBottomLayout.
        return R.layout.activity_suggest;
    }


    /**
     * 刷新底部的view.
     */
    private void updateBottomLayout(boolean showBottomLayout) {
        // Shows either the pay row with its description and cost, or the commit button, never
        // both. The scroll view is anchored above whichever one is visible and below the toolbar,
        // so its content does not slide under them.
        if (showBottomLayout) {
            llPay.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            commitBtn.setVisibility(View.GONE);
            actualCost_layout.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // New layout params replace the old ones, so both anchor rules must be set again on
            // every call.
            lp.addRule(RelativeLayout.ABOVE, R.id.ll_pay);
            lp.addRule(RelativeLayout.BELOW, R.id.include_toolbar);
            scrollView.setLayoutParams(lp);

        } else {
            llPay.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            commitBtn.setVisibility(View.VISIBLE);
            actualCost_layout.setVisibility(View.GONE);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ABOVE, R.id.commitBtn);
            lp.addRule(RelativeLayout.BELOW, R.id.include_toolbar);
            scrollView.setLayoutParams(lp);
        }
    }


    /**
     * The listener is attached after show(). Cancelling does nothing, so payChannel stays 1 and no
     * request is sent.
     */
    private void showPayDialog() {
        final PayWayDialog dialog = new PayWayDialog(context);
        dialog.show();
        dialog.setPayWayListener(new PayWayDialog.PayWayListener() {
            @Override
            public void onPayWaySelected(int payType) {
                // Kept in the field because GET_SUGGEST_RESULT later passes it to PayActivity.
                payWay = payType;
                HashMap<String, Object> backData = new HashMap<>();
                backData.put("ORDER_ID", workId);
                backData.put("COST", actualCost);
                backData.put("PAY_WAY", payWay);

                // Submits with payChannel already set to 1 by the online button.
                submitSuggestion();
            }

            @Override
            public void onCancel() {
            }
        });
    }

}
