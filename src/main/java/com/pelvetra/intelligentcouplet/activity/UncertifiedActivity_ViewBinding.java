package com.pelvetra.intelligentcouplet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class UncertifiedActivity_ViewBinding implements Unbinder {
  private UncertifiedActivity target;

  public UncertifiedActivity_ViewBinding(UncertifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UncertifiedActivity_ViewBinding(UncertifiedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", Button.class);
  }

  @Override
  public void unbind() {
    UncertifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.backButton = null;
  }
}
