/*
 * Connects ProblemFeedbackActivity's annotated fields to views found in source and routes
 * commit-button clicks to onViewClicked; unbind reverses this. The constructor must run before the
 * activity uses those fields. unbind may run only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.pelvetra.intelligentcouplet.mine.ui.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
    private ProblemFeedbackActivity target;

    private View viewBtnCommit;

    public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.selectPicRv = Utils.findRequiredViewAsType(source, R.id.selectPicRv, "field 'selectPicRv'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The button view is kept in viewBtnCommit so unbind can detach its listener later;
        // DebouncingOnClickListener drops clicks that follow too closely.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.voiceEditLayout = Utils.findRequiredViewAsType(source, R.id.voice_et, "field 'voiceEditLayout'", VoiceEditLayout.class);
    }

    @Override
    public void unbind() {
        ProblemFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above
        // rather than touching views.
        this.target = null;

        target.selectPicRv = null;
        target.recyclerView = null;
        target.btnCommit = null;
        target.voiceEditLayout = null;

        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
