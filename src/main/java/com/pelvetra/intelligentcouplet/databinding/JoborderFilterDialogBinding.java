package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/joborder_filter_dialog.xml: the views the screens read. */
public class JoborderFilterDialogBinding extends ViewDataBinding {

    public final RecyclerView timeRecyclerView;
    public final TextView startTime;
    public final TextView endTime;
    public final View statusTitle;
    public final RecyclerView statusRecyclerView;
    public final RecyclerView serviceRecyclerView;
    public final RecyclerView paidRecyclerView;
    public final TextView projectName;
    public final TextView resetButton;
    public final TextView confirmButton;

    public JoborderFilterDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.timeRecyclerView = root.findViewById(R.id.time_recycler_view);
        this.startTime = root.findViewById(R.id.start_time);
        this.endTime = root.findViewById(R.id.end_time);
        this.statusTitle = root.findViewById(R.id.status_title);
        this.statusRecyclerView = root.findViewById(R.id.status_recycler_view);
        this.serviceRecyclerView = root.findViewById(R.id.service_recycler_view);
        this.paidRecyclerView = root.findViewById(R.id.paid_recycler_view);
        this.projectName = root.findViewById(R.id.project_name);
        this.resetButton = root.findViewById(R.id.reset_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);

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
