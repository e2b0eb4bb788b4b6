/*
 * Tries one-key phone-number login through the number-authentication SDK (PhoneNumberAuthHelper),
 * and falls back to the ordinary LoginActivity when that path cannot be used. initViews asks
 * LoginTokenPresenter for the SDK key, and the answer comes back on the event bus as code 8290.
 * That event either starts the SDK (initOneKeyLoginSdk, then initLayout, which configures and
 * opens the auth page) or jumps to LoginActivity. A token from the SDK is sent on through the
 * presenter, whose login result returns as event 8291, and a LOGIN_IN event with status "1" closes
 * this screen. authHelper and tokenListener are shared across these steps, so initOneKeyLoginSdk
 * must run before initLayout.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.main.presenter.LoginTokenPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginProxyActivity extends BaseActivity {

    /**
     * Timeout in milliseconds passed to getLoginToken each time the auth page is opened.
     */
    private final int loginTimeout = 5000;
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    /**
     * When true, the key response is treated like a missing key and the ordinary login page is
     * used.
     */
    private boolean oneKeyDisabled = false;
    private LoginTokenPresenter tokenPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_key_login_proxy;
    }

    /**
     * Reopening this activity after the SDK is set up discards the current auth page and requests
     * a fresh one. Before the SDK exists, nothing happens.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (authHelper != null) {
            authHelper.hideLoginLoading();
            //退出当前授权页
            authHelper.quitLoginPage();
            openLoginPage();
        }
    }

    @Override
    protected void initViews() {
        // The progress dialog stays up until the key response falls back or a token callback
        // closes it.
        showProgress("\u6b63\u5728\u5524\u8d77\u767b\u5f55\u9875");
        tokenPresenter = new LoginTokenPresenter(getApplicationContext());
        //请求一键登录sdk的密钥信息
        tokenPresenter.requestOneKeyLoginInfo();

    }


    @Override
    public void onEventBusCome(EventMessage message) {
        // Events that arrive after destruction are dropped before the base class sees them,
        // because the branches below finish the activity or touch authHelper.
        if (isDestroy()) return;
        super.onEventBusCome(message);
        switch (message.getCode()) {
            case MsgConstant.LOGIN_IN:
                // 状态为1时关闭本页
                HttpResult body = (HttpResult) message.getData();
                // status stays null for a missing body, and TextUtils.isEmpty treats that like any
                // status other than "1". So only a body with status "1" closes the page.
                String status = null;
                if (body != null) {
                    status = body.status;
                }
                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                    finish();
                }
                break;
            case 8290:
                // 一键登录sdk密钥信息
                HttpResult result = (HttpResult) message.getData();
                String authInfo = null;
                // Only a successful result contributes data, which is cast to the key string. A
                // failed or null result leaves authInfo null.
                if (result != null && result.isSuccess()) {
                    authInfo = (String) result.data;
                }
                // Example: a successful result whose data is an empty string still counts as empty
                // here, so the user lands on LoginActivity with fromOneKeyLogin false and this
                // proxy finishes.
                if (TextUtils.isEmpty(authInfo) || oneKeyDisabled) {//没有密钥信息时改走普通登录页
                    closeProgress();
                    jumpToLogin(false);
                    finish();
                    return;
                }
                // Order matters: initOneKeyLoginSdk stores tokenListener, and initLayout passes
                // that listener to getInstance again.
                initOneKeyLoginSdk(authInfo);
                initLayout();
                break;
            case 8291:
                // token换取登录结果
                authHelper.hideLoginLoading();
                // This event is reached after onTokenSuccess handed the token to loginWithToken,
                // so the SDK's loading indicator is hidden before HttpResultHandler processes the
                // outcome.
                HttpResultHandler.handle(this, (HttpResult) message.getData(), 2);
                break;
        }
    }

    /**
     * Creates the SDK helper with a listener that routes the auth page's outcomes, and saves that
     * listener in tokenListener for initLayout. It then turns off SDK logging and installs the
     * key.
     */
    public void initOneKeyLoginSdk(String authInfo) {
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                LogUtil.d(TAG, (Object) ("\u83b7\u53d6token\u6210\u529f\uff1a" + ret));
                // Callbacks can arrive after the activity is gone. Returning early avoids touching
                // a destroyed screen.
                if (isDestroy()) return;
                closeProgress();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Code 600001 is only logged. Only 600000 carries a token that is forwarded to
                    // the server through the presenter, whose result arrives as event 8291. Any
                    // other code, or a parse failure (which is printed), leaves the page as it is.
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtil.d(TAG, (Object) ("\u5524\u8d77\u6388\u6743\u9875\u6210\u529f\uff1a" + ret));
                    }

                    if ("600000".equals(tokenRet.getCode())) {
                        LogUtil.d(TAG, (Object) ("\u83b7\u53d6token\u6210\u529f\uff1a" + ret));
                        tokenPresenter.loginWithToken(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Any failure closes this proxy. Only code 700000 skips the jump to LoginActivity.
            @Override
            public void onTokenFailed(String ret) {
                LogUtil.d(TAG, (Object) ("\u83b7\u53d6token\u5931\u8d25\uff1a" + ret));
                if (isDestroy()) return;
                closeProgress();
                authHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    } else {
                        jumpToLogin(false);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These lines run whether or not parsing succeeded: the auth page is closed and
                // the listener is detached from the helper.
                authHelper.quitLoginPage();
                authHelper.setAuthListener(null);
            }
        });
        //关闭logger日志
        authHelper.getReporter().setLoggerEnable(false);
        authHelper.setAuthSDKInfo(authInfo);
    }

    /**
     * Builds the auth page on the helper set up by initOneKeyLoginSdk, using the application
     * context and the saved tokenListener, then calls openLoginPage.
     */
    private void initLayout() {
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        // 检查当前网络环境是否支持号码认证
        authHelper.checkEnvAvailable();

        // 配置授权页
        configAuthPage();

        authHelper.setAuthPageUseDayLight(true);
        authHelper.keepAuthPageLandscapeFullSreen(true);
        openLoginPage();
    }

    public void configAuthPage() {
        // Handles clicks on SDK-drawn controls. The three cancel or back codes (700000, 700010 and
        // 700011) quit the auth page and finish this proxy. The remaining listed codes have no
        // further effect beyond reading or logging the payload.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(final String code, final Context context, final String jsonString) {
                // object stays null when jsonString is empty, and becomes an empty JSONObject when
                // the string cannot be parsed.
                JSONObject object = null;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        object = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    object = new JSONObject();
                }
                switch (code) {
                    case "700001"://切换其他方式
                        LogUtil.d(TAG, (Object) "\u70b9\u51fb\u4e86\u6388\u6743\u9875\u9ed8\u8ba4\u5207\u6362\u5176\u4ed6\u767b\u5f55\u65b9\u5f0f");
                        break;
                    case "700002":
                        object.optBoolean("isChecked");
                        break;
                    case "700003":
                        LogUtil.d(TAG, (Object) ("checkbox\u72b6\u6001\u53d8\u4e3a" + object.optBoolean("isChecked")));
                        break;
                    case "700004"://点击协议头
                        LogUtil.d(TAG, (Object) ("\u70b9\u51fb\u534f\u8bae\uff0cname: " + object.optString("name") + ", url: " + object.optString("url")));
                        break;
                    case "700000"://点击左上角取消按钮
                        LogUtil.d(TAG, (Object) "\u70b9\u51fb\u4e86\u6388\u6743\u9875\u9ed8\u8ba4\u8fd4\u56de\u6309\u94ae");
                        authHelper.quitLoginPage();
                        finish();
                        break;
                    case "700010"://用户调用userControlAuthPageCancel后使用左上角返回按钮返回
                        LogUtil.d(TAG, (Object) "\u7528\u6237\u8c03\u7528userControlAuthPageCancel\u540e\u4f7f\u7528\u5de6\u4e0a\u89d2\u8fd4\u56de\u6309\u94ae\u8fd4\u56de\u4ea4\u7531sdk\u63a5\u5165\u65b9\u63a7\u5236");
                        authHelper.quitLoginPage();
                        finish();
                        break;
                    case "700011"://用户调用userControlAuthPageCancel后使用物理返回键返回
                        LogUtil.d(TAG, (Object) "\u7528\u6237\u8c03\u7528userControlAuthPageCancel\u540e\u4f7f\u7528\u7269\u7406\u8fd4\u56de\u952e\u8fd4\u56de\u4ea4\u7531sdk\u63a5\u5165\u65b9\u63a7\u5236");
                        authHelper.quitLoginPage();
                        finish();
                        break;
                }
            }
        });

        // 重置sdk内部添加的控件
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // 授权页屏幕方向，Android 8.0 单独处理
        int orientation = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ? 3 : 7;

        // 自定义控件
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_one_key_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The custom layout's switch control opens LoginActivity with
                        // fromOneKeyLogin true. Unlike the fallback paths, it does not finish this
                        // proxy.
                        findViewById(R.id.switch_other_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jumpToLogin(true);
                            }
                        });
                    }
                }).build());

        // Text sizes are divided by the system font scale to offset it. At scale 1.3, (int)(20 /
        // 1.3) truncates 15.38 to 15 for titles, and the privacy text becomes (int)(15 / 1.3) =
        // 11.
        float systemFontScale = MyApplication.getInstance().systemFontScale;
        // titleTextSize is shared by the privacy alert's title and its confirm button. The alert's
        // width further down is screenWidth converted to dp minus 80: for example, 1080 px at
        // density 3 gives 360 − 80 = 280.
        int titleTextSize = (int) (20 / systemFontScale);


        // 设置授权页
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 隐私协议
                .setAppPrivacyOne(getString(R.string.one_key_login_user_policy), ApiConfig.USER_POLICY_URL)
                .setAppPrivacyTwo(getString(R.string.one_key_login_privacy_policy), ApiConfig.PRIVACY_POLICY_URL)
                .setPrivacyBefore("\u4e3a\u4fdd\u969c\u4e0e\u4f60\u76f8\u5173\u7684\u5408\u6cd5\u6743\u76ca\uff0c\u8bf7\u9605\u8bfb\u5e76\u540c\u610f")
                .setAppPrivacyColor(Color.parseColor("#666666"), Color.parseColor("#258EFF"))
                .setPrivacyTextSize((int) (15 / systemFontScale)).setPrivacyMargin(44)
                .setPrivacyOffsetY(445)
                .setProtocolGravity(Gravity.LEFT)
                .setUncheckedImgDrawable(getResources().getDrawable(R.drawable.one_key_login_privacy_uncheck))
                .setCheckedImgDrawable(getResources().getDrawable(R.drawable.one_key_login_privacy_checked))
                // 隐藏导航栏
                .setNavHidden(true)
                // 隐藏logo
                .setLogoHidden(true)
                // 隐藏slogan
                .setSloganHidden(true)
                //隐藏切换账号
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                // 显示协议勾选框
                .setCheckboxHidden(false)
                .setLogBtnToastHidden(true)
                // 显示协议弹窗
                .setPrivacyAlertIsNeedShow(true)
                // 协议弹窗大小
                .setPrivacyAlertWidth(com.blankj.utilcode.util.SizeUtils.px2dp(screenWidth) - 80)
                .setPrivacyAlertHeight(210)
                // 协议弹窗四角弧度
                .setPrivacyAlertCornerRadiusArray(new int[]{16, 16, 16, 16})
                // 协议弹窗标题文字大小
                .setPrivacyAlertTitleTextSize(titleTextSize)
                // 协议弹窗协议文字内容大小
                .setPrivacyAlertContentTextSize((int) (17 / systemFontScale))
                //协议弹窗协议内容区域竖直方向margin
                .setPrivacyAlertContentVerticalMargin(10)
                //协议弹窗协议内容区域水平方向margin
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentBackgroundColor(0)
                // 协议弹窗确认按钮文字颜色
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                // 协议弹窗确认按钮字体大小
                .setPrivacyAlertBtnTextSize(titleTextSize)
                // 协议弹窗确认按钮背景图片
                .setPrivacyAlertBtnBackgroundImgDrawable(getResources().getDrawable(R.drawable.one_key_login_privacy_alert_btn_bg))
                // 协议弹窗确认按钮高度
                .setPrivacyAlertBtnHeigth(52)
                // 协议弹窗确认按钮宽度
                .setPrivacyAlertBtnWidth(151)

                .setLightColor(true)
                //设置状态栏颜色
                .setStatusBarColor(0)
                .setStatusBarUIFlag(1)
                //授权页状态栏颜色
                .setStatusBarColor(Color.parseColor("#DAE9F9"))
                .setWebViewStatusBarColor(0)
                //协议页状态栏及导航栏颜色
                .setWebViewStatusBarColor(Color.parseColor("#258EFF"))
                .setWebNavColor(Color.parseColor("#258EFF"))
                .setWebNavTextSizeDp(20)

                //授权页跳转动画
                .setAuthPageActIn("in_activity", "out_activity")
                //关闭授权页跳转动画
                .setAuthPageActOut("in_activity", "out_activity")
                //设置横竖屏
                .setScreenOrientation(orientation)

                //登录按钮的文案
                .setLogBtnText("\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55")
                .setLogBtnBackgroundPath("one_key_login_login_btn_bg")
                // 登录按钮宽度
                .setLogBtnWidth(287)
                // 登录按钮高度
                .setLogBtnHeight(52)
                // 登录按钮文字大小
                .setLogBtnTextSizeDp(20)
                // 登录按钮左右边距
                .setLogBtnMarginLeftAndRight(44)
                .setLogBtnOffsetY(300)
                //自定义号码验证字体颜色大小
                .setNumberColor(Color.parseColor("#333333"))
                .setNumberSizeDp(36)
                .create());

    }

    /**
     * Requests a token using the 5000 ms timeout, and the SDK reports back through tokenListener.
     * Does nothing until the helper exists, or after onDestroy has cleared it.
     */
    public void openLoginPage() {
        if (authHelper != null) {
            authHelper.getLoginToken(this, loginTimeout);
        }
    }

    /**
     * Starts LoginActivity with a fromOneKeyLogin flag. The flag is false on fallback after a
     * missing key or a token failure, and true when the custom switch control is used.
     */
    private void jumpToLogin(boolean fromOneKeyLogin) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromOneKeyLogin", fromOneKeyLogin);
        ActivityNavigator.startActivity(context, LoginActivity.class, false, -1, map);
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener before hiding the loading indicator and closing the auth page,
        // then drops the helper, so openLoginPage and onNewIntent do nothing afterwards.
        super.onDestroy();
        if (null != authHelper) {
            authHelper.setAuthListener(null);
            authHelper.hideLoginLoading();
            authHelper.quitLoginPage();
            authHelper = null;
        }
    }

}
