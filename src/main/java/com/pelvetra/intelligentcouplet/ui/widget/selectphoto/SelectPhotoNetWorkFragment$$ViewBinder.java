/*
 * ButterKnife binder for the photo-selection fragment: bind finds the required view
 * recycleview_selectphoto in source, casts it to RecyclerView and stores it in the fragment's
 * field, and unbind sets that field back to null.
 */
package com.pelvetra.intelligentcouplet.ui.widget.selectphoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class SelectPhotoNetWorkFragment$$ViewBinder<T extends SelectPhotoNetWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview_selectphoto, "field 'recycleviewSelectphoto'");
    target.recycleviewSelectphoto = (RecyclerView) finder.castView(view, R.id.recycleview_selectphoto, "field 'recycleviewSelectphoto'");
  }

  @Override public void unbind(T target) {
    target.recycleviewSelectphoto = null;
  }
}
