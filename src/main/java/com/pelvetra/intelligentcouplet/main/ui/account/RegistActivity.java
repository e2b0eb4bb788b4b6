/*
 * Runs a two-step phone sign-up screen. The first step takes a phone number and an agreement tick,
 * and the second takes the texted code and a password. Text watchers recheck the Next and register
 * buttons on every edit, and clicks call the presenter to request a code or to register. Replies
 * arrive later as EventBus messages on the main thread: a sent code moves the screen to step two,
 * and a successful registration opens a follow-up screen chosen by the account's attest state. The
 * step field links the toolbar arrow, the back key and the code reply, and the countdown timer is
 * cancelled on destroy.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.mine.presenter.AccountPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.AccountInfoBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.AuthStateActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.UserAuthenticationActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.EditTextUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PasswordChecker;
import com.pelvetra.intelligentcouplet.module_common.util.SendCodeTimer;
import com.pelvetra.intelligentcouplet.module_common.util.ViewAnimUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册界面
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.phoneEt)
    EditText  phoneEt;
    @BindView(R.id.codeEt)
    EditText  codeEt;
    @BindView(R.id.pwdEt)
    EditText  pwdEt;
    @BindView(R.id.registBtn)
    TextView   registBtn;
    @BindView(R.id.btn_get_code)
    TextView   btnGetCode;
    @BindView(R.id.label_agree)
    TextView   labelAgree;
    @BindView(R.id.btn_next)
    TextView   btnNext;
    @BindView(R.id.btn_clear)
    View       btnClear;
    @BindView(R.id.btn_pwd_clear)
    View       btnPwdClear;
    @BindView(R.id.btn_code_clear)
    View       btnCodeClear;
    @BindView(R.id.layout_step1)
    View       layoutStep1;
    @BindView(R.id.layout_step3)
    View       layoutStep3;
    @BindView(R.id.toolbar)
    Toolbar    toolbar;
    @BindView(R.id.img_agree)
    ImageView  btnAgree;
    @BindView(R.id.view_agree)
    ViewGroup  viewAgree;
    @BindView(R.id.ll_phone)
    View       llPhone;
    @BindView(R.id.ll_code)
    View       llCode;
    @BindView(R.id.ll_pwd)
    View       llPwd;

    /**
     * Countdown that disables the get-code button for 60 seconds after a request; it is null when
     * none is running and is replaced on each new request.
     */
    SendCodeTimer sendCodeTimer;

    /**
     * Number for which the last code request succeeded (doRegister also overwrites it); it starts
     * empty, so the first Next click with a full number always requests a code.
     */
    private   String phone    = "";
    private   String code;
    private   String password;
    AccountPresenter presenter;
    private   final  String defaultType = "1";
    /**
     * 1 while the phone step (layoutStep1) shows, 2 while the code and password step (layoutStep3)
     * shows; the toolbar arrow, the back key and the code reply all branch on it.
     */
    private   int            step       = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initViews() {
        initLayout();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from writing to the button after the screen is gone.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
        super.onDestroy();
    }

    private void initLayout() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setImmersiveBarHeight(toolbar);//设置状态栏高度
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In step 1 the arrow closes the screen; in step 2 it returns to the phone step
                // instead.
                switch (step){
                    case 1:
                        finish();
                        break;
                    case 2:
                        setImmersiveFlags();
                    break;
                }

            }
        });
        registBtn.setOnClickListener(this);
        btnGetCode.setEnabled(true);
        btnGetCode.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        viewAgree.setOnClickListener(this);

        // The password starts hidden.
        EditTextUtil.setPasswordVisible(pwdEt, false);
        EditTextUtil.setInputFilter(pwdEt, 3);
        initAgreementText();

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text, and the register button is
                // rechecked on each edit.
                btnCodeClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                updateRegistButton();
            }
        });

        btnCodeClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeEt.setText("");
            }
        });

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This event is logged on every edit while the text has 11 or more characters, not
                // just once.
                if (s.toString().length() >= 11) {
                    AnalyticsUtil.onEvent(RegistActivity.this, s.toString(), "byd-register02");
                }
                // Next needs both a ticked agreement and at least 11 characters, so it is
                // rechecked here and again whenever the tick changes.
                updateNextButton();
                btnClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = phoneEt.getText().toString().trim();
                // A number that already got a code skips a new request and just shows step two;
                // any other number requests a code, and the step change then waits for the
                // GET_SMS_CODE reply.
                if (TextUtils.equals(phone, s)) {
                    goToStepTwo();
                } else {
                    showLoadProgress();
                    getSimCode();
                }
                AnalyticsUtil.onEvent(RegistActivity.this, phoneEt.getText().toString().trim(), "byd-register03");
            }
        });

        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnPwdClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                updateRegistButton();
            }
        });

        btnPwdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdEt.setText("");
            }
        });


        // Setting a listener makes the container clickable, so taps on its empty area are consumed
        // instead of reaching views beneath it.
        layoutStep1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        layoutStep3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The selected state on the surrounding row lets its background mark the focused
                // field.
                llPhone.setSelected(hasFocus);
            }
        });
        codeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                llCode.setSelected(hasFocus);
            }
        });
        pwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                llPwd.setSelected(hasFocus);
            }
        });
    }

    /**
     * 返回第一步，清空验证码和密码
     */
    private void setImmersiveFlags(){
        // Clearing both fields also disables the register button through their text watchers.
        step = 1;
        ViewAnimUtil.showPrevious(layoutStep3, layoutStep1);
        codeEt.setText("");
        pwdEt.setText("");
    }

    /**
     * 点击下一步
     */
    private void goToStepTwo(){
        final String phoneNum = phoneEt.getText().toString().trim();
        ViewAnimUtil.showNext(layoutStep1, layoutStep3);
        // The soft keyboard is closed once the second step slides in.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        step = 2;

        // From step two on, the get-code button has its own listener, which replaces the
        // activity-wide one set in initLayout, so a resend shows the progress dialog and requests
        // again.
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadProgress();
                getSimCode();
            }
        });
    }

    private void  initPresenter(){
        presenter = new AccountPresenter(context);
    }

    private void updateNextButton() {
        // Length is counted on the untrimmed text: with the tick set, a 10-character entry keeps
        // Next disabled and one more character enables it.
        boolean isValid = btnAgree.isSelected() && phoneEt.getText().toString().length() >= 11;
        btnNext.setEnabled(isValid);
    }

    private void updateRegistButton() {
        // Register is enabled only for exactly 4 code characters and 8 or more password
        // characters; a 5-character code or a 7-character password leaves it disabled.
        boolean isValid = codeEt.getText().toString().length() == 4 && pwdEt.getText().toString().length() >= 8;
        registBtn.setEnabled(isValid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                phoneEt.setText("");
                break;
            case R.id.btn_pwd_state://密码框状态
                ImageView imageView = (ImageView) v;
                // The password is currently visible when its transformation is
                // HideReturnsTransformationMethod, so this branch hides it and the else branch
                // reveals it.
                if (pwdEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    EditTextUtil.setPasswordVisible(pwdEt, false);
                    imageView.setImageResource(R.drawable.ic_login_hide_pw);
                } else {
                    EditTextUtil.setPasswordVisible(pwdEt, true);
                    imageView.setImageResource(R.drawable.ic_login_show_pw);
                }
                // Changing visibility can move the cursor, so it is put back at the end of the
                // text.
                pwdEt.setSelection(pwdEt.getText().length());
                break;
            case R.id.img_agree:
            case R.id.view_agree:
                // The tick image and its row both toggle the same selected state, which is what
                // updateNextButton reads.
                btnAgree.setSelected(!btnAgree.isSelected());
                updateNextButton();
                break;
            case R.id.registBtn:
                AnalyticsUtil.onEvent(RegistActivity.this, phone, "byd-register04");
                doRegister();
                break;
            case R.id.simCodeTv://验证码
                getSimCode();
                break;
        }
    }

    //注册
    private void doRegister() {
        // Values are read into fields here; the result arrives later as a REGISTER_USER event, and
        // its handler reads phone again.
        phone = phoneEt.getText().toString().trim();
        code = codeEt.getText().toString().trim();
        password = pwdEt.getText().toString().trim();

        //验证码
        if (TextUtils.isEmpty(code)) {
            showShortToast("验证码不能为空");
            return;
        }

        // The checker either reports a message to show or reports success; only on success is the
        // progress dialog shown and the request sent with type 1.
        PasswordChecker.check(password, new PasswordChecker.PasswordCallback() {
            @Override
            public void onFail(String alertMsg) {
                showShortToast(alertMsg);
            }

            @Override
            public void onSuccess(boolean isCustom) {
                showProgress("正在注册...");
                presenter.register(phone, password, code, 1);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void  getSimCode(){
        // This local copy shadows the phone field, which changes only when the reply reports
        // success.
        String phone = phoneEt.getText().toString().trim();
        // A running countdown is cancelled first, so two timers never write to the button at once.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
        presenter.requestSmsCode(phone,1);
        (sendCodeTimer = new SendCodeTimer(btnGetCode, 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCode.setEnabled(false);
                // Integer division gives whole seconds: 42,700 ms left shows "42s". Once fewer
                // than 1,000 ms remain, the value is 0 and the button is restored before onFinish
                // runs.
                btnGetCode.setText(millisUntilFinished / 1000 + "s");
                if ((millisUntilFinished / 1000) == 0) {
                    btnGetCode.setText("获取");
                    btnGetCode.setEnabled(true);
                }
            }
            @Override
            public void onFinish() {
                btnGetCode.setText("获取");
                btnGetCode.setEnabled(true);
            }
        }).start();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                case MsgConstant.GET_SMS_CODE:
                    // Closes the dialog opened by the Next or resend click.
                    closeProgress();
                    if (eventMessage.getData() != null) {
                        HttpResult httpResult = (HttpResult) eventMessage.getData();
                        // A status of "1" counts as success; any other status shows the server's
                        // message.
                        if (httpResult.status.equals("1")) {
                            // Storing the number lets a later Next click with the same number skip
                            // a second request.
                            phone = phoneEt.getText().toString().trim();
                            codeEt.setText("");
                            showShortToast("已发送验证码");
                            // A resend from step two stays on that step; only the first send moves
                            // the screen forward.
                            if (step == 1) {
                                goToStepTwo();
                            }
                        } else {
                            showShortToast(httpResult.msg);
                        }
                    } else {
                        showShortToast("验证码获取失败!");
                    }
                    break;
                case MsgConstant.REGISTER_USER:
                    closeProgress();
                    if (eventMessage.getData() != null) {
                        HttpResult httpResult = (HttpResult) eventMessage.getData();
                        if (httpResult.status.equals("1")) {
                            AnalyticsUtil.onEvent(RegistActivity.this, phone, "byd-register05");
                            showShortToast("注册成功!");
                            // The data object is turned back into JSON and parsed as
                            // AccountInfoBean, which converts whatever Gson produced for it into
                            // the typed bean.
                            Gson gson = new Gson();
                            AccountInfoBean info = gson.fromJson(gson.toJson(httpResult.data),new TypeToken<AccountInfoBean>(){

                            }.getType());
                            // The attest state picks the next screen: 4 or 7 opens staff binding;
                            // 2 or 6 opens authentication with the returned telephone; 1 or 3
                            // opens the state screen with "AUTH_APPLY" for 1 and "CORE_AUTH_FAIL"
                            // for 3; any other value opens authentication with the entered phone.
                            // This screen stays open underneath.
                            if(info.getAttestState()==4 || info.getAttestState()==7){
                                BindStaffActivity.start(RegistActivity.this,info.getTelephone());
                            }else if(info.getAttestState()==2 || info.getAttestState()==6){
                                //进入认证页面
                                HashMap params = new HashMap<>();
                                params.put("phone", info.getTelephone());
                                ActivityNavigator.startActivity(this, UserAuthenticationActivity.class, params);
                            }else if(info.getAttestState()==1||info.getAttestState()==3){
                                AuthStateActivity.start(this,info.getAttestState()==1?"AUTH_APPLY" :"CORE_AUTH_FAIL",phone,httpResult.msg);
                            }else {
                                HashMap params = new HashMap<>();
                                params.put("phone", phone);
                                ActivityNavigator.startActivity(this, UserAuthenticationActivity.class, params);
                            }
                        } else {
                            // The failure text comes from ErrorMessageUtil, not straight from msg.
                            showShortToast(ErrorMessageUtil.getErrorMessage(httpResult));
                        }
                    } else {
                        showShortToast("注册失败!");
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In step 2 the back key returns to the phone step, and returning without calling
                // super keeps the base handling from closing the screen.
                if(step>1){
                    if(step==2){
                        setImmersiveFlags();
                    }
                    return false;
                }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initAgreementText() {
        // The label must contain at least one 《…》 pair, otherwise indexOf yields -1 and setSpan
        // throws. The first pair opens the user agreement and the last pair opens the privacy
        // page; with only one pair, both spans cover the same text.
        String agreement_message = getResources().getString(R.string.label_agree);
        SpannableString privacyPolicySpannable = new SpannableString(agreement_message);
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议
                ActivityNavigator.startActivity(RegistActivity.this, AgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline; the colour comes from the
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };
        // The end is one past 》, so both brackets are included: in "A《B》C", 《 is at 1 and 》 is at
        // 3, giving the range [1, 4), which covers "《B》".
        privacyPolicySpannable.setSpan(privacyPolicyClickableSpan, agreement_message.indexOf("《"),
                agreement_message.indexOf("》") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicySpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#258EFF")), agreement_message.indexOf("《"), agreement_message.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan agreeClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                LogUtil.e("privacy " + ApiConfig.PRIVACY_POLICY_URL);
                WebViewActivity.startWeb(RegistActivity.this, ApiConfig.PRIVACY_POLICY_URL, "碧有单APP隐私政策", true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // lastIndexOf targets the final pair, so the first and last pairs get different actions.
        privacyPolicySpannable.setSpan(agreeClickableSpan, agreement_message.lastIndexOf("《"),
                agreement_message.lastIndexOf("》") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicySpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#258EFF")), agreement_message.lastIndexOf("《"), agreement_message.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        labelAgree.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        labelAgree.setText(privacyPolicySpannable);
        // Without LinkMovementMethod, the ClickableSpans would get no taps.
        labelAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
