/*
 * Runs a feedback form: it requests the list of feedback categories and shows up to four of them
 * as reason buttons. It records the chosen reason as a number from 1 to 4, then sends that number,
 * the trimmed text and the picked attachments. Requests go out through ProblemFeedbackController,
 * and their answers come back as bus events to onEventBusCome. A category-list result relabels the
 * buttons. A successful submit result broadcasts LOAD_AGAIN and closes the screen. The reason
 * field is shared state: onViewClicked writes it, and both onRestart and reportProblem read it.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.GetSelItemResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ProblemFeedBackReq;
import com.pelvetra.intelligentcouplet.controller.ProblemFeedbackController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The attachmentList and setAttachmentView used below are not declared here, so they come from
 * BaseAttachmentActivity.
 */
public class ProblemFeedbackActivity extends BaseAttachmentActivity {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.problemsRgp)
    RadioGroup problemsRgp;
    @Bind(R.id.usingRbtn)
    RadioButton usingRbtn;
    @Bind(R.id.suggestRbtn)
    RadioButton suggestRbtn;
    @Bind(R.id.accountRbtn)
    RadioButton accountRbtn;
    @Bind(R.id.otherRbtn)
    RadioButton otherRbtn;
    @Bind(R.id.suggestionsEt)
    EditText suggestionsEt;
    @Bind(R.id.selectPicRv)
    RecyclerView selectPicRv;
    /**
     * A value of 0 means no reason has been picked yet. The values 1 to 4 are set by onViewClicked
     * from the button's id, not from the category data, and this number is sent as the request
     * type.
     */
    private int reason;//问题反馈原因
    private String opinion;//反馈意见
    /**
     * Starts empty and is then replaced by the list from a successful GET_PROBLEM result.
     */
    private List<GetSelItemResp> data;
    private ProblemFeedbackController controller;

    @Override
    protected int getLayout() {
        return R.layout.activity_problem_feedback;
    }


    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    /**
     * When the activity comes back from being stopped, this marks the button for the stored reason
     * as selected again. If reason is 0, no button is touched.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        switch (reason) {
            case 1:
                usingRbtn.setSelected(true);
                break;
            case 2:
                suggestRbtn.setSelected(true);
                break;
            case 3:
                accountRbtn.setSelected(true);
                break;
            case 4:
                otherRbtn.setSelected(true);
                break;
        }
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "问题反馈");
    }


    private void initVar() {
        data = new ArrayList<>();
        controller = new ProblemFeedbackController(context);
        // Starts the category request. Its answer arrives later as a GET_PROBLEM event in
        // onEventBusCome.
        controller.getSelItem("113");
        // Hands the picture RecyclerView to the parent class, which manages the attachments.
        setAttachmentView(selectPicRv);

    }


    /**
     * Runs on the main thread for every bus event. closeProgress is called first, even for codes
     * this switch ignores.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        closeProgress();
        if(event!=null){
            switch (event.getCode()) {
                case MsgConstant.PORBLEM_FEED_BACK:
                    // Any exception while handling the result is printed and swallowed, so the
                    // screen stays open and no toast is shown.
                    try {
                        HttpResult<List<Object>> result = (HttpResult<List<Object>>)  event.getData();
                        if (result != null) {//判断是否有数据
                            if (result.isSuccess()) {
                                // Tells other listeners to reload before this screen closes with a
                                // success toast.
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN));
                                tipShort(getResources().getString(R.string.problem_feed_back_success));
                                finish();
                            } else {
                                // On a failed status, the server status code is turned into a user
                                // prompt by PromptUtil.
                                tipShort(PromptUtil.getPrompt(result.status));
                            }
                        } else {
                            tipShort(getResources().getString(R.string.problem_feed_back_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MsgConstant.GET_PROBLEM:
                    try {
                        HttpResult<List<GetSelItemResp>> result = (HttpResult<List<GetSelItemResp>>) event.getData();
                        if (result != null) {//判断是否有数据
                            if (result.isSuccess()) {
                                // The category list is replaced wholesale and then drawn by
                                // refresh.
                                data = result.data;
                                refresh();
                            } else {
                                tipShort(PromptUtil.getPrompt(result.status));
                            }
                        } else {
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
     * Maps categories to buttons by position only: entries 0 to 3 relabel and show the four
     * buttons in order. Any entries past the fourth are ignored. For example, with three items the
     * using, suggest and account buttons are shown, and the other button keeps its layout
     * visibility and text.
     */
    private void refresh() {

        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                switch (i) {
                    case 0:
                        usingRbtn.setText(data.get(i).getName());
                        usingRbtn.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        suggestRbtn.setText(data.get(i).getName());
                        suggestRbtn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        accountRbtn.setText(data.get(i).getName());
                        accountRbtn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        otherRbtn.setText(data.get(i).getName());
                        otherRbtn.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Clears every highlight first and then highlights only the tapped button, so at most one
     * button looks selected. A tap on the picture list matches no reason case.
     */
    @OnClick({R.id.usingRbtn, R.id.suggestRbtn, R.id.accountRbtn, R.id.otherRbtn, R.id.selectPicRv})
    public void onViewClicked(View view) {
        resetBtnBg();
        switch (view.getId()) {
            case R.id.usingRbtn:
                reason = 1;
                usingRbtn.setSelected(true);
                break;
            case R.id.suggestRbtn:
                reason = 2;
                suggestRbtn.setSelected(true);
                break;
            case R.id.accountRbtn:
                reason = 3;
                accountRbtn.setSelected(true);
                break;
            case R.id.otherRbtn:
                reason = 4;
                otherRbtn.setSelected(true);
                break;
            case R.id.selectPicRv:
                break;
        }
    }

    /**
     * Resets the selected state of all four buttons. This is called before a new choice is
     * highlighted.
     */
    private void resetBtnBg() {
        usingRbtn.setSelected(false);
        suggestRbtn.setSelected(false);
        accountRbtn.setSelected(false);
        otherRbtn.setSelected(false);

    }

    /**
     * Adds the toolbar menu, whose actionRightTv item is the submit action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true for every item without calling the parent class, so all menu selections count
     * as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.actionRightTv) {
            reportProblem();
        }
        return true;
    }


    /**
     * Checks the input in a fixed order: first the reason, then the text. The text is trimmed
     * first, so input of only spaces becomes empty and is rejected with the prompt for a missing
     * opinion.
     */
    private void reportProblem() {
        opinion = suggestionsEt.getText().toString().trim();
        if (reason == 0) {
            ToastUtil.setToatBytTime(context, "请选择反馈原因", 1000);
            return;
        }
        if (opinion == null || TextUtils.isEmpty(opinion)) {
            ToastUtil.setToatBytTime(context, "请输入反馈意见", 1000);
            return;
        }
        // The progress shown here is closed by onEventBusCome when the answer event arrives.
        showCommitProgress();
        ProblemFeedBackReq req = new ProblemFeedBackReq();
        // The user id and token come from the app's stored login info, and the item id comes from
        // its projectId.
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setType(reason);
        req.setContent(opinion);
        req.setItemid(MyApplication.getInstance().projectId);
        // Sends the request together with the parent class's attachmentList. The outcome comes
        // back as a PORBLEM_FEED_BACK event.
        controller.reportProblem(req,attachmentList);
    }
}
