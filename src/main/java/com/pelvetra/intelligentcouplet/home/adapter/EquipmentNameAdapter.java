/*
 * Lists equipment names, each with a selected or unselected icon taken from the bean's isSelect
 * flag. convert casts items to EquipmentNameBean, and bindName picks the drawable. hideStatusViews
 * clears the flag on every bean in the data list.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentNameBean;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;

import java.util.List;

/**
 * 设备名称
 */
public class EquipmentNameAdapter extends StatusQuickAdapter {


    public EquipmentNameAdapter(List data) {
        super(R.layout.equipmenttype_item_layout2, data);
    }

    /**
     * 清除所有条目的选中状态
     */
    public void hideStatusViews() {
        // getData is unchecked here; any item that is not an EquipmentNameBean fails with
        // ClassCastException inside the loop.
        List<EquipmentNameBean> beans = getData();

        if (beans == null || beans.isEmpty()) return;

        // Only the bean flags change; rows show the new state the next time they are bound.
        for (EquipmentNameBean serverContent : beans) {
            serverContent.setSelect(false);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        EquipmentNameBean equipmentNameBean = (EquipmentNameBean) item;
        bindName(helper, equipmentNameBean);

    }

    protected void bindName(BaseViewHolder holder, EquipmentNameBean equipmentNameBean) {
        holder.setText(R.id.postNameTv, equipmentNameBean.getName());

        // The flag is read as a field, not through a getter, so the icon always matches whatever
        // the bean holds at bind time.
        if (equipmentNameBean.isSelect) {

            holder.getView(R.id.typeCkb).setBackgroundResource(R.drawable.agree_select_icon);
        } else {
            holder.getView(R.id.typeCkb).setBackgroundResource(R.drawable.agree_unselect_icon);

        }
    }
}
