/*
 * Lists equipment names with a marker whose background follows each bean's isSelect flag, and can
 * reset every flag.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.EquipmentNameBean;

import java.util.List;

/**
 * 设备名称列表，带选中标记
 * */
public class EquipmentNameAdapter extends BaseQuickAdapter<EquipmentNameBean, BaseViewHolder> {
    public EquipmentNameAdapter(@Nullable List<EquipmentNameBean> data) {
        super(R.layout.equipmenttype_item_layout2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentNameBean item) {
        helper.setText(R.id.postNameTv,item.getName());
        // The marker's background image shows selection rather than any checked state, so changing
        // the selection means flipping isSelect and rebinding the row.
        if(item.isSelect){
            helper.getView(R.id.typeCkb).setBackgroundResource(R.drawable.agree_select_icon);
        }else{
            helper.getView(R.id.typeCkb).setBackgroundResource(R.drawable.agree_unselect_icon);
        }

    }

    /**
     * Resets the flags without notifying the adapter, so the markers only update after the caller
     * triggers a refresh such as notifyDataSetChanged.
     */
    public void clearAllSelect(){
        List<EquipmentNameBean> datas = getData();
        if(datas==null||datas.isEmpty()){
            return;
        }
        for(EquipmentNameBean bean:datas){
            bean.setSelect(false);
        }
    }
}
