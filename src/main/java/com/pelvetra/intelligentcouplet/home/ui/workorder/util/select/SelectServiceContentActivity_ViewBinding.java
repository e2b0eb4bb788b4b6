/*
 * Connects SelectServiceContentActivity's seven view fields to the views with matching ids inside
 * source, and clears them again on unbind. The constructor does all lookups at once; unbind can
 * run only once per instance.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectServiceContentActivity_ViewBinding implements Unbinder {
  private SelectServiceContentActivity target;

  /**
   * findRequiredViewAsType fails with an exception naming the field if an id is missing from the
   * layout or the view has another type.
   */
  public SelectServiceContentActivity_ViewBinding(SelectServiceContentActivity target, View source) {
    this.target = target;

    target.orderNoEt = Utils.findRequiredViewAsType(source, R.id.orderNoEt, "field 'orderNoEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageButton.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectServiceContentActivity target = this.target;
    // target is cleared before the fields are, so a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNoEt = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.searchBtn = null;
    target.cancelTv = null;
    target.searchLl = null;
    target.contentLL = null;
  }
}
