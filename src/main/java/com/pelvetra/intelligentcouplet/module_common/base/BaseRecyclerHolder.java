/*
 * Row holder that caches child views by id in a SparseArray so repeated lookups during binding
 * skip findViewById; the setters return the holder so calls can be chained.
 */
package com.pelvetra.intelligentcouplet.module_common.base;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
  private SparseArray<View> views;
  private Context context;

  protected BaseRecyclerHolder(Context context, View itemView) {
    super(itemView);
    this.context = context;
    this.views = new SparseArray<>(8);
  }

  public static BaseRecyclerHolder create(Context context, View itemView) {
    return new BaseRecyclerHolder(context, itemView);
  }

  public <T extends View> T getView(int viewId) {
    View view = views.get(viewId);
    // An id not found is looked up again on each call, since the stored null reads back as absent.
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
    // assignment.
    return (T) view;
  }

  public BaseRecyclerHolder setText2(int viewId, String text) {
    TextView textView = getView(viewId);
    textView.setText(text);
    return this;
  }

  public BaseRecyclerHolder setImageResource2(int viewId, int resId) {
    ImageView view = getView(viewId);
    view.setImageResource(resId);
    return this;
  }

  public void setItemVisible(boolean visible) {
    // The cast assumes the row was inflated against its RecyclerView parent. Hiding sets GONE and
    // zero size; showing restores wrap-content height and full width, not the layout's original
    // sizes.
    RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    if (visible) {
      param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
      param.width = RecyclerView.LayoutParams.MATCH_PARENT;
      itemView.setVisibility(View.VISIBLE);
    } else {
      itemView.setVisibility(View.GONE);
      param.height = 0;
      param.width = 0;
    }
    itemView.setLayoutParams(param);
  }

  public void setViewVisibility(int viewId, int visibility) {
    View view = getView(viewId);
    view.setVisibility(visibility);
  }
}
