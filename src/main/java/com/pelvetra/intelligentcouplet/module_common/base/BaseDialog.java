package com.pelvetra.intelligentcouplet.module_common.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's selection dialogs: a bottom sheet, or full screen when isFullScreen(); a
 * touch outside closes it only when canDismiss().
 */
public class BaseDialog extends AppCompatDialog {
    private boolean cancelable = true;

    public BaseDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(canDismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    isFullScreen() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean canDismiss() {
        return false;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    private com.pelvetra.intelligentcouplet.module_common.widget.dialog.LoadingDialog loadingDialog;

    /** The context the dialog was made with (the selection dialogs' name for it). */
    protected Context getHostContext() {
        return getContext();
    }

    protected android.content.res.Resources getResources() {
        return getContext().getResources();
    }

    protected String getString(int resId) {
        return getContext().getString(resId);
    }

    protected void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new com.pelvetra.intelligentcouplet.module_common.widget.dialog.LoadingDialog(getContext());
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void showProgress(String message) {
        showLoading(message);
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void dismissLoading() {
        hideLoading();
    }

    protected void dismissProgress() {
        hideLoading();
    }

    /** Events for the dialog (subclasses that register on the bus receive them here). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
    }

    /** A short toast of the message. */
    public void showToast(String message) {
        android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Builds a dialog; create() builds and shows it.
     */
    public static class Builder<B extends Builder> {
        private final Context context;
        private boolean cancelable = true;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        protected Context getContext() {
            return context;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public BaseDialog build() {
            BaseDialog d = new BaseDialog(context);
            d.setCancelable(cancelable);
            return d;
        }

        public BaseDialog create() {
            dialog = build();
            dialog.show();
            return dialog;
        }

        protected void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
