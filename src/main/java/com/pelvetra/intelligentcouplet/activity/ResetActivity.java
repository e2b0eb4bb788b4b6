/*
 * Runs the forgotten-password screen: the user enters a phone number, requests an SMS code, then
 * submits that code with a new password typed twice. Clicks on the code text and on the update
 * button both reach onClick. It either sends the code request and starts a 60-second countdown, or
 * validates the form and sends the reset request. Both requests go through one RegistController,
 * and their replies arrive later as Event objects on the main thread in onEventBusCome. A
 * successful reset closes the activity.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.SmsCode;
import com.pelvetra.intelligentcouplet.controller.RegistController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.CountDownTimerUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.phoneEt)
    EditText phoneEt;

    /**
     * 手机短信验证码
     */
    @Bind(R.id.simCodeEt)
    EditText simCodeEt;
    @Bind(R.id.pwdEt)
    EditText pwdEt;
    @Bind(R.id.aginPwdEt)
    EditText aginPwdEt;
    @Bind(R.id.updateBtn)
    Button updateBtn;
    @Bind(R.id.simCodeTv)
    TextView simCodeTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView title;

    private String phone, pwd, aginPwd, simCode;


    RegistController mController;
    /**
     * Created anew each time a code request is accepted and cancelled in onDestroy; it stays null
     * until the first accepted request.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int getLayout() {
        return R.layout.activity_reset;
    }

    @Override
    protected void initViewAndData() {
        initUI();
        initVar();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar above; the built-in title is blanked so only the
        // custom title TextView shows text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        title.setText("找回密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity itself is the listener for both clickable views; onClick tells them apart
        // by view id.
        updateBtn.setOnClickListener(ResetActivity.this);
        simCodeTv.setClickable(true);
        simCodeTv.setOnClickListener(ResetActivity.this);

    }

    /**
     * 初始化变量
     */
    private void initVar() {
        mController = new RegistController(context);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks against simCodeTv once the screen is
        // destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simCodeTv://获取验证码
                if (getSimCode()) {
                    // 60000 ms in total with 1000 ms ticks gives 60 ticks; the countdown starts
                    // only after getSimCode accepted the number and sent the request.
                    mCountDownTimerUtils = new CountDownTimerUtils(simCodeTv, 60000, 1000);
                    mCountDownTimerUtils.start();
                }
                break;
            case R.id.updateBtn://重置密码
                reSetPwd();
                break;
        }
    }

    /**
     * 重置密码
     */
    private void reSetPwd() {
        phone = phoneEt.getText().toString().trim();
        simCode = simCodeEt.getText().toString().trim();
        pwd = pwdEt.getText().toString().trim();
        aginPwd = aginPwdEt.getText().toString().trim();

        // Checks run in form order and stop at the first failure with a short tip; for example, a
        // 10-character phone number stops here before the code is looked at. Only the length is
        // checked, not that the characters are digits.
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
        // Length is measured after trimming, so "  12345 " counts as 5 characters and is rejected.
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

        showProgress("正在重置密码...");
        // The result is not returned here; it arrives later as a RETSET_PASSWORD event, whose
        // handler closes this progress dialog.
        mController.findPassword(1, phone, pwd, simCode);
    }


    /**
     * 获取验证码
     *
     * @return true已发起请求, false手机号码无效
     */
    public boolean getSimCode() {
        phone = phoneEt.getText().toString().trim();

        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            tipShort("手机号码无效");
            return false;
        }
        // Returns true as soon as the request is sent, before any reply; the reply is handled in
        // the GET_SMS_CODE case.
        mController.getSmsCode(phone, 2);
        return true;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // The base class sees the event first; this override then reacts only to the two codes
        // below and ignores any other.
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.RETSET_PASSWORD://密码重置结果
                    closeProgress();

                    if (event.getData() != null) {
                        HttpResult<Object> result = (HttpResult<Object>) event.getData();
                        String status = result.status;

                        // Status "1" means success; any other status is turned into a message by
                        // PromptUtil.getPrompt.
                        if (status.equals("1")) {//重置成功
                            ToastUtil.setToatBytTime(context, "密码重置成功!", 2000);
                            finish();
                        } else {//重置失败
                            ToastUtil.setToatBytTime(context, PromptUtil.getPrompt(status), 2000);
                        }
                    } else {
                        ToastUtil.setToatBytTime(context, "密码重置失败!", 2000);
                    }

                    break;
                case MsgConstant.GET_SMS_CODE://手机验证码返回结果
                    if (event.getData() != null) {
                        HttpResult<SmsCode> httpResult = (HttpResult<SmsCode>) event.getData();
                        if (httpResult.status.equals("1")) {
                            ToastUtil.setToatBytTime(context, "请查收手机短信验证码!", 2000);

                        } else {
                            ToastUtil.setToatBytTime(context, "验证码获取失败!", 2000);

                        }

                    } else {
                        ToastUtil.setToatBytTime(context, "验证码获取失败!", 2000);
                    }
                    break;
            }
        }
    }
}
