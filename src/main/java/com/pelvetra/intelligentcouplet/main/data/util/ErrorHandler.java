package com.pelvetra.intelligentcouplet.main.data.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;

/** Tells the user why a request failed: the server's message, or the screen's own text. */
public class ErrorHandler {

    public static void handleError(Context context, HttpResult result, String defaultMessage) {
        String message = defaultMessage;
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            message = result.msg;
        }
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showError(Context context, HttpResult result, String defaultMessage) {
        handleError(context, result, defaultMessage);
    }
}
