/*
 * Turns single taps on RecyclerView children into item-click callbacks by watching touch events as
 * the RecyclerView intercepts them, so no item view needs its own click listener.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated.sectionAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener itemClickListener;

    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        itemClickListener = listener;
        // The detector reports true only for a single tap-up, so drags, flings and long presses
        // never fire a click.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b){}
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e){}
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // The child lookup comes first, so events outside any child are never fed to the detector.
        // On a tap, returning true intercepts the event.
        if(childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
            //通过回调接口来传出被点击item的view和在adapter中的位置
            itemClickListener.onItemClick(childView, view.getChildLayoutPosition(childView));
            return true;
        }
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
