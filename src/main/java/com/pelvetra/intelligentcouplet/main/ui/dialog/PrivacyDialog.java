package com.pelvetra.intelligentcouplet.main.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;

/**
 * Privacy consent: the policy summary with links to the user agreement and the privacy policy,
 * an agree button handed to the caller, and a disagree button that leaves the app.
 */
public class PrivacyDialog extends Dialog {

    public interface OnAgreeClickListener {
        void onClick(View v);
    }

    private OnAgreeClickListener onAgreeClickListener;

    public PrivacyDialog(Context context) {
        super(context, R.style.PrivacyDialog);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnAgreeClickListener(OnAgreeClickListener listener) {
        this.onAgreeClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        TextView content = findViewById(R.id.tv_privacy_content);
        String text = getContext().getString(R.string.privacy_dialog_content);
        SpannableString spannable = new SpannableString(text);
        link(spannable, text, getContext().getString(R.string.privacy_dialog_user_policy), ApiConfig.USER_POLICY_URL);
        link(spannable, text, getContext().getString(R.string.privacy_dialog_privacy_policy), ApiConfig.PRIVACY_POLICY_URL);
        content.setText(spannable);
        content.setHighlightColor(Color.TRANSPARENT);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAgreeClickListener != null) {
                    onAgreeClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.btn_privacy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // every screen, not only the owner: the login stays open below the main screen
                ActivityNavigator.finishAllActivities();
            }
        });
    }

    private void link(SpannableString spannable, String text, String name, final String url) {
        int start = text.indexOf(name);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startWeb(getContext(), url, name);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#258EFF")), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
