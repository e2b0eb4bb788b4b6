package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binding of layout/dialog_select_project.xml: the views the screens read. */
public abstract class DialogSelectProjectBinding extends ViewDataBinding {

    public final View backButton;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final EditText searchEdit;
    public final TextView titleText;

    protected DialogSelectProjectBinding(Object component, View root) {
        super(component, root, 0);
        this.backButton = root.findViewById(R.id.back_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.searchEdit = root.findViewById(R.id.search_edit);
        this.titleText = root.findViewById(R.id.title_text);
    }
}
