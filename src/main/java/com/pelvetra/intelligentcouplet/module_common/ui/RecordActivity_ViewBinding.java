/*
 * ButterKnife binding for RecordActivity. The constructor finds the capture button, timer, ripple
 * layout and the three action icons in the source view and assigns them to the activity's fields.
 * Clicks on the icons go to onViewClicked. unbind clears the fields and removes the listeners
 * through the view references it kept for that purpose.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.CaptureView.CaptureButton;
import com.pelvetra.intelligentcouplet.module_common.widget.CaptureView.RippleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.ChronometerView;

public class RecordActivity_ViewBinding implements Unbinder {
    private RecordActivity activity;
    private View confirmView;
    private View downView;
    private View revokeView;

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws, naming the field
     * it was for. waveLineView is not bound here.
     */
    public RecordActivity_ViewBinding(final RecordActivity activity, View source) {
        this.activity = activity;
        View view;
        activity.captureView = Utils.findRequiredViewAsType(source, R.id.capture_View, "field 'captureView'", CaptureButton.class);
        activity.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", ChronometerView.class);
        activity.rippleLayout = Utils.findRequiredViewAsType(source,R.id.ripple_layout,"field 'rippleLayout'", RippleLayout.class);
        view = Utils.findRequiredView(source,R.id.iv_audio_confirm,"field 'ivConfirm' and method 'onViewClicked'");
        activity.ivConfirm = Utils.castView(view,R.id.iv_audio_confirm,"field 'ivConfirm'", ImageView.class);
        confirmView = view;
        // The debouncing listener drops rapid repeat clicks, so confirm cannot post the paths
        // twice from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
        activity.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_revoke, "field 'ivRevoke' and method 'onViewClicked'");
        activity.ivRevoke = Utils.castView(view, R.id.iv_revoke, "field 'ivRevoke'", ImageView.class);
        revokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RecordActivity target = activity;
        // unbind may run only once: activity is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;


        target.captureView = null;

        target.timer = null;

        target.rippleLayout = null;

        target.ivConfirm = null;
        target.ivDown = null;
        target.ivRevoke = null;


        // The listeners are removed through the stored view references, because the activity's
        // fields were already set to null above.
        confirmView.setOnClickListener(null);
        confirmView = null;
        downView.setOnClickListener(null);
        downView = null;
        revokeView.setOnClickListener(null);
        revokeView = null;
    }
}
