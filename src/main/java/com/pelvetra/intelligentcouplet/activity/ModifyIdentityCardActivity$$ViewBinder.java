/*
 * Binds ModifyIdentityCardActivity's toolbar, title, ID-card input and submit button from the
 * layout into the activity's fields, following ButterKnife's ViewBinder contract. bind resolves
 * each id in the source and casts the view to the field's type; a missing id or wrong type fails
 * with the quoted description. unbind clears those four fields to null, and the submit button's
 * click is forwarded to onViewClicked.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class ModifyIdentityCardActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.ModifyIdentityCardActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = ((Toolbar)finder.castView(view, R.id.toolbar, "field 'toolbar'"));
    view = (View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = ((TextView)finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'"));
    view = (View)finder.findRequiredView(source, R.id.identityCardET, "field 'identityCardET'");
    target.identityCardET = ((EditText)finder.castView(view, R.id.identityCardET, "field 'identityCardET'"));
    view = (View)finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = ((Button)finder.castView(view, R.id.submitBtn, "field 'submitBtn'"));
    // The debounced listener suppresses rapid repeat taps, so one burst of clicks leads to at most
    // one onViewClicked call and therefore at most one submit request.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
          target.onViewClicked(clickedView);
      }
    });
  }

  public void unbind(T target)
  {
    target.toolbar = null;
    target.toolbar_title = null;
    target.identityCardET = null;
    target.submitBtn = null;
  }
}
