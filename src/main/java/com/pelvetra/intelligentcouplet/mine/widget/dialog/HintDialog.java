package com.pelvetra.intelligentcouplet.mine.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;

/**
 * A message with one confirm button. The button closes the dialog, then tells the listener.
 */
public class HintDialog extends Dialog {

    public interface OnDialogConfirmListener {
        void onConfirm(View view);
    }

    public HintDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_mine_hint);
        setCancelable(false);
    }

    public static HintDialog show(Context context, String message, final OnDialogConfirmListener listener) {
        final HintDialog dialog = new HintDialog(context);
        ((TextView) dialog.findViewById(R.id.tv_hint_message)).setText(message);
        dialog.findViewById(R.id.btn_hint_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(v);
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
