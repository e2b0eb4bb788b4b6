package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.content.Context;

/**
 * A video that could not be compressed: the reason, and whether to upload the original.
 */
public class CompressErrorDialog extends TipDialog {

    public CompressErrorDialog(Context context) {
        super(context);
    }

    public void setMessage(String message) {
        setContent(message);
    }
}
