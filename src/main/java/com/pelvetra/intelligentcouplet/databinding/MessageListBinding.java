package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/activity_message_list.xml: the views the screens read. */
public abstract class MessageListBinding extends ViewDataBinding {

    public final View filterBtn;
    public final CommonTabLayout tabLayout;
    public final ViewPager viewPager;

    protected MessageListBinding(Object component, View root) {
        super(component, root, 0);
        this.filterBtn = root.findViewById(R.id.filter_btn);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }
}
