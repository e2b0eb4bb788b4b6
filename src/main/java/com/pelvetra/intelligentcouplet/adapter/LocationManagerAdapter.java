/*
 * Binds saved location points into rows showing name and address, and registers the edit and
 * delete controls as child clicks for the adapter's child-click listener.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.PointListBean;

import java.util.List;

public class LocationManagerAdapter extends BaseQuickAdapter<PointListBean.PointList,BaseViewHolder>{

    public LocationManagerAdapter(@Nullable List<PointListBean.PointList> data) {
        super(R.layout.item_location_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointListBean.PointList item) {
        // A null entry returns before any binding, so a recycled row keeps its previous text.
        if (item == null) return;
        helper.getView(R.id.image_modify);//编辑
        helper.setText(R.id.tv_title,item.getName());
        // The two parts are joined with no separator, e.g. "Block A" and "Room 3" give "Block
        // ARoom 3".
        helper.setText(R.id.tv_content,item.getAddressInfo()+item.getAddress());
        helper.addOnClickListener(R.id.image_modify);
        helper.addOnClickListener(R.id.btnDelete);
    }
}
