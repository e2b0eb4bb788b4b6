package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The DebugNetworkRecordActivityBinding the data-binding mapper builds for layout/debug_network_record_activity.xml. */
public class DebugNetworkRecordActivityBinding2 extends DebugNetworkRecordActivityBinding {

    public DebugNetworkRecordActivityBinding2(DataBindingComponent component, View root) {
        super(component, root);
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
