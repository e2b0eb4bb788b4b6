/*
 * Builds a themed dialog whose view holds one button, sizes the dialog to a share of the screen
 * width and lets callers attach that button's click handler.
 */
package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelvetra.intelligentcouplet.R;

/**
 * 自定义Dialog
 */
public class PromptDialog extends Dialog {

    private Button positiveButton;

    public PromptDialog(Context context) {
        super(context, R.style.credentialdialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dailog_prompt_view, null);
        positiveButton = (Button) view.findViewById(R.id.positiveButton);
        super.setContentView(view);
        Window dialogWindow = getWindow();
        // The context is cast to Activity, so this constructor must be given an Activity.
        WindowManager m = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);

        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.73) = 788 pixels, and the
        // height is left as the attributes already have it.
        p.width = (int) (d.getWidth() * 0.73); // 宽度设置为屏幕的0.73
        dialogWindow.setAttributes(p);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        // This replaces any earlier listener and does not dismiss the dialog, so the listener has
        // to do that if needed.
        positiveButton.setOnClickListener(listener);
    }
}
