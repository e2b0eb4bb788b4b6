package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

/**
 * The progress of a video compression in percent; it cannot be cancelled by the user.
 */
public class CompressProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView progressText;

    public CompressProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtil.dp2px(16);
        root.setPadding(pad, pad, pad, pad);
        progressText = new TextView(context);
        progressText.setText("视频压缩中 0%");
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressText);
        root.addView(progressBar);
        setContentView(root);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText("视频压缩中 " + progress + "%");
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
