package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binding of layout/activity_notice.xml: the views the screens read. */
public abstract class ActivityNoticeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityNoticeBinding(Object component, View root) {
        super(component, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
    }
}
