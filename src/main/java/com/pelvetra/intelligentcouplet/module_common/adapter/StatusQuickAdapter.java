/*
 * Abstract base adapter that adds a loading, no-data and network-error status layout as the list's
 * empty view. The layout is inflated lazily from the current activity in ActivityStack. If no
 * activity is current yet, every status view stays null and setNewData or showEmptyView tries
 * again later. showLoading clears the data and shows the spinner. setNewData hides the spinner and
 * shows or hides the empty view by the list's size. The retry button shows only after a listener
 * is attached. Subclasses still supply convert.
 */
package com.pelvetra.intelligentcouplet.module_common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityStack;

import java.util.List;

public abstract class StatusQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Root of the inflated status layout. The three views and the button below are its children,
     * and all stay null until inflation succeeds.
     */
    private View statusView;
    private View loadingView;
    private View emptyView;
    private View errorView;

    private TextView retryButton;

    public StatusQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
        initStatusViews();
    }

    public StatusQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        initStatusViews();
    }

    public void initStatusViews() {
        // Inflates at most once. With no current activity it returns and leaves everything null,
        // which is why the other methods check for null first.
        if (statusView != null || ActivityStack.getInstance().getCurrentActivity() == null) return;
        statusView = LayoutInflater.from(ActivityStack.getInstance().getCurrentActivity()).inflate(R.layout.view_load_status, null);
        loadingView = statusView.findViewById(R.id.view_loading);
        emptyView = statusView.findViewById(R.id.view_nodata);
        errorView = statusView.findViewById(R.id.view_network_error);
        retryButton = statusView.findViewById(R.id.btn_load);

        setEmptyView(statusView);
        setHeaderAndEmpty(true);
        // Only error, empty and retry are hidden, so the loading view keeps the visibility its
        // layout gives it.
        hideStatusViews();
    }

    private void hideStatusViews() {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    public void hideLoading() {
        if (loadingView == null) return;
        loadingView.setVisibility(View.GONE);
    }

    public void showLoading() {
        // Clearing the data first also makes setNewData hide the spinner and show the empty view.
        // The lines below then swap the empty view back out for the loading view.
        setNewData(null);
        if (statusView == null || (getData() != null && getData().size() != 0)) return;
        hideStatusViews();
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNewData(List<T> data) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            // A null or empty list counts as no data.
            if (data == null || data.size() == 0)
                emptyView.setVisibility(View.VISIBLE);
            else
                emptyView.setVisibility(View.GONE);
        }

        super.setNewData(data);

        // Retries inflation when the adapter was built before any activity was current. The new
        // views start with the empty view hidden.
        if (loadingView == null)
            initStatusViews();
    }

    /** The status views as the list's empty view (nothing shown until a load ends). */
    public void initEmptyView() {
        initStatusViews();
    }

    /** Shows the "no data" view. */
    public void showEmptyView() {
        initStatusViews();
        if (statusView == null) return;
        hideStatusViews();
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /** Empties the list. */
    public void clearData() {
        // Clears the list in place and leaves the status views as they were.
        if (getData() != null) {
            getData().clear();
        }
        notifyDataSetChanged();
    }

    public void setOnHeavyLoadListener(View.OnClickListener listener) {
        // The button becomes visible only here. Any later hideStatusViews call hides it again.
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(listener);
        }
    }
}
