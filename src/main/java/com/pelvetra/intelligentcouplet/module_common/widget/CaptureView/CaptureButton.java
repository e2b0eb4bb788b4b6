/*
 * Draws a round capture button, a ring-coloured disk with a white core, and moves it through three
 * states: 1 idle, 2 pressed, 3 recording. A touch-down moves state 1 to 2, which shrinks the core
 * with a short animation and calls onStartRecord. A touch-down in state 2 moves to 3, which
 * redraws a wider halo and calls onStopRecord; touches in state 3 change nothing. setButtonState
 * lets the owner force any of the three states from outside. onDraw reads the state field and the
 * radii, while the touch handler and the animators write them.
 */
package com.pelvetra.intelligentcouplet.module_common.widget.CaptureView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

/**
 * ================================================
 * 拍照按钮，按下时根据当前状态切换到下一个状态
 * ================================================
 */

public class CaptureButton extends View {

    private int ringColor = 0xeedcdcdc;// 底部圆环的颜色
    private int innerColor = 0xffffffff;// 内部芯的颜色

    private float radius;// 按钮半径
    private float outerRadius;// 底部圆环外部半径
    private float innerRadius;// 内部芯的半径
    private float strokeWidth;// 底部圆环的宽度
    private int ringPadding;// 底部圆环边的宽度
    private RectF bounds;// 矩形边框

    private float touchY;// touch的Y坐标
    private int baseSize;// 按钮的尺寸
    private int buttonSize = DensityUtil.dpToPx(76);// 按钮的尺寸

    private int state;// 当前按钮状态


    private int animDistance;// 动动画距离差
    private Paint paint;

    private float centerX;// 中心坐标
    private float centerY;

    public CaptureButton(Context context) {
        super(context);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is the only constructor that sets the sizes and the Paint, and it does so after
     * delegating to the three-argument constructor.
     */
    public CaptureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // 赋值
        baseSize = buttonSize;
        // Every size below is a fraction of buttonSize. For example, a buttonSize of 228 px gives
        // radius 114, a core of 85.5, a padding of 45 (228/5 truncated) and an animDistance of 28
        // (228/8 truncated).
        radius = buttonSize / 2f;
        outerRadius = radius;
        innerRadius = radius * 0.75f;
        // Integer division runs before the float widening, so 228/15 gives 15, not 15.2.
        strokeWidth = buttonSize / 15;
        ringPadding = buttonSize / 5;
        animDistance = buttonSize / 8;

        paint = new Paint();
        paint.setAntiAlias(true);
        // 按钮一开始为拍照状态
        state = 1;

        // baseSize and ringPadding are ints, so the centre is truncated. For example, (228 + 90) /
        // 2 gives 159, the middle of the measured square.
        centerX = (baseSize + ringPadding * 2) / 2;
        centerY = (baseSize + ringPadding * 2) / 2;

        // The square's half-side is radius + ringPadding - strokeWidth/2. It therefore sits on the
        // centre line of a stroke of width strokeWidth whose outer edge touches radius +
        // ringPadding.
        bounds = new RectF(
                centerX - (radius + ringPadding - strokeWidth / 2),
                centerY - (radius + ringPadding - strokeWidth / 2),
                centerX + (radius + ringPadding - strokeWidth / 2),
                centerY + (radius + ringPadding - strokeWidth / 2));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure specs from the parent are ignored. The view is always a square of baseSize
        // plus ringPadding on each side, which leaves room for the larger halo circles drawn in
        // state 3.
        setMeasuredDimension(baseSize + ringPadding * 2, baseSize + ringPadding * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The fill style is reset on every draw because the state 3 branch leaves the shared Paint
        // in STROKE mode.
        paint.setStyle(Paint.Style.FILL);
        // In state 3 no core is drawn. A filled disk 5 dp beyond outerRadius is drawn, then a 1 dp
        // outline 7 dp beyond it.
        if (state == 3) {
            // 录制状态
            paint.setColor(ringColor);
            // 第一层
            canvas.drawCircle(centerX, centerY,
                    outerRadius + DensityUtil.dpToPx(5), paint);

            // 第二层
            paint.setColor(ringColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DensityUtil.dpToPx(1));
            canvas.drawCircle(centerX, centerY,
                    outerRadius + DensityUtil.dpToPx(7), paint);

        } else {
            // 拍照状态
            paint.setColor(ringColor);
            // States 1 and 2 share this branch and differ only in the current innerRadius, which
            // the animators change.
            canvas.drawCircle(centerX, centerY, outerRadius, paint);

            paint.setColor(innerColor);
            canvas.drawCircle(centerX, centerY, innerRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按钮当前状态
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();

                // Only ACTION_DOWN advances the state, so a single press moves exactly one step.
                // The listener receives the new state value.
                if (state == 2) {
                    // 进入录制状态
                    state = 3;
                    postInvalidate();
                    if (captureListener != null) {
                        captureListener.onStopRecord(state);
                    }
                } else if (state == 1) {
                    // 按钮处于拍照状态
                    state = 2;
                    // The shrink starts from the current core radius. With radius 114 and
                    // animDistance 28, the core goes from 85.5 to 57.5 over 100 ms.
                    animateInnerRadius(innerRadius, innerRadius - animDistance);
                    if (captureListener != null) {
                        captureListener.onStartRecord(state);
                    }

                }
                break;

            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Runs a 100 ms animation of the core radius. Each frame writes innerRadius and invalidates,
     * so onDraw shows the intermediate sizes.
     */
    private void animateInnerRadius(float fromRadius, float toRadius) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromRadius, toRadius);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.playTogether(valueAnimator);
        animatorSet.setDuration(100);
        animatorSet.start();
    }

    /**
     * Animates the ring and the core together over 100 ms, both from their current values.
     * setButtonState uses it to restore the idle sizes.
     */
    private void animateRadii(float fromOuterRadius, float toOuterRadius, float fromInnerRadius, float toInnerRadius) {
        ValueAnimator outerAnimator = ValueAnimator.ofFloat(fromOuterRadius, toOuterRadius);
        ValueAnimator innerAnimator = ValueAnimator.ofFloat(fromInnerRadius, toInnerRadius);

        outerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                outerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        innerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.playTogether(outerAnimator, innerAnimator);
        animatorSet.setDuration(100);
        animatorSet.start();
    }


    /**
     * This listener is called only from touch-down transitions, not from setButtonState.
     */
    private CaptureListener captureListener;// 按钮回调接口

    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }


    /**
     * 设置按钮状态
     *
     * @param state 1 恢复原始状态，2 按下状态，3 录制状态
     */
    public void setButtonState(final int state) {
        // The change is posted to the view's message queue, so it runs on the UI thread even when
        // called from elsewhere. Values other than 1, 2 and 3 are ignored.
        post(new Runnable() {
            @Override
            public void run() {

                if (state == 1) {
                    CaptureButton.this.state = 1;
                    // Returns the ring to the full radius and the core to 0.75 of it, the sizes
                    // set in the constructor.
                    animateRadii(outerRadius, radius, innerRadius, radius * 0.75f);
                } else if (state == 2) {
                    CaptureButton.this.state = 2;
                    // Shrinks to the pressed size from wherever the core is, so repeated calls
                    // end at the same radius.
                    animateInnerRadius(innerRadius, radius * 0.75f - animDistance);
                } else if (state == 3) {
                    // State 3 has no animation. Its halo depends only on outerRadius, so a redraw
                    // is enough.
                    CaptureButton.this.state = 3;
                    invalidate();
                }
            }
        });

    }


}
