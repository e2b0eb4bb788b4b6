/*
 * Binds OldAccountActivity with Butter Knife. The constructor finds the two option views, the
 * toolbar and the phone label in source and stores them in the activity's fields. The toolbar and
 * label are cast-checked to their types, and a missing id fails the binding. unbind nulls all four
 * fields again.
 */
package com.pelvetra.intelligentcouplet.main.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class OldAccountActivity_ViewBinding implements Unbinder {
    private OldAccountActivity target;

    public OldAccountActivity_ViewBinding(OldAccountActivity target, View source) {
        this.target = target;

        target.oneselfView = Utils.findRequiredView(source, R.id.oneselfViewId, "field 'oneselfView'");
        target.notOneSelfView = Utils.findRequiredView(source, R.id.notOneSelfViewId, "field 'notOneSelfView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bindPhoneTV = Utils.findRequiredViewAsType(source, R.id.bindPhoneTV, "field 'bindPhoneTV'", TextView.class);
    }

    @Override
    public void unbind() {
        OldAccountActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oneselfView = null;
        target.notOneSelfView = null;
        target.toolbar = null;
        target.bindPhoneTV = null;
    }
}
