/*
 * Lets a logged-in user change their password. The submit button checks the three inputs, hashes
 * the old and new passwords, and sends them with the session token through the controller while a
 * progress indicator shows. The reply comes back as an EventBus event with code MODIFY_PASSWORD,
 * which closes the indicator. On success the handler drops the stored login and sends the user to
 * the login screen; otherwise it shows a message and the screen stays open.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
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
import com.pelvetra.intelligentcouplet.bean.ModifyPwdReq;
import com.pelvetra.intelligentcouplet.controller.ModifyPersonalInfoController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.MD5Util;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyPasswordActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.oldPswET)
    EditText oldPswET;
    @Bind(R.id.newPswET)
    EditText newPswET;
    @Bind(R.id.newPswtooET)
    EditText newPswtooET;
    @Bind(R.id.submitBtn)
    Button submitBtn;

    /**
     * Trimmed copies of the three inputs, overwritten on every submit and read only while checking
     * them and building the request.
     */
    private String oldPsw;
    private String newPsw;
    private String newPswToo;
    /**
     * Created once in initView and reused for every submit.
     */
    private ModifyPersonalInfoController modifyPersonalInfoController;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initViewAndData() {
        initView();
    }

    private void initView() {
        // Installs the toolbar as the action bar so the up arrow can show. The default title is
        // blanked because toolbar_title carries the text, and the navigation click just closes
        // this screen.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("修改密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        modifyPersonalInfoController = new ModifyPersonalInfoController(context);
    }

    @OnClick({R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                submitPsw();
                break;
        }
    }

    /**
     * 提交密码
     */
    private void submitPsw() {
        // Inputs are trimmed first, so leading and trailing spaces never count toward a password
        // or its length.
        oldPsw = oldPswET.getText().toString().trim();
        newPsw = newPswET.getText().toString().trim();
        newPswToo = newPswtooET.getText().toString().trim();

        // Checks run in this order and stop at the first failure with a one-second toast; nothing
        // is sent until all of them pass.
        if (oldPsw == null || TextUtils.isEmpty(oldPsw)) {
            ToastUtil.setToatBytTime(context, "密码不可为空", 1000);
            return;
        }

        if (newPsw == null || TextUtils.isEmpty(newPsw)) {
            ToastUtil.setToatBytTime(context, "新密码不可为空", 1000);
            return;
        }

        // Only the new password has a minimum length. For example, "abc12" (5 characters) is
        // rejected, while "  abc123 " trims to 6 characters and passes. The old password is only
        // checked for being non-empty.
        if (newPsw.length() < 6) {
            ToastUtil.setToatBytTime(context, "密码不能少于六位", 1000);
            return;
        }

        if (newPswToo == null || TextUtils.isEmpty(newPswToo)) {
            ToastUtil.setToatBytTime(context, "请再次输入密码", 1000);
            return;
        }

        // Compared after trimming, so "abc123" typed once and "abc123 " typed again count as
        // equal.
        if (!newPsw.equals(newPswToo)) {
            ToastUtil.setToatBytTime(context, "两次密码不一致", 1000);
            return;
        }
        ModifyPwdReq modifyPwdReq = new ModifyPwdReq();
        // Both passwords are sent as MD5Util digests rather than as typed, together with the token
        // read from the application's login info.
        modifyPwdReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        try {
            modifyPwdReq.setOldPassword(MD5Util.md5(oldPsw));
            modifyPwdReq.setNewPassword(MD5Util.md5(newPsw));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In this screen the indicator is closed only when onEventBusCome receives the
        // MODIFY_PASSWORD event.
        showProgress("提交中...");
        modifyPersonalInfoController.ModifyPwd(modifyPwdReq);
    }

    /**
     * Delivered on the main thread, so the toasts, activity start and finish below can touch the
     * UI; events with other codes are ignored here.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event == null) {
            return;
        } else {
            if (event.getCode() == MsgConstant.MODIFY_PASSWORD) {
                closeProgress();
                if (event.getData() != null) {
                    HttpResult<Object> matterResult = (HttpResult<Object>) event.getData();
                    if (matterResult != null && matterResult.isSuccess()) {
                        ToastUtil.setToatBytTime(this, getResources().getString(R.string.modify_success), 1000);
                        // Clearing the login info means the user must log in again with the new
                        // password; the login screen is started before this one finishes.
                        if (MyApplication.getInstance().loginInfo != null) {
                            MyApplication.getInstance().loginInfo = null;
                        }
                        ActivityUtil.start(this, LoginActivity.class);
                        finish();
                    } else {
                        // A failed result's status code is turned into a message through
                        // PromptUtil.
                        ToastUtil.setToatBytTime(this, PromptUtil.getPrompt(matterResult.status), 1000);
                    }
                } else {
                    // A MODIFY_PASSWORD event without data is reported as a failed change.
                    ToastUtil.setToatBytTime(this, getResources().getString(R.string.modify_fail), 1000);
                }
            }
        }
    }

}
