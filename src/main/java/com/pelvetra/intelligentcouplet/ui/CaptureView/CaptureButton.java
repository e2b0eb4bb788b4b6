/*
 * Draws a round capture button and moves it from idle to pressed to complete on each touch-down,
 * passing the new state to the listener when capture starts and when it stops. The two-argument
 * constructor derives every size from one diameter, and onDraw paints from the current state and
 * radii. ValueAnimators change those radii and call invalidate, so each frame redraws. Only reset
 * leaves the complete state, and it posts its work to the view's message queue.
 */
package com.pelvetra.intelligentcouplet.ui.CaptureView;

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

import com.pelvetra.intelligentcouplet.util.Utils;

/**
 * 拍照和录制按钮
 */

public class CaptureButton extends View {

    //按钮状态
    public final static int STATE_IDLE = 0X001;   //空闲状态
    /**
     * A tap in this state stops capture, and the state moves to STATE_COMPLETE.
     */
    public final static int STATE_PRESS = 0X002; //点击状态或按住状态
    /**
     * Touches are ignored in this state until reset is called.
     */
    public final static int STATE_COMPLETE = 0X003; //录制完成或拍照完成
    //当前按钮状态
    private int state;


    /**
     * Has an alpha of 0xEE, so the outer disc is slightly see-through.
     */
    private int outside_color = 0xEEDCDCDC; //外部圆环颜色
    private int inside_color = 0xFFFFFFFF;    //内圆颜色

    /**
     * Animated by startRecordAnimation; button_radius keeps the resting value to return to.
     */
    private float button_outside_radius;    //外圆半径
    /**
     * Animated by both animations; rests at 0.75 of button_radius.
     */
    private float button_inside_radius;     //内圆半径
    private float button_radius;            //半径
    private int button_size;                //按钮大小
    /**
     * The diameter that all other sizes are derived from.
     */
    private int size = Utils.dip2Px(76);  //默认直径为76
    private float center_X; //中心X
    private float center_Y; //中心Y


    /**
     * Margin added on each side of the button, so the view is wider than the button.
     */
    private int outside_add_size;   //外圆环半径的基础上加上的大小
    /**
     * How far the inner circle shrinks while pressed.
     */
    private int inside_reduce_size; //内圆环半径的基础上减去的大小（短按缩小的大小）

    /**
     * Circle bounds inset by half the stroke width, so a ring drawn with that stroke would stay
     * inside the view.
     */
    private RectF rectF;    //矩形(画圆环的时候)

    private Paint mPaint;

    private float strokeWidth;  //圆环宽度
    private float event_Y;


    Canvas mCanvas;

    /**
     * Gets the new state when capture starts or stops; may be null, and each call checks for that.
     */
    private CaptureListener listener;

