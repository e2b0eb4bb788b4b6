/*
 * Shows a verification code screen titled from the launching intent; start writes the title and
 * callbackCode extras, and initViews reads them back under the same keys.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.content.Context;
import android.content.Intent;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

/**
 * 类描述:验证码界面
 */
    public class VerificationCodeActivity extends BaseActivity {

    private String title, callbackCode;

    public static void start(Context context, String title, String callbackCode) {
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("callbackCode", callbackCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected void initViews() {
        // Either value is null if the screen was opened without those extras, and setGeneralTitle
        // then receives null.
        title = getIntent().getStringExtra("title");
        callbackCode = getIntent().getStringExtra("callbackCode");
        setGeneralTitle(title);
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
