/*
 * Lets the user cancel a work-order action by picking one of four reasons, typing an opinion and
 * attaching photos, then sending a request through cancelOrder on an AudioPlayer instance.
 * initViews must run first: it reads the intent extras, selects reason 0, creates that instance
 * and prepares the photo list. The reason field is shared by the click handler, onRestart and
 * submitCancel, and the buttons' highlight is only a view of it. The answer comes back later as a
 * CANDEL_ORDER EventMessage, and only on success does the screen post a reload message and close.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.AudioPlayer;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionCancel;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.PhotoActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompleteCancelActivity extends BaseAttachmentActivity
{


    @BindView(R.id.noTaskBtn)
    Button noTaskBtn;
    @BindView(R.id.notCompleteBtn)
    Button notCompleteBtn;
    @BindView(R.id.resetBtn)
    Button resetBtn;
    @BindView(R.id.otherReasonBtn)
    Button otherReasonBtn;
    @BindView(R.id.suggestionsEt)
    EditText suggestionsEt;
    @BindView(R.id.selectPicRv)
    RecyclerView selectPicRv;
    @BindView(R.id.commitBtn)
    Button commitBtn;



    /**
     * Read from the intent in initIntentData, defaulting to 0 when the extra is missing, and
     * passed unchanged to cancelOrder.
     */
    private int actionId;
    private int workId;
    /**
     * initIntentData sets this to 0, and later only the reason buttons assign it (0 to 3), so
     * after initViews the -1 check in submitCancel does not fire in the shown code.
     */
    private int reason = -1;  //-1-未选择, 0-无任务, 1-未完成, 2-复位, 3-其他
    /**
     * Rebuilt from the text box on every submit attempt, so it always holds the latest trimmed
     * text.
     */
    private String opinion;
    /**
     * Created in setImmersiveFlags; submitCancel calls it, so a commit click before initViews
     * would fail.
     */
    AudioPlayer cancelPresenter;

    private String activityName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_cancel;
    }

    @Override
    protected void initViews() {
        // Order matters: the title and the default reason are set before the request object and
        // the photo list are prepared.
        initIntentData();
        setImmersiveFlags();

    }
    /**
     * Every click except commit, including the photo picker, clears all highlights first. Returning to this
     * screen, for example from PhotoActivity, re-highlights the button for the kept reason. A
     * value of -1 matches no case and leaves all four buttons unselected.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        switch (reason) {
            case 0:
                noTaskBtn.setSelected(true);
                break;
            case 1:
                notCompleteBtn.setSelected(true);
                break;
            case 2:
                resetBtn.setSelected(true);
                break;
            case 3:
                otherReasonBtn.setSelected(true);
                break;
        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    /**
     * Despite its name, this only creates the request object and hands selectPicRv to the base
     * class's setupRecycler.
     */
    private void setImmersiveFlags() {

        cancelPresenter = new AudioPlayer(context);
        setupRecycler(selectPicRv);
    }

    private void initIntentData(){
        setGeneralTitle("选择取消原因");

        actionId = getIntent().getIntExtra("actionId", 0);
        workId = getIntent().getIntExtra("workId", 0);
        // Left null when the extra is absent; only zhuGeIO reads it.
        if (getIntent().getStringExtra("activityName") != null)
            activityName = getIntent().getStringExtra("activityName");
        // 默认选中第一个
        reason = 0;
        noTaskBtn.setSelected(true);
    }

    private void submitCancel(){
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and is
        // rejected below.
        opinion = suggestionsEt.getText().toString().trim();

        // Each failed check shows a 1000 ms toast and returns before any request is built.
        if (reason == -1){
            ToastUtils2.showToast(context,"请选择取消原因", 1000);
            return;
        }

        if (opinion == null || TextUtils.isEmpty(opinion)){
            ToastUtils2.showToast(context,"请输入取消意见",1000);
            return;
        }

        OrderActionCancel orderActionCancel = new OrderActionCancel();
        orderActionCancel.setOpinion(opinion);
        orderActionCancel.setReason(reason);

        // attachmentList comes from BaseAttachmentActivity; nothing is returned here, and the
        // result is handled in onEventBusCome.
        cancelPresenter.cancelOrder(actionId, workId, orderActionCancel,attachmentList);
    }

    @OnClick({R.id.commitBtn, R.id.noTaskBtn, R.id.notCompleteBtn, R.id.resetBtn, R.id.otherReasonBtn, R.id.selectPic})
    public void onViewClicked(View view) {
        // This runs for every click except commit, including the photo picker. Highlights are
        // cleared even though reason keeps its value.
        if (view.getId() != R.id.commitBtn) clearSelection();
        switch (view.getId()) {
            case R.id.selectPic:// 选择照片
                HashMap<String,Object> map = new HashMap<>();
                map.put("ENTER_TYPE",3);
                ActivityNavigator.startActivity(this, PhotoActivity.class,map);
                break;
            case R.id.noTaskBtn:
                reason = 0;
                noTaskBtn.setSelected(true);
                break;
            case R.id.notCompleteBtn:
                reason = 1;
                notCompleteBtn.setSelected(true);
                break;
            case R.id.resetBtn:
                reason = 2;
                resetBtn.setSelected(true);
                break;
            case R.id.otherReasonBtn:
                reason = 3;
                otherReasonBtn.setSelected(true);
                break;
            case R.id.commitBtn:
                submitCancel();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        // closeProgress runs for every message, not only cancel results.
        super.onEventBusCome(msg);
        closeProgress();
        if (msg != null) {
            switch (msg.getCode()) {
                case MsgConstant.CANDEL_ORDER:   //完工取消
                    try {
                        // A payload that is not an HttpResult throws here; the catch prints it and
                        // the screen stays open.
                        HttpResult result = (HttpResult) msg.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                // The reload message is posted before finish so other subscribers
                                // refresh their lists for this change.
                                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, Integer.valueOf(12)));
                                showShortToast("取消成功");
                                finish();
                            } else {
                                // The text shown is derived from the result's status.
                                showShortToast(ErrorMessageUtil.getErrorMessage(result.status));
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Clears only the highlight; reason keeps its value, so the next commit still sends the last
     * chosen reason.
     */
    private void clearSelection(){
        noTaskBtn.setSelected(false);
        notCompleteBtn.setSelected(false);
        resetBtn.setSelected(false);
        otherReasonBtn.setSelected(false);
    }

    @Override
    public void zhuGeIO(String pageName) {
        super.zhuGeIO(pageName);
        // The extra analytics event fires only when activityName equals this exact literal; a null
        // name never matches.
        if (TextUtils.equals("待办任务池",activityName)) {
            AnalyticsUtils.trackEvent("点击取消工单", "首页-待办业务-取消工单", "四", "是", "");
        }
    }
}
