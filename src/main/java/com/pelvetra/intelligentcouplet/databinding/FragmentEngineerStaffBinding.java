package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/fragment_engineer_staff.xml: the views the screens read. */
public class FragmentEngineerStaffBinding extends ViewDataBinding {

    public final TextView headerTitle;
    public final RecyclerView orderMenuRecyclerView;

    public FragmentEngineerStaffBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.headerTitle = root.findViewById(R.id.header_title);
        this.orderMenuRecyclerView = root.findViewById(R.id.order_menu_recyclerView);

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
