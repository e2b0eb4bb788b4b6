/*
 * Binds CheckPersonDataActivity's fields from the given root view. frozenBtn and thawBtn are each
 * found once as a View, cast to TextView for the activity's field, kept in this object, and given
 * a click listener that forwards to onViewClicked. unbind clears every field, then removes both
 * listeners through the views kept here, because the activity's own button fields are already null
 * by that point. unbind may be called only once.
 */
package com.pelvetra.intelligentcouplet.mine.ui.teamwork.member.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckPersonDataActivity_ViewBinding implements Unbinder {
    private CheckPersonDataActivity target;

    /**
     * These are kept so that unbind can still reach both buttons after the activity's fields are
     * cleared.
     */
    private View frozenBtnView;
    private View thawBtnView;

    public CheckPersonDataActivity_ViewBinding(CheckPersonDataActivity target, View source) {
        this.target = target;

        target.personIv = Utils.findRequiredViewAsType(source, R.id.headClv, "field 'personIv'", CircleImageView.class);
        // The description names both the field and the method; it appears in the exception message
        // if the id is missing.
        View view = Utils.findRequiredView(source, R.id.frozenBtn, "field 'frozenBtn' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView.
        target.frozenBtn = Utils.castView(view, R.id.frozenBtn, "field 'frozenBtn'", TextView.class);
        frozenBtnView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so a fast double tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter, not this.target, so the call does not
                // depend on the field that unbind sets to null.
                target.onViewClicked(v);
            }
        });
        // The view variable is reused for the second button.
        view = Utils.findRequiredView(source, R.id.thawBtn, "field 'thawBtn' and method 'onViewClicked'");
        target.thawBtn = Utils.castView(view, R.id.thawBtn, "field 'thawBtn'", TextView.class);
        thawBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup throws if its id is missing or the view has the wrong class; if one throws,
        // the fields assigned before it remain set.
        target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.sexImg = Utils.findRequiredViewAsType(source, R.id.sexImg, "field 'sexImg'", ImageView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
        target.projectTv = Utils.findRequiredViewAsType(source, R.id.projectTv, "field 'projectTv'", TextView.class);
        target.roleTv = Utils.findRequiredViewAsType(source, R.id.roleTv, "field 'roleTv'", TextView.class);
        target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.workTimeTv, "field 'workTimeTv'", TextView.class);
        target.CurrentMonthworkTimeTv = Utils.findRequiredViewAsType(source, R.id.CurrentMonthworkTimeTv, "field 'CurrentMonthworkTimeTv'", TextView.class);
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.integralTv, "field 'integralTv'", TextView.class);
        target.onlineTv = Utils.findRequiredViewAsType(source, R.id.onlineTv, "field 'onlineTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckPersonDataActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personIv = null;
        target.frozenBtn = null;
        target.thawBtn = null;
        target.accountTv = null;
        target.nameTv = null;
        target.sexImg = null;
        target.numberTv = null;
        target.projectTv = null;
        target.roleTv = null;
        target.workTimeTv = null;
        target.CurrentMonthworkTimeTv = null;
        target.integralTv = null;
        target.onlineTv = null;
        target.statusTv = null;

        // The listeners are removed through the kept views, since target.frozenBtn and
        // target.thawBtn were already set to null above.
        frozenBtnView.setOnClickListener(null);
        frozenBtnView = null;
        thawBtnView.setOnClickListener(null);
        thawBtnView = null;
    }
}
