/*
 * Binds SimpleOrderActivity's views. The constructor looks up the tab layout and the filter image
 * in the source view and writes them into the activity's fields. It routes clicks on the image
 * through a debouncing listener to onViewClicked. unbind clears those fields and the click
 * listener.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.flyco.tablayout.CommonTabLayout;

public class SimpleOrderActivity_ViewBinding implements Unbinder {
    private SimpleOrderActivity target;

    private View image2View;

    public SimpleOrderActivity_ViewBinding(final SimpleOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tabLayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onViewClicked'");
        target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
        // Kept so unbind can remove the click listener after the activity's field has been
        // cleared.
        image2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SimpleOrderActivity target = this.target;
        // target is set to null first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.image2 = null;

        image2View.setOnClickListener(null);
        image2View = null;
    }
}
