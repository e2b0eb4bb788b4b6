/*
 * Connects HomeAreaActivity's annotated view fields to the views in its layout, and clears them
 * again. The constructor looks up each id in source and assigns it to the matching field. The
 * findRequired lookups throw if a view is missing or has the wrong type. unbind() nulls every
 * field.
 */
package com.pelvetra.intelligentcouplet.home.ui.area;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class HomeAreaActivity_ViewBinding implements Unbinder {
  private HomeAreaActivity target;

  public HomeAreaActivity_ViewBinding(HomeAreaActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'etSearch'", EditText.class);
    target.btnClear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    target.btnClose = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.bgView = Utils.findRequiredView(source, R.id.btn_bg, "field 'bgView'");
    target.llArea = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea'");
  }

  @Override
  public void unbind() {
    HomeAreaActivity target = this.target;
    // Works only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so this binding keeps no hold on the activity afterwards.
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.btnClear = null;
    target.btnClose = null;
    target.recyclerView = null;
    target.bgView = null;
    target.llArea = null;
  }
}
