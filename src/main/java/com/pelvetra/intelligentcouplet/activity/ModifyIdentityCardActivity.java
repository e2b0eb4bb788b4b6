/*
 * Lets the logged-in user change the ID card number stored in their profile. submitPersonalInfo
 * keeps the input in the identityCard field, rejects it if it is empty or fails
 * ValidateHelper.isIdCard, and sends it through ModifyPersonalInfoController with a progress
 * dialog showing. The server's answer arrives later as a MODIFY_USER_INFO event on the main
 * thread. On success, onEventBusCome copies the stored number into the shared personalDetails,
 * posts REFRESH_INTEGRAL and finishes; on any reply it first closes the dialog.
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
import com.pelvetra.intelligentcouplet.util.ValidateHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改身份证
 */
public class ModifyIdentityCardActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.identityCardET)
    EditText identityCardET;
    @Bind(R.id.submitBtn)
    Button submitBtn;

    private static Pattern pattern = null;
    private static Matcher macher = null;


    /**控制器*/
    private ModifyPersonalInfoController modifyPersonalInfoController;

    /**身份证*/
    private String identityCard="";
    @Override
    protected int getLayout() {
        return R.layout.activity_modify_identity_card;
    }

    @Override
    protected void initViewAndData() {
        initView();
    }

    /**
     * Sets the toolbar as the action bar with an empty built-in title so only toolbar_title shows
     * "修改身份证", and makes the up arrow finish the screen. It also creates the controller that
     * submitPersonalInfo depends on, so initViewAndData must run before any submit.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("修改身份证");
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
         // The field keeps the submitted number until the reply arrives, and onEventBusCome writes
         // that value into the profile on success.
         identityCard=identityCardET.getText().toString();
        if(identityCard==null||TextUtils.isEmpty(identityCard)){
            ToastUtil.setToatBytTime(context,"身份证不可为空",1000);
            return;
        }
        // Format checking is left to ValidateHelper.isIdCard. Any input it rejects stops here with
        // a toast, and no request is sent.
        if (!ValidateHelper.isIdCard(identityCard)) {
            ToastUtil.setToatBytTime(context,"请输入正确的身份证",1000);
           return;
        }
        // Without login info there is no id or token to send, so nothing is sent and no message is
        // shown.
        if(MyApplication.getInstance().loginInfo==null){
            return;
        }
        ModifyPersonalReq modifyPersonalReq = new ModifyPersonalReq();
        modifyPersonalReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        modifyPersonalReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        //类型(0:姓名 2:身份证号 5:bip)
        modifyPersonalReq.setType(2);
        modifyPersonalReq.setContent(identityCard);
        // The dialog opens before the asynchronous call, and closeProgress in onEventBusCome is
        // what hides it again.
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
        // The base class sees every event first, including null ones, before this screen filters
        // for MODIFY_USER_INFO.
        super.onEventBusCome(event);
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.MODIFY_USER_INFO:
                closeProgress();
                if (event.getData()!=null) {
                    HttpResult<Object> matterResult = (HttpResult<Object>) event.getData();
                    if (matterResult!=null&&matterResult.isSuccess()) {
                        ToastUtil.setToatBytTime(this,getResources().getString(R.string.modify_success),1000);
                        // Only the in-memory profile is updated with the new number. Unlike the
                        // BIP screen, nothing is written to local preferences here.
                        MyApplication.getInstance().personalDetails.setCardNo(identityCard);
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.REFRESH_INTEGRAL,matterResult));
                        finish();
                    }else{
                        // On a failed reply the status code is turned into a readable prompt, and
                        // the screen stays open for correction.
                        ToastUtil.setToatBytTime(this,PromptUtil.getPrompt(matterResult.status),1000);
                    }
                }else{
                    // An event without data counts as a failure and shows the generic modify_fail
                    // text.
                    ToastUtil.setToatBytTime(this,getResources().getString(R.string.modify_fail),1000);
                }
                break;
        }
    }
}
