/*
 * Wires SelectProjectDialog to its layout by id. The list, refresh layout, search box, title and
 * confirm button are only stored in the dialog's fields, while the cancel button also gets a click
 * listener that calls the dialog's onClick. unbind clears all six fields and that listener, and it
 * throws if the binding was already cleared.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectProjectDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there detects a second call.
     */
    private SelectProjectDialog target;

    /**
     * Only the cancel button is kept, because it is the only view given a listener here.
     */
    private View btnCancelView;

    public SelectProjectDialog_ViewBinding(final SelectProjectDialog target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Confirm is bound as a field only; no click is routed from it to the dialog.
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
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
    }

    @Override
    public void unbind() {
        SelectProjectDialog target = this.target;
        // A second call fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.editSearch = null;
        target.tvTitle = null;
        target.btnConfirm = null;
        target.btnCancel = null;

        // Removing the listener drops the button's reference to the dialog through target.onClick.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