    public CaptureButton(Context context) {
        super(context);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor sets the sizes, paint and state, so the view must be created with
     * attributes, as from a layout.
     */
    public CaptureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        //记录按钮完整大小，外圆半径，内圆半径
        this.button_size = size;
        // Example: size 80 gives button_radius 40, an outer radius of 40 and an inner radius of
        // 30.
        button_radius = size / 2.0f;
        button_outside_radius = button_radius;
        button_inside_radius = button_radius * 0.75f;
        // Integer division: 80 / 15 gives a stroke of 5, not 5.33.
        strokeWidth = size / 15;

        //外部圆环的半径，内部圆环半径
        outside_add_size = size / 5;
        // With size 80 this gives a 16 px margin and a 10 px shrink, so a press takes the inner
        // radius from 30 to 20.
        inside_reduce_size = size / 8;

        //画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        //初始化状态为：STATE_IDLE（空闲状态）

        state = STATE_IDLE;

        // Integer division before storing: (80 + 16 * 2) / 2 = 56, the middle of a 112 px view.
        center_X = (button_size + outside_add_size * 2) / 2;
        center_Y = (button_size + outside_add_size * 2) / 2;

        //外部圆环矩形
        rectF = new RectF(center_X - (button_radius + outside_add_size - strokeWidth / 2),
                center_Y - (button_radius + outside_add_size - strokeWidth / 2),
                center_X + (button_radius + outside_add_size - strokeWidth / 2),
                center_Y + (button_radius + outside_add_size - strokeWidth / 2));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure spec and sets a fixed square of diameter plus both margins,
        // 112 x 112 for size 80.
        setMeasuredDimension(button_size + outside_add_size * 2, button_size + outside_add_size * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset to FILL on each draw because the complete branch leaves the paint set to STROKE.
        mPaint.setStyle(Paint.Style.FILL);

        //Draw outside circle
        //绘制内部和外部圆环
        if (state == STATE_COMPLETE) {
            //绘制外部圆环
            mPaint.setColor(outside_color);
            // The complete state draws no inner circle, only a disc 5 dp larger than the outer
            // radius.
            canvas.drawCircle(center_X,
                    center_Y,
                    button_outside_radius + Utils.dip2Px(5), mPaint);
            mPaint.setColor(outside_color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Utils.dip2Px(1));
            // A 1 dp ring 7 dp out, leaving a 2 dp gap around the disc.
            canvas.drawCircle(center_X,
                    center_Y,
                    button_outside_radius + Utils.dip2Px(7), mPaint);
        } else {
            //绘制外圆
            mPaint.setColor(outside_color);
            // Idle and pressed states both draw a filled outer disc with the inner disc on top;
            // pressed differs only by the smaller inner radius.
            canvas.drawCircle(center_X,
                    center_Y, button_outside_radius, mPaint);

            //绘制内圆
            mPaint.setColor(inside_color);
            canvas.drawCircle(center_X,
                    center_Y, button_inside_radius, mPaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the down event changes state, so each tap moves one step whatever the move or up
        // events do.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前的按下状态，然后对状态进行更新
            event_Y = event.getY();

            //如果按钮当前为按下状态，点击后完成拍摄
            if (state == STATE_PRESS) {
                // Set before postInvalidate and the callback, so both see the complete state.
                state = STATE_COMPLETE;
                //请求重新绘制
                postInvalidate();
                if (listener != null) {
                    listener.stopCapture(state);
                }
                //如果按钮当前状态为空闲状态，点击后开始拍摄
            } else if (state == STATE_IDLE) {
                // The shrink animation starts from the current inner radius, not from a fixed
                // value.
                state = STATE_PRESS;
                //在开始拍摄的时候，对当前的内圆进行圆形缩小的动画
                recordAnimation(button_inside_radius, button_inside_radius - inside_reduce_size);
                //开始拍摄，监听执行
                if (listener != null) {
                    listener.startCapture(state);
                }
            }
        }
        // Consumes every event, so this view keeps getting the rest of each gesture.
        return true;
    }

    /**
     * 开始拍摄
     */
    private void startCaptureAnimation() {
        //画内圆
        mPaint.setColor(inside_color);
        mCanvas.drawCircle(center_X, center_Y, button_inside_radius, mPaint);
        //画外圆
        mPaint.setColor(outside_color);
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(center_X, center_Y, button_inside_radius + 20, mPaint);
        //画圆环
        mPaint.setColor(inside_color);
        mCanvas.drawCircle(center_X, center_Y, button_inside_radius + 30, mPaint);
        invalidate();
    }

    /**
     * Animates only the inner radius, over 100 ms, and redraws on each frame.
     */
    private void recordAnimation(float inside_start, float inside_end) {

        ValueAnimator inside_anim = ValueAnimator.ofFloat(inside_start, inside_end);

        inside_anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Overwrites the field used by onDraw, so the last frame leaves the radius at
                // inside_end.
                button_inside_radius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        set.playTogether(inside_anim);
        set.setDuration(100);
        set.start();
    }

    /**
     * Animates the outer and inner radii together over 100 ms, as used by reset to return to the
     * resting sizes.
     */
    private void startRecordAnimation(float outside_start, float outside_end, float inside_start, float inside_end) {
        ValueAnimator outside_anim = ValueAnimator.ofFloat(outside_start, outside_end);
        ValueAnimator inside_anim = ValueAnimator.ofFloat(inside_start, inside_end);

        outside_anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                button_outside_radius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        inside_anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                button_inside_radius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // With playTogether and one duration, both radii reach their end values on the same frame.
        set.playTogether(outside_anim, inside_anim);
        set.setDuration(100);
        set.start();
    }

    public void setCaptureListener(CaptureListener captureListener) {
        this.listener = captureListener;
    }

    /**
     * Accepts only the three state constants; any other value is ignored.
     */
    public void reset(final int mState) {
        // Posting runs the change on the UI thread, after any work already queued there.
        post(new Runnable() {
            @Override
            public void run() {
                // Going back to idle animates both radii from where they are to the resting sizes:
                // outer to button_radius and inner to 0.75 of it.
                if (mState == STATE_IDLE) {    //重置为空闲状态
                    //重置当前状态
                    state = STATE_IDLE;
                    //重试后恢复原状
                    startRecordAnimation(button_outside_radius, button_radius,
                            button_inside_radius, button_radius * 0.75f);
                } else if (mState == STATE_PRESS) { //重置为按下状态
                    //重置当前状态
                    state = STATE_PRESS;
                    //缩小内圆
                    recordAnimation(button_inside_radius, button_radius * 0.75f - inside_reduce_size);
                } else if(mState == STATE_COMPLETE){    //重置为完成状态
                    //重置当前状态
                    state = STATE_COMPLETE;
                    // Complete needs no animation, because onDraw picks its shape from the state
                    // alone.
                    invalidate();   //重新绘制按钮
                }
            }
        });
    }
}
