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
    private int headerHeight;
    private int footerHeight;
    private float downY = -1;
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private OnRefreshListener mOnRefreshListener;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        headerView = createStateView(context, "下拉刷新", height);
        headerHeight = height;
        headerView.setPadding(0, -headerHeight, 0, 0);
        addHeaderView(headerView);
        footerView = createStateView(context, "加载中...", height);
        footerHeight = height;
        footerView.setPadding(0, -footerHeight, 0, 0);
        addFooterView(footerView);
        setOnScrollListener(this);
    }

    private static TextView createStateView(Context context, String text, int height) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        return view;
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
                    headerView.setPadding(0, Math.min(diff - headerHeight, headerHeight), 0, 0);
                    headerView.setText(diff > headerHeight ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isRefreshing && downY >= 0 && (ev.getY() - downY) / 2 > headerHeight
                        && getFirstVisiblePosition() == 0) {
                    isRefreshing = true;
                    headerView.setPadding(0, 0, 0, 0);
                    headerView.setText("正在刷新...");
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onDownPullRefresh();
                    }
                } else if (!isRefreshing) {
                    headerView.setPadding(0, -headerHeight, 0, 0);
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
            footerView.setPadding(0, 0, 0, 0);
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
        headerView.setPadding(0, -headerHeight, 0, 0);
        headerView.setText("下拉刷新");
        isRefreshing = false;
    }

    public void hideFooterView() {
        footerView.setPadding(0, -footerHeight, 0, 0);
        isLoadingMore = false;
    }
}
