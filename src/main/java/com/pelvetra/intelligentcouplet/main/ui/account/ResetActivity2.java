/*
 * Runs a three-step password reset screen. In step 1 the user enters a phone number and requests
 * an SMS code. In step 2 a six-digit code is entered and checked through the presenter. In step 3
 * the new password is typed twice and a reset request is sent. Clicks and the code view's
 * completion callback call AccountPresenter, and the replies come back as EventMessage objects on
 * the main thread in onEventBusCome, which advances the step, shows toasts or closes the screen.
 * The step field is shared by the toolbar arrow, the back key and the event handler, while phone
 * and code are saved along the way for the final request.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.mine.presenter.AccountPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.ChangePasswordReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.EditTextUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ViewAnimUtil;
import com.pelvetra.intelligentcouplet.module_common.util.SendCodeTimer;
import com.pelvetra.intelligentcouplet.module_common.widget.verificationcodeview.VerificationCodeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Drives the resend countdown on simCodeTv. There is at most one at a time, because
     * getSimCode2 cancels the old timer before creating a new one, and onDestroy cancels it as
     * well.
     */
    SendCodeTimer countDownTimer;

    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.pwdEt)
    EditText pwdEt;
    @BindView(R.id.pwdNewEt)
    EditText pwdNewEt;
    @BindView(R.id.layout_step1)
    View      layoutStep1;
    @BindView(R.id.layout_step2)
    View      layoutStep2;
    @BindView(R.id.layout_step3)
    View      layoutStep3;
    @BindView(R.id.btn_next)
    View      btnNext;
    @BindView(R.id.simCodeTv)
    TextView  simCodeTv;
    @BindView(R.id.resetBtn3)
    TextView  resetBtn3;
    @BindView(R.id.toolbar)
    Toolbar   toolbar;
    @BindView(R.id.toolbar_title)
    TextView  title;
    @BindView(R.id.btn_clear)
    View      btnClear;
    @BindView(R.id.btn_pwd_clear)
    View      btnPwdClear;
    @BindView(R.id.btn_pwd_new_clear)
    View      btnPwdNewClear;
    @BindView(R.id.ll_phone)
    View      llPhone;
    @BindView(R.id.ll_pwd)
    View      llPwd;
    @BindView(R.id.ll_pwd_new)
    View      llPwdNew;
    @BindView(R.id.simCodeEt)
    VerificationCodeView codeView;
    @BindView(R.id.phone_hintId)
    TextView phoneHintTV;
    /**
     * phone is stored when a send succeeds or the code entry completes, and code when six digits
     * are entered. Both go into the reset request; newPassword is read from pwdEt only at submit
     * time.
     */
    private String phone, code, newPassword;
    /**
     * Panel currently shown: 1 for phone entry, 2 for code entry, 3 for the new password. Back
     * navigation reads it, and send-code replies only advance from 1 to 2.
     */
    private int            step     = 1;
    /**
     * Every network request goes through this presenter; its replies arrive as events, not as
     * return values.
     */
    AccountPresenter presenter;

    @Override
    protected int  getLayoutId() {
        return R.layout.activity_reset2;
    }

    @Override
    protected void initViews() {
        // The listeners set up in initLayout only reach presenter when they fire later, so
        // creating the presenter after them is enough.
        initLayout();
        initPresenter();
    }

    private void initLayout() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setImmersiveBarHeight(toolbar);
        // A phone number passed with the launch intent pre-fills the field, and Next is enabled
        // for any non-empty value. The watcher is added after this setText, so it does not apply
        // its 11-character rule to the prefilled text.
        if (getIntent() != null){
            phoneEt.setText(getIntent().getStringExtra("phone"));
            btnNext.setEnabled(!TextUtils.isEmpty(phoneEt.getText().toString()));
        }
        // The toolbar arrow mirrors onKeyDown: at step 2 it goes back to phone entry and keeps the
        // screen open; at steps 1 and 3 it closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (step){
                    case 1:
                    case 3:
                        finish();
                        break;
                    case 2:
                        backToStepOne();
                        break;
                }
            }
        });
        resetBtn3.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        simCodeTv.setOnClickListener(this);
        EditTextUtil.setPasswordVisible(pwdEt, false);          //设置隐藏文字
        EditTextUtil.setInputLimit(pwdEt, 3);      // 设置输入密码格式限制
        EditTextUtil.setPasswordVisible(pwdNewEt, false);          //设置隐藏文字
        EditTextUtil.setInputLimit(pwdNewEt, 3);      // 设置输入密码格式限制

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ten characters keep Next disabled, and 11 or more enable it. The clear button
                // appears only while the field has focus and holds text.
                btnNext.setEnabled(s.toString().length() >= 11);
                btnClear.setVisibility(phoneEt.hasFocus() && s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        pwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The selected state on the surrounding row lets its background highlight the
                // focused field.
                llPwd.setSelected(hasFocus);
            }
        });
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                llPhone.setSelected(hasFocus);
                // Repeats the watcher's visibility rule on focus changes, so the clear button
                // hides when focus leaves even though the text has not changed.
                if (hasFocus && phoneEt.getText().toString().length() > 0){
                    btnClear.setVisibility(View.VISIBLE);
                }else {
                    btnClear.setVisibility(View.GONE);
                }
            }
        });
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnPwdClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                // Every edit of either password field re-runs the length check that enables the
                // submit button.
                setImmersiveFlags();
            }
        });
        btnPwdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdEt.setText("");
            }
        });

        pwdNewEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnPwdNewClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                setImmersiveFlags();
            }
        });
        btnPwdNewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdNewEt.setText("");
            }
        });
        // A completed entry of any length other than 6 is ignored. phone is re-read here so that
        // the check and the later reset use the number currently shown; the reply is handled in
        // onEventBusCome.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                if(content.length() == 6) {
                    code =content;
                    phone = phoneEt.getText().toString().trim();
                    showLoadProgress();
                    presenter.checkSecurityCode(phone, code);
                }
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });
    }
    // 两次密码都不少于8位时才可提交
    private void setImmersiveFlags() {
        String pwd = pwdEt.getText().toString().trim();
        String pwdNew = pwdNewEt.getText().toString().trim();
        // Length is counted after trimming, so " 1234567 " counts as 7 and keeps the button
        // disabled. Whether the two fields match is checked only when the button is clicked.
        boolean isEnable = !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdNew) && pwd.length() >= 8 && pwdNew.length() >= 8;
        resetBtn3.setEnabled(isEnable);
    }
    private void initPresenter() {
        // context comes from BaseActivity; the presenter uses it for the requests whose results
        // are posted back as events.
        presenter = new AccountPresenter(context);


    }

    @Override
    public void onClick(View v) {
        // Dispatches by the id of the clicked view. Several ids share this one listener.
        switch (v.getId()) {
            case R.id.btn_clear:
                phoneEt.setText("");
                break;
            case R.id.btn_pwd_new_state:
                ImageView imageView = (ImageView) v;
                // If the field currently shows plain text, it is masked and the hide icon is
                // shown; otherwise the text is revealed and the show icon is set.
                if (pwdNewEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    EditTextUtil.setPasswordVisible(pwdNewEt, false);          //设置隐藏文字
                    imageView.setImageResource(R.drawable.ic_login_hide_pw);

                } else {  // 密码不可见，变可见
                    EditTextUtil.setPasswordVisible(pwdNewEt, true);          //设置显示文字
                    imageView.setImageResource(R.drawable.ic_login_show_pw);
                }
                // Moves the cursor after the last character once the display mode changes.
                pwdNewEt.setSelection(pwdNewEt.getText().length());
                break;
            case R.id.btn_pwd_state:
                ImageView imageViews = (ImageView) v;
                // Same toggle as above, applied to the first password field.
                if (pwdEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    EditTextUtil.setPasswordVisible(pwdEt, false);          //设置隐藏文字
                    imageViews.setImageResource(R.drawable.ic_login_hide_pw);

                } else {  // 密码不可见，变可见
                    EditTextUtil.setPasswordVisible(pwdEt, true);          //设置显示文字
                    imageViews.setImageResource(R.drawable.ic_login_show_pw);
                }
                pwdEt.setSelection(pwdEt.getText().length());
                break;
            case R.id.resetBtn3:
                String pwdNew = pwdNewEt.getText().toString().trim();
                String pwd1 = pwdEt.getText().toString().trim();
                // Compares the two fields after trimming. A mismatch shows a toast and returns
                // before any request or progress dialog.
                if (!TextUtils.equals(pwd1, pwdNew)){
                    showShortToast("两次密码不一致");
                    return;
                }
                newPassword = pwdEt.getText().toString().trim();
                showProgress("正在重置密码...");
                // phone and code were saved before step 3 could be reached, because step 3 opens
                // only after a successful code check.
                ChangePasswordReq req = new ChangePasswordReq();
                req.setTelephone(phone);
                req.setNewPassword(newPassword);
                req.setSecurityCode(code);


                presenter.resetPassword(req);

                break;
            case R.id.btn_next:
                // Next and the resend label both call getSimCode2. The loading indicator stays up
                // until a reply event closes it.
                showLoadProgress();
                getSimCode2();
                break;
            case R.id.simCodeTv:
                showLoadProgress();
                getSimCode2();
                break;

        }
    }
    /**
     * Returning to phone entry clears both password fields, so nothing typed for one number
     * carries over to another.
     */
    private void backToStepOne() {
        step = 1;
        ViewAnimUtil.switchBack(layoutStep2, layoutStep1);
        pwdEt.setText("");
        pwdNewEt.setText("");
    }
    private void showStepTwo() {
        step = 2;
        // The hint shows the number as it currently reads in phoneEt.
        phoneHintTV.setText("已发送验证码至 " + phoneEt.getText().toString());
        ViewAnimUtil.switchForward(layoutStep1, layoutStep2);
    }

    private void showStepThree() {
        step = 3;
        ViewAnimUtil.switchForward(layoutStep2, layoutStep3);
    }

    public void getSimCode2() {
        // Cancels any running countdown first, so only one timer writes to simCodeTv at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        presenter.sendSecurityCode(phoneEt.getText().toString().trim());

        // Total 60 s, ticking every 1000 ms. For example, 45300 ms left shows 45s, and a tick
        // below 1000 ms computes 0 and restores the label before onFinish runs.
        countDownTimer = new SendCodeTimer(simCodeTv, 60 * 1000, 1000) {
            @Override
            public void onFinish() {
                simCodeTv.setText("重新获取");
                simCodeTv.setEnabled(true);

            }

            @Override
            public void onTick(long millisUntilFinished) {
                simCodeTv.setEnabled(false);
                simCodeTv.setText("重新获取（" + millisUntilFinished / 1000 + "s）");
                if (millisUntilFinished / 1000 == 0) {
                    simCodeTv.setText("重新获取");
                    simCodeTv.setEnabled(true);
                }

            }
        };
        countDownTimer.start();

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        // BaseActivity's handler runs first and null messages are ignored. Each case closes the
        // progress indicator that was shown when its request started.
        super.onEventBusCome(msg);
        if (msg == null) {
            return;
        }
        switch (msg.getEventCode()) {
            // 获取验证码结果
            case MsgConstant.GET_SMS_CODE:
                closeProgress();
                if (msg.getData() != null) {
                    HttpResult httpResult = (HttpResult) msg.getData();
                    // Success here is judged by status equal to "1", while the numeric cases below
                    // compare code to "1".
                    if (httpResult.status.equals("1")) {
                        phone = phoneEt.getText().toString().trim();
                        // Only step 1 moves forward; a resend from step 2 shows a toast and stays
                        // on that panel.
                        if (step == 1) {
                            showStepTwo();
                        }
                        ToastUtils2.showToast(context, "已发送验证码", 2000);
                    } else {
                        ToastUtils2.showToast(context, httpResult.msg, 2000);
                    }
                } else {
                    ToastUtils2.showToast(context, "验证码获取失败!", 2000);
                }
                break;

            // 重置密码结果
            case MsgConstant.RETSET_PASSWORD:
                closeProgress();

                if (msg.getData() != null) {
                    HttpResult httpResult = (HttpResult) msg.getData();
                    // A successful reset closes the screen; on failure the user stays on step 3
                    // with the message from the reply.
                    if (httpResult.status.equals("1")) {


                        ToastUtils2.showToast(context, "密码重置成功!", 2000);

                        finish();
                    } else {
                        ToastUtils2.showToast(context, httpResult.msg, 2000);
                    }
                } else {
                    ToastUtils2.showToast(context, "密码重置失败!", 2000);
                }
                break;

            // 发送验证码结果
            case 8273:
                // Same flow as GET_SMS_CODE, but success is read from code. A failure also stops
                // the countdown so the user can ask again at once.
                closeProgress();
                if (msg.getData() != null) {
                    HttpResult httpResult = (HttpResult) msg.getData();
                    if (TextUtils.equals(httpResult.code, "1")) {
                        showShortToast("已发送验证码");
                        if (step == 1) {
                            showStepTwo();
                        }
                    } else {
                        showShortToast(httpResult.msg);
                        resetSendCodeButton();
                    }

                } else {
                    showShortToast("验证码获取失败!");
                    resetSendCodeButton();
                }
                break;
            // 校验验证码结果
            case 8275:
                // Only a reply with code "1" opens step 3. Otherwise the message is shown and the
                // resend label is re-enabled, so the user can ask for a new code.
                closeProgress();
                if (msg.getData() != null) {
                    HttpResult httpResult = (HttpResult) msg.getData();
                    if (TextUtils.equals(httpResult.code, "1")) {
                        showStepThree();
                    } else {
                        showShortToast(httpResult.msg);
                        resetSendCodeButton();
                    }

                } else {
                    showShortToast("验证码获取失败!");
                    resetSendCodeButton();
                }
                break;
            case 8274:
                // A reply with code "1" shows a toast and closes the screen. Any other result
                // keeps the screen open and re-enables the resend label.
                closeProgress();
                if (msg.getData() != null) {
                    HttpResult httpResult = (HttpResult) msg.getData();
                    if (TextUtils.equals(httpResult.code, "1")) {
                        showShortToast("操作成功");
                        finish();
                    } else {
                        showShortToast(httpResult.msg);
                        resetSendCodeButton();
                    }

                } else {
                    showShortToast("验证码获取失败!");
                    resetSendCodeButton();
                }
                break;
        }
    }

    /**
     * Stops the countdown and restores the label at once after a failed request, so the user does
     * not wait out the 60 seconds. If no timer was ever started, nothing changes.
     */
    private void resetSendCodeButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            simCodeTv.setText("重新获取");
            simCodeTv.setEnabled(true);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At step 2 the key returns to step 1. At steps 1 and 3 super handles it, like the
        // toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK && step == 2) {
            backToStepOne();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps later ticks from writing to views of a finished
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();

    }
}
