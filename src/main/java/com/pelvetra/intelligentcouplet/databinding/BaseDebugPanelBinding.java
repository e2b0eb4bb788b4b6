package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/base_debug_panel.xml: the views the screens read. */
public class BaseDebugPanelBinding extends ViewDataBinding {

    public final TextView environmentText;
    public final View networkEntry;

    public BaseDebugPanelBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.environmentText = root.findViewById(R.id.environment_text);
        this.networkEntry = root.findViewById(R.id.network_entry);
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
