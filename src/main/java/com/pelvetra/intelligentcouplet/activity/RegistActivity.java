/*
 * Registration screen that collects a phone number, an SMS code and a password entered twice,
 * checks them locally and sends them through RegistController. Tapping simCodeTv requests an SMS
 * code and starts a 60-second countdown on that text view. Tapping registBtn validates the fields
 * and shows progress before calling the controller. Results return as events on the main thread:
 * onEventBusCome turns GET_REGISTER_SMS_CODE and REGISTER_USER into tips, and a "1" registration
 * status opens UserAuthenticationActivity with the phone number in a map.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.SmsCode;
import com.pelvetra.intelligentcouplet.controller.RegistController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.CountDownTimerUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.phoneEt)
    EditText phoneEt;
    @Bind(R.id.simCodeEt)
    EditText simCodeEt;
    @Bind(R.id.pwdEt)
    EditText pwdEt;
    @Bind(R.id.aginPwdEt)
    EditText aginPwdEt;
    @Bind(R.id.registBtn)
    Button registBtn;
    @Bind(R.id.simCodeTv)
    TextView simCodeTv;

    @Bind(R.id.msgTv)
    TextView msgTv;
    @Bind(R.id.sureCb)
    CheckBox sureCb;
    @Bind(R.id.protocolTv)
    TextView protocolTv;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView title;

    RegistController mController;
    /**
     * Parsed to int 1 for both getSmsCode and registerOrRePwd, marking both requests as
     * registration.
     */
    private final String REGIST = "1";//注册
    private String phone;
    private String simCode;
    private String pwd;
    private String aginPwd;

    CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Mirrors sureCb's checked state and starts true to match setChecked(isCheck) in initUI.
     */
    private boolean isCheck = true;

    @OnClick(R.id.sureCb)
    public void onViewClicked() {
        // Flips the flag on each checkbox click, with registBtn enabled only while it is true;
        // regist() also checks sureCb.isChecked() itself.
        if (isCheck) {
            isCheck = false;
            registBtn.setEnabled(false);
        } else {
            isCheck = true;
            registBtn.setEnabled(true);
        }
    }

    @OnClick(R.id.protocolTv)
    public void onViewClicked2() {
        ActivityUtil.startWithoutFinish(this, AgreementActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initViewAndData() {
        initUI();
        initVar();
    }

    private void initUI() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        title.setText("用户注册");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The activity is the click listener for both registBtn and simCodeTv, and onClick
        // dispatches by view id.
        registBtn.setOnClickListener(this);
        sureCb.setChecked(isCheck);
        simCodeTv.setClickable(true);
        simCodeTv.setOnClickListener(this);
    }

    private void initVar() {
        mController = new RegistController(context);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the countdown from updating simCodeTv after the
        // screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registBtn:
                regist();
                break;
            case R.id.simCodeTv:
                if (getSimCode()) {
                    // Starts only when the request was actually sent: 60000 ms in total, ticking
                    // every 1000 ms.
                    mCountDownTimerUtils = new CountDownTimerUtils(simCodeTv, 60000, 1000);
                    mCountDownTimerUtils.start();
                }
                break;
        }
    }

    private void regist() {
        phone = phoneEt.getText().toString().trim();
        simCode = simCodeEt.getText().toString().trim();
        pwd = pwdEt.getText().toString().trim();
        aginPwd = aginPwdEt.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one tip shows. The trimmed
        // phone must be exactly 11 characters, so a 10-character entry fails.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            tipShort("手机号码无效");
            return;
        }

        if (TextUtils.isEmpty(simCode)) {
            tipShort("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            tipShort("密码不能为空");
            return;
        }

        // At least 6 characters after trimming, so "12345" fails and "123456" passes.
        if (pwd.length() < 6) {
            tipShort("密码长度要不少于6位");
            return;
        }


        if (TextUtils.isEmpty(aginPwd)) {
            tipShort("重输密码不能为空");
            return;
        }

        if (!aginPwd.equals(pwd)) {
            tipShort("重输密码要与密码相同");
            return;
        }

        if (!sureCb.isChecked()) {
            tipShort("请勾选用户注册协议");
            return;
        }

        // Progress stays up until the REGISTER_USER event arrives, where closeProgress runs before
        // the result is checked.
        showProgress("正在注册...");
        mController.registerOrRePwd(phone, pwd, simCode, Integer.parseInt(REGIST));
    }

    /**
     * Re-reads the field so the SMS request uses the current number. Returns false without sending
     * when the number fails the 11-character check.
     */
    public boolean getSimCode() {
        phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            tipShort("手机号码无效");
            return false;
        }
        mController.getSmsCode(phone, Integer.parseInt(REGIST));
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.GET_REGISTER_SMS_CODE:
                    // Null data and a non-"1" status both give the same failure tip.
                    if (event.getData() != null) {
                        HttpResult<SmsCode> httpResult = (HttpResult) event.getData();
                        if (httpResult.status.equals("1")) {
                            tipShort("请查收手机短信验证码!");
                        } else {
                            tipShort("验证码获取失败!");
                        }
                    } else {
                        tipShort("验证码获取失败!");
                    }
                    break;
                case MsgConstant.REGISTER_USER:
                    closeProgress();
                    if (event.getData() != null) {
                        HttpResult<?> httpResult = (HttpResult) event.getData();
                        String status = httpResult.status;
                        // Passes on the phone saved by the last regist() call, not the current
                        // field text. Other statuses are turned into a message by
                        // PromptUtil.getPrompt.
                        if (status.equals("1")) {
                            tipShort("注册成功!");
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("phone", phone);
                            ActivityUtil.skipAnotherActivity(this, UserAuthenticationActivity.class, map);
                        } else {
                            tipShort(PromptUtil.getPrompt(status));
                        }
                    } else {
                        tipShort("注册失败!");
                    }
                    break;
            }
        }

    }
}
