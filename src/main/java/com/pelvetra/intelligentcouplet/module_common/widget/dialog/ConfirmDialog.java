package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

/**
 * A confirmation: either shown at once through show(...) with a listener for the confirm
 * button, or kept as a dialog whose text and button listener are set after show().
 */
public class ConfirmDialog extends Dialog {
    private final TextView contentView;
    private OnClickBtnListener onClickBtnListener;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtil.dp2px(16);
        root.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtnListener != null) {
                    onClickBtnListener.onCancelClick(v);
                } else {
                    dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtnListener != null) {
                    onClickBtnListener.onConfirmClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setOnClickBtnListener(OnClickBtnListener listener) {
        this.onClickBtnListener = listener;
    }

    public static androidx.appcompat.app.AlertDialog show(Context context, String title, String message, String cancelText, String confirmText, final ConfirmListener listener) {
        return CommonDialog2.show(context, title, message, cancelText, confirmText, new CommonDialog2.ConfirmListener() {
            @Override
            protected void onConfirm() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public interface OnClickBtnListener {
        void onCancelClick(View view);

        void onConfirmClick(View view);
    }

    public abstract static class ConfirmListener {
        protected abstract void onConfirm();

        public void onCancel() {
        }
    }
}
