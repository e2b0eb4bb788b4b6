/*
 * Changes the account password. Pressing the submit button records an analytics click, then
 * initLayout trims the three inputs and checks them in order: old password, new password,
 * confirmation, then whether the two new entries match. A ModifyPwdReq is sent with both passwords
 * passed through SignUtils.encrypt. The reply arrives as a MODIFY_PASSWORD event on the main
 * thread; on success the in-memory login info is cleared and loginOutResult is called.
 * activityName is filled by zhuGeIO and reused as the source in click tracking.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ModifyPwdReq;
import com.pelvetra.intelligentcouplet.mine.presenter.AccountPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.EditTextUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PasswordChecker;
import com.pelvetra.intelligentcouplet.module_common.util.SignUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {


    @BindView(R.id.oldPswET)
    EditText oldPswET;
    @BindView(R.id.newPswET)
    EditText newPswET;
    @BindView(R.id.newPswtooET)
    EditText newPswtooET;
    @BindView(R.id.submitBtn)
    Button submitBtn;


    /**
     * These three fields hold the trimmed inputs and are set and read only within initLayout.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    private AccountPresenter presenter;

    /**
     * Stays null until zhuGeIO runs, and click tracking passes whatever it holds at that moment.
     */
    private String activityName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        setGeneralTitle("修改密码");
        presenter = new AccountPresenter(context);

        // All three password inputs start masked.
        EditTextUtil.setPasswordVisible(oldPswET, false);
        EditTextUtil.setPasswordVisible(newPswET, false);
        EditTextUtil.setPasswordVisible(newPswtooET, false);
    }

    @OnClick(R.id.submitBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // The click is logged before validation, so taps that are later rejected are still
                // counted.
                AnalyticsUtils.trackClick("点击修改密码", "我的页-帐号设置页-修改密码页", "三", activityName);
                initLayout();
                break;
        }
    }

    //提交
    private void initLayout() {
        // Trimming drops surrounding spaces, so "  abc123  " is checked and sent as "abc123".
        this.oldPassword = oldPswET.getText().toString().trim();
        this.newPassword = newPswET.getText().toString().trim();
        this.confirmPassword = newPswtooET.getText().toString().trim();

        // The old password is only required to be non-empty and at least 6 characters long;
        // "12345" is rejected here.
        if (oldPassword == null || TextUtils.isEmpty(oldPassword)) {
            ToastUtils2.show(context, "密码不可为空", 1000);
            return;
        } else if (oldPassword.length() < 6) {
            ToastUtils2.show(context, "密码不能少于六位", 1000);
            return;
        }
        // The new password must be 8 to 20 characters after trimming, contain the characters
        // PasswordChecker requires, and have no consecutive or repeated runs it detects; a
        // 7-character value fails on length alone.
        if (newPassword == null || TextUtils.isEmpty(newPassword)) {
            ToastUtils2.show(context, "新密码不可为空", 1000);
            return;

        } else if (newPassword.length() < 8
                || newPassword.length() > 20
                || !PasswordChecker.hasRequiredChars(newPassword)
                || PasswordChecker.hasConsecutiveChars(newPassword)
                || PasswordChecker.hasRepeatedChars(newPassword)) {
            ToastUtils2.show(context, "新密码不符合规则", 1000);
            return;
        }
        // The confirmation is checked against the same rules on its own, so an invalid
        // confirmation gets its own message before the two entries are compared.
        if (confirmPassword == null || TextUtils.isEmpty(confirmPassword)) {
            ToastUtils2.show(context, "确认密码不可为空", 1000);
            return;
        } else if (confirmPassword.length() < 8
                || confirmPassword.length() > 20
                || !PasswordChecker.hasRequiredChars(confirmPassword)
                || PasswordChecker.hasConsecutiveChars(confirmPassword)
                || PasswordChecker.hasRepeatedChars(confirmPassword)) {
            ToastUtils2.show(context, "确认密码不符合规则", 1000);
            return;
        }
        // Comes last: once both entries are valid, a mismatch is the only reason left to stop.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils2.show(context, "两次输入密码不一致", 1000);
            return;
        }

        ModifyPwdReq req = new ModifyPwdReq();
        // Requires an active session, because loginInfo is read directly here.
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        // If encryption throws, the exception is printed and the request still goes out, carrying
        // whichever password fields were set before the failure.
        try {
            req.setOldPassword(SignUtils.encrypt(oldPassword));
            req.setNewPassword(SignUtils.encrypt(newPassword));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress("提交中...");
        presenter.changePassword(req);


    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (event == null) {
            return;
        }
        // Only MODIFY_PASSWORD is handled; any other code passes through unchanged.
        switch (event.getCode()) {
            case MsgConstant.MODIFY_PASSWORD:
                closeProgress();
                if (event.getData() != null) {
                    HttpResult result = (HttpResult) event.getData();
                    if (result != null && result.isSuccess()) {
                        ToastUtils2.show("密码修改成功");
                        // The success result is recorded in analytics; the failure paths record
                        // nothing.
                        AnalyticsUtils.trackClickResult("点击修改密码", "我的页-帐号设置页-修改密码页", "三", "成功", "");
                        // After this, any code that checks loginInfo sees no session, so the old
                        // credentials are no longer used after the change.
                        MyApplication.getInstance().loginInfo = null;
                        loginOutResult();
                    } else {
                        ToastUtils2.show(this, ErrorMessageUtil.getMessage(result), 1000);
                    }
                } else {
                    ToastUtils2.show(this, getResources().getString(R.string.modify_fail), 1000);
                }
                break;
        }
    }

    @Override
    public void zhuGeIO(String activityName) {
        super.zhuGeIO(activityName);
        this.activityName = activityName;
        AnalyticsUtils.trackPageView("我的页-帐号设置页-修改密码页", "三", activityName);
    }
}
