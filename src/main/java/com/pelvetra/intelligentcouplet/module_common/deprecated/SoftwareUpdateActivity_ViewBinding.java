/*
 * Binds SoftwareUpdateActivity's five annotated views from the inflated layout, and nulls them
 * again in unbind. Clicks are not routed here because the activity sets its own button listeners
 * in initLayout, so unbind has no listeners to remove.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SoftwareUpdateActivity_ViewBinding implements Unbinder {
    private SoftwareUpdateActivity target;


    public SoftwareUpdateActivity_ViewBinding(SoftwareUpdateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view is not of the given type,
        // and the error message names the field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
        target.updateBtn = Utils.findRequiredViewAsType(source, R.id.updateBtn, "field 'updateBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", Button.class);

    }

    @Override
    public void unbind() {
        SoftwareUpdateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any second unbind call throw
        // IllegalStateException.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.hintTv = null;
        target.updateBtn = null;
        target.cancelBtn = null;
    }
}
