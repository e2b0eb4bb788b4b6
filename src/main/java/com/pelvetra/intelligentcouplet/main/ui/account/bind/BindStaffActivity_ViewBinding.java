/*
 * Binds three views of BindStaffActivity by ID from the given root view into its fields, and
 * unbind later sets those fields back to null. findRequiredView fails if an ID is missing from the
 * layout.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.bind;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class BindStaffActivity_ViewBinding implements Unbinder {
    private BindStaffActivity target;

    public BindStaffActivity_ViewBinding(BindStaffActivity target, View source) {
        this.target = target;

        target.btnClear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
        target.btnFind = Utils.findRequiredView(source, R.id.btn_find, "field 'btnFind'");
        target.edIdentityCard = Utils.findRequiredViewAsType(source, R.id.ed_identity_card, "field 'edIdentityCard'", EditText.class);
    }

    @Override
    public void unbind() {
        BindStaffActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClear = null;
        target.btnFind = null;
        target.edIdentityCard = null;
    }
}
