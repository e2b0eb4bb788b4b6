package com.pelvetra.intelligentcouplet.module_common.ui.web.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.module_common.bean.bridge.DialogParam;

import wendu.dsbridge.CompletionHandler;

/**
 * A dialog the page asks for (title, message, buttons); the chosen button goes back to the page
 * as {"code":1,"id":...,"button":index} (0 cancel, 1 confirm).
 */
public class H5ParamDialog {
    private final Activity activity;
    private DialogParam param;
    private CompletionHandler<String> handler;
    private AlertDialog dialog;

    public H5ParamDialog(Activity activity) {
        this.activity = activity;
    }

    public void setParam(DialogParam param) {
        this.param = param;
    }

    public void setHandler(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(activity)
                .setTitle(param == null ? null : param.getTitle())
                .setMessage(param == null ? null : param.getContent())
                .setCancelable(param == null || param.isCancelable())
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        answer(0);
                    }
                });
        String confirm = param == null || param.getConfirmText() == null ? "确定" : param.getConfirmText();
        b.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                answer(1);
            }
        });
        if (param != null && param.getCancelText() != null) {
            b.setNegativeButton(param.getCancelText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    answer(0);
                }
            });
        }
        dialog = b.create();
        dialog.show();
    }

    private void answer(int button) {
        if (handler != null) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("id", param == null ? null : param.getId());
            o.addProperty("button", button);
            handler.complete(o.toString());
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
