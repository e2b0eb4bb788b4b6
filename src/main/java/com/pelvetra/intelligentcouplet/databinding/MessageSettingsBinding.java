package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.SwitchButton;

/** Binding of layout/activity_message_settings.xml: the views the screens read. */
public abstract class MessageSettingsBinding extends ViewDataBinding {

    public final View addTimeRangeButton;
    public final View noDisturbLayout;
    public final SwitchButton noDisturbSwitch;
    public final View receiveMsgLayout;
    public final SwitchButton receiveMsgSwitch;
    public final RecyclerView timeRangeRecyclerView;

    protected MessageSettingsBinding(Object component, View root) {
        super(component, root, 0);
        this.addTimeRangeButton = root.findViewById(R.id.add_time_range_button);
        this.noDisturbLayout = root.findViewById(R.id.no_disturb_layout);
        this.noDisturbSwitch = root.findViewById(R.id.no_disturb_switch);
        this.receiveMsgLayout = root.findViewById(R.id.receive_msg_layout);
        this.receiveMsgSwitch = root.findViewById(R.id.receive_msg_switch);
        this.timeRangeRecyclerView = root.findViewById(R.id.time_range_recycler_view);
    }
}
