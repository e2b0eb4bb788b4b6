/*
 * Binds service content types into rows of type name and a checkbox that mirrors each item's
 * isSelect flag.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.ServiceContentTypeInfo;

import java.util.List;

/**
 * 根据分类显示问题
 */
public class ServiceCategoryAdapter extends BaseQuickAdapter<ServiceContentTypeInfo, BaseViewHolder> {

    public ServiceCategoryAdapter(@Nullable List<ServiceContentTypeInfo> data) {
        super(R.layout.maintain_four_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceContentTypeInfo item) {
        // A null entry returns before binding, leaving the recycled row unchanged.
        if (item == null) return;
        holder.setText(R.id.postNameTv,item.getTypeName());
        CheckBox checkBox = holder.getView(R.id.typeCkb);
        checkBox.setChecked(item.isSelect);
        // The checkbox cannot be tapped, so a selection has to change isSelect and rebind the row.
        checkBox.setClickable(false);
    }


}
