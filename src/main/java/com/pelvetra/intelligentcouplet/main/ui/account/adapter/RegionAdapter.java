/*
 * Binds each row of a region list, whose items are SelectRegion values that are either AreaItem or
 * ProjectItem, into the item_bind_region layout as a selected or unselected check icon plus the
 * name. The constructor's type hides the icon on area rows when it is 1 and on project rows when
 * it is 2.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.AreaItem;
import com.pelvetra.intelligentcouplet.main.data.bean.ProjectItem;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectRegion;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;

public final class RegionAdapter extends StatusQuickAdapter<Object, BaseViewHolder> {

  private int selectType;
  

  public RegionAdapter(int type) {
    super(R.layout.item_bind_region);
    selectType = type;
  }


  @Override
  public void convert(BaseViewHolder baseViewHolder, Object item) {
    // Every list item must be a SelectRegion, or this cast throws ClassCastException.
    bindRegion(baseViewHolder, (SelectRegion) item);
  }

  protected void bindRegion(BaseViewHolder holder, SelectRegion item) {
    holder.setImageResource(R.id.typeCkb, item.getSelect() ? R.drawable.ic_skill_opt
        : R.drawable.ic_skill_unopt);
    if (item instanceof AreaItem){
      holder.setGone(R.id.typeCkb, selectType == 1);
      holder.setText(R.id.tv_name, item.getName());
    }else if (item instanceof ProjectItem){
      holder.setGone(R.id.typeCkb, selectType == 2);
      holder.setText(R.id.tv_name, item.getName());
    }
  }
}
