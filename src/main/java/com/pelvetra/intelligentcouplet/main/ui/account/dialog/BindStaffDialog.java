/*
 * Centre popup that shows a masked ID card and collects a six-character code in a
 * VerificationCodeView. Confirm stays disabled until six characters are entered and then passes
 * the code to the callback. The dialog stays open after confirm until the caller calls
 * onBindSuccess. Cancel runs the caller's listener and dismisses, while close only dismisses.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.byd.lib_base.ResultCallback;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.verificationcodeview.VerificationCodeView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class BindStaffDialog extends CenterPopupView {

    View cancelBtn, confirmBtn, closeBtn;
    VerificationCodeView codeView;
    View.OnClickListener listener;
    private TextView tvCardId;
    private String cardId;
    ResultCallback<String> callback;

    /**
     * Taps outside do not dismiss the popup. The returned instance is what the caller later uses
     * to call onBindSuccess.
     */
    public static BindStaffDialog show(Context ctx, String cardId, View.OnClickListener listener, ResultCallback<String> callback) {
        BindStaffDialog dialog = new BindStaffDialog(ctx, cardId, listener, callback);
        new XPopup.Builder(ctx)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
        return dialog;
    }


    public BindStaffDialog(Context context, String cardId, View.OnClickListener listener, ResultCallback<String> callback) {
        super(context);
        this.listener = listener;
        this.callback = callback;
        this.cardId = cardId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelBtn = findViewById(R.id.btn_cancel);
        confirmBtn = findViewById(R.id.btn_confirm);
        codeView = findViewById(R.id.code_view);
        closeBtn = findViewById(R.id.btn_close);
        tvCardId = findViewById(R.id.tv_cardid);
        if (!TextUtils.isEmpty(cardId)) {
            // Only the last six characters are masked: "ABCDEFGHIJKL123456" is shown as
            // "ABCDEFGHIJKL******". An empty or null card ID leaves the layout's text unchanged.
            tvCardId.setText(cardId.substring(0, cardId.length() - 6) + "******");
        }
        // Starts disabled; onTextChange turns it on at exactly six characters and off again if the
        // count changes.
        confirmBtn.setEnabled(false);
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                confirmBtn.setEnabled(content.length() == 6);
            }

            @Override
            public void onComplete(View view, String content) {

            }
        });
        // Close dismisses without calling either the listener or the callback.
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener runs before dismiss(), and only for cancel.
                listener.onClick(view);
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when the entered length equals getmEtNumber() is the code passed to
                // callback; otherwise a toast is shown. Confirm does not dismiss.
                if (codeView.getResult().length() == codeView.getmEtNumber()) {
                    callback.onResult(codeView.getResult());
                } else {
                    ToastUtil.show("请输入完整身份证数字");
                }
            }
        });
    }

    /**
     * The binding went through (MainActivity, event 8249): the dialog closes.
     */
    public void onBindSuccess() {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_staff;
    }
}
