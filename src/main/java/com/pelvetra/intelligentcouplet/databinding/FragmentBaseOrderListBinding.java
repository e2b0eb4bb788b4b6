package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/fragment_base_order_list.xml: the views the screens read. */
public class FragmentBaseOrderListBinding extends ViewDataBinding {

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final ImageView emptyImage;
    public final TextView emptyText;

    public FragmentBaseOrderListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.emptyImage = root.findViewById(R.id.empty_image);
        this.emptyText = root.findViewById(R.id.empty_text);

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
