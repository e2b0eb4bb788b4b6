package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

/**
 * A dialog over the home tab that waits for a scan (request code 10): the scanned text
 * (extra "result_string") goes to its listener.
 */
public class HomeDialog extends Dialog {
    public interface OnScanResultListener {
        void onScanResult(String result);
    }

    private OnScanResultListener listener;

    public HomeDialog(Activity activity, OnScanResultListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null && listener != null) {
            listener.onScanResult(data.getStringExtra("result_string"));
        }
    }
}
