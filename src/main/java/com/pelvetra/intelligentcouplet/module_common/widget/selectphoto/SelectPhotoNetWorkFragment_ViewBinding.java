/*
 * Connects the fragment's recycler field to the inflated layout and releases it again on unbind,
 * following ButterKnife's binder contract.
 */
package com.pelvetra.intelligentcouplet.module_common.widget.selectphoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SelectPhotoNetWorkFragment_ViewBinding implements Unbinder {
  private SelectPhotoNetWorkFragment target;

  public SelectPhotoNetWorkFragment_ViewBinding(SelectPhotoNetWorkFragment target, View source) {
    this.target = target;

    // Fails fast if the layout lacks recycleview_selectphoto or the view is not a RecyclerView.
    target.recycleviewSelectphoto = Utils.findRequiredViewAsType(source, R.id.recycleview_selectphoto, "field 'recycleviewSelectphoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPhotoNetWorkFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewSelectphoto = null;
  }
}
