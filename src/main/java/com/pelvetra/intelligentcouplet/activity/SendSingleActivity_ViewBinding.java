package com.pelvetra.intelligentcouplet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SendSingleActivity_ViewBinding implements Unbinder {
  private SendSingleActivity target;

  private View view_chooseRl;
  private View view_commitBtn;

  public SendSingleActivity_ViewBinding(SendSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendSingleActivity_ViewBinding(final SendSingleActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.chooseRl, "field 'chooseRl' and method 'onViewClicked'");
    target.chooseRl = Utils.castView(view, R.id.chooseRl, "field 'chooseRl'", RelativeLayout.class);
    view_chooseRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personTv = Utils.findRequiredViewAsType(source, R.id.personTv, "field 'personTv'", TextView.class);
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    view_commitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.chooseRl = null;
    target.personTv = null;
    target.suggestionsEt = null;
    target.recyclerView = null;
    target.commitBtn = null;

    view_chooseRl.setOnClickListener(null);
    view_chooseRl = null;
    view_commitBtn.setOnClickListener(null);
    view_commitBtn = null;
  }
}
