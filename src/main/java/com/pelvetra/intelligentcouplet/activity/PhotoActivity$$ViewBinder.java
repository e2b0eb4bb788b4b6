/*
 * Binds the toolbar, title and three buttons of a PhotoActivity and routes clicks on each button
 * to the activity's single onViewClicked handler, which tells them apart by view id. unbind nulls
 * the five fields but does not remove the click listeners.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The description mentions both the field and the onViewClicked method, so a missing
        // button reports which binding failed.
        view = finder.findRequiredView(source, R.id.takePhotoBtn, "field 'takePhotoBtn' and method 'onViewClicked'");
        target.takePhotoBtn = finder.castView(view, R.id.takePhotoBtn, "field 'takePhotoBtn'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not open the camera twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.myPhotoBtn, "field 'myPhotoBtn' and method 'onViewClicked'");
        target.myPhotoBtn = finder.castView(view, R.id.myPhotoBtn, "field 'myPhotoBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the other buttons; the cancel click reaches finish() through
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
        target.cancelBtn = finder.castView(view, R.id.cancelBtn, "field 'cancelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(final T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.takePhotoBtn = null;
        target.myPhotoBtn = null;
        target.cancelBtn = null;
    }
}
