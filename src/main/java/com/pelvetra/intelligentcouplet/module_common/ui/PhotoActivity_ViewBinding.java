/*
 * Binds the PhotoActivity layout. It fills the activity's toolbar, title and three button fields,
 * and routes clicks on each button to onViewClicked. The button views are also kept in this
 * object's own fields, so unbind can detach their listeners after nulling the activity's fields.
 * unbind must run once, after the constructor; a second call throws IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

/**
 * 拍照界面
 */
public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    /**
     * Held only so unbind can remove the click listeners; the activity's own button fields are
     * cleared separately.
     */
    private View takePhotoView;
    private View myPhotoView;
    private View cancelView;

    public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Each button is found once as a plain View, then cast to Button for the field, and that
        // same View receives the listener; the description string names both uses in any lookup
        // error.
        view = Utils.findRequiredView(source, R.id.takePhotoBtn, "field 'takePhotoBtn' and method 'onViewClicked'");
        target.takePhotoBtn = Utils.castView(view, R.id.takePhotoBtn, "field 'takePhotoBtn'", Button.class);
        takePhotoView = view;
        // DebouncingOnClickListener drops clicks that follow too closely, so a double tap does not
        // start the camera twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.myPhotoBtn, "field 'myPhotoBtn' and method 'onViewClicked'");
        target.myPhotoBtn = Utils.castView(view, R.id.myPhotoBtn, "field 'myPhotoBtn'", Button.class);
        myPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
        target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.takePhotoBtn = null;
        target.myPhotoBtn = null;
        target.cancelBtn = null;

        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        myPhotoView.setOnClickListener(null);
        myPhotoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
