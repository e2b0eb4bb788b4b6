package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/h5_browser_activity.xml: the views the screens read. */
public abstract class BrowserBinding extends ViewDataBinding {

    public final View toolbarLayout;

    protected BrowserBinding(Object component, View root) {
        super(component, root, 0);
        this.toolbarLayout = root.findViewById(R.id.toolbar_layout);
    }
}
