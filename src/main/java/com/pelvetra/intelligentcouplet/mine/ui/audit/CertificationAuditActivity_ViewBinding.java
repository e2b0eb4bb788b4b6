/*
 * Binds CertificationAuditActivity's three annotated view fields to views found under the given
 * source view. It also sends clicks on the back-to-top image to the activity's onClick. The
 * constructor does every lookup, and unbind reverses them and may run only once.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificationAuditActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is set to null to mark the bindings as
     * cleared.
     */
    private CertificationAuditActivity target;

    private View viewImgToTop;

    public CertificationAuditActivity_ViewBinding(final CertificationAuditActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // A single lookup serves both the field and the click handler, so the view is fetched as a
        // plain View and then cast.
        view = Utils.findRequiredView(source, R.id.imgToTop, "field 'mImgToTop' and method 'onClick'");
        target.mImgToTop = Utils.castView(view, R.id.imgToTop, "field 'mImgToTop'", ImageView.class);
        viewImgToTop = view;
        // ButterKnife's debouncing listener filters out rapid repeated taps before it calls
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationAuditActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mImgToTop = null;

        // Removing the listener drops the view's reference to the activity.
        viewImgToTop.setOnClickListener(null);
        viewImgToTop = null;
    }
}
