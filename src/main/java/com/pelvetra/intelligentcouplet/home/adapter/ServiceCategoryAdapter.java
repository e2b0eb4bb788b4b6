/*
 * Lists service content categories with a name and a checkbox that shows the bean's isSelect flag.
 * It is typed to ServiceContentTypeInfo, so convert needs no cast. init passes through to
 * initStatusViews from StatusQuickAdapter.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentTypeInfo;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;

import java.util.List;

public class ServiceCategoryAdapter extends StatusQuickAdapter<ServiceContentTypeInfo, BaseViewHolder> {


    public ServiceCategoryAdapter(List<ServiceContentTypeInfo> data) {
        super(R.layout.maintain_four_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceContentTypeInfo item) {
        bindCategory(helper, item);
    }

    /** The loading and empty views, once the screen is up (the adapter may be made before it). */
    public void init() {
        initStatusViews();
    }

    protected void bindCategory(BaseViewHolder holder, ServiceContentTypeInfo typeInfo) {
        // A null item leaves the recycled row showing its previous category.
        if (typeInfo == null) return;
        holder.setText(R.id.postNameTv, typeInfo.getTypeName());
        CheckBox checkBox =holder.getView(R.id.typeCkb);
        // The checkbox only mirrors isSelect and does not take taps, so selection must change on
        // the bean and be rebound.
        checkBox.setChecked(typeInfo.isSelect);
        checkBox.setClickable(false);
    }
}
