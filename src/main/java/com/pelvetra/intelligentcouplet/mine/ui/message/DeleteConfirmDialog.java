package com.pelvetra.intelligentcouplet.mine.ui.message;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelvetra.intelligentcouplet.R;

/**
 * Asks before a no-disturb time range is deleted: cancel and confirm buttons, each set by the
 * screen.
 */
public class DeleteConfirmDialog extends Dialog {

    public DeleteConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.message_settings_delete_confrim_dialog);
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.cancel_button).setOnClickListener(listener);
    }

    public void setConfrimOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.confirm_button).setOnClickListener(listener);
    }
}
