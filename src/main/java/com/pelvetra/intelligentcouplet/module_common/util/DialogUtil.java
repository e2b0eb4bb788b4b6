package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirmation dialog, as {@link DialogUtils}.
 */
public class DialogUtil {
    private DialogUtil() {
    }

    public static AlertDialog showConfirmDialog(Context context, String message, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        return DialogUtils.showConfirmDialog(context, message, onConfirm, onCancel);
    }
}
