/*
 * Runs a two-step password reset screen: step one takes a phone number, step two takes an SMS
 * verification code and a new password. Asking for a code calls the presenter and starts a
 * 60-second countdown on the get-code button. Server replies arrive later as EventBus messages
 * handled on the main thread, which either move to step two or close the activity. The step field
 * drives both the toolbar arrow and the hardware back key, and the phone field remembers the
 * number a code was last sent to so that Next can skip a resend.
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
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.EditTextUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ViewAnimUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PasswordChecker;
import com.pelvetra.intelligentcouplet.module_common.util.SendCodeTimer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*************************************************************************
 * 类描述:找回密码
 *************************************************************************/

public class ResetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    //步骤1
    @BindView(R.id.layout_step1)
    View layoutStep1;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.btn_clear)
    View btnClear;
    @BindView(R.id.btn_next)
    View btnNext;
    //步骤3
    @BindView(R.id.layout_step3)
    View layoutStep3;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.btn_code_clear)
    View btnCodeClear;
    @BindView(R.id.pwdEt)
    EditText pwdEt;
    @BindView(R.id.btn_pwd_clear)
    View btnPwdClear;
    @BindView(R.id.updateBtn)
    View updateBtn;
    @BindView(R.id.ll_phone)
    View llPhone;
    @BindView(R.id.ll_code)
    View llCode;
    @BindView(R.id.ll_pwd)
    View llPwd;

    /**
     * Created in initPresenter and used for both network requests; their results come back through
     * onEventBusCome, not as return values.
     */
    AccountPresenter presenter;
    //验证码倒计时
    SendCodeTimer codeTimer;
    /**
     * 1 means the phone-entry layout is shown and 2 means layoutStep3 is shown; the toolbar arrow
     * and onKeyDown read it to decide whether to close or go back.
     */
    private int step = 1;
    /**
     * Null until a code request succeeds, so the first press of Next always requests a code;
     * submitReset also overwrites it.
     */
    private String phone;
    private String code;
    private String password;



    @Override
    protected void initViews() {
        initLayout();
        initPresenter();
    }



    private void initLayout() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setImmersiveBarHeight(toolbar);
        // An intent without a "phone" extra sets null text, which shows an empty field. The phone
        // watcher is attached further down, so this any-non-empty check decides the Next state
        // until the user edits; after that the 11-character rule applies.
        if (getIntent() != null) {
            phoneEt.setText(getIntent().getStringExtra("phone"));
            btnNext.setEnabled(!TextUtils.isEmpty(phoneEt.getText().toString()));
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any step value other than 1 or 2 makes the arrow do nothing.
                switch (step) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        backToStepOne();
                        break;
                }
            }
        });

        //验证码按钮
        btnGetCode.setEnabled(true);//默认可以获取验证码
        // Routed to onClick below, which shows a spinner and requests a code.
        btnGetCode.setOnClickListener(this);

        updateBtn.setOnClickListener(this);

        EditTextUtil.setPasswordVisible(pwdEt,false);
        EditTextUtil.setInputFilter(pwdEt, 3);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Ten characters leave Next disabled and eleven enable it; the clear button shows
                // only while the field is focused and non-empty.
                btnNext.setEnabled(editable.toString().length() >= 11);
                btnClear.setVisibility(phoneEt.hasFocus() && editable.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        codeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The row wrapper mirrors focus through its selected state so the layout can style
                // the active row.
                llCode.setSelected(hasFocus);
            }
        });
        pwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                llPwd.setSelected(hasFocus);
            }
        });
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                llPhone.setSelected(hasFocus);

                // Repeats the watcher's visibility rule on focus changes, because focus can move
                // without any text change.
                if (hasFocus && phoneEt.getText().toString().length() > 0) {
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.GONE);
                }
            }
        });


        //验证码输入框
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit also re-checks whether submit may be enabled.
                btnCodeClear.setVisibility(editable.toString().length() > 0 ? View.VISIBLE : View.GONE);
                updateButtonState();
            }
        });

        btnCodeClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher above, which hides this button and disables submit.
                codeEt.setText("");
            }
        });
        //密码输入框
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the code watcher, so both fields feed updateButtonState.
                btnPwdClear.setVisibility(editable.toString().length() > 0 ? View.VISIBLE : View.GONE);
                updateButtonState();
            }
        });
        btnPwdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdEt.setText("");
            }
        });
    }

    private void updateButtonState() {
        // Uses untrimmed lengths; submitReset trims later. For example, code "1234" with password
        // "abc123" enables submit, but code "12345" disables it because the length must be exactly
        // 4.
        boolean isValid = pwdEt.getText().toString().length() >=6 && codeEt.getText().toString().length() == 4;
        updateBtn.setEnabled(isValid);
    }

    private void initPresenter() {
        presenter = new AccountPresenter(context);
    }



    @Override
    public void onClick(View view) {
        // Only views registered with this listener reach here; initLayout registers the get-code
        // and update buttons.
        switch (view.getId()) {
            case R.id.btn_clear:
                phoneEt.setText("");
                break;
            case R.id.btn_next:
                onNextClick();
                break;
            case R.id.updateBtn:  //提交重置
                submitReset();
                break;
            case R.id.btn_get_code:
                // The spinner is closed in the GET_SMS_CODE branch of onEventBusCome.
                showLoadProgress();
                getSimCode();
                break;
            case R.id.btn_pwd_state: {
                ImageView ivState = (ImageView) view;
                // Picks the branch by comparing against the shared HideReturns instance, so each
                // tap flips visibility and swaps the icon to match.
                if (pwdEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    EditTextUtil.setPasswordVisible(pwdEt, false);
                    ivState.setImageResource(R.drawable.ic_login_hide_pw);
                }else {
                    EditTextUtil.setPasswordVisible(pwdEt, true);
                    ivState.setImageResource(R.drawable.ic_login_show_pw);
                }
                // Puts the cursor back at the end of the text after the toggle.
                pwdEt.setSelection(pwdEt.getText().length());
                break;
            }
        }
    }

    private void onNextClick() {
            String text = phoneEt.getText().toString().trim();
            // A trimmed number equal to the last one a code was sent to goes straight to step two,
            // reusing that code; any other number, including the first entry when phone is still
            // null, requests a new code.
            if (!text.equals(phone)) {  //输入手机号与已获取过验证码的手机号不一致，需重新获取验证码
                showLoadProgress();
                getSimCode();
            } else {
                showStepTwo();
            }
    }


    private void backToStepOne() {
        step = 1;
        // Clearing both fields fires their watchers, which disables submit, so stale input cannot
        // be sent from a later visit to step two.
        ViewAnimUtil.switchBack(layoutStep3, layoutStep1);

        codeEt.setText("");
        pwdEt.setText("");
    }

    private void showStepTwo() {
        step = 2;
        ViewAnimUtil.switchForward(layoutStep1, layoutStep3);
    }

    /**
     * 提交修改密码信息
     */
    private void submitReset() {
        // Read from the fields at submit time, so phone now holds what the (hidden) phone field
        // contains.
        phone = phoneEt.getText().toString().trim();
        code = codeEt.getText().toString().trim();
        password = pwdEt.getText().toString().trim();
        // PasswordChecker decides validity; an invalid password only shows its message, and a
        // valid one sends the request whose result arrives as RETSET_PASSWORD.
        PasswordChecker.check(password, new PasswordChecker.PasswordCallback() {
            @Override
            public void onInvalid(String message) {
                showToast(message);
            }

            @Override
            public void onValid(boolean isSuccess) {
                // The progress dialog is closed when the RETSET_PASSWORD message is handled.
                showProgress("\u6b63\u5728\u91cd\u7f6e\u5bc6\u7801...");
                presenter.resetPassword(1, phone, password, code);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getSimCode() {
        // Cancels any running countdown first, so two timers never write to the button at once.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        // The request goes out asynchronously; the countdown below starts right away, whatever the
        // result turns out to be.
        presenter.sendVerifyCode(phoneEt.getText().toString().trim(),2);

        // Runs 60 000 ms in 1000 ms ticks. For example, 59 500 ms left gives 59 and the label
        // "59s"; a final tick under a second gives 0 and re-enables the button before onFinish.
        codeTimer = new SendCodeTimer(btnGetCode, 60 * 1000, 1000) {
            @Override
            public void onFinish() {
                btnGetCode.setText("\u83b7\u53d6");
                btnGetCode.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCode.setEnabled(false);
                long time = millisUntilFinished / 1000;
                btnGetCode.setText(time + "s");
                if (time == 0) {
                    btnGetCode.setText("\u83b7\u53d6");
                    btnGetCode.setEnabled(true);
                }
            }
        };
        codeTimer.start();

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        // The base class gets the message first; only the two codes below are handled here.
        super.onEventBusCome(message);
        if (message != null) {
            switch (message.getCode()) {
                case MsgConstant.GET_SMS_CODE://获取验证码
                    closeProgress();
                    if (message.getData() != null) {
                        HttpResult result = (HttpResult) message.getData();
                        // Status "1" counts as success; any other status shows the server's msg.
                        if (result.status.equals("1")) {
                            //非注册需保存当前手机号,再次获取验证码时需以该手机号为准
                            phone = phoneEt.getText().toString().trim();
                            // A resend made from step two stays there; either way the old code
                            // text is cleared.
                            if (step == 1) {
                                showStepTwo();
                            }
                            codeEt.setText("");
                            ToastUtils2.show(context, "\u5df2\u53d1\u9001\u9a8c\u8bc1\u7801", 2000);
                        }else {
                            ToastUtils2.show(context, result.msg, 2000);
                        }
                    } else {
                        // Null data is treated as a failed request.
                        ToastUtils2.show(context, "\u9a8c\u8bc1\u7801\u83b7\u53d6\u5931\u8d25!", 2000);
                    }
                    break;
                case MsgConstant.RETSET_PASSWORD://重置密码结果
                    closeProgress();
                    if (message.getData() != null) {
                        HttpResult result = (HttpResult) message.getData();
                        // On success the activity closes; on failure it stays open so the user can
                        // retry.
                        if (result.status.equals("1")) {
                            ToastUtils2.show(context, "\u5bc6\u7801\u91cd\u7f6e\u6210\u529f!", 2000);
                            finish();
                        } else {
                            ToastUtils2.show(context, result.msg, 2000);
                        }
                    } else {
                        ToastUtils2.show(context, "\u5bc6\u7801\u91cd\u7f6e\u5931\u8d25!", 2000);
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the button after the screen is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At step two, back returns to step one; returning without calling super keeps the
        // activity open. At step one the key falls through and is handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && step > 1) {
            if (step ==2){
                backToStepOne();
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
