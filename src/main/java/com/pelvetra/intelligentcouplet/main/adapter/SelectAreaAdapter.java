/*
 * Shows each area from an area-selection response as a row holding only the area name, bound
 * through bindArea so a subclass can change the binding.
 */
package com.pelvetra.intelligentcouplet.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectAreaResp;

public class SelectAreaAdapter extends BaseQuickAdapter<SelectAreaResp.areaList, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SelectAreaResp.areaList item) {
        bindArea(helper,item);
    }

    public SelectAreaAdapter() {
        super(R.layout.item_select_area);
    }

    protected void bindArea(BaseViewHolder helper, SelectAreaResp.areaList item){
        // The area name must not be null, because toString is called on it.
        helper.setText(R.id.NameTv, item.getAreaName().toString());
    }

}
