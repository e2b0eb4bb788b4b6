/*
 * Collects an evaluation for one work-order action and submits it. The user picks one of four
 * overall opinions, rates speed and quality, enters optional opinion text, may attach photos, and
 * then submits. initViews first reads the ids from the launching intent and wires the views, then
 * creates the repository that submitEvaluation calls. The chosen option is held in opinionTypeId
 * and the ratings in speedScore and qualityScore; the click handler and onRestart redraw the four
 * options from that state. Submission is asynchronous: submitEvaluation shows a progress
 * indicator, and onEventBusCome, which receives the SINGLE_PIN result on the main thread, closes
 * it and then either finishes the screen or shows an error.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.verificate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionSinglePin;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.PhotoActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销单填写界面
 */
public class SinglePinActivity extends BaseAttachmentActivity {

    /**
     * These fields are injected by ButterKnife from the layout ids in the annotations and are null
     * until binding has run.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.verySatisfactionIv)
    ImageView verySatisfactionIv;
    @BindView(R.id.noSatisfactionIv)
    ImageView noSatisfactionIv;
    @BindView(R.id.satisfactionIv)
    ImageView satisfactionIv;
    @BindView(R.id.generalIv)
    ImageView generalIv;

    @BindView(R.id.verySatisfactionTv)
    TextView verySatisfactionTv;
    @BindView(R.id.noSatisfactionTv)
    TextView noSatisfactionTv;
    @BindView(R.id.satisfactionTv)
    TextView satisfactionTv;
    @BindView(R.id.generalTv)
    TextView generalTv;
    @BindView(R.id.selectPicRv)
    RecyclerView selectPicRv;
    @BindView(R.id.verySatisfactionIv_point)
    ImageView verySatisfactionIv_point;
    @BindView(R.id.noSatisfactionIv_point)
    ImageView noSatisfactionIv_point;
    @BindView(R.id.satisfactionIv_point)
    ImageView satisfactionIv_point;
    @BindView(R.id.generalIv_point)
    ImageView generalIv_point;
    @BindView(R.id.verySatisfactionLL)
    LinearLayout verySatisfactionLL;
    @BindView(R.id.noSatisfactionLL)
    LinearLayout noSatisfactionLL;
    @BindView(R.id.satisfactionLL)
    LinearLayout satisfactionLL;
    @BindView(R.id.generalLL)
    LinearLayout generalLL;
    @BindView(R.id.suggestionsEt)
    EditText suggestionsEt;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.speedRb)
    RatingBar speedRb;
    @BindView(R.id.qualityRb)
    RatingBar qualityRb;

    /**
     * Created in setImmersiveFlags after initViews4, and null until then. submitEvaluation calls
     * it to send the evaluation.
     */
    OrderActionRepository presenter;

    private int actionId;
    private int workId;
    /**
     * 总体意见类型：1非常满意，2满意，3一般，4不满意
     */
    private int opinionTypeId = -1;
    /**
     * 完成速度评分
     */
    private int speedScore = -1;
    /**
     * 完成质量评分
     */
    private int qualityScore = -1;
    /**
     * 总体意见
     */
    private String opinion;

    @Override
    protected void initViews() {
        // initViews4 runs before setImmersiveFlags, so the repository does not exist yet while the
        // views are wired; nothing in initViews4 uses it.
        initViews4();
        setImmersiveFlags();
    }

    private void setImmersiveFlags() {
        presenter = new OrderActionRepository(context);
    }

