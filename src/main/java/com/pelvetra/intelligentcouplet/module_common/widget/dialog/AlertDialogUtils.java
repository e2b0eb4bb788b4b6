package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button alert; the callback runs on the positive button.
 */
public class AlertDialogUtils {
    private AlertDialogUtils() {
    }

    public static AlertDialog show(Context context, String title, String message, String negative, String positive, final Callback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, null)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onClick();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public abstract static class Callback {
        protected abstract void onClick();
    }
}
