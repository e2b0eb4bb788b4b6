/*
 * Shows concentric ripples: rippleCount child circles are centred in this layout, and each grows
 * from its laid-out size to scaleRatio times that size while fading out, repeating forever. Every
 * circle's loop starts delayStep later than the previous one, so the circles are spread over one
 * duration. The settings come from XML attributes and are fixed when the view is built.
 * startRipples makes the circles visible and starts the shared AnimatorSet, and stopRipples ends
 * it; the running flag keeps the two calls paired.
 */
package com.pelvetra.intelligentcouplet.module_common.widget.CaptureView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.pelvetra.intelligentcouplet.R;

import java.util.ArrayList;

public class RippleLayout extends RelativeLayout {

    private final static int DEFAULT_COLOR = Color.rgb(220, 220, 220);


    private int color = DEFAULT_COLOR;
    private float inset = 0;
    /**
     * Used in pixels for the child size. The XML value is read through getDimension.
     */
    private float maxRadius = 60; //maximum radius of ripples
    private int duration; //millisecond
    private LayoutParams layoutParams;
    private AnimatorSet animatorSet;
    private ArrayList<Animator> animators;
    private int rippleCount; //ripple count
    private int delayStep; //millisecond
    private boolean running = false; //whether the animatorSet is running
    private float scaleRatio; //scale ratio of the maximum radius to initial radius
    private Paint paint; //paint of the ripple


    public RippleLayout(Context context) {
        super(context);
        paint = new Paint();
        animatorSet = new AnimatorSet();
        animators = new ArrayList<Animator>();
        init(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        animatorSet = new AnimatorSet();
        animators = new ArrayList<Animator>();
        init(context, attrs);
    }

    public RippleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        animatorSet = new AnimatorSet();
        animators = new ArrayList<Animator>();
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // In the layout editor nothing is read or created, so no circles exist there.
        if (isInEditMode()) return;
        // Without attributes, rippleCount and duration stay 0, so no circles are added.
        if (attrs != null) readAttributes(context, attrs);
        initPaint();
        initLayoutParams();
        createRipples();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The attributes are read by index within the RippleLayout styleable: 0 colour, 1
        // duration, 2 maximum radius, 3 count, 4 scale, 5 inset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleLayout);
        color = typedArray.getColor(0, DEFAULT_COLOR);
        inset = typedArray.getDimension(5, 0);
        maxRadius = typedArray.getDimension(2,60);
        duration = typedArray.getInt(1, 3000);
        rippleCount =typedArray.getInt(3,2);
        scaleRatio =typedArray.getFloat(4,4);
        typedArray.recycle();
    }



    private void initPaint() {
        // This replaces the Paint made in the constructor. It must run after readAttributes so
        // that it picks up the configured colour.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private void initLayoutParams() {
        // For example, a maximum radius of 60 and an inset of 10 give 140 px circles. All children
        // share this one params object.
        int rippleSize = (int) ((maxRadius + inset) * 2);
        layoutParams = new LayoutParams(rippleSize, rippleSize);
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);
    }

    private void computeDelay(){
        // With no ripples the step is zero. With the defaults, 3000 / 2 gives a step of 1500 ms,
        // using integer division.
        delayStep = rippleCount > 0 ? duration / rippleCount : 0;
    }
    private void createRipples() {
        // The delay has to be computed before createAnimators, which multiplies it by each
        // circle's index.
        computeDelay();
        configureAnimatorSet();

        for (int i = 0; i < rippleCount; i++) {
            RippleCircle rippleCircle = new RippleCircle(getContext());
            addView(rippleCircle, layoutParams);
            createAnimators(rippleCircle, i);
        }

        // The set is filled only after the loop, because each pass adds three animators per
        // circle.
        animatorSet.playTogether(animators);
    }

    private void configureAnimatorSet() {
        // Setting a duration and an interpolator on the AnimatorSet applies them to every child
        // animator.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

    }

    /**
     * The delay parameter is the circle's index, not a time. For example, with a step of 1500 ms,
     * index 1 starts 1500 ms after index 0.
     */
    private void createAnimators(RippleCircle rippleCircle, int delay) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleCircle, "scaleX", 1.f, scaleRatio);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
        scaleXAnimator.setStartDelay(delayStep * delay);
        scaleXAnimator.setDuration(duration);
        animators.add(scaleXAnimator);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleCircle, "scaleY", 1.f, scaleRatio);
        scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setStartDelay(delayStep * delay);
        scaleYAnimator.setDuration(duration);
        animators.add(scaleYAnimator);

        // The fade runs over the same duration and delay as the scaling, so each circle is fully
        // transparent when it reaches full size, then restarts.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleCircle, "alpha", 1.f, 0f);
        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setDuration(duration);
        alphaAnimator.setStartDelay(delay * delayStep);
        animators.add(alphaAnimator);
    }

    public void startRipples(){
        if (!isRunning()) {
            // The circles are created invisible and are shown only here, so nothing appears before
            // the first start.
            showChildren();
            animatorSet.start();
            running = true;
        }

    }

    private void showChildren(){
        for(int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RippleCircle) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    public void stopRipples(){
        if (isRunning()) {
            // The circles are not hidden again here; only the animation ends and the flag is
            // cleared.
            animatorSet.end();
            running = false;
        }
    }

    public boolean isRunning(){
        return this.running;
    }


    /**
     * 单个涟漪圆，开始动画前不可见
     */
    private class RippleCircle extends View {

        public RippleCircle(Context context) {
            super(context);
            // A non-static inner class, so it draws with the layout's paint and inset.
            this.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = this.getWidth();
            int height = this.getHeight();
            // With a 140 px square and an inset of 10, the circle is centred at (70, 70) with
            // radius 60, the configured maximum radius.
            int radius = Math.min(width, height) / 2;
            canvas.drawCircle(radius, radius, radius - inset, paint);
        }
    }
}
