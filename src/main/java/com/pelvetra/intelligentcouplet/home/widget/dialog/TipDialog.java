package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.content.Context;
import android.view.View;

import com.pelvetra.intelligentcouplet.module_common.widget.dialog.ConfirmDialog;

/**
 * The confirmation dialog (ConfirmDialog) with its listener named as this dialog's callers name it.
 */
public class TipDialog extends ConfirmDialog {
    public interface OnClickBtnListener {
        void onCancel(View view);

        void onConfirm(View view);
    }

    public TipDialog(Context context) {
        super(context);
    }

    public void setOnClickBtnListener(final OnClickBtnListener listener) {
        setOnClickBtnListener(listener == null ? null : new ConfirmDialog.OnClickBtnListener() {
            @Override
            public void onCancelClick(View view) {
                listener.onCancel(view);
            }

            @Override
            public void onConfirmClick(View view) {
                listener.onConfirm(view);
            }
        });
    }
}
