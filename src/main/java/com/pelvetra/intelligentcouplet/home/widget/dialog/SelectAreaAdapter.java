/*
 * Binds area entries to rows and tags each row view with its entry. The select marker appears only
 * on the row whose area id equals the stored selected id.
 */
package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;

import java.util.List;

public class SelectAreaAdapter extends BaseQuickAdapter<LoginInfo.AppAreaList, BaseViewHolder> {
    /**
     * Defaults to 0, so before setSelectedAreaId runs, an area with id 0 is marked.
     */
    private int selectedAreaId;

    public SelectAreaAdapter(Context context, int layoutResId, List<LoginInfo.AppAreaList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LoginInfo.AppAreaList item) {
        convertArea(holder, item);
    }

    private Context context;

    protected void convertArea(BaseViewHolder holder, LoginInfo.AppAreaList item) {

        holder.itemView.setTag(item);

        holder.setText(R.id.name, item.getAreaName());
        // setGone with true makes the marker visible, and false sets it to GONE.
        if (item.getAreaId() == selectedAreaId) {
            holder.setGone(R.id.select, true);

        } else {
            holder.setGone(R.id.select, false);

        }
    }

    public void setSelectedAreaId(int selectedAreaId) {
        // Only stores the id, so rows already on screen keep their old marker until they are bound
        // again.
        this.selectedAreaId = selectedAreaId;
    }
}
