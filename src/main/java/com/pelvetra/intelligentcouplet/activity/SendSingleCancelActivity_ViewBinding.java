package com.pelvetra.intelligentcouplet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SendSingleCancelActivity_ViewBinding implements Unbinder {
  private SendSingleCancelActivity target;

  private View view_noTaskBtn;
  private View view_notCompleteBtn;
  private View view_resetBtn;
  private View view_otherReasonBtn;
  private View view_iv;

  public SendSingleCancelActivity_ViewBinding(SendSingleCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendSingleCancelActivity_ViewBinding(final SendSingleCancelActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.noTaskBtn, "field 'noTaskBtn' and method 'onViewClicked'");
    target.noTaskBtn = Utils.castView(view, R.id.noTaskBtn, "field 'noTaskBtn'", Button.class);
    view_noTaskBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notCompleteBtn, "field 'notCompleteBtn' and method 'onViewClicked'");
    target.notCompleteBtn = Utils.castView(view, R.id.notCompleteBtn, "field 'notCompleteBtn'", Button.class);
    view_notCompleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'onViewClicked'");
    target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", Button.class);
    view_resetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherReasonBtn, "field 'otherReasonBtn' and method 'onViewClicked'");
    target.otherReasonBtn = Utils.castView(view, R.id.otherReasonBtn, "field 'otherReasonBtn'", Button.class);
    view_otherReasonBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked1'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    view_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendSingleCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.noTaskBtn = null;
    target.notCompleteBtn = null;
    target.resetBtn = null;
    target.otherReasonBtn = null;
    target.suggestionsEt = null;
    target.iv = null;

    view_noTaskBtn.setOnClickListener(null);
    view_noTaskBtn = null;
    view_notCompleteBtn.setOnClickListener(null);
    view_notCompleteBtn = null;
    view_resetBtn.setOnClickListener(null);
    view_resetBtn = null;
    view_otherReasonBtn.setOnClickListener(null);
    view_otherReasonBtn = null;
    view_iv.setOnClickListener(null);
    view_iv = null;
  }
}
