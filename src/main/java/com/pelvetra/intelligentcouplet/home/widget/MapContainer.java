/*
 * Container for a map inside a NestedScrollView. While a touch is in progress, it asks the scroll
 * view not to intercept, so drags move the map instead of scrolling the page; it lifts that
 * request on ACTION_UP. setScrollView must be called before the first touch, since
 * onInterceptTouchEvent calls scrollView directly.
 */
package com.pelvetra.intelligentcouplet.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

/**
 * 适用于嵌套在 NestedScrollView 中的地图
 * 需要控制Map控件的滑动
 */
public class MapContainer extends RelativeLayout {

  private NestedScrollView scrollView;

  public MapContainer(Context context) {
    super(context);
  }

  public MapContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  //使得 ScrollView 停止拦截 触摸事件
  public void setScrollView(NestedScrollView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_UP) {
      //允许滑动
      scrollView.requestDisallowInterceptTouchEvent(false);
    } else {
      //禁止滑动
      scrollView.requestDisallowInterceptTouchEvent(true);
    }
    // Never intercepts, so the child map still receives every event.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Consuming the events that reach the container keeps the gesture's later events coming here.
    return true;
  }
}
