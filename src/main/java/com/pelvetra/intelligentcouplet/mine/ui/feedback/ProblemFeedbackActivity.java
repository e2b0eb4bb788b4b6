/*
 * Lets the logged-in user pick one feedback reason from a list loaded from the server, type an
 * opinion and send both with attachments. initViews sets up the reason list and asks
 * FeedbackController for the options. Both the options and the submit result come back later as
 * EventBus messages to onEventBusCome, which fills the adapter or closes the screen. The chosen
 * reason is read from the flag field of each item in the shared data list when the commit button
 * is clicked.
 */
package com.pelvetra.intelligentcouplet.mine.ui.feedback;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.GetSelItemResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ProblemFeedBackReq;
import com.pelvetra.intelligentcouplet.mine.controller.FeedbackController;
import com.pelvetra.intelligentcouplet.mine.adapter.FeedbackAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 问题反馈功能
 */
public class ProblemFeedbackActivity extends BaseAttachmentActivity {
    @BindView(R.id.selectPicRv)
    RecyclerView selectPicRv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FeedbackAdapter mAdapter;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.voice_et)
    VoiceEditLayout voiceEditLayout;
    private FeedbackController controller;
    /**
     * Reason options shown by mAdapter; submitFeedback reads each item's flag from this list to
     * decide the reason.
     */
    private List<GetSelItemResp> data;
    /**
     * 1-based position of the chosen option; 0 means nothing is chosen.
     */
    private int reason;
    private String opinion;
    ImageView currentSelectView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_feedback;
    }

    @Override
    protected void initViews() {
        // initRecyclerView runs first so mAdapter exists before the options response reaches
        // onEventBusCome and is handed to it.
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        setGeneralTitle("问题反馈");
        mAdapter = new FeedbackAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0,
                2, getResources().getColor(R.color.divide_gray_color)));
        recyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        // Empty until the options arrive, so a submit before then finds no flagged item and gets
        // the reason prompt.
        data = new ArrayList<>();
        controller = new FeedbackController(context);
        controller.getSelItems("113");
        showLoadProgress();
        // setupRecycler is inherited and is given the picture list; attachmentList, sent with the
        // request in submitFeedback, is inherited too.
        setupRecycler(selectPicRv);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            submitFeedback();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // closeProgress runs for every message before its code is checked, so any event hides the
        // progress shown by loadData or submitFeedback.
        closeProgress();

        if (eventMessage == null) return;

        switch (eventMessage.getCode()) {

            // feedback reason options loaded
            case MsgConstant.GET_PROBLEM:
                try {
                    // Unchecked cast: a payload of another type throws, and the catch below only
                    // logs it, leaving the list as it was.
                    HttpResult<List<GetSelItemResp>> httpResult = (HttpResult<List<GetSelItemResp>>) eventMessage.getData();
                    if (httpResult != null) {
                        if (httpResult.isSuccess()) {
                            data = httpResult.data;
                            mAdapter.setData(data);
                        } else {
                            showShortToast(ErrorMessageUtil.getErrorMessage(httpResult.status));
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.load_data_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // feedback submitted
            case MsgConstant.PORBLEM_FEED_BACK:
                try {
                    HttpResult<String> status = (HttpResult<String>) eventMessage.getData();
                    if (status != null) {
                        if (status.isSuccess()) {
                            // LOAD_AGAIN is posted before finish, so other subscribers can reload
                            // while this screen closes.
                            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN));
                            showShortToast(getResources().getString(R.string.problem_feed_back_success));
                            finish();
                        } else {
                            showShortToast(ErrorMessageUtil.getErrorMessage(status.status));
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.problem_feed_back_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Checks the input, then sends. The reason is the 1-based index of the last flagged item:
     * flags false,true,true give 3, and all false leaves 0. The reason is checked before the text,
     * so with neither given only the reason prompt shows.
     */
    private void submitFeedback() {
        opinion = voiceEditLayout.getContent();
        reason = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).flag){
                reason = i+1;
            }
        }
        // When no item is flagged, reason stays 0.
        if (reason == 0){
            ToastUtils2.show(context,"请选择反馈原因",1000);
            return;
        }

        if (opinion == null || TextUtils.isEmpty(opinion)) {
            ToastUtils2.show(context,"请输入反馈意见",1000);
            return;
        }


        // Progress is shown only after both checks pass; onEventBusCome closes it when the result
        // message arrives.
        showCommitProgress();
        ProblemFeedBackReq req = new ProblemFeedBackReq();
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setType(reason);
        req.setContent(opinion);

        // The request carries the id and token from MyApplication's login info, the reason as type
        // and the text as content; attachments go as a separate argument.
        controller.sendFeedback(req, attachmentList);
    }


    @Override
    public void goGIO(String msg) {
        super.goGIO(msg);
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
