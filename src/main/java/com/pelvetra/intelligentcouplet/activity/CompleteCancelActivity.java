/*
 * Screen where the user cancels a work order: picks one of four reasons, types an opinion,
 * optionally attaches pictures, then submits. The four reason buttons act as a single-choice
 * group; clicking one clears all four, then marks the chosen one as selected with white text and
 * stores its index in reason. On submit, the opinion is validated and sent with the reason, the
 * order ids from the intent and the inherited attachment list through CompleteController. The
 * reply comes back as a main-thread event; success posts a reload event and closes the screen, and
 * failure shows a message.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderActionCancel;
import com.pelvetra.intelligentcouplet.controller.CompleteController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完工 取消
 */
public class CompleteCancelActivity extends BaseAttachmentActivity {

    /**
     * Created in initVar; sends the cancel request, whose outcome arrives later through
     * onEventBusCome rather than as a return value.
     */
    CompleteController controller;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.noTaskBtn)
    Button noTaskBtn;
    @Bind(R.id.notCompleteBtn)
    Button notCompleteBtn;
    @Bind(R.id.resetBtn)
    Button resetBtn;
    @Bind(R.id.otherReasonBtn)
    Button otherReasonBtn;
    @Bind(R.id.suggestionsEt)
    EditText suggestionsEt;
    @Bind(R.id.selectPicRv)
    RecyclerView selectPicRv;
    @Bind(R.id.commitBtn)
    Button commitBtn;

    /**
     * Index of the chosen reason: 0 no task, 1 not complete, 2 reset, 3 other, matching the button
     * order in onViewClicked; -1 means none chosen.
     */
    private int reason = -1;
    private int actionId, workId; //工单id
    private String opinion;

    @Override
    protected int getLayout() {
        return R.layout.activity_complete_cancel;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    /**
     * On restart, the button for the stored reason is marked selected with white text again; other
     * buttons are not touched, and -1 matches no case.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        switch (reason) {
            case 0:
                noTaskBtn.setSelected(true);
                noTaskBtn.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                notCompleteBtn.setSelected(true);
                notCompleteBtn.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                resetBtn.setSelected(true);
                resetBtn.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                otherReasonBtn.setSelected(true);
                otherReasonBtn.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Must run after initView, because the attachment list shown in selectPicRv is handed to the
     * base class here and is later read by cancelOrder.
     */
    private void initVar() {
        controller = new CompleteController(context);
        setAttachmentView(selectPicRv);
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "工单取消操作");
        // Both ids fall back to 0 when the launching intent omits them, and are sent unchanged
        // with the request.
        actionId = getIntent().getIntExtra("actionId", 0);
        workId = getIntent().getIntExtra("workId", 0);
        // Preselects the first reason, so a submit without any reason click sends reason 0 and the
        // -1 check in cancelOrder does not fire.
        reason = 0;
        noTaskBtn.setTextColor(getResources().getColor(R.color.white));
        noTaskBtn.setSelected(true);
    }

    /**
     * Guard order matters: the reason check runs first, then the trimmed opinion must be
     * non-empty, so input of only spaces is rejected. Either failure shows a toast and sends
     * nothing.
     */
    private void cancelOrder() {
        opinion = suggestionsEt.getText().toString().trim();
        if (reason == -1) {
            ToastUtil.setToatBytTime(context, "请选择取消原因", 1000);
            return;
        }
        if (opinion == null || TextUtils.isEmpty(opinion)) {
            ToastUtil.setToatBytTime(context, "请输入取消意见", 1000);
            return;
        }
        OrderActionCancel orderActionCancel = new OrderActionCancel();
        orderActionCancel.setOpinion(opinion);
        orderActionCancel.setReason(reason);
        // Fire and forget; the outcome is handled in onEventBusCome under the CANDEL_ORDER code.
        controller.workOrderAction(actionId, workId, orderActionCancel, attachmentList);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The progress indicator is closed for every event, even null or unrelated codes, before
        // the code is checked.
        closeProgress();
        if (event == null) {
            return;
        }
        try {
            switch (event.getCode()) {
                case MsgConstant.CANDEL_ORDER:
                    // Unchecked cast of the event payload; a payload of another type throws, which
                    // the catch below absorbs, and no message is shown.
                    HttpResult<HandleOrderResp> result = (HttpResult<HandleOrderResp>) event.getData();
                    if (result != null) {
                        if (result.isSuccess()) {
                            // Posted before finish so listeners can refresh their data once this
                            // screen closes.
                            Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN, 12));
                            tipShort("取消成功");
                            finish();
                        } else {
                            // A failed reply is mapped from its status to prompt text; the screen
                            // stays open so the user can retry.
                            tipShort(PromptUtil.getPrompt(result.status));
                        }
                    } else {
                        tipShort(getResources().getString(R.string.load_data_failed));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the selected state and restores the normal text colour on all four reason buttons
     * before one is re-marked.
     */
    private void resetBtnBg() {
        noTaskBtn.setSelected(false);
        notCompleteBtn.setSelected(false);
        resetBtn.setSelected(false);
        otherReasonBtn.setSelected(false);
        noTaskBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
        notCompleteBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
        resetBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
        otherReasonBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
    }

    @OnClick({R.id.noTaskBtn, R.id.notCompleteBtn, R.id.resetBtn, R.id.otherReasonBtn, R.id.selectPic, R.id.commitBtn})
    public void onViewClicked(View view) {
        // Only the four reason buttons reset the group; commit and picture selection keep the
        // current choice visible.
        if (view.getId() != R.id.commitBtn && view.getId() != R.id.selectPic) {
            resetBtnBg();
        }
        switch (view.getId()) {
            case R.id.noTaskBtn:
                reason = 0;
                noTaskBtn.setTextColor(getResources().getColor(R.color.white));
                noTaskBtn.setSelected(true);
                break;
            case R.id.notCompleteBtn:
                reason = 1;
                notCompleteBtn.setSelected(true);
                notCompleteBtn.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.resetBtn:
                reason = 2;
                resetBtn.setSelected(true);
                resetBtn.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.otherReasonBtn:
                reason = 3;
                otherReasonBtn.setTextColor(getResources().getColor(R.color.white));
                otherReasonBtn.setSelected(true);
                break;
            case R.id.commitBtn:
                cancelOrder();
                break;
            // Opens the photo screen with ENTER_TYPE set to 3; the activity stays underneath, and
            // onRestart later re-marks the reason button.
            case R.id.selectPic:
                HashMap<String, Object> map = new HashMap<>();
                map.put("ENTER_TYPE", 3);
                ActivityUtil.skipAnotherActivity(this, PhotoActivity.class, map);
                break;
        }
    }
}
