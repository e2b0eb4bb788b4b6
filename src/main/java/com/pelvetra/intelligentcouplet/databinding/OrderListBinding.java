package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.ui.fix.FixViewPager;

/** Binding of layout/activity_todo_order_list.xml: the views the screens read. */
public abstract class OrderListBinding extends ViewDataBinding {

    public final View clearView;
    public final View filterView;
    public final EditText searchEditText;
    public final SlidingTabLayout tabLayout;
    public final FixViewPager viewPager;

    protected OrderListBinding(Object component, View root) {
        super(component, root, 0);
        this.clearView = root.findViewById(R.id.clear_view);
        this.filterView = root.findViewById(R.id.filter_view);
        this.searchEditText = root.findViewById(R.id.search_edit_text);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }
}
