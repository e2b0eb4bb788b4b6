package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/fragment_engineer_manager_order_statistics_item.xml: the views the screens read. */
public class FragmentEngineerManagerOrderStatisticsItemBinding extends ViewDataBinding {

    public FragmentEngineerManagerOrderStatisticsItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);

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
