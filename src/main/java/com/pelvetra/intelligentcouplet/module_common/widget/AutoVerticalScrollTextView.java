/*
 * TextSwitcher that cycles through a list of notice strings, sliding each new line in vertically
 * while the old line slides out. setNotices starts a java.util.Timer whose task fires at once and
 * then every 3000 ms. Each firing moves onto the view's UI thread with postDelayed and shows the
 * next string. The TextViews come from makeView through the ViewFactory, and the two FlipAnimation
 * objects are made once in init and put back before each change. cancelTimer stops the timer
 * thread.
 */
package com.pelvetra.intelligentcouplet.module_common.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.pelvetra.intelligentcouplet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 公告通知
 */

public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private FlipAnimation inAnimation;
    private FlipAnimation outAnimation;
    private Context context;
    private List<String> notices = new ArrayList<>();
    /**
     * Keeps counting across setNotices calls and is used modulo the list size. Example: after 5
     * notices have been shown, a new list of 3 starts at 5 % 3 = 2, its third item.
     */
    private int noticeIndex = 0;
    private Timer timer;
    private TimerTask timerTask;

    public AutoVerticalScrollTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    private void init() {
        // The factory has to be set before any setText, because TextSwitcher uses it to build its
        // two child TextViews.
        setFactory(this);
        inAnimation = createAnimation(true, true);
        outAnimation = createAnimation(false, true);
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    private FlipAnimation createAnimation(boolean turnIn, boolean turnUp) {
        FlipAnimation rotation = new FlipAnimation(turnIn, turnUp);
        // Each slide lasts 1200 ms, less than the 3000 ms timer period, so one change ends before
        // the next one begins.
        rotation.setDuration(1200);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    @Override
    public View makeView() {
        TextView view = new TextView(this.context);
        view.setGravity(Gravity.LEFT);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setSingleLine();
        // This replaces the LEFT gravity set above, so the text ends up vertically centered.
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setEllipsize(TextUtils.TruncateAt.END);

        view.setTextColor(getResources().getColor(R.color.content_tv_color));
        return view;
    }

    /**
     * Puts the slide animations back if other code replaced them, so every notice change uses
     * them.
     */
    public void resetAnimations() {
        if (getInAnimation() != inAnimation) {
            setInAnimation(inAnimation);
        }
        if (getOutAnimation() != outAnimation) {
            setOutAnimation(outAnimation);
        }
    }


    public void setNotices(final List<String> notices) {
        // Null or empty input is ignored, and any timer already running keeps showing the old
        // list.
        if (notices == null || notices.size() == 0) {
            return;
        }
        this.notices = notices;
        // The previous task and timer are cancelled first; a cancelled Timer cannot be scheduled
        // again, so a new one is made each time.
        cancelTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, and posting moves the text change onto
                // the view's UI thread.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetAnimations();

                        if (notices.size() > 0) {
                            // Reads the list passed in, not the field. Example with 3 notices:
                            // noticeIndex 0, 1, 2, 3 shows items 0, 1, 2, 0.
                            setText(notices.get(noticeIndex % notices.size()));
                            noticeIndex++;
                        }

                    }
                }, 0);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 3000);
    }

    public void cancelTimer() {
        // 防止重入，导致定时器累计
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Vertical slide done with a Camera. Incoming text moves from one view height away into place,
     * outgoing text moves from its place to one height away, and isUp picks the sign.
     */
    class FlipAnimation extends Animation {
        private Camera camera;
        private float viewWidth;
        private float viewHeight;

        private final boolean isUp;
        private final boolean isIn;

        public FlipAnimation(boolean isIn, boolean isUp) {
            this.isIn = isIn;
            this.isUp = isUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // These are the enclosing switcher's getHeight and getWidth, because Animation has no
            // such methods. The size is read again at each initialize.
            this.viewHeight = getHeight();
            this.viewWidth = getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            final float centerX = viewWidth;
            final float centerY = viewHeight;
            int dir = isUp ? 1 : -1;

            final Matrix matrix = t.getMatrix();
            camera.save();

            if (isIn) {
                // Example with viewHeight 40 and isUp true: the offset is -40 at time 0, -20 at
                // 0.5 and 0 at 1.
                camera.translate(0, dir * viewHeight * (interpolatedTime - 1.0f), 0);
            } else {
                // Uses the same height but runs from 0 at the start to 40 at the end.
                camera.translate(0, dir * viewHeight * (interpolatedTime), 0);
            }

            camera.getMatrix(matrix);
            camera.restore();

            // Shifts the camera transform so it is applied around the point (viewWidth,
            // viewHeight) instead of the origin.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
