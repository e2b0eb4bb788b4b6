package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

import com.pelvetra.intelligentcouplet.main.data.bean.OrderCompleteResp;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.CommonDialog;

/**
 * Confirmation and progress dialogs.
 */
public class DialogUtils {
    private DialogUtils() {
    }

    public static AlertDialog showConfirmDialog(Context context, String message, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", onCancel)
                .create();
        dialog.show();
        return dialog;
    }

    /** A progress dialog with the message, not yet shown. */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    /** The counts of a completed audit (total, passed, not passed, scores); confirm runs the listener. */
    public static AlertDialog showCompleteDialog(Context context, OrderCompleteResp resp, CommonDialog.DialogConfirmListener listener) {
        String msg = resp == null ? "" : "共" + resp.getTotalCount() + "项，合格" + resp.getPassCount() + "项，不合格"
                + resp.getUnPassCount() + "项\n总分" + resp.getTotalScore() + "，合格得分" + resp.getPassTotalScore();
        return CommonDialog.show(context, "完成完单", msg, listener);
    }

    /** A one-column picker of the items with the title given; the choice goes to the listener. */
    public static <T> OptionsPickerView<T> showOptionsPicker(Context context, OnOptionsSelectListener listener, List<T> items, String title) {
        OptionsPickerView<T> picker = new OptionsPickerBuilder(context, listener).setTitleText(title).build();
        picker.setPicker(items);
        picker.show();
        return picker;
    }
}
