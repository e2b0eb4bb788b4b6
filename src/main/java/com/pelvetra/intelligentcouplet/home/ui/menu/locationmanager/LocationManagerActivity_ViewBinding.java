/*
 * Connects LocationManagerActivity's five view fields to views found by id under the given root,
 * and clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails if the id
 * is missing or the view has a different type. unbind can succeed only once: it nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.locationmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationManagerActivity_ViewBinding implements Unbinder {
  private LocationManagerActivity target;

  public LocationManagerActivity_ViewBinding(LocationManagerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocationManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a repeated unbind reach the check
    // above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.image2 = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
