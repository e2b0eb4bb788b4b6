/*
 * Shows equipment type names in equipmenttype_item_layout and can reset each item's select flag.
 */
package com.pelvetra.intelligentcouplet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.EquipmenTypeBean;

import java.util.List;

public class EquipmentAdapter extends BaseQuickAdapter<EquipmenTypeBean, BaseViewHolder> {

    public EquipmentAdapter(List<EquipmenTypeBean> data) {
        super(R.layout.equipmenttype_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmenTypeBean item) {
        // Only the name is bound, so the select flag does not change this row's look.
        helper.setText(R.id.matterTv,item.getName());
    }

    /**
     * Clears the flags on the beans only. No notify is made, so the caller must refresh if
     * anything depends on the flags.
     */
    public void clearAllSelect(){
        //清除所有的选中标志
        List<EquipmenTypeBean> datas = getData();
        if(datas == null||datas.isEmpty()){
            return;
        }
        for(EquipmenTypeBean bean:datas){
            bean.setSelect(false);
        }
    }
}
