/*
 * A centered XPopup dialog with a title, a message and up to two text buttons. The static helpers
 * build it and show it with tapping outside turned off. An empty button text hides that button.
 * Each button runs its optional listener and then dismisses the dialog.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class NewTipsDialog extends CenterPopupView {

    /**
     * @desc 默认提示框，仅包含文本信息
     * @param message
     */
    public static void showMessage(Context context, String message) {
        // Passes an empty cancel text and null listeners, so only a confirm button shows and it
        // just dismisses.
        showCustom(context, "提示消息", message, "确定", "", null, null);
    }

    /**
     * @desc 默认标题的提示框，带取消按钮
     * @param context
     * @param message
     * @param confirmText
     * @param cancelText
     * @param confirmClickListener
     * @param cancelClickListener
     */
    public static void showWithTitle(Context context, String message, String confirmText, String cancelText, View.OnClickListener confirmClickListener, View.OnClickListener cancelClickListener) {
        // Fixed default title; the rest comes from the caller.
        showCustom(context, "提示消息", message,confirmText, cancelText, confirmClickListener, cancelClickListener);
    }

    /**
     * @desc 默认提示框，自定义各个信息
     * @param context
     * @param title
     * @param message
     * @param confirmText
     * @param cancelText
     * @param confirmClickListener
     * @param cancelClickListener
     */
    public static void showCustom(Context context, String title, String message, String confirmText, String cancelText, View.OnClickListener confirmClickListener, View.OnClickListener cancelClickListener) {
        // dismissOnTouchOutside(false) means tapping outside does not close the dialog.
        new XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(new NewTipsDialog(context, title, message,confirmText, cancelText, confirmClickListener, cancelClickListener)).show();
    }

    private TextView confirmBtn;
    private TextView cancelBtn;
    private TextView contentTv;
    private TextView titleTv;

    String title;
    String content;
    String confirmText;
    String cancelText;
    /**
     * OnClickListener here resolves to View.OnClickListener, inherited through the popup's View
     * ancestry.
     */
    OnClickListener confirmListener;
    OnClickListener cancelListener;

    public NewTipsDialog(Context context, String title, String content, String confirmText, String cancelText, OnClickListener confirmListener, OnClickListener cancelListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate() {
        // super.onCreate runs first so the layout from getImplLayoutId is inflated before
        // findViewById.
        super.onCreate();

        confirmBtn = findViewById(R.id.btn_confirm);
        cancelBtn = findViewById(R.id.btn_cancel);
        contentTv = findViewById(R.id.tv_content);
        titleTv  = findViewById(R.id.tv_title);

        titleTv.setText(title);
        contentTv.setText(content);

        // Null or "" hides the button entirely rather than showing a blank one.
        if (TextUtils.isEmpty(confirmText)) {
            confirmBtn.setVisibility(GONE);
        } else {
            confirmBtn.setText(confirmText);
        }

        if (TextUtils.isEmpty(cancelText)) {
            cancelBtn.setVisibility(GONE);
        } else {
            cancelBtn.setText(cancelText);
        }

        confirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, and a null listener is skipped.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_new_tips;
    }
}
