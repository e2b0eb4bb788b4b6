/*
 * Shows each item from a project-selection response as a row holding its item name, reusing the
 * area-selection row layout and binding through bindProject so a subclass can override it.
 */
package com.pelvetra.intelligentcouplet.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectProjectResp;

public class SelectProjectAdapter extends BaseQuickAdapter<SelectProjectResp.itemList, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SelectProjectResp.itemList item) {
        bindProject(helper,  item);
    }

    public SelectProjectAdapter() {
        super(R.layout.item_select_area);
    }

    protected void bindProject(BaseViewHolder helper, SelectProjectResp.itemList item){
        // A null item name would fail here, because toString is called on it.
        helper.setText(R.id.NameTv, item.getItemName().toString());
    }

}
