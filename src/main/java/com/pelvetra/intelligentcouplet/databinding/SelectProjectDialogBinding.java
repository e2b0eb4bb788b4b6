package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/select_project_dialog.xml: the views the screens read. */
public abstract class SelectProjectDialogBinding extends ViewDataBinding {

    public final View clearSearch;
    public final View closeView;
    public final RecyclerView recyclerView;
    public final View searchBar;
    public final EditText searchEdit;

    protected SelectProjectDialogBinding(Object component, View root) {
        super(component, root, 0);
        this.clearSearch = root.findViewById(R.id.clear_search);
        this.closeView = root.findViewById(R.id.close_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.searchBar = root.findViewById(R.id.search_bar);
        this.searchEdit = root.findViewById(R.id.search_edit);
    }
}
