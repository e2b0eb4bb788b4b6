/*
 * Draws a circular progress gauge: a thin full ring as the track, a thicker gradient arc for
 * progress on a 0 to 100 scale, and a round dot marking the start at twelve o'clock. The
 * constructor reads colours and sizes from the view's styled attributes and builds the paints
 * once. onMeasure sizes the view from the radius when the parent does not fix it. onDraw renders
 * the current progress field, and setProgressAnimated moves that field toward a target, redrawing
 * on every frame.
 */
package com.pelvetra.intelligentcouplet.mine.widget.chart;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvetra.intelligentcouplet.R;

//绘制自定义圆形仪表盘
public class AnalyzeCircleChart extends View {
    private Context context;

    private RectF arcBounds;
    private Paint progressPaint;
    private Paint dotPaint;
    private Paint trackPaint;

    private int progressColor;
    private int strokeWidth;//仪表盘的厚度
    private int radius;//仪表盘的半径
    private int gradientStartColor;
    private int gradientEndColor;

    /**
     * Scale for the sweep in onDraw, where 100 fills the ring; only the animator's update listener
     * changes it.
     */
    private float progress = 0;//仪表盘读数

    private ValueAnimator progressAnimator;

    public AnalyzeCircleChart(Context context) {
        this(context, null);
    }

    public AnalyzeCircleChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 25dp at density 1.5 gives 37.5 + 0.5 = 38.
        return (int) (dp * scale + 0.5f);
    }

    public AnalyzeCircleChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // Attributes are read by index with defaults of a 20dp stroke, a 100dp radius and resource
        // colours; recycle must follow the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnalyzeCircleChart, defStyleAttr, 0);

        progressColor = typedArray.getColor(2,ContextCompat.getColor(this.context,R.color.red));

        strokeWidth = typedArray.getDimensionPixelSize(5, dpToPx(context,20));

        radius = typedArray.getDimensionPixelSize(6, dpToPx(context,100));

        gradientStartColor = typedArray.getColor(4,ContextCompat.getColor(this.context,R.color.immersive_color));

        gradientEndColor = typedArray.getColor(3,ContextCompat.getColor(this.context,R.color.immersive_color));

        typedArray.recycle();

        initPaints();
    }

    private void initPaints() {
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(gradientStartColor);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        // The track uses half the progress stroke width, so the progress arc overlaps it on both
        // sides.
        trackPaint.setStrokeWidth(strokeWidth / 2);
        trackPaint.setColor(progressColor);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        arcBounds = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureDimension(widthMeasureSpec);
        int height = measureDimension(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureDimension(int measureSpec) {
        int measureMode = MeasureSpec.getMode(measureSpec);
        int measureSize = MeasureSpec.getSize(measureSpec);

        // AT_MOST caps the natural 2 × radius size: radius 200px under AT_MOST 300 gives 300,
        // UNSPECIFIED gives 400, and EXACTLY takes the parent's size.
        if (measureMode != MeasureSpec.EXACTLY) {
            int resultSize = radius * 2;
            if (measureMode == MeasureSpec.AT_MOST) {
                resultSize = Math.min(resultSize, measureSize);
            }
            return resultSize;
        } else {
            return measureSize;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Turning the canvas by -90 degrees makes angle 0 point up, so both arcs and the gradient
        // shader start at twelve o'clock and sweep clockwise.
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2);

        // Insetting by half the stroke keeps the thick stroke inside the circle of the given
        // radius.
        arcBounds.set(getWidth() / 2 - radius + strokeWidth/2,
                getHeight() / 2 - radius + strokeWidth/2,
                getWidth() / 2 + radius - strokeWidth/2,
                getHeight() / 2 + radius - strokeWidth/2);

        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);

        //以圆心为中心，用渐变的开始和结束颜色设置进度画笔
        progressPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, gradientStartColor, gradientEndColor));

        // The sweep is proportional to progress: 25 gives 90 degrees.
        canvas.drawArc(arcBounds, 0, 360 * progress / 100, false, progressPaint);

        // Rotating back lets the dot be placed in normal coordinates, on the ring's centre line at
        // the top, where the arc begins.
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);

        canvas.drawCircle(getWidth() / 2, getHeight() / 2 - radius + strokeWidth / 2, strokeWidth / 2, dotPaint);
    }

    /**
     * 调用这个方法 实现进度条从当前进度到 progress 的过程
     * progress: 进度
     * animationInterpolator: 动画模式（线性，加速，减速, OvershootInterpolator(数值超过之后在返回),AnticipateOvershootInterpolator(向反方向移动，执行完动画后返回到原点))
     */
    public void setProgressAnimated(float progress, TimeInterpolator animationInterpolator) {
        // Cancelling stops the old animator from writing progress. Because progress keeps its last
        // frame, the new animation starts where the old one stopped.
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(this.progress, progress);
        this.progressAnimator = progressAnimator;

        // 30 ms per unit of change: 0 to 80 takes 2400 ms, and an unchanged value gives zero.
        progressAnimator.setDuration((long) (30f * (Math.abs(this.progress - progress))));

        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获得ValueAnimator.ofFloat中的值，并更新
                float value = (float) animation.getAnimatedValue();
                //精确一位小数
                AnalyzeCircleChart.this.progress =
                        Math.round(value * 10) / 10f;
                invalidate();
            }
        });

        progressAnimator.setInterpolator(animationInterpolator);

        progressAnimator.start();

    }
}
