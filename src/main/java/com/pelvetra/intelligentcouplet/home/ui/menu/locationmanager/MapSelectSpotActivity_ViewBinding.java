/*
 * Binds MapSelectSpotActivity's six view fields by id and sends clicks on image_update and
 * bt_complete to its onViewClicked. It keeps both clickable views so unbind can remove their
 * listeners. The listeners are DebouncingOnClickListener instances, which ignore a rapid repeat
 * click. unbind clears the fields and listeners and can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.locationmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelvetra.intelligentcouplet.R;

public class MapSelectSpotActivity_ViewBinding implements Unbinder {
  private MapSelectSpotActivity target;

  /**
   * Both views are kept only so unbind can remove the click listeners that refer to target.
   */
  private View imageUpdateView;

  private View completeButtonView;

  public MapSelectSpotActivity_ViewBinding(final MapSelectSpotActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddress9 = Utils.findRequiredViewAsType(source, R.id.tv_address9, "field 'tvAddress9'", TextView.class);
    target.etSpotName = Utils.findRequiredViewAsType(source, R.id.et_spotName, "field 'etSpotName'", EditText.class);
    // findRequiredView fails if the layout has no view with this id, because onViewClicked needs
    // both views.
    view = Utils.findRequiredView(source, R.id.image_update, "method 'onViewClicked'");
    imageUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onViewClicked'");
    completeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapSelectSpotActivity target = this.target;
    // target is nulled just below, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mapView = null;
    target.tvAddress = null;
    target.tvAddress9 = null;
    target.etSpotName = null;

    // Removing the listeners drops their references to the activity, and nulling the views drops
    // this object's references to them.
    imageUpdateView.setOnClickListener(null);
    imageUpdateView = null;
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;
  }
}
