/*
 * Binds the detail activity's list field and its two button fields to views found under the source
 * view. Clicks on both buttons go to the activity's single onClick, which tells them apart by view
 * id. The constructor does every lookup, and unbind clears the fields and listeners and throws if
 * called a second time.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class CertificationAuditDetailsActivity_ViewBinding implements Unbinder {
    private CertificationAuditDetailsActivity target;

    /**
     * Both button views are kept so unbind can detach their listeners.
     */
    private View viewBtnPass;
    private View viewBtnNoPass;

    public CertificationAuditDetailsActivity_ViewBinding(final CertificationAuditDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mAreaRecyclerView = Utils.findRequiredViewAsType(source, R.id.areaRecyclerView, "field 'mAreaRecyclerView'", RecyclerView.class);
        // A single lookup per button serves both the field and the click handler, so each is
        // fetched as a plain View and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.btnPass, "field 'btnPass' and method 'onClick'");
        target.btnPass = Utils.castView(view, R.id.btnPass, "field 'btnPass'", TextView.class);
        viewBtnPass = view;
        // ButterKnife's debouncing listener filters out rapid repeated taps on a button before it
        // calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNoPass, "field 'btnNoPass' and method 'onClick'");
        target.btnNoPass = Utils.castView(view, R.id.btnNoPass, "field 'btnNoPass'", TextView.class);
        viewBtnNoPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationAuditDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAreaRecyclerView = null;
        target.btnPass = null;
        target.btnNoPass = null;

        // Removing both listeners drops the buttons' references to the activity.
        viewBtnPass.setOnClickListener(null);
        viewBtnPass = null;
        viewBtnNoPass.setOnClickListener(null);
        viewBtnNoPass = null;
    }
}
