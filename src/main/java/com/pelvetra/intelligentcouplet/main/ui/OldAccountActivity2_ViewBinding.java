/*
 * Binds OldAccountActivity2 with Butter Knife. The constructor finds the two option views and the
 * toolbar in source and stores them in the activity's fields, failing if any of those ids is
 * missing. unbind nulls those fields again.
 */
package com.pelvetra.intelligentcouplet.main.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class OldAccountActivity2_ViewBinding implements Unbinder {
    private OldAccountActivity2 target;

    public OldAccountActivity2_ViewBinding(OldAccountActivity2 target, View source) {
        this.target = target;

        target.noAccoutView = Utils.findRequiredView(source, R.id.noaccoutId, "field 'noAccoutView'");
        target.haveAccoutView = Utils.findRequiredView(source, R.id.haveaccoutId, "field 'haveAccoutView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        OldAccountActivity2 target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noAccoutView = null;
        target.haveAccoutView = null;
        target.toolbar = null;
    }
}
