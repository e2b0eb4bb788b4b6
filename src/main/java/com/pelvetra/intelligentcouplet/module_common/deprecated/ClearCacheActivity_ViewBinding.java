/*
 * Fills ClearCacheActivity's four bound view fields from source and routes clearCacheBtn's clicks
 * to onViewClicked. The button view is also kept in clearCacheView so that unbind can detach the
 * listener. unbind nulls the target fields and may run only once.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ClearCacheActivity_ViewBinding implements Unbinder {
  private ClearCacheActivity target;

  private View clearCacheView;

  public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.cacheSumTv = Utils.findRequiredViewAsType(source, R.id.cacheSumTv, "field 'cacheSumTv'", TextView.class);
    // The button is looked up once as a plain View and then cast to Button for the field, so the
    // same instance serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.clearCacheBtn, "field 'clearCacheBtn' and method 'onViewClicked'");
    target.clearCacheBtn = Utils.castView(view, R.id.clearCacheBtn, "field 'clearCacheBtn'", Button.class);
    clearCacheView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // then forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClearCacheActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.cacheSumTv = null;
    target.clearCacheBtn = null;

    // Removing the listener drops its reference to target along with the view.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
  }
}
