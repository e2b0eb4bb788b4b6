package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/fragment_engineer.xml: the views the screens read. */
public class FragmentEngineerBinding extends ViewDataBinding {

    public final FrameLayout engineerContainer;

    public FragmentEngineerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.engineerContainer = (FrameLayout) root;

        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
