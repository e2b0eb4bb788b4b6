package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/activity_work_order_info_flow.xml: the views the screens read. */
public class ActivityWorkOrderInfoFlowBinding extends ViewDataBinding {

    public final RecyclerView flowRv;

    public ActivityWorkOrderInfoFlowBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.flowRv = root.findViewById(R.id.flow_rv);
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
