package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A question with cancel/confirm (or a message with one button); the listener hears which.
 */
public class CommonDialog2 {
    private CommonDialog2() {
    }

    public static AlertDialog show(Context context, String title, String message, String cancelText, String confirmText, final ConfirmListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /** A message with a single button. */
    public static AlertDialog show(Context context, String message, String confirmText, final ConfirmListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public abstract static class ConfirmListener {
        protected abstract void onConfirm();

        public void onCancel() {
        }
    }
}
