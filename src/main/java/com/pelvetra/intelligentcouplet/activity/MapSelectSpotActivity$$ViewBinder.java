/*
 * Wires a MapSelectSpotActivity to its layout. bind looks up each required view in the source by
 * id and casts it into the matching activity field. It also attaches debouncing click listeners to
 * the update image and the complete button, and both forward the clicked view to the target's
 * onViewClicked. unbind clears only the six view fields, so the listeners set in bind stay on
 * their views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.pelvetra.intelligentcouplet.R;

public class MapSelectSpotActivity$$ViewBinder<T extends MapSelectSpotActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_address9, "field 'tvAddress9'");
    target.tvAddress9 = finder.castView(view, R.id.tv_address9, "field 'tvAddress9'");
    view = finder.findRequiredView(source, R.id.et_spotName, "field 'etSpotName'");
    target.etSpotName = finder.castView(view, R.id.et_spotName, "field 'etSpotName'");
    view = finder.findRequiredView(source, R.id.image_update, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses repeat clicks until its debounce resets, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_complete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners attached in bind are not removed.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mapView = null;
    target.tvAddress = null;
    target.tvAddress9 = null;
    target.etSpotName = null;
  }
}
