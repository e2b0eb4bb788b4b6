package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/debug_network_record_header_item.xml: the views the screens read. */
public abstract class DebugNetworkRecordHeaderItemBinding extends ViewDataBinding {

    public final TextView tvKey;
    public final TextView tvValue;

    protected DebugNetworkRecordHeaderItemBinding(Object component, View root) {
        super(component, root, 0);
        this.tvKey = root.findViewById(R.id.tv_key);
        this.tvValue = root.findViewById(R.id.tv_value);
    }
}
