/*
 * Binds the views of SendSingleCancelActivity's layout into its fields and wires their click
 * handlers. It clears those fields again on unbind. bind looks up each view by id in the source
 * and lets the finder fail if a required view is absent, then casts it to the field's type. The
 * four reason buttons all call onViewClicked, while the image view calls onViewClicked1. Clicks
 * pass through DebouncingOnClickListener, so a rapid repeat click can be ignored.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class SendSingleCancelActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.SendSingleCancelActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Order follows the layout fields, and each lookup is required, so a layout missing any of
     * these ids fails here rather than leaving a null field.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {

        // One local is reused for every lookup; each listener is attached to the view just found
        // before the variable moves on.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title,
                "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title,
                "field 'toolbarTitle'");

        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

        // The description names both the field and the click method, so a missing-view error
        // points at both bindings.
        view = finder.findRequiredView(source, R.id.noTaskBtn,
                "field 'noTaskBtn' and method 'onViewClicked'");
        target.noTaskBtn = finder.castView(view, R.id.noTaskBtn, "field 'noTaskBtn'");
        // All four reason buttons share this pattern and forward to the same onViewClicked, which
        // tells them apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.notCompleteBtn,
                "field 'notCompleteBtn' and method 'onViewClicked'");
        target.notCompleteBtn = finder.castView(view, R.id.notCompleteBtn, "field 'notCompleteBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.resetBtn,
                "field 'resetBtn' and method 'onViewClicked'");
        target.resetBtn = finder.castView(view, R.id.resetBtn, "field 'resetBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.otherReasonBtn,
                "field 'otherReasonBtn' and method 'onViewClicked'");
        target.otherReasonBtn = finder.castView(view, R.id.otherReasonBtn, "field 'otherReasonBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The text field gets no listener; the activity reads its text only when submitting.
        view = finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
        target.suggestionsEt = finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
        // The image view has its own handler, onViewClicked1, separate from the reason buttons.
        view = finder.findRequiredView(source, R.id.iv,
                "field 'iv' and method 'onViewClicked1'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked1(view);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so views are no longer held by the activity after
     * unbinding.
     */
    @Override
    public void unbind(T target) {

        target.toolbarTitle = null;
        target.toolbar = null;
        target.noTaskBtn = null;
        target.notCompleteBtn = null;
        target.resetBtn = null;
        target.otherReasonBtn = null;
        target.suggestionsEt = null;
        target.iv = null;
    }

}
