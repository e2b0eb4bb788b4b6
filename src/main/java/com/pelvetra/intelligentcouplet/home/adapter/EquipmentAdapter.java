/*
 * Lists equipment types by name: convert casts each item to EquipmenTypeBean and bindType writes
 * its name into the row's text view.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmenTypeBean;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;

import java.util.List;

/**
 * 设备类型
 */
public class EquipmentAdapter extends StatusQuickAdapter {


    public EquipmentAdapter(List data) {
        super(R.layout.equipmenttype_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be EquipmenTypeBean, or the raw cast throws ClassCastException.
        EquipmenTypeBean equipmenType = (EquipmenTypeBean) item;
        bindType(helper, equipmenType);
    }

    protected void bindType(BaseViewHolder holder, EquipmenTypeBean equipmenType) {
        holder.setText(R.id.matterTv, equipmenType.getName());
    }
}
