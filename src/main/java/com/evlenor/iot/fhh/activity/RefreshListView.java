package com.evlenor.iot.fhh.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.iot.fhh.activity.interfaces.OnRefreshListener;

/**
 * ListView with a pull-down header and a load-more footer. The header is the list's first row, so
 * item positions run one ahead of the data. Pulling the first row down past the header height
 * calls onDownPullRefresh; scrolling to the last row calls onLoadingMore. The listener ends either
 * state with hideHeaderView / hideFooterView.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    private TextView headerView;
    private TextView footerView;
    private int textHeight;
    private int padding;
    private float downY = -1;
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private OnRefreshListener mOnRefreshListener;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        headerView = createStateView(context, "下拉刷新");
        addHeaderView(headerView);
        footerView = createStateView(context, "加载中...");
        addFooterView(footerView);
        // Both start hidden: a top padding of minus the text height folds them to no height.
        textHeight = headerView.getMeasuredHeight();
        hideState(headerView);
        hideState(footerView);
        setOnScrollListener(this);
    }

    private static TextView createStateView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        view.measure(0, 0);
        return view;
    }

    private void showState(TextView view) {
        view.setPadding(0, padding, 0, padding);
    }

    private void hideState(TextView view) {
        view.setPadding(0, -textHeight, 0, 0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = ev.getY();
                }
                int diff = (int) ((ev.getY() - downY) / 2);
                if (!isRefreshing && getFirstVisiblePosition() == 0 && diff > 0) {
                    headerView.setPadding(0, Math.min(diff, textHeight + 2 * padding) - textHeight, 0, 0);
                    headerView.setText(diff > textHeight + 2 * padding ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isRefreshing && downY >= 0 && (ev.getY() - downY) / 2 > textHeight + 2 * padding
                        && getFirstVisiblePosition() == 0) {
                    isRefreshing = true;
                    showState(headerView);
                    headerView.setText("正在刷新...");
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onDownPullRefresh();
                    }
                } else if (!isRefreshing) {
                    hideState(headerView);
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                && !isLoadingMore && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1) {
            isLoadingMore = true;
            showState(footerView);
            setSelection(getCount() - 1);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onLoadingMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void hideHeaderView() {
        hideState(headerView);
        headerView.setText("下拉刷新");
        isRefreshing = false;
    }

    public void hideFooterView() {
        hideState(footerView);
        isLoadingMore = false;
    }
}
