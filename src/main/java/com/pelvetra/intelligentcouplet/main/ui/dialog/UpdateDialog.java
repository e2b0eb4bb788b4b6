package com.pelvetra.intelligentcouplet.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;

/**
 * The download progress of an app update: a bar and the percentage, not cancelable.
 */
public class UpdateDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView progressText;
    private int progress;

    public UpdateDialog(Context context) {
        super(context, R.style.PrivacyDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static UpdateDialog create(Context context) {
        return new UpdateDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        progressBar = findViewById(R.id.pb_update);
        progressText = findViewById(R.id.tv_update_progress);
        setProgress(progress);
    }

    /** progress in percent, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }
    }
}
