/*
 * Binds the area picker rows, each with an area name and a check icon on the current area.
 * setNewData finds the row whose area id matches ProjectSelection's current area before passing
 * the data on. setSelectedPosition moves the mark and rebinds all rows.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import com.byd.lib_base.project.ProjectSelection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;

import java.util.List;

/**
 * 首页标题项目切换框适配器
 */
public class HomeAreaAdapter extends BaseQuickAdapter {

    /**
     * Defaults to 0, so the first row is marked until a match or an explicit selection sets it.
     */
    private int selectedPosition;

    public HomeAreaAdapter() {
        super(R.layout.item_home_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LoginInfo.AppAreaList areaList = (LoginInfo.AppAreaList) item;
        bindArea(helper, areaList);

    }

    protected void bindArea(BaseViewHolder holder, LoginInfo.AppAreaList area) {
        holder.setText(R.id.tv_area, area.getAreaName());
        // setGone with true makes the icon visible, so only the row at selectedPosition shows it.
        holder.setGone(R.id.iv_opt, selectedPosition == holder.getAdapterPosition());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    @Override
    public void setNewData(List data) {
        // The scan stops at the first match. If no area id matches, selectedPosition keeps its
        // previous value.
        for(int i=0;i<data.size();i++){
            if(((LoginInfo.AppAreaList)data.get(i)).getAreaId()== ProjectSelection.getCurrentAreaId()){
                selectedPosition = i;
                break;
            }
        }
        super.setNewData(data);
    }


}
