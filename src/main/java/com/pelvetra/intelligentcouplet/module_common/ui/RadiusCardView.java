/*
 * A CardView whose four corners can each take their own radius, read from the RadiusCardView XML
 * attributes. The card's own radius is set to zero. Instead, onDraw clips the canvas to a rounded
 * rectangle covering the drawing area before normal drawing runs. Missing attributes default to 0,
 * which gives a square corner.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.pelvetra.intelligentcouplet.R;

/**
 * 可分别设置四个角圆角的CardView
 */
public class RadiusCardView extends CardView {
    /**
     * Radii in pixels. getDimension converts dp or sp values from XML.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        // The default style attribute is materialCardViewStyle.
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 圆角由onDraw中裁剪画布实现
        setRadius(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);

        topLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_topLeftRadius, 0);
        topRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_topRightRadius, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_bottomRightRadius, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_bottomLeftRadius, 0);
        typedArray.recycle();

        // Setting a non-null background clears the ViewGroup's will-not-draw flag, so onDraw,
        // where the clipping happens, is actually called.
        setBackground(new ColorDrawable());
    }

    /**
     * 通过裁剪画布实现圆角
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        //按原大小裁剪缩放画布内容，即不放大也不缩小，只是限定画布被切剪的范围
        RectF rectF = getRectF();
        // The array gives an x and y radius per corner, clockwise from top-left, so each corner is
        // a circular arc. For example, topLeftRadius 16 gives a 16-by-16 arc at the top-left.
        path.addRoundRect(rectF, new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius,
        }, Path.Direction.CW);

        // INTERSECT limits everything drawn afterwards to the path, so the clip has to come before
        // super.onDraw.
        canvas.clipPath(path, Region.Op.INTERSECT);

        super.onDraw(canvas);
    }

    /**
     * getDrawingRect includes scroll offsets. An unscrolled 200×100 view gives (0, 0, 200, 100).
     */
    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }
}
