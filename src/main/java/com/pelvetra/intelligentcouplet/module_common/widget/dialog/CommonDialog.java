package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A result summary with one confirm button; the listener runs on confirm.
 */
public class CommonDialog {
    private CommonDialog() {
    }

    public static AlertDialog show(Context context, String title, String message, final DialogConfirmListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    public interface DialogConfirmListener {
        void onConfirm();
    }
}
