/*
 * Lets the logged-in user change their BIP account. The typed value is checked and sent to the
 * server through ModifyPersonalInfoController, and the reply comes back later as a
 * MODIFY_USER_INFO event delivered on the main thread. submitPersonalInfo keeps the typed text in
 * the bip field, and onEventBusCome reads that same field on success to update the in-memory
 * profile and local preferences, so the two methods work as a pair. Any reply first hides the
 * progress dialog shown at submit; a successful one also posts REFRESH_INTEGRAL and closes the
 * screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.pelvetra.intelligentcouplet.util.SPUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyBipActivity extends BaseActivity {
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

    /**Bip账号*/
    private String bip="";
    @Override
    protected int getLayout() {
        return R.layout.activity_modify_bip;
    }

    @Override
    protected void initViewAndData() {
        init();
    }

    /**
     * Uses the toolbar as the action bar and blanks its built-in title so only the toolbar_title
     * text shows. The up arrow finishes the activity. The controller created here is the one
     * submitPersonalInfo later calls, using the context inherited from BaseActivity.
     */
    public void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("修改Bip账号");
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
     * 过滤空格
     * @param editText
     */
    public static void setEditTextInhibitInputSpace(EditText editText){
        // Drops an insertion only when the inserted text is exactly one space, by returning the
        // empty string. Returning null keeps any other input unchanged, so pasting "a b" still
        // goes through. setFilters replaces whatever filters the EditText already had.
        InputFilter filter = new InputFilter(){
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(source.equals(" ")){
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }
    /**
     * 提交信息
     */
    private void submitPersonalInfo() {
        // The text is stored in the field rather than a local variable because the success branch
        // of onEventBusCome saves this exact value.
        bip=UsernameET.getText().toString();
        if(bip==null||TextUtils.isEmpty(bip)){
            ToastUtil.setToatBytTime(context,"BIP不可为空",1000);
            return;
        }
        // Taking the first character is safe because the empty case has already returned. For
        // example, " abc" is rejected here, while "abc " and "a bc" pass.
        if(" ".equals(bip.substring(0,1))){
            ToastUtil.setToatBytTime(context,"BIP首字符不可为空",1000);
            return;
        }
        // Without login info there is no user id or token to send, so the method returns silently
        // and shows no toast.
        if(MyApplication.getInstance().loginInfo==null){
            return;
        }
        ModifyPersonalReq modifyPersonalReq = new ModifyPersonalReq();
        modifyPersonalReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        modifyPersonalReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        //类型(0:姓名 2:身份证号 5:bip)
        modifyPersonalReq.setType(5);
        modifyPersonalReq.setContent(bip);
        // This dialog is closed only in onEventBusCome, when a MODIFY_USER_INFO event arrives.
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
        // Events with any other code are ignored, and the progress dialog stays as it is.
        switch (event.getCode()) {
            case MsgConstant.MODIFY_USER_INFO:
                closeProgress();
                if (event.getData()!=null) {
                    HttpResult<Object> matterResult = (HttpResult<Object>) event.getData();
                    if (matterResult!=null&&matterResult.isSuccess()) {
                        ToastUtil.setToatBytTime(this,getResources().getString(R.string.modify_success),1000);
                        // On success the new value goes into the shared personalDetails and into
                        // preferences under the key "bip", so other screens see it without
                        // reloading.
                        MyApplication.getInstance().personalDetails.setBipAccount(bip);
                        //将bip账号保存到本地
                        SPUtil.saveData(this,"bip",bip);
                        // Posts REFRESH_INTEGRAL with the same result so other subscribers learn
                        // of the change, then closes this screen.
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.REFRESH_INTEGRAL,matterResult));
                        finish();
                    }else{
                        // A failed reply shows the prompt that PromptUtil maps from its status
                        // code. The screen stays open so the user can try again.
                        ToastUtil.setToatBytTime(this,PromptUtil.getPrompt(matterResult.status),1000);
                    }
                }else{
                    // An event with no data is treated as a failure and shows the generic
                    // modify_fail message.
                    ToastUtil.setToatBytTime(this,getResources().getString(R.string.modify_fail),1000);
                }
                break;
        }
    }

}
