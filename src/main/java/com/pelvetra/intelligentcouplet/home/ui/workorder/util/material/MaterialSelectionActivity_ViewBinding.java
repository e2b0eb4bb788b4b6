/*
 * Binds the material selection screen's views to fields on a MaterialSelectionActivity and clears
 * them again. The constructor looks up each view by resource id inside the given root view and
 * stores it on the activity. unbind nulls the same nine fields and detaches the activity, so it
 * can run only once per binding.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialSelectionActivity_ViewBinding implements Unbinder {
  private MaterialSelectionActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * has another type, so the layout must hold all nine views.
   */
  public MaterialSelectionActivity_ViewBinding(MaterialSelectionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.orderNoEt = Utils.findRequiredViewAsType(source, R.id.orderNoEt, "field 'orderNoEt'", EditText.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.searchLL, "field 'searchLL'", LinearLayout.class);
    target.content_LL = Utils.findRequiredViewAsType(source, R.id.content_LL, "field 'content_LL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind call finds
    // null and throws instead of clearing the fields twice.
    MaterialSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.orderNoEt = null;
    target.cancel_tv = null;
    target.searchBtn = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.searchLL = null;
    target.content_LL = null;
  }
}
