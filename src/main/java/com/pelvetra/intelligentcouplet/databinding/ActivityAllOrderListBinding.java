package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.ui.fix.FixViewPager;

/** Binding of layout/activity_all_order_list.xml: the views the screens read. */
public abstract class ActivityAllOrderListBinding extends ViewDataBinding {

    public final View clearSearchView;
    public final View filterView;
    public final EditText searchEditText;
    public final SlidingTabLayout tabLayout;
    public final FixViewPager viewPager;

    protected ActivityAllOrderListBinding(Object component, View root) {
        super(component, root, 0);
        this.clearSearchView = root.findViewById(R.id.clear_search_view);
        this.filterView = root.findViewById(R.id.filter_view);
        this.searchEditText = root.findViewById(R.id.search_edit_text);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }
}
