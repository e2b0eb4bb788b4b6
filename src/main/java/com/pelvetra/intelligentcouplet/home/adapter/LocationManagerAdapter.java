/*
 * Lists saved locations, each with a name and a combined address, and registers the edit and
 * delete buttons for child clicks. convert casts items to PointListBean.PointList before
 * bindLocation writes them.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.PointListBean;

import java.util.List;

public class LocationManagerAdapter extends BaseQuickAdapter {

    public LocationManagerAdapter(List dataList){
        super(R.layout.item_location_manager,dataList);

    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PointListBean.PointList pointList = (PointListBean.PointList) item;
        bindLocation(helper,pointList);
    }

    protected void bindLocation(BaseViewHolder holder, PointListBean.PointList pointList) {
        // A null entry leaves the row with whatever it was last bound to.
        if(pointList == null){
            return;
        }

        holder.getView(R.id.image_modify);
        holder.setText(R.id.tv_title,pointList.getName());
        // addressInfo and address are joined with no separator.
        holder.setText(R.id.tv_content,pointList.getAddressInfo()+pointList.getAddress());

        // Both buttons send taps to the item-child click listener, which tells them apart by view
        // id.
        holder.addOnClickListener(R.id.image_modify);
        holder.addOnClickListener(R.id.btnDelete);
    }
}
