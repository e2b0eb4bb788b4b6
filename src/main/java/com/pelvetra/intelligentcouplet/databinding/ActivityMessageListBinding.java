package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The MessageListBinding the data-binding mapper builds for layout/activity_message_list.xml. */
public class ActivityMessageListBinding extends MessageListBinding {

    public ActivityMessageListBinding(DataBindingComponent component, View root) {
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
