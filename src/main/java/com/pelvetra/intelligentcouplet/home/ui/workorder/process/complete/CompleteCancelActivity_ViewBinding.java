/*
 * Wires CompleteCancelActivity to its layout: it finds the seven views that have fields, stores
 * them on the activity, and attaches listeners to six clickable views that all call the same
 * onViewClicked. It also keeps its own references to those six views so unbind can detach the
 * listeners after the activity's fields are cleared. unbind may run only once per instance.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class CompleteCancelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CompleteCancelActivity target;

  /**
   * Kept separately from the activity's fields because unbind nulls those first and still needs
   * these views to remove listeners.
   */
  private View noTaskBtn;

  private View notCompleteBtn;

  private View resetBtn;

  private View otherReasonBtn;

  private View commitBtn;

  private View selectPic;

  public CompleteCancelActivity_ViewBinding(final CompleteCancelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.noTaskBtn, "field 'noTaskBtn' and method 'onViewClicked'");
    target.noTaskBtn = Utils.castView(view, R.id.noTaskBtn, "field 'noTaskBtn'", Button.class);
    noTaskBtn = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // released, so a quick double tap on commit runs submitCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.notCompleteBtn, "field 'notCompleteBtn' and method 'onViewClicked'");
    target.notCompleteBtn = Utils.castView(view, R.id.notCompleteBtn, "field 'notCompleteBtn'", Button.class);
    notCompleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'onViewClicked'");
    target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", Button.class);
    resetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherReasonBtn, "field 'otherReasonBtn' and method 'onViewClicked'");
    target.otherReasonBtn = Utils.castView(view, R.id.otherReasonBtn, "field 'otherReasonBtn'", Button.class);
    otherReasonBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views take no clicks, so they are found and cast in one step with no listener.
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", EditText.class);
    target.selectPicRv = Utils.findRequiredViewAsType(source, R.id.selectPicRv, "field 'selectPicRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // selectPic has no field on the activity; this binding holds the only reference, used to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.selectPic, "method 'onViewClicked'");
    selectPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteCancelActivity target = this.target;
    // Guards against double unbinding, which would otherwise hit null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noTaskBtn = null;
    target.notCompleteBtn = null;
    target.resetBtn = null;
    target.otherReasonBtn = null;
    target.suggestionsEt = null;
    target.selectPicRv = null;
    target.commitBtn = null;

    // Listeners are removed through the saved views, since the activity's fields are already null
    // by this point.
    noTaskBtn.setOnClickListener(null);
    noTaskBtn = null;
    notCompleteBtn.setOnClickListener(null);
    notCompleteBtn = null;
    resetBtn.setOnClickListener(null);
    resetBtn = null;
    otherReasonBtn.setOnClickListener(null);
    otherReasonBtn = null;
    commitBtn.setOnClickListener(null);
    commitBtn = null;
    selectPic.setOnClickListener(null);
    selectPic = null;
  }
}
