package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.ui.fix.FixViewPager;

/** Binding of layout/activity_order_data_order_list.xml: the views the screens read. */
public abstract class OrderDataListBinding extends ViewDataBinding {

    public final View clearButton;
    public final View filterButton;
    public final EditText searchEdit;
    public final SlidingTabLayout tabLayout;
    public final FixViewPager viewPager;

    protected OrderDataListBinding(Object component, View root) {
        super(component, root, 0);
        this.clearButton = root.findViewById(R.id.clear_button);
        this.filterButton = root.findViewById(R.id.filter_button);
        this.searchEdit = root.findViewById(R.id.search_edit);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }
}
