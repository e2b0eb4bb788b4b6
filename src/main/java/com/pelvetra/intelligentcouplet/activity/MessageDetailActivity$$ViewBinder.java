/*
 * Looks up the toolbar title, the toolbar and the frame container by id in the given source, then
 * casts each into the matching field of the message detail screen. A required lookup throws when
 * its id is absent.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class MessageDetailActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.frameLayout, "field 'mContainer'");
  }

  /**
   * Clears the same three fields so the screen's views can be released after unbinding.
   */
  @Override public void unbind(T target)
  {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mContainer = null;
  }
}
