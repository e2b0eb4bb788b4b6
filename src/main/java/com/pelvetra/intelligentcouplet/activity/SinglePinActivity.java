/*
 * Screen for closing out a work order with a satisfaction verdict. The user picks one of four
 * opinion rows, sets a speed and a quality rating, may add text and pictures, and submits.
 * opinionTypeID, scorespeed and scorequality hold these choices between callbacks. singlePin
 * checks them and hands the request to SinglePinController. The reply comes back to onEventBusCome
 * as a SINGLE_PIN event, which closes the progress dialog and then either finishes the screen or
 * shows why it failed.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderActionSinglePin;
import com.pelvetra.intelligentcouplet.controller.SinglePinController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.PromptUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseAttachmentActivity for setAttachmentView and for attachmentList, which carries the
 * picked pictures into the submit request.
 */
public class SinglePinActivity extends BaseAttachmentActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
    @Bind(R.id.suggestionsEt)
    EditText suggestionsEt;
    @Bind(R.id.speedRb)
    RatingBar speedRb;
    @Bind(R.id.qualityRb)
    RatingBar qualityRb;
    @Bind(R.id.selectPicRv)
    RecyclerView selectPicRv;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    /**
     * Opinion code: 1 = verySatisfactionLL, 2 = satisfactionLL, 3 = generalLL, 4 =
     * noSatisfactionLL, matching the cases in onViewClicked and onRestart. -1 means nothing
     * chosen.
     */
    private int opinionTypeID = -1;
    /**
     * Stays -1 until the speed bar reports a change. The listener truncates the rating, so 3.5
     * stars is stored as 3, and a change back to 0 stores 0, which passes the check in singlePin.
     */
    private int scorespeed = -1;
    private int scorequality = -1;

    /**
     * Both ids are read from the launching intent in initView. Each defaults to 0 when its extra
     * is missing, and both are sent unchanged with the request.
     */
    private int actionId;
    private int workId;

    private String opinion;

    /**
     * Built in initVar, which runs after initView, and used only on submit.
     */
    SinglePinController singlePinController;

    @Override
    protected int getLayout() {
        return R.layout.activity_single_pin;
    }

    @Override
    protected void initViewAndData() {
        // initView goes first because it reads the intent and prepares the views. initVar only
        // builds the controller, which is not needed until commit.
        initView();
        initVar();
    }

    private void initVar() {
        singlePinController = new SinglePinController(context);
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "销单操作");

        actionId = getIntent().getIntExtra("actionId", 0);
        workId = getIntent().getIntExtra("workId", 0);

        // Hands the picture RecyclerView to BaseAttachmentActivity. The attachments submitted in
        // singlePin come from that base class's attachmentList.
        setAttachmentView(selectPicRv);

        speedRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // fromUser is ignored, so a rating set from code also counts as rated.
                scorespeed = (int) rating;
            }
        });

        qualityRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                scorequality = (int) rating;
            }
        });
        // The screen starts with option 2 (satisfactionLL) selected, which the highlight below
        // matches. The other three rows keep their initial drawables, not the gray ones, until
        // unSelectStatus first runs.
        opinionTypeID = 2;
        ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction, true);
        ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction, true);
        ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction, true);
        ImageLoader.asGif(context, generalIv, R.drawable.general, true);
        satisfactionIv_point.setVisibility(View.VISIBLE);
        satisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
    }

    @Override
    protected void onRestart() {
        // When the user comes back to this screen, for example from the PhotoActivity opened by
        // selectPic, the options are redrawn. Everything is grayed first, then only the stored
        // choice is highlighted. A value outside 1–4 leaves all four gray.
        super.onRestart();
        unSelectStatus();
        switch (opinionTypeID) {
            case 1:
                ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction_png, false);
                verySatisfactionIv_point.setVisibility(View.VISIBLE);
                verySatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                break;
            case 2:
                ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction_png, false);
                satisfactionIv_point.setVisibility(View.VISIBLE);
                satisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                break;
            case 3:
                ImageLoader.asGif(context, generalIv, R.drawable.general_png, false);
                generalIv_point.setVisibility(View.VISIBLE);
                generalTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                break;
            case 4:
                ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction_png, false);
                noSatisfactionIv_point.setVisibility(View.VISIBLE);
                noSatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                break;
        }
    }

    @OnClick({R.id.verySatisfactionLL, R.id.noSatisfactionLL, R.id.satisfactionLL, R.id.generalLL, R.id.selectPic})
    public void onViewClicked(View v) {
        // This runs for every bound click, selectPic included. Opening the picture screen
        // therefore grays all four options until onRestart restores the highlight. opinionTypeID
        // itself is not changed on that path.
        unSelectStatus();
        switch (v.getId()) {
            case R.id.verySatisfactionLL:
                ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction_png, false);
                verySatisfactionIv_point.setVisibility(View.VISIBLE);
                verySatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                // Example: tapping verySatisfactionLL stores 1, and onRestart's case 1 maps it
                // back to the same row.
                opinionTypeID = 1;
                break;
            case R.id.noSatisfactionLL:
                ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction_png, false);
                noSatisfactionIv_point.setVisibility(View.VISIBLE);
                noSatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                opinionTypeID = 4;
                break;
            case R.id.satisfactionLL:
                ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction_png, false);
                satisfactionIv_point.setVisibility(View.VISIBLE);
                satisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                opinionTypeID = 2;
                break;
            case R.id.generalLL:
                ImageLoader.asGif(context, generalIv, R.drawable.general_png, false);
                generalIv_point.setVisibility(View.VISIBLE);
                generalTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                opinionTypeID = 3;
                break;
            case R.id.selectPic:
                HashMap<String, Object> intent = new HashMap<>();
                intent.put("ENTER_TYPE", 4);
                ActivityUtil.skipAnotherActivity(this, PhotoActivity.class, intent);
                break;
        }
    }

    @OnClick(R.id.commitBtn)
    public void onViewClicked1(View v) {
        // Only commitBtn is bound to this handler, so the switch has a single case and any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.commitBtn:
                singlePin();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // closeProgress runs for every event delivered here, not only SINGLE_PIN, and it runs
        // before the null check. Any event therefore dismisses the dialog that singlePin showed.
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SINGLE_PIN:
                    try {
                        // Unchecked cast. If the payload is not an HttpResult, the
                        // ClassCastException is caught below and only printed, and the screen
                        // stays open with no prompt.
                        HttpResult<HandleOrderResp> result = (HttpResult<HandleOrderResp>) event.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                tipShort("销单成功");
                                // Posts LOAD_AGAIN with data 8 through Dispatcher before
                                // finishing, so other subscribers are notified before this screen
                                // closes.
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN, 8));
                                finish();

                            } else {
                                // PromptUtil turns the server's status into the message shown.
                                tipShort(PromptUtil.getPrompt(result.status));
                            }
                        } else {
                            // A null result, as opposed to an unsuccessful one, gets the generic
                            // load_data_failed text.
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Puts all four options back to their _gray drawables, hides every dot and sets every label to
     * comnon_label_tv_bg1. Its callers then highlight at most one option.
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

    private void singlePin() {
        // Read before validation. No check applies to this field, so an empty field is sent as an
        // empty string.
        opinion = suggestionsEt.getText().toString();

        // The checks run in this order, and the first failure shows its prompt and returns, so no
        // request is sent and no progress dialog appears. Example: if speed is rated 4 but quality
        // is untouched, scorequality is still -1 and the third check stops the submit.
        if (opinionTypeID == -1) {
            tipShort("请选择总体意见");
            return;
        }
        if (scorespeed == -1) {
            tipShort("请对完成速度评分");
            return;
        }
        if (scorequality == -1) {
            tipShort("请对完成质量评分");
            return;
        }

        OrderActionSinglePin orderActionSinglePin = new OrderActionSinglePin();
        orderActionSinglePin.setOpinionTypeID(opinionTypeID);
        orderActionSinglePin.setOpinion(opinion);
        orderActionSinglePin.setScorespeed(scorespeed);
        orderActionSinglePin.setScorequality(scorequality);

        // Sends actionId, workId, the filled OrderActionSinglePin and the current attachments. The
        // result arrives later as a SINGLE_PIN event, handled in onEventBusCome.
        singlePinController.workOrderAction(actionId, workId, orderActionSinglePin, attachmentList);

        // onEventBusCome dismisses the dialog shown here.
        showLoadProgress();
    }
}
