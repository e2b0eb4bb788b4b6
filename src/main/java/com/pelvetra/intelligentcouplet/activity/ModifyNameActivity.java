/*
 * Lets the logged-in user set their display name. submitPersonalInfo stores the typed text in the
 * username field, rejects it only if it is empty, and sends it through
 * ModifyPersonalInfoController while showing a progress dialog. The reply arrives later on the
 * main thread as a MODIFY_USER_INFO event. onEventBusCome then hides the dialog and, on success,
 * copies the stored name into the shared personalDetails, posts REFRESH_INTEGRAL and finishes the
 * screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ModifyPersonalReq;
import com.pelvetra.intelligentcouplet.controller.ModifyPersonalInfoController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyNameActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.UsernameET)
    EditText UsernameET;
    @Bind(R.id.submitBtn)
    Button submitBtn;

    /**控制器*/
    private ModifyPersonalInfoController modifyPersonalInfoController;
    /**姓名*/
    private String username="";
    @Override
    protected int getLayout() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void initViewAndData() {
        initView();
    }

    /**
     * Uses the toolbar as the action bar with a blank built-in title and the text "设置姓名" in
     * toolbar_title; the up arrow finishes the activity. The controller created here must exist
     * before submitPersonalInfo can send anything.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("设置姓名");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        modifyPersonalInfoController = new ModifyPersonalInfoController(context);
    }

    @OnClick(R.id.submitBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                //点击提交
                submitPersonalInfo();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void submitPersonalInfo() {
        // Kept in a field so the success handler can put the same name into personalDetails after
        // the asynchronous reply.
        username=UsernameET.getText().toString();
        // TextUtils.isEmpty checks only the length, so a name made only of spaces, such as "  ",
        // gets past this check and is sent.
        if(username==null||TextUtils.isEmpty(username)){
            ToastUtil.setToatBytTime(context,"姓名不可为空",1000);
            return;
        }
        // Without login info there is no user id or token, so the method returns quietly.
        if(MyApplication.getInstance().loginInfo==null){
            return;
        }
        ModifyPersonalReq modifyPersonalReq = new ModifyPersonalReq();
        modifyPersonalReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        modifyPersonalReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        //类型(0:姓名 2:身份证号 5:bip)
        modifyPersonalReq.setType(0);
        modifyPersonalReq.setContent(username);
        // The dialog stays up until a MODIFY_USER_INFO event reaches onEventBusCome and calls
        // closeProgress.
        showProgress("提交中...");
        modifyPersonalInfoController.ModifyUserInfo(modifyPersonalReq);
    }
    /***
     * EventBus用此方法
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event == null) {
            return;
        }
        // Only MODIFY_USER_INFO is handled. Unlike the ID card screen, the base class handler is
        // not called first.
        switch (event.getCode()) {
            case MsgConstant.MODIFY_USER_INFO:
                closeProgress();
                if (event.getData()!=null) {
                    HttpResult<Object> matterResult = (HttpResult<Object>) event.getData();
                    if (matterResult!=null&&matterResult.isSuccess()) {
                        ToastUtil.setToatBytTime(this,getResources().getString(R.string.modify_success),1000);
                        // Only the in-memory profile is updated; nothing is saved to preferences
                        // for the name.
                        MyApplication.getInstance().personalDetails.setUsername(username);
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.REFRESH_INTEGRAL,matterResult));
                        finish();
                    }else{
                        // A failed reply shows the prompt mapped from its status code and leaves
                        // the screen open so the user can edit and resubmit.
                        ToastUtil.setToatBytTime(this,PromptUtil.getPrompt(matterResult.status),1000);
                    }
                }else{
                    ToastUtil.setToatBytTime(this,getResources().getString(R.string.modify_fail),1000);
                }
                break;
        }
    }
}
