package com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelvetra.intelligentcouplet.R;

/**
 * Tells a user who registered but has not been authenticated that the authentication form must
 * be filled in before the app can be used.
 */
public class AuthTipDialog extends Dialog {

    public AuthTipDialog(Context context) {
        super(context, R.style.PrivacyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth_tip);
        findViewById(R.id.btn_auth_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