    private void initViews4() {
        setupToolbar(toolbar, toolbarTitle, "\u9500\u5355\u64cd\u4f5c");
        // getIntExtra falls back to 0 when the launcher sent no actionId or workId. Both values go
        // unchanged into submitSinglePin.
        actionId = getIntent().getIntExtra("actionId", 0);
        workId = getIntent().getIntExtra("workId", 0);
        //set up rec
        setupRecycler(selectPicRv);

        // The listeners store the rating truncated to an int, so 3.5 stars becomes 3. Until a bar
        // changes, its score stays -1 and submit is refused; a change to 0 stores 0, which passes.
        speedRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                speedScore = (int)v;
            }
        });
        qualityRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                qualityScore = (int)v;
            }
        });

        // The screen opens with option 2 selected. All four icons play their animated drawables,
        // and only the option-2 marker and label are highlighted; resetEvaluationViews is not
        // called here.
        opinionTypeId = 2;
        ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction, true);
        ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction, true);
        ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction, true);
        ImageLoader.asGif(context, generalIv, R.drawable.general, true);
        satisfactionIv_point.setVisibility(View.VISIBLE);
        satisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the screen comes back from another one, such as PhotoActivity, it is redrawn from
        // opinionTypeId: all options are grayed, then the stored option is shown with its static
        // image, marker and selected colour. This also restores the highlight after a selectPic
        // click, which grays every option without choosing one.
        resetEvaluationViews();
        // Values outside 1 to 4 match no case and leave all four options gray.
        switch (opinionTypeId) {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_pin;
    }

    /**
     * Bound only to commitBtn, so the switch has a single case.
     */
    @OnClick({R.id.commitBtn})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.commitBtn:
                submitEvaluation();
                break;
        }

    }

    /**
     * 非常满意,满意,一般,不满意
     *
     * @param view
     */
    @OnClick({R.id.verySatisfactionLL, R.id.noSatisfactionLL, R.id.satisfactionLL, R.id.generalLL, R.id.selectPic})
    public void onViewClicked(View view) {
        // Every click, including selectPic, first grays all four options. Each opinion case then
        // highlights its own option and records its type, while selectPic only opens the photo
        // screen and leaves opinionTypeId unchanged.
        resetEvaluationViews();
        switch (view.getId()) {
            case R.id.verySatisfactionLL:
                ImageLoader.asGif(context, verySatisfactionIv, R.drawable.verysatisfaction_png, false);
                verySatisfactionIv_point.setVisibility(View.VISIBLE);
                verySatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                opinionTypeId = 1;
                break;
            case R.id.satisfactionLL:
                ImageLoader.asGif(context, satisfactionIv, R.drawable.satisfaction_png, false);
                satisfactionIv_point.setVisibility(View.VISIBLE);
                satisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                opinionTypeId = 2;
                break;
            case R.id.generalLL:
                ImageLoader.asGif(context, generalIv, R.drawable.general_png, false);
                generalIv_point.setVisibility(View.VISIBLE);
                generalTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                opinionTypeId = 3;
                break;
            case R.id.noSatisfactionLL:
                ImageLoader.asGif(context, noSatisfactionIv, R.drawable.nosatisfaction_png, false);
                noSatisfactionIv_point.setVisibility(View.VISIBLE);
                noSatisfactionTv.setTextColor(getResources().getColor(R.color.evaluate_selected_text_color));
                opinionTypeId = 4;
                break;
            case R.id.selectPic:
                HashMap<String, Object> bundle = new HashMap<>();
                // The map is passed to ActivityNavigator along with the target class, carrying
                // ENTER_TYPE set to 4.
                bundle.put("ENTER_TYPE", 4);
                ActivityNavigator.startActivity(SinglePinActivity.this, PhotoActivity.class, bundle);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        // Progress is closed for every incoming message, before its code is checked, so any event
        // ends the indicator that submitEvaluation showed.
        closeProgress();
        if (msg != null) {

            if (msg.getCode() == MsgConstant.SINGLE_PIN) {
                try {
                    // A payload that is not an HttpResult throws ClassCastException, which the
                    // catch below only prints, without telling the user.
                    HttpResult result = (HttpResult) msg.getData();
                    if (result != null) {
                        if (result.isSuccess()) {
                            showShortToast("\u9500\u5355\u6210\u529f");
                            // On success, LOAD_AGAIN is posted with data 8 before this screen
                            // finishes.
                            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, 8));
                            finish();
                        } else {
                            // The failure text comes from ErrorMessageUtil, looked up by the
                            // result's status.
                            showShortToast(ErrorMessageUtil.getErrorMessage(result.status));
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.load_data_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 重置，使全部意见回复最开始的初始图片（总体意见）
     */
    private void resetEvaluationViews() {
        // Gray images, hidden markers and the default label colour make up the unselected look.
        // Callers draw the selected option after calling this.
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

    /**
     * 点击了提交评价按钮
     */
    private void submitEvaluation() {
        // The text is read before validation. An empty field is allowed and is sent as an empty
        // string.
        opinion = suggestionsEt.getText().toString();
        // Checks run in the order opinion, speed, quality. Only the first unmet check shows its
        // prompt, and nothing is sent.
        if (opinionTypeId == -1) {
            showShortToast("\u8bf7\u9009\u62e9\u603b\u4f53\u610f\u89c1");
            return;
        }
        if (speedScore == -1) {
            showShortToast("\u8bf7\u5bf9\u5b8c\u6210\u901f\u5ea6\u8bc4\u5206");
            return;
        }
        if (qualityScore == -1) {
            showShortToast("\u8bf7\u5bf9\u5b8c\u6210\u8d28\u91cf\u8bc4\u5206");
            return;
        }

        OrderActionSinglePin model = new OrderActionSinglePin();
        model.setOpinionTypeID(opinionTypeId);
        model.setOpinion(opinion);
        model.setScorespeed(speedScore);
        model.setScorequality(qualityScore);

        // attachmentList is inherited from BaseAttachmentActivity. The result arrives later as a
        // SINGLE_PIN event that onEventBusCome handles.
        presenter.submitSinglePin(actionId, workId, model, attachmentList);
        // The progress indicator shown here is closed in onEventBusCome when any event arrives.
        showLoadProgress();
    }
}
