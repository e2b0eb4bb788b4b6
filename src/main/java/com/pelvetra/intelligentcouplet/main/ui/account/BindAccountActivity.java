package com.pelvetra.intelligentcouplet.main.ui.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.BindOldAccountReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.presenter.account.BindAccountPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.StringUtil;

/**
 * Binds an old-system account (bipNum, from OldAccountActivity2) to an account of this app: the
 * account's phone and an SMS code sent to it. The reply is routed like a login.
 */
public class BindAccountActivity extends BaseActivity {

    private EditText phoneEt;
    private EditText codeEt;
    private String bipNum;
    private int loginMode;
    private BindAccountPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        setGeneralTitle("绑定已有账号");
        if (getIntent() != null && getIntent().getExtras() != null) {
            bipNum = getIntent().getExtras().getString("bipNum");
            loginMode = getIntent().getExtras().getInt("loginMode");
        }
        presenter = new BindAccountPresenter(this);
        phoneEt = findViewById(R.id.phoneEt);
        codeEt = findViewById(R.id.codeEt);
        findViewById(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                if (!StringUtil.isMobile(phone)) {
                    showShortToast("请输入正确的手机号!");
                    return;
                }
                presenter.getVerifyCode(phone);
            }
        });
        findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showShortToast("验证码不能为空");
                    return;
                }
                BindOldAccountReq req = new BindOldAccountReq();
                req.setTelephone(phoneEt.getText().toString().trim());
                req.setBipNum(bipNum);
                req.setMsgCode(code);
                req.setType(5);
                showLoadProgress();
                presenter.bindOldAccount(req);
            }
        });
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        if (eventMessage == null) return;
        switch (eventMessage.getCode()) {
            case 4102:
                HttpResult sent = (HttpResult) eventMessage.getData();
                showShortToast(sent != null && sent.isSuccess() ? "已发送验证码" : sent != null ? sent.msg : "验证码获取失败!");
                break;
            case 8265:
                closeProgress();
                if (eventMessage.getData() != null) {
                    HttpResult httpResult = (HttpResult) eventMessage.getData();
                    // an answer with login data is routed like a login; a failed one (no data) shows why
                    if (!"1".equals(httpResult.status) && httpResult.data != null) {
                        jumpVcByStatus(httpResult, loginMode);
                    } else {
                        showShortToast(httpResult.msg);
                        if ("1".equals(httpResult.status)) finish();
                    }
                } else {
                    showShortToast("绑定失败");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
