package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.ui.fix.FixViewPager;

/** Binding of layout/activity_history_order_list.xml: the views the screens read. */
public class ActivityHistoryOrderListBinding extends ViewDataBinding {

    public final View clearSearchView;
    public final View filterView;
    public final EditText searchEdit;
    public final SlidingTabLayout tabLayout;
    public final FixViewPager viewPager;

    public ActivityHistoryOrderListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.clearSearchView = root.findViewById(R.id.clear_search_view);
        this.filterView = root.findViewById(R.id.filter_view);
        this.searchEdit = root.findViewById(R.id.search_edit);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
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
