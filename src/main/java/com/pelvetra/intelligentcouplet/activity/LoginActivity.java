/*
 * Runs the login screen through data binding. The presenter holds the account and password values,
 * and its login handler checks them before handing them to a LoginController. The result comes
 * back later as an EventBus Event on the main thread. There the progress dialog is closed, the
 * button is re-enabled and the server status string picks the next screen. mName links the two
 * halves: it is set when the user submits and read again when the result arrives, and on success
 * it is saved under "USRER_NAME" so initViewAndData can pre-fill it next time.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.pelvetra.intelligentcouplet.BuildConfig;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.controller.LoginController;
import com.pelvetra.intelligentcouplet.databinding.ActivityLoginBinding;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.CheckUtils;
import com.pelvetra.intelligentcouplet.util.SPUtil;
import com.pelvetra.intelligentcouplet.util.TagAliasOperatorHelper;
import com.pelvetra.intelligentcouplet.util.UmengEventUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    private String mName;
    private String mPwd;
    public LoginActivity.LoginPresenter presenter;
    private LoginController loginController;
    ActivityLoginBinding mBinding;
    public Button mBtnLogin;

    /**
     * Bound to the layout as its loginPresenter. account and password are the values the login
     * handler reads and that initViewAndData pre-fills. The public methods take the clicked View,
     * as layout click handlers do.
     */
    public class LoginPresenter {
        public ObservableField<String> account = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();

        public void login(View view) {
            // Reads through the outer presenter field rather than this. It is the same object
            // because initViewAndData assigns presenter before binding it.
            mName = presenter.account.get();
            mPwd = presenter.password.get();

            // The checks run in order: empty name, then empty password, then phone-number format.
            // The first failure shows a tip and returns without a request. For example, an empty
            // name with any password shows only the first tip.
            if (TextUtils.isEmpty(mName)) {
                tipShort("\u8bf7\u8f93\u5165\u7528\u6237\u540d!");
                return;
            }
            if (TextUtils.isEmpty(mPwd)) {
                tipShort("\u8bf7\u8f93\u5165\u5bc6\u7801!");
                return;
            }
            if (!CheckUtils.isMobile(mName)) {
                tipShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7!");
                return;
            }

            // Disables the clicked button so repeated taps cannot send duplicate requests. It is
            // re-enabled only through mBtnLogin when a LOGIN_IN event arrives.
            view.setEnabled(false);
            showProgress("\u6b63\u5728\u767b\u5f55\u4e2d...");
            // The request is asynchronous. Its reply reaches onEventBusCome as a LOGIN_IN event,
            // which also closes the progress shown just above.
            loginController.login(mName, mPwd, 1);

        }

        public void findPassword(View view) {
            ActivityUtil.startWithoutFinish(context, ResetActivity.class);
        }

        public void register(View view) {
            ActivityUtil.startWithoutFinish(context, RegistActivity.class);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewAndData() {
        // Created here so the presenter's login handler has a controller to call, and released in
        // onDestroy.
        loginController = new LoginController(this);
        presenter = new LoginPresenter();
        ((ActivityLoginBinding) binding).setLoginPresenter(presenter);
        mBinding = (ActivityLoginBinding) binding;
        mBtnLogin =  mBinding.loginBtn;
        // The empty-string default means a first run still passes the null check and sets an empty
        // account.
        mName = (String) SPUtil.getData(context, "USRER_NAME", "");
        if (mName != null) {
            presenter.account.set(mName);
        }
        //调试版本下点击背景图触发调试输出
        findViewById(R.id.bgyIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is always installed, but the flag is checked on each click, so only
                // debug builds call getDelog.
                if (BuildConfig.DEBUG) {
                    loginController.getDelog(v);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            int code = event.getCode();
            switch (code) {
                case MsgConstant.LOGIN_IN:
                    closeProgress();
                    // Runs for every LOGIN_IN outcome, success or failure, before the status is
                    // examined.
                    mBtnLogin.setEnabled(true);
                    if (event.getData() != null) {
                        // Assumes LOGIN_IN events carry an HttpResult<LoginInfo>; any other
                        // payload type fails this cast.
                        HttpResult<LoginInfo> result = (HttpResult<LoginInfo>) event.getData();
                        String status = result.status;
                        // status must be non-null, because a switch on a null String throws
                        // NullPointerException.
                        switch (status) {
                            case "1":// 登录成功，跳转主页面
                                // Stored globally first, because the next lines read getBipAccount
                                // back from this instance.
                                MyApplication.getInstance().loginInfo = result.data;
                                //保存用户名到缓存
                                SPUtil.saveData(context, "USRER_NAME", mName);
                                SPUtil.saveData(context, "bip", MyApplication.getInstance().loginInfo.getBipAccount());
                                TagAliasOperatorHelper.onTagAliasAction(2, context);

                                ActivityUtil.start(this, MainActivity.class);
                                UmengEventUtils.toLoginClick(this, mName);
                                break;
                            case "-2000":  //跳转到认证页面
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("phone", mName);
                                ActivityUtil.skipAnotherActivity(this, UserAuthenticationActivity.class, hashMap);
                                break;
                            case "-10005":    //未审核, 跳转未审核页面
                                HashMap<String, Object> un = new HashMap<>();
                                un.put("phone", mName);
                                ActivityUtil.skipAnotherActivity(this, UncertifiedActivity.class, un);
                                break;
                            case "-10006": //审核中, 跳转审核页面
                                // Unlike the other branches, this one opens its screen without
                                // passing the phone number.
                                ActivityUtil.startWithoutFinish(this, CheckPendingActivity.class);
                                break;
                            case "-10007": //跳转认证页面, 传入isRegistered参数
                                HashMap<String, Object> hashMap2 = new HashMap<>();
                                hashMap2.put("phone", mName);
                                // This matches the -2000 case but adds isRegistered set to "1" for
                                // the same authentication screen.
                                hashMap2.put("isRegistered", "1");
                                ActivityUtil.skipAnotherActivity(this, UserAuthenticationActivity.class, hashMap2);
                                break;
                            default://登录失败, 提示错误信息
                                // Any status not listed above is treated as a failure, and the
                                // server's message is shown as is.
                                tipShort(result.msg);
                                break;
                        }
                    } else {
                        tipShort("\u767b\u5f55\u5931\u8d25!");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handed to BaseActivity's esitBy2Click. super.onKeyDown is never
            // called, and every key returns false.
            esitBy2Click();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the controller created in initViewAndData after the base teardown.
        loginController.onDestroy();

    }
}
