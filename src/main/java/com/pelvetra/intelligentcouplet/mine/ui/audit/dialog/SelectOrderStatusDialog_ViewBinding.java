/*
 * Connects SelectOrderStatusDialog to its layout. The constructor finds the cancel button, the
 * confirm button and the list by id, stores them in the dialog's fields, and routes both buttons'
 * clicks to the dialog's onClick. unbind reverses this by clearing the fields and removing the
 * button listeners, and it may run only once per binding.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SelectOrderStatusDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there detects a second call.
     */
    private SelectOrderStatusDialog target;

    /**
     * Kept so that unbind can detach each button's click listener after the dialog's fields are
     * cleared.
     */
    private View btnCancelView;
    private View btnConfirmView;

    public SelectOrderStatusDialog_ViewBinding(SelectOrderStatusDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is not in the inflated layout.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        // The debouncing wrapper drops taps that arrive before the previous tap has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list gets no click binding, so only its field is set.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectOrderStatusDialog target = this.target;
        // A second call fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.btnConfirm = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the buttons' references to the dialog through
        // target.onClick.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
