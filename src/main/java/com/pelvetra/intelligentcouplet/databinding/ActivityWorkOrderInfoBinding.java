package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/activity_work_order_info.xml: the views the screens read. */
public class ActivityWorkOrderInfoBinding extends ViewDataBinding {

    public final View baseInfoIndicator;
    public final View baseInfoTab;
    public final TextView baseInfoTabTv;
    public final View contentLayout;
    public final View flowIndicator;
    public final View flowTab;
    public final TextView flowTabTv;
    public final ViewPager viewPager;

    public ActivityWorkOrderInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.baseInfoIndicator = root.findViewById(R.id.base_info_indicator);
        this.baseInfoTab = root.findViewById(R.id.base_info_tab);
        this.baseInfoTabTv = root.findViewById(R.id.base_info_tab_tv);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.flowIndicator = root.findViewById(R.id.flow_indicator);
        this.flowTab = root.findViewById(R.id.flow_tab);
        this.flowTabTv = root.findViewById(R.id.flow_tab_tv);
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
