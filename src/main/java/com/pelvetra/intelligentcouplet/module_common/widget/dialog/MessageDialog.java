package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with one button (the callback runs on it).
 */
public class MessageDialog {
    private MessageDialog() {
    }

    public static AlertDialog show(Context context, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null).create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog show(Context context, String message, String buttonText, final Callback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    public abstract static class Callback {
        protected abstract void onConfirm();
    }
}
