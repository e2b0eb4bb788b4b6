/*
 * Ties the search activity's list, toolbar, title, search box and refresh layout fields to its
 * layout, and sends clicks on the search button to onViewClicked. The button has no field; only
 * its view is kept, so that unbind can remove its listener. unbind clears every field and works
 * only once.
 */
package com.pelvetra.intelligentcouplet.knowledge.ui.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchKnowledgeActivity_ViewBinding implements Unbinder {
  private SearchKnowledgeActivity target;

  /**
   * The search button view, held only so that unbind can clear its listener.
   */
  private View searchBtnClickListener;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  public SearchKnowledgeActivity_ViewBinding(final SearchKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.search_Layout = Utils.findRequiredViewAsType(source, R.id.search_Layout, "field 'search_Layout'", LinearLayout.class);
    target.orderNoEt = Utils.findRequiredViewAsType(source, R.id.orderNoEt, "field 'orderNoEt'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    searchBtnClickListener = view;
    // The listener drops a click that comes right after another, then calls onViewClicked, which
    // checks the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchKnowledgeActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.search_Layout = null;
    target.orderNoEt = null;
    target.mRefreshLayout = null;

    searchBtnClickListener.setOnClickListener(null);
    searchBtnClickListener = null;
  }
}
