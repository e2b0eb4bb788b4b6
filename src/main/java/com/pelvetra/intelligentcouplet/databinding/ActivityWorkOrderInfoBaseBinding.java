package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/activity_work_order_info_base.xml: the views the screens read. */
public class ActivityWorkOrderInfoBaseBinding extends ViewDataBinding {

    public final RecyclerView attachmentRv;
    public final TextView attachmentTitleTv;
    public final View callRepairManBtn;
    public final TextView compensationTv;
    public final TextView createNameTv;
    public final TextView createTimeTv;
    public final TextView currentHandlerTv;
    public final TextView customerCompanyTv;
    public final View customerInfoLayout;
    public final TextView customerNameTv;
    public final TextView customerTelTv;
    public final TextView distributionTypeTv;
    public final LinearLayout equipmentContainer;
    public final TextView itemTv;
    public final TextView machineRoomTv;
    public final LinearLayout operateLayout;
    public final View orderInfoLayout;
    public final TextView postPassagewayTv;
    public final TextView postSourceTv;
    public final TextView postTypeTv;
    public final TextView problemTv;
    public final TextView repairManNameTv;
    public final TextView repairManTelTv;
    public final TextView serviceAddressTv;
    public final View serviceTypeLayout;
    public final TextView serviceTypeTv;
    public final TextView standHourTv;
    public final TextView standNameTv;
    public final TextView statusTv;
    public final View taskFrequencyDivider;
    public final View taskFrequencyLayout;
    public final TextView taskFrequencyTv;
    public final View taskInfoLayout;
    public final TextView taskNameTv;
    public final TextView taskTypeTv;
    public final TextView workCompensationTv;
    public final TextView workNumTv;
    public final View workOrderFlowEntry;

    public ActivityWorkOrderInfoBaseBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.attachmentRv = root.findViewById(R.id.attachment_rv);
        this.attachmentTitleTv = root.findViewById(R.id.attachment_title_tv);
        this.callRepairManBtn = root.findViewById(R.id.call_repair_man_btn);
        this.compensationTv = root.findViewById(R.id.compensation_tv);
        this.createNameTv = root.findViewById(R.id.create_name_tv);
        this.createTimeTv = root.findViewById(R.id.create_time_tv);
        this.currentHandlerTv = root.findViewById(R.id.current_handler_tv);
        this.customerCompanyTv = root.findViewById(R.id.customer_company_tv);
        this.customerInfoLayout = root.findViewById(R.id.customer_info_layout);
        this.customerNameTv = root.findViewById(R.id.customer_name_tv);
        this.customerTelTv = root.findViewById(R.id.customer_tel_tv);
        this.distributionTypeTv = root.findViewById(R.id.distribution_type_tv);
        this.equipmentContainer = root.findViewById(R.id.equipment_container);
        this.itemTv = root.findViewById(R.id.item_tv);
        this.machineRoomTv = root.findViewById(R.id.machine_room_tv);
        this.operateLayout = root.findViewById(R.id.operate_layout);
        this.orderInfoLayout = root.findViewById(R.id.order_info_layout);
        this.postPassagewayTv = root.findViewById(R.id.post_passageway_tv);
        this.postSourceTv = root.findViewById(R.id.post_source_tv);
        this.postTypeTv = root.findViewById(R.id.post_type_tv);
        this.problemTv = root.findViewById(R.id.problem_tv);
        this.repairManNameTv = root.findViewById(R.id.repair_man_name_tv);
        this.repairManTelTv = root.findViewById(R.id.repair_man_tel_tv);
        this.serviceAddressTv = root.findViewById(R.id.service_address_tv);
        this.serviceTypeLayout = root.findViewById(R.id.service_type_layout);
        this.serviceTypeTv = root.findViewById(R.id.service_type_tv);
        this.standHourTv = root.findViewById(R.id.stand_hour_tv);
        this.standNameTv = root.findViewById(R.id.stand_name_tv);
        this.statusTv = root.findViewById(R.id.status_tv);
        this.taskFrequencyDivider = root.findViewById(R.id.task_frequency_divider);
        this.taskFrequencyLayout = root.findViewById(R.id.task_frequency_layout);
        this.taskFrequencyTv = root.findViewById(R.id.task_frequency_tv);
        this.taskInfoLayout = root.findViewById(R.id.task_info_layout);
        this.taskNameTv = root.findViewById(R.id.task_name_tv);
        this.taskTypeTv = root.findViewById(R.id.task_type_tv);
        this.workCompensationTv = root.findViewById(R.id.work_compensation_tv);
        this.workNumTv = root.findViewById(R.id.work_num_tv);
        this.workOrderFlowEntry = root.findViewById(R.id.work_order_flow_entry);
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
