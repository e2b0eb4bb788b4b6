/*
 * Binds StartHandleMaterialActivity's four view fields and routes clicks on three of them to
 * onViewClicked. The constructor keeps its own references to the clickable views so unbind can
 * detach their listeners after the activity fields are cleared. unbind works once and throws on a
 * second call.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class StartHandleMaterialActivity_ViewBinding implements Unbinder {
  private StartHandleMaterialActivity target;

  /**
   * Kept apart from the activity fields because unbind nulls those before removing the listeners.
   */
  private View noNeedTvView;
  private View providerTvView;
  private View needRlView;

  @UiThread
  public StartHandleMaterialActivity_ViewBinding(StartHandleMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.noNeedTv, "field 'noNeedTv' and method 'onViewClicked'");
    target.noNeedTv = Utils.castView(view, R.id.noNeedTv, "field 'noNeedTv'", TextView.class);
    noNeedTvView = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too quickly, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.providerTv, "field 'providerTv' and method 'onViewClicked'");
    target.providerTv = Utils.castView(view, R.id.providerTv, "field 'providerTv'", TextView.class);
    providerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the other three, needTv is bound without a click listener.
    target.needTv = Utils.findRequiredViewAsType(source, R.id.needTv, "field 'needTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.needRl, "field 'needRl' and method 'onViewClicked'");
    target.needRl = Utils.castView(view, R.id.needRl, "field 'needRl'", RelativeLayout.class);
    needRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartHandleMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noNeedTv = null;
    target.providerTv = null;
    target.needTv = null;
    target.needRl = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners lets those views stop referencing it.
    noNeedTvView.setOnClickListener(null);
    noNeedTvView = null;
    providerTvView.setOnClickListener(null);
    providerTvView = null;
    needRlView.setOnClickListener(null);
    needRlView = null;
  }
}
