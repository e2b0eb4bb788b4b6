/*
 * Connects CheckAcceptDetailActivity's annotated fields and click handler to the views under a
 * given root, and undoes that on unbind. The constructor looks each view up by id and stores it
 * into the activity's package-private fields. It gives the pass and fail buttons a
 * DebouncingOnClickListener that forwards to onViewClicked; unbind clears those fields and
 * listeners.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.check;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class CheckAcceptDetailActivity_ViewBinding implements Unbinder {
    private CheckAcceptDetailActivity target;

    /**
     * The two buttons are kept here because the activity has no fields for them, so unbind can
     * still detach their listeners.
     */
    private View viewQualified;
    private View viewFailed;

    public CheckAcceptDetailActivity_ViewBinding(final CheckAcceptDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // text names the field in the message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.llayout_qualified_state, "field 'layout'", LinearLayout.class);
        target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_qualified, "method 'onViewClicked'");
        viewQualified = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so one quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_failed, "method 'onViewClicked'");
        viewFailed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckAcceptDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.etDescribe = null;
        target.layout = null;
        target.tv_describe = null;
        target.tv_content = null;

        viewQualified.setOnClickListener(null);
        viewQualified = null;
        viewFailed.setOnClickListener(null);
        viewFailed = null;
    }
}
