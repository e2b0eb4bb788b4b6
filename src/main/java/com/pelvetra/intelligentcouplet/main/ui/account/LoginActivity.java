/*
 * Runs a login screen with two modes: SMS code login and password login. A shared text watcher and
 * per-field focus listeners keep the login, get-code and clear buttons in step with the inputs,
 * and onClick switches modes and starts actions. login() checks the input and hands it to
 * BindAccountPresenter; its replies come back as EventMessage codes in onEventBusCome, which opens
 * the main screen, an auth-state, old-account or staff-binding screen, or shows a message. The
 * fields account, loginMode, password and isCountingDown are shared by all of these handlers. The
 * last account and mode are saved under "USRER_NAME" and "LOGIN_METHOD" and restored when the
 * screen opens.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.presenter.account.BindAccountPresenter;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.main.ui.OldAccountActivity;
import com.pelvetra.intelligentcouplet.main.ui.OldAccountActivity2;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.AuthStateActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.UserAuthenticationActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.h5.BrowserSetup;
import com.pelvetra.intelligentcouplet.module_common.h5.WebViewActivity2;
import com.pelvetra.intelligentcouplet.module_common.ui.NewTipsDialog;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.RouteUtils;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.EditTextUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.StringUtil;
import com.pelvetra.intelligentcouplet.module_common.util.SendCodeTimer;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.CommonDialog2;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 登录界面<br>
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.nameEt2)
    EditText nameEt2;
    @BindView(R.id.pwdEt)
    EditText pwdEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    /**
     * Text of whichever name field belongs to the current mode; several handlers overwrite it, and
     * the success, auth and reset branches of onEventBusCome read it.
     */
    private String account;
    /**
     * Password sent to the presenter; the text watcher clears it on every edit, and it is filled
     * from pwdEt in password mode or from event 65617 just before login runs.
     */
    private String password = "";
    /**
     * 登录方式 1：密码登录 2：验证码登录
     */
    private int loginMode = 2;
    /**
     * Time of the last login attempt that passed the debounce; login() drops any call made within
     * 1000 ms of it.
     */
    private long lastLoginClickTime;
    /**
     * True from getSimCode until the timer finishes; while it is set, the text watcher leaves the
     * get-code button's enabled state to the timer.
     */
    private boolean isCountingDown = false;
    /**
     * Set by the focus listeners of both name fields; while it is true, any watched text change
     * cancels a running code countdown.
     */
    private boolean isNameFocused = false;
    private BindAccountPresenter presenter;

    @BindView(R.id.topLogoImg)
    ImageView topLogoImg;
    @BindView(R.id.bgyIv)
    TextView bgyIv;

    @BindView(R.id.smsTab)
    View smsTab;
    @BindView(R.id.pwdTab)
    View pwdTab;
    @BindView(R.id.smsTabBar)
    View smsTabBar;
    @BindView(R.id.pwdTabBar)
    View pwdTabBar;
    @BindView(R.id.smsTabText)
    TextView smsTabText;
    @BindView(R.id.pwdTabText)
    TextView pwdTabText;

    @BindView(R.id.ll_phone)
    View llPhone;
    @BindView(R.id.ll_phone2)
    View llPhone2;

    @BindView(R.id.iv_pwd_state)
    ImageView ivPwdState;
    @BindView(R.id.layout_pwd)
    View layoutPwd;
    @BindView(R.id.layout_code)
    View layoutCode;
    @BindView(R.id.backBtn)
    View backBtn;

    @BindView(R.id.loginBtn)
    TextView btnLogin;
    @BindView(R.id.btn_name_clear)
    View btnNameClear;
    @BindView(R.id.btn_name_clear2)
    View btnNameClear2;
    @BindView(R.id.btn_pwd_clear)
    View btnPwdClear;
    @BindView(R.id.btn_code_clear)
    View btnCodeClear;
    @BindView(R.id.findPwdBtn)
    View btnFindPwd;
    @BindView(R.id.registBtn)
    View btnRigst;
    @BindView(R.id.bottomTV)
    TextView bottomTV;
    @BindView(R.id.oldLoginTV)
    TextView oldLoginTV;
    @BindView(R.id.privacy_layout)
    ViewGroup privacyLayout;
    @BindView(R.id.privacy_check)
    ImageView privacyCheck;
    @BindView(R.id.privacy_tips)
    TextView privacyTips;

    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    /**
     * Created on the first code request and reused after that, so each new request restarts the
     * same 60 second timer.
     */
    private SendCodeTimer smsCountDown;

    private View lastFocusedView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * On every touch the field is stored, and 300 ms later the scroll view jumps to the bottom and
     * the field takes focus again, so it stays in view after the resizing soft keyboard appears;
     * returning false lets the EditText handle the touch as usual.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Read when the delayed runnable runs, not when it is posted, so after quick touches
            // on two fields the focus goes to the last one touched.
            lastFocusedView = v;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    lastFocusedView.requestFocus();
                }
            }, 300);
            return false;
        }
    };

    /**
     * One watcher is attached to all four inputs, so an edit in any field re-evaluates every
     * button that depends on them.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
                // In code mode the final enabled state depends only on the code length: "12345"
                // disables login and "123456" enables it.
                if (loginMode == LOGIN_MODE_CODE) {
                    if(!StringUtil.isMobile(nameEt.getText().toString())){
                        btnLogin.setEnabled(false);
                    }
                    btnLogin.setEnabled(codeEt.getText().toString().trim().length() == 6);
                    account = nameEt.getText().toString().trim();
                } else {
                    account = nameEt2.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        btnLogin.setEnabled(false);
                    }
                    String str = pwdEt.getText().toString().trim();
                    // Password mode needs a non-empty account and a trimmed password of 8 to 20
                    // characters: 7 characters disable login, 8 or 20 enable it, 21 disable it.
                    btnLogin.setEnabled(!TextUtils.isEmpty(account) && str.length() >= 8 && str.length() <= 20);
                }

            // A clear button appears only while its field has focus and holds text; both name
            // clear buttons use account, which holds the trimmed text of the active mode's field.
            btnPwdClear.setVisibility(pwdEt.hasFocus()
                    && pwdEt.getText().toString().length() > 0 ? View.VISIBLE
                    : View.GONE);
            btnNameClear.setVisibility(nameEt.hasFocus()
                    && account.length() > 0 ? View.VISIBLE : View.GONE);
            btnNameClear2.setVisibility(nameEt2.hasFocus()
                    && account.length() > 0 ? View.VISIBLE : View.GONE);
            btnCodeClear.setVisibility(codeEt.hasFocus()
                    && codeEt.getText().toString().length() > 0 ? View.VISIBLE
                    : View.GONE);
            // Any edit discards a password captured earlier, so the next login reads the current
            // input again.
            password = "";

            // Outside a countdown the get-code button follows whether account is a mobile number;
            // during a countdown onTick and onFinish control it.
            if (!isCountingDown) {
                btnGetCode.setEnabled(StringUtil.isMobile(account));
            }

            // Editing the phone number while its field has focus stops a running countdown and
            // restores the button label.
            if (isNameFocused){
                cancelCountDown();
            }
        }

    };

    /**
     * Passed as the "bipNum" extra to both old-account screens from the 8276 result handling.
     */
    String bipNum;
    /**
     * Number of wrong-password replies (-1003) since the last onResume; the third and each later
     * one show the reset dialog instead of a toast.
     */
    public int err_num;
    /**
     * Boolean intent extra; when true the back button is shown and back closes only this screen
     * instead of exiting the app.
     */
    public static final String KEY_FROM_ONE_KEY_LOGIN = "fromOneKeyLogin";
    private boolean fromOneKeyLogin = false;

    /**
     * A missing intent or missing extra leaves fromOneKeyLogin false.
     */
    private void initLayout() {
        Intent intent = getIntent();
        if (intent == null) return;
        fromOneKeyLogin = intent.getBooleanExtra(KEY_FROM_ONE_KEY_LOGIN, false);
    }

    @Override
    protected void initViews() {
        // Must run first, because the back button's visibility below depends on fromOneKeyLogin.
        initLayout();
        AnalyticsUtil.trackEvent(this, "byd-login01");
        // Keeps the keyboard hidden on entry and resizes the layout when it opens; touchListener
        // relies on this to scroll the touched field into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        BrowserSetup.init(this);
        // Bound to this screen until onDestroy detaches it; its results come back through
        // onEventBusCome.
        presenter = new BindAccountPresenter(this);

        setImmersiveBarHeight(findViewById(R.id.top_view));
        if (fromOneKeyLogin){
            backBtn.setVisibility(View.VISIBLE);
        }else {
            backBtn.setVisibility(View.GONE);
        }

        // Login stays disabled until the text watcher sees valid input.
        btnLogin.setEnabled(false);

        // Restores the account and mode saved after the last successful login; with nothing saved,
        // mode falls back to 2 (code login).
        account = (String) SpUtils.get(context, "USRER_NAME", "");
        loginMode = (Integer) SpUtils.get(context, "LOGIN_METHOD", 2);
        btnGetCode.setEnabled(false);
        // The restored text is set before the watchers are attached, so they do not fire for it
        // and the get-code button is enabled here by hand.
        if (!TextUtils.isEmpty(account)) {
            if (loginMode == LOGIN_MODE_CODE) {
                nameEt.setText(account);
            } else {
                nameEt2.setText(account);
            }
            btnGetCode.setEnabled(StringUtil.isMobile(account));
        }
        JPushInterface.clearAllNotifications(this);

        bgyIv.setText("欢迎登录"+getString(R.string.app_name));
        EditTextUtil.setPasswordVisible(pwdEt, false);

        nameEt.addTextChangedListener(textWatcher);
        nameEt2.addTextChangedListener(textWatcher);
        pwdEt.addTextChangedListener(textWatcher);
        // All text watchers are attached only after the restored text is set.
        codeEt.addTextChangedListener(textWatcher);

        nameEt.setOnTouchListener(touchListener);
        nameEt2.setOnTouchListener(touchListener);
        pwdEt.setOnTouchListener(touchListener);
        codeEt.setOnTouchListener(touchListener);

        backBtn.setOnClickListener(this);
        smsTab.setOnClickListener(this);
        pwdTab.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnNameClear.setOnClickListener(this);
        btnNameClear2.setOnClickListener(this);
        btnPwdClear.setOnClickListener(this);
        btnCodeClear.setOnClickListener(this);
        btnFindPwd.setOnClickListener(this);
        btnRigst.setOnClickListener(this);
        ivPwdState.setOnClickListener(this);
        bgyIv.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        // A stored token from an earlier auth-pending reply opens AuthStateActivity with
        // "AUTH_LOGIN" and the stored phone; this branch, and an empty stored phone, both skip the
        // focus listeners, the privacy setup and the tab styling below.
        String token = (String) SpUtils.get(this, "NOT_AUTH_TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            String phone = (String) SpUtils.get(this, "NOT_AUTH_PHONE", "");
            if (TextUtils.isEmpty(phone)){
                return;
            }
            AuthStateActivity.start(this, "AUTH_LOGIN", phone, true);
        } else {
            checkAD();
            /* 设置手机输入框焦点改变 */
            nameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    isNameFocused = hasFocus;
                    llPhone.setSelected(hasFocus);
                    if (hasFocus && nameEt.getText().toString().length() > 0) {
                        btnNameClear.setVisibility(View.VISIBLE);
                    } else {
                        btnNameClear.setVisibility(View.GONE);
                    }
                }
            });

            nameEt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    isNameFocused = hasFocus;
                    llPhone2.setSelected(hasFocus);
                    if (hasFocus && nameEt2.getText().toString().length() > 0) {
                        btnNameClear2.setVisibility(View.VISIBLE);
                    } else {
                        btnNameClear2.setVisibility(View.GONE);
                    }
                }
            });

            // 设置密码输入框焦点改变
            pwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    layoutPwd.setSelected(hasFocus);
                    if (hasFocus && pwdEt.getText().toString().length() > 0) {
                        btnPwdClear.setVisibility(View.VISIBLE);
                    } else {
                        btnPwdClear.setVisibility(View.GONE);
                    }
                }
            });

            // 设置验证码输入框焦点改变
            codeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    layoutCode.setSelected(hasFocus);
                    if (hasFocus && codeEt.getText().toString().length() > 0) {
                        btnCodeClear.setVisibility(View.VISIBLE);
                    } else {
                        btnCodeClear.setVisibility(View.GONE);
                    }
                }
            });

            // The selected state of this icon is the privacy consent that the login click checks.
            this.privacyCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyCheck.setSelected(!privacyCheck.isSelected());
                }
            });

            // The span range 8 to 12 covers the last four characters of this 12-character prompt,
            // so only the policy title is tinted and opens the policy page.
            SpannableStringBuilder builder = new SpannableStringBuilder("我已经阅读并同意隐私政策");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    WebViewActivity2.startWeb(LoginActivity.this, ApiConfig.PRIVACY_POLICY_URL, "碧有单APP隐私政策", true);
                }
            }, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#258EFF")), 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            this.privacyTips.setText(builder);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            this.privacyTips.setMovementMethod(LinkMovementMethod.getInstance());

            // Applies the tabs, input blocks and focus for the mode restored above.
            setImmersiveFlags();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // btnLogin is non-null only after views are bound; a new intent then forces code mode and
        // restyles the tabs.
        if (btnLogin != null) {// 已经初始化
            loginMode = LOGIN_MODE_CODE;

            setImmersiveFlags();
        }
    }


    /**
     * Starts a 60 second countdown with 1 second ticks and asks the presenter to send a code to
     * account; the reply arrives as event 4102 or 8264, and a failure there cancels the countdown.
     */
    public void getSimCode() {
        if (smsCountDown == null) {
            smsCountDown = new SendCodeTimer(btnGetCode, 60000, 1000) {
                @Override
                public void onFinish() {
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setEnabled(true);
                    isCountingDown = false;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    btnGetCode.setEnabled(false);
                    btnGetCode.setText(millisUntilFinished / 1000 + "s");
                    // Integer division shows 59000 ms as "59s"; with under 1000 ms left the value
                    // is 0, so the label and button are restored before onFinish runs.
                    if (millisUntilFinished / 1000 == 0) {
                        btnGetCode.setText("获取验证码");
                        btnGetCode.setEnabled(true);
                    }
                }
            };
        }
        // Set before the request so the text watcher cannot re-enable the button while the timer
        // runs.
        isCountingDown = true;
        // Cancelling first makes a repeated request restart the timer from 60 seconds instead of
        // running two timers.
        smsCountDown.cancel();
        presenter.getVerifyCode(account);
        smsCountDown.start();
        // Moves the cursor to the code field so the code can be typed right away.
        codeEt.requestFocus();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                handleBack();
                break;
            case R.id.btn_get_code:
                // The number is read again here and checked, so an invalid number only shows a
                // toast and sends no request.
                account = nameEt.getText().toString().trim();
                if (!StringUtil.isMobile(account)) {
                    showShortToast("请输入正确的手机号!");
                    return;
                }
                getSimCode();
                break;
            case R.id.smsTab:
                if (loginMode == LOGIN_MODE_CODE) {
                    return;
                }
                loginMode = LOGIN_MODE_CODE;
                llPhone2.setVisibility(View.GONE);
                llPhone.setVisibility(View.VISIBLE);

                // Switching to code login carries the number over only when the password-mode
                // field holds a phone number; otherwise both name fields are cleared.
                if (DensityUtil.isPhone(nameEt2.getText().toString())) {
                    nameEt.setText(nameEt2.getText());
                } else {
                    nameEt.setText("");
                    nameEt.requestFocus();
                    nameEt2.setText("");
                    nameEt2.requestFocus();
                }

                setImmersiveFlags();
                break;
            case R.id.pwdTab:
                if (loginMode == LOGIN_MODE_PWD) {
                    return;
                }
                loginMode = LOGIN_MODE_PWD;

                // Switching to password login always copies the code-mode number, even if it is
                // empty.
                nameEt2.setText(nameEt.getText());

                llPhone.setVisibility(View.GONE);
                llPhone2.setVisibility(View.VISIBLE);
                setImmersiveFlags();
                break;
            case R.id.loginBtn:
                // Login is refused until the privacy icon is selected; the consent row shakes and
                // a toast explains why.
                if (privacyCheck != null && !privacyCheck.isSelected()){
                    startSharkPrivacy();
                    showShortToast("请阅读并同意产品隐私政策");
                    return;
                }
                login(false);
                break;
            case R.id.btn_name_clear:
                nameEt.setText("");
                nameEt.requestFocus();
                break;
            case R.id.btn_name_clear2:
                nameEt2.setText("");
                nameEt2.requestFocus();
                break;
            case R.id.btn_pwd_clear:
                pwdEt.setText("");
                pwdEt.requestFocus();
                break;
            case R.id.btn_code_clear:
                codeEt.setText("");
                codeEt.requestFocus();
                break;
            case R.id.findPwdBtn:
                HashMap map = new HashMap<>();
                String nehPhone = nameEt2.getText().toString().trim();
                // The reset screen gets the password-mode field only when it looks like a phone
                // number, otherwise an empty phone extra.
                map.put("phone", DensityUtil.isPhone(nehPhone) ? nehPhone : "");
                ActivityNavigator.start(context, ResetActivity2.class, map);
                break;
            case R.id.iv_pwd_state:
                // HideReturnsTransformationMethod marks the visible state, so a match hides the
                // password and anything else shows it, with the icon updated to match.
                if (pwdEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    EditTextUtil.setPasswordVisible(pwdEt, false);
                    ivPwdState.setImageResource(R.drawable.ic_login_hide_pw);
                } else {
                    EditTextUtil.setPasswordVisible(pwdEt, true);
                    ivPwdState.setImageResource(R.drawable.ic_login_show_pw);
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                pwdEt.setSelection(pwdEt.getText().length());
                break;
            case R.id.registBtn:
                AnalyticsUtil.trackEventWithProps(this, null, "byd-register01");
                ActivityNavigator.launch(context, RegistActivity.class);
                break;
        }
    }

    /**
     * Plays the shake animation on the consent row with two extra repeats (three plays in all),
     * slowing down on each play.
     */
    public void startSharkPrivacy() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.user_privacy_shake);
        shake.setRepeatCount(2);
        shake.setInterpolator(new DecelerateInterpolator());
        this.privacyLayout.startAnimation(shake);
    }

    public void stopSharePrivacy() {
        this.privacyLayout.clearAnimation();
    }

    /**
     * 登录
     */
    private void login(boolean formOldAccount) {
        // The event is tracked before the debounce, so every tap counts. After last=10000, a call
        // at 10800 returns because 11000 > 10800, and a call at 11000 goes through. Code mode
        // checks the number as a mobile number, password mode reads the password, and the code
        // field text is always passed on. The progress shown here is closed in onEventBusCome.
        AnalyticsUtil.trackEvent(this, "byd-login02");
        long curTime = System.currentTimeMillis();
        if (lastLoginClickTime + 1000 > curTime)
            return;
        lastLoginClickTime = curTime;
        if (loginMode == LOGIN_MODE_CODE) {
            account = nameEt.getText().toString().trim();
        } else {
            account = nameEt2.getText().toString().trim();
        }
        if (loginMode == LOGIN_MODE_CODE) {
            if (!StringUtil.isMobile(account)) {
                showShortToast("请输入正确的手机号!");
                return;
            }
        }
        if (loginMode == LOGIN_MODE_PWD)
            password = pwdEt.getText().toString().trim();
        showProgress("正在登录中...");
        presenter.login(account, codeEt.getText().toString(), loginMode, password, formOldAccount);
    }

    /**
     * Values 1 and 2 are what loginMode holds and what is saved under "LOGIN_METHOD".
     */
    public static final int LOGIN_MODE_PWD = 0x0001;
    public static final int LOGIN_MODE_CODE = 0x0002;

    /**
     * Applies the current mode's tab styling and input blocks. account is re-read untrimmed from
     * the active name field, login is enabled when that mode's secret field is not empty, and
     * focus moves to the secret field when the account is a mobile number.
     */
    private void setImmersiveFlags() {
        account = (loginMode == LOGIN_MODE_CODE ? nameEt : nameEt2).getText().toString();
        if (loginMode == LOGIN_MODE_PWD) {
            // 切换到密码登录
            pwdTabText.setSelected(true);
            pwdTabText.setTypeface(Typeface.DEFAULT_BOLD);
            pwdTabBar.setVisibility(View.VISIBLE);
            smsTabText.setSelected(false);
            smsTabText.setTypeface(Typeface.DEFAULT);
            smsTabBar.setVisibility(View.INVISIBLE);
            layoutCode.setVisibility(View.GONE);
            layoutPwd.setVisibility(View.VISIBLE);
            btnLogin.setEnabled(!TextUtils.isEmpty(pwdEt.getText().toString().trim()));
            if (StringUtil.isMobile(account)) {
                pwdEt.requestFocus();
            }

            btnFindPwd.setVisibility(View.VISIBLE);
            llPhone2.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
        } else {
            // 切换到短信验证码登录
            pwdTabText.setSelected(false);
            pwdTabText.setTypeface(Typeface.DEFAULT);
            pwdTabBar.setVisibility(View.INVISIBLE);
            smsTabText.setSelected(true);
            smsTabText.setTypeface(Typeface.DEFAULT_BOLD);
            smsTabBar.setVisibility(View.VISIBLE);
            layoutCode.setVisibility(View.VISIBLE);
            layoutPwd.setVisibility(View.GONE);
            btnLogin.setEnabled(!TextUtils.isEmpty(codeEt.getText().toString().trim()));
            if (StringUtil.isMobile(account)) {
                codeEt.requestFocus();
            }
            btnFindPwd.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            llPhone2.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing before the first code request; otherwise it stops the timer and calls onFinish
     * directly, which re-enables the button and clears isCountingDown.
     */
    private void cancelCountDown() {
        if (smsCountDown != null) {
            smsCountDown.cancel();
            smsCountDown.onFinish();
            btnGetCode.setText("获取验证码");
        }
    }

    //onEventBusCome()事件接受接口
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // Runs on the main thread; a null event is ignored and unknown codes fall through the
        // switch.
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case 8276: { // 查询老系统账号
                    closeProgress();
                    // Only result code "1" with a telephone opens OldAccountActivity with bipNum,
                    // phone and mode; every other result opens OldAccountActivity2.
                    if (event.getData() != null) {
                        HttpResult result = (HttpResult) event.getData();
                        if (TextUtils.equals(result.code, "1")) {
                            LoginInfo loginInfo = (LoginInfo) result.data;
                            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getTelephone())) {
                                HashMap map = new HashMap<>();
                                map.put("bipNum", bipNum);
                                map.put("phone", loginInfo.getTelephone());
                                map.put("loginMode", loginMode);
                                ActivityNavigator.start(context, OldAccountActivity.class, map);
                            } else {
                                navigateToOldAccount2();
                            }
                        } else {
                            navigateToOldAccount2();
                        }
                    } else {
                        navigateToOldAccount2();
                    }
                    break;
                }
                case MsgConstant.LOGIN_IN: { // 登录
                    closeProgress();
                    // Re-enabled on every reply, so a failed attempt can be retried.
                    btnLogin.setEnabled(true);
                    if (event.getData() != null) {
                        HttpResult result = (HttpResult) event.getData();
                        String status = result.status;
                        switch (status) {
                            // Status "1", "-10012", "-10014" and "-10015" are all handled as a
                            // successful login: the login info is kept in MyApplication, the
                            // values are saved for the next launch, and MainActivity opens.
                            case "1"://登录成功
                            case "-10012":
                            case "-10014":
                            case "-10015":
                                MyApplication myApp = MyApplication.getInstance();
                                myApp.tokenOverTime = false;
                                AnalyticsUtil.setUser(this, account);
                                MyApplication.getInstance().loginInfo = (LoginInfo) result.data;
                                // These saved values are what initViews restores on the next
                                // launch of this screen.
                                SpUtils.put(context, "USRER_NAME", account);
                                SpUtils.put(context, "LOGIN_METHOD", loginMode);
                                SpUtils.put(context, "bip", MyApplication.getInstance().loginInfo.getBipAccount());

                                MyApplication.getInstance().setJobNum(MyApplication.getInstance().loginInfo.getJobNum());
                                RouteUtils.init(2, this.context);
                                ActivityNavigator.start(LoginActivity.this, MainActivity.class);
                                AnalyticsUtil.trackLoginSuccess(this, account);

                                break;
                            case "-1000"://账户被冻结
                            case "-10009"://账户被冻结
                                AnalyticsUtil.trackLoginFail(this, "账号已冻结", this.account);
                                NewTipsDialog.showMessage(this, "账号被冻结，请联系区域管理员解冻!");
                                break;
                            case "-1002": //设置密码
                                SetPasswordActivity.start(this);
                                break;
                            // Counts wrong passwords: the first two show the server message, the
                            // third and each later one show a dialog that opens ResetActivity with
                            // the active field's number. onResume resets the count to 0.
                            case "-1003": //密码错误
                                AnalyticsUtil.trackLoginFail(this, "用户名或密码错误", this.account);
                                err_num++;
                                if (err_num >= 3){
                                    CommonDialog2.show(context, "账号或密码错误，是否找回密码？", "找回密码", new CommonDialog2.ConfirmListener() {
                                        @Override
                                        protected void onConfirm() {
                                            HashMap map = new HashMap<>();
                                            map.put("phone", (loginMode == LOGIN_MODE_CODE ? nameEt : nameEt2).getText().toString().trim());
                                            ActivityNavigator.start(context, ResetActivity.class, map);
                                        }
                                    });
                                }else {
                                    showShortToast(result.msg);
                                }
                                break;
                            case "-2000"://未认证
                                HashMap map = new HashMap<>();
                                map.put("phone", account);
                                ActivityNavigator.start(this, UserAuthenticationActivity.class, map);
                                break;
                            case "-2002":
                                showShortToast(result.msg);
                                break;
                            // Saves the token so the next initViews goes straight to the
                            // auth-state screen; the screen shown now gets the server telephone if
                            // it has one and account otherwise, while the saved phone is always
                            // account.
                            case "-10005"://认证被拒绝
                                AnalyticsUtil.trackLoginFail(this, "提交认证资料未通过", this.account);
                                SpUtils.put(this, "NOT_AUTH_TOKEN", ((LoginInfo) result.data).getToken());

                                String phone = account;

                                LoginInfo info = (LoginInfo) result.data;
                                if (info != null && !TextUtils.isEmpty(info.getTelephone())) {
                                    phone = info.getTelephone();
                                }
                                SpUtils.put(this, "NOT_AUTH_PHONE", account);
                                AuthStateActivity.start(this, "AUTH_FAIL", phone, true);
                                break;
                            // Same steps as -10005, with the "AUTH_EXAMINE" state.
                            case "-10006"://认证待审核
                                AnalyticsUtil.trackLoginFail(this, "提交认证资料正在审核中", this.account);
                                SpUtils.put(this, "NOT_AUTH_TOKEN", ((LoginInfo) result.data).getToken());

                                String accountPhone = account;

                                LoginInfo info2 = (LoginInfo) result.data;
                                if (info2 != null && !TextUtils.isEmpty(info2.getTelephone())) {
                                    accountPhone = info2.getTelephone();
                                }
                                SpUtils.put(this, "NOT_AUTH_PHONE", account);
                                AuthStateActivity.start(this, "AUTH_EXAMINE", accountPhone, true);
                                break;
                            // Same steps as -10005, with the "AUTH_APPLY" state.
                            case "-10007"://未上传资料
                                AnalyticsUtil.trackLoginFail(this, "未提交认证资料", this.account);
                                SpUtils.put(this, "NOT_AUTH_TOKEN", ((LoginInfo) result.data).getToken());
                                String phone2 = account;

                                LoginInfo info1 = (LoginInfo) result.data;
                                if (info1 != null && !TextUtils.isEmpty(info1.getTelephone())) {
                                    phone2 = info1.getTelephone();
                                }
                                SpUtils.put(this, "NOT_AUTH_PHONE", account);
                                AuthStateActivity.start(this, "AUTH_APPLY", phone2, true);
                                break;
                            // Saves the token and account the same way, but always passes account
                            // to the core-auth review state.
                            case "-10011":
                                LoginInfo info3 = (LoginInfo) result.data;
                                SpUtils.put(this, "NOT_AUTH_TOKEN", info3.getToken());
                                SpUtils.put(this, "NOT_AUTH_PHONE", account);
                                AuthStateActivity.start(this, "CORE_AUTH_EXAMINE", account, true);
                                break;
                            // Like -10011, and also passes the server message to the core-auth
                            // failure screen.
                            case "-10013": //核心认证未通过
                                LoginInfo info4 = (LoginInfo) result.data;
                                SpUtils.put(this, "NOT_AUTH_TOKEN", info4.getToken());
                                SpUtils.put(this, "NOT_AUTH_PHONE", account);
                                AuthStateActivity.start(this, "CORE_AUTH_FAIL", account, result.msg, true);
                                break;
                            case "-10016"://重新认证
                                HashMap map3 = new HashMap<>();
                                map3.put("phone", account);
                                ActivityNavigator.start(this, UserAuthenticationActivity.class, map3);
                                break;
                            case "-10017"://绑定员工
                                BindStaffActivity.start(this, account);
                                break;
                            // Opens OldAccountActivity2 with the bipNum from this reply rather
                            // than the field value used by navigateToOldAccount2.
                            case "-10019":
                                closeProgress();
                                // 跳转老系统账号页面
                                LoginInfo loginInfo = (LoginInfo) result.data;
                                HashMap map2 = new HashMap<>();
                                map2.put("bipNum", loginInfo.getBipNum());
                                map2.put("loginMode", loginMode);
                                ActivityNavigator.start(context, OldAccountActivity2.class, map2);
                                break;
                            default:
                                showShortToast(result.msg);
                                break;
                        }
                    } else {
                        showShortToast("登录失败!");
                    }
                    break;
                }
                // This reply is judged by status and the 8264 reply by code; on any failure the
                // countdown is cancelled so a new code can be requested at once.
                case 4102: { // 发送验证码结果
                    if (event.getData() != null) {
                        HttpResult result = (HttpResult) event.getData();
                        if (result.status.equals("1")) {
                            showShortToast("已发送验证码");
                        } else {
                            showShortToast(result.msg);
                            cancelCountDown();
                        }
                    } else {
                        showShortToast("验证码获取失败!");
                        cancelCountDown();
                    }
                    break;
                }
                case 8264: { // 发送验证码结果
                    if (event.getData() != null) {
                        HttpResult result = (HttpResult) event.getData();
                        if (TextUtils.equals(result.code, "1")) {
                            showShortToast("已发送验证码");
                        } else {
                            showShortToast(result.msg);
                            cancelCountDown();
                        }
                    } else {
                        showShortToast("验证码获取失败!");
                        cancelCountDown();
                    }
                    break;
                }
                // The password comes in the event and login is retried with it, subject to the
                // same one-second debounce.
                case 65617: // 获取到密码后登录
                    if (event.getData() != null) {
                        password = (String) event.getData();
                        login(false);
                    }
                    break;
            }
        }
    }

    /**
     * Opens OldAccountActivity2 with the field bipNum and the current mode; used when the
     * old-account lookup does not return a telephone.
     */
    private void navigateToOldAccount2() {
        HashMap map2 = new HashMap<>();
        map2.put("bipNum", bipNum);
        map2.put("loginMode", loginMode);
        ActivityNavigator.start(context, OldAccountActivity2.class, map2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through handleBack; this override returns false for every key.
            handleBack();
        }
        return false;
    }

    /**
     * Opened from one-key login, back only closes this screen; otherwise exitApp() is called.
     */
    private void handleBack(){
        if (fromOneKeyLogin){
            finish();
        }else {
            exitApp();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        err_num = 0;//每次进入登录页，都设置密码错误数为0
    }

    @Override
    protected void onDestroy() {
        // Clears the shake, detaches this view from the presenter and stops the code countdown.
        super.onDestroy();
        this.stopSharePrivacy();
        presenter.detachView();
        // The timer exists only after a code was requested.
        if (smsCountDown != null) {
            smsCountDown.cancel();
        }
    }

    @Override
    public void zhuGeIO(String url) {
        super.zhuGeIO(url);
        // Reports the page view, the logout click and its success result with the URL, but only
        // when a login event name was set in MyApplication.
        if (!TextUtils.isEmpty(MyApplication.getInstance().loginEventName)) {

            AnalyticsUtils.trackPageView(MyApplication.getInstance().loginEventName, "三", url);
            AnalyticsUtils.trackClick("点击退出登录", MyApplication.getInstance().loginEventName, "三", url);
            AnalyticsUtils.trackResult("点击退出登录", MyApplication.getInstance().loginEventName, "三", "成功", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isLoadCompleteOnResume() {
        return true;
    }
}
