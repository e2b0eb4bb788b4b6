/*
 * Hosts a ready-made BaseDialog inside a DialogFragment so the fragment manager owns its showing
 * and dismissal. The Builder builds the dialog, wraps it in a fragment, copies its cancelable flag
 * and shows it under the builder's class name as tag. Both show overloads first run a check that
 * every instance shares through static fields, which drops a second show of the same tag within
 * 500 ms, and they skip showing once state is saved.
 */
package com.pelvetra.intelligentcouplet.module_common.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {
    private BaseDialog dialog;
    /**
     * Tag and uptime of the last show attempt from any instance; static so duplicate detection
     * spans separate fragments.
     */
    private static String lastTag;
    private static long lastShowTime;

    /**
     * Used when the system re-creates the fragment; the dialog is then null and onActivityCreated
     * removes the fragment.
     */
    public BaseDialogFragment() {
    }

    @SuppressLint({"ValidFragment"})
    public BaseDialogFragment(BaseDialog dialog) {
        this.dialog = dialog;
        if (this.dialog == null) {
            throw new IllegalArgumentException("The dialog box cannot be empty");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle arguments) {
        // With no dialog, turning off showsDialog before super stops the base class from
        // installing a dialog it cannot get, and the fragment is then dismissed.
        if (this.dialog == null) {
            this.setShowsDialog(false);
        }

        super.onActivityCreated(arguments);
        if (this.dialog == null) {
            this.dismissAllowingStateLoss();
        }

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return this.dialog;
    }

    @Override
    public Dialog getDialog() {
        return this.dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (!this.isDuplicateShow(tag)) {
            // Showing after the state is saved would commit a transaction the manager rejects, so
            // the call does nothing.
            if (!manager.isStateSaved()) {
                super.show(manager, tag);
            }

        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, String tag) {
        if (!this.isDuplicateShow(tag)) {
            // Returns -1 when nothing was committed, otherwise the back-stack id from super.
            return !this.isStateSaved() ? super.show(transaction, tag) : -1;
        } else {
            return -1;
        }
    }

    protected boolean isDuplicateShow(String tag) {
        // A null tag throws here. Example: tag "A" shown at 1000 ms and again at 1300 ms gives 300
        // < 500, so the second is a duplicate; the time is still updated, so rapid repeats keep
        // extending the window.
        boolean state = tag.equals(lastTag) && SystemClock.uptimeMillis() - lastShowTime < 500L;
        lastTag = tag;
        lastShowTime = SystemClock.uptimeMillis();
        return state;
    }

    public static class Builder<B extends BaseDialogFragment.Builder> extends BaseDialog.Builder<B> {
        private final FragmentActivity activity;
        private BaseDialogFragment fragment;

        public Builder(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        protected FragmentActivity getHostActivity() {
            return this.activity;
        }

        /**
         * Builds through the inherited build() and shows at once, so create() both builds and
         * displays.
         */
        @Override
        public BaseDialog create() {
            BaseDialog dialog = this.build();
            this.fragment = this.createFragment(dialog);
            this.fragment.setCancelable(dialog.isCancelable());
            this.fragment.show(this.activity.getSupportFragmentManager(), this.getFragmentTag());
            return dialog;
        }

        @Override
        protected void dismiss() {
            // Only valid after create(), which sets the fragment.
            this.fragment.dismissAllowingStateLoss();
        }

        protected BaseDialogFragment createFragment(BaseDialog dialog) {
            return new BaseDialogFragment(dialog);
        }

        protected String getFragmentTag() {
            // The concrete builder's class name, so two dialogs from the same builder subclass
            // within 500 ms count as duplicates.
            return this.getClass().getName();
        }
    }
}
