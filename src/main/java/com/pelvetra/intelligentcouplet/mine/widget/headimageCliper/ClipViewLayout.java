package com.pelvetra.intelligentcouplet.mine.widget.headimageCliper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Head picture cropper: shows the chosen image fitted to the view with a square frame over its
 * centre; clip() returns the part of the image inside the frame.
 */
public class ClipViewLayout extends FrameLayout {

    /** Share of the view's width the square frame takes. */
    private static final float FRAME_RATIO = 0.8f;

    private final ImageView imageView;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap source;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setImageSrc(Uri uri) {
        source = null;
        if (uri != null) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                source = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                source = null;
            }
        }
        imageView.setImageBitmap(source);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * FRAME_RATIO;
        float left = (getWidth() - side) / 2f, top = (getHeight() - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }

    /** The square of the image under the frame (the image's centre square when not laid out). */
    public Bitmap clip() {
        if (source == null) {
            return null;
        }
        int w = source.getWidth(), h = source.getHeight();
        if (getWidth() == 0 || getHeight() == 0) {
            int side = Math.min(w, h);
            return Bitmap.createBitmap(source, (w - side) / 2, (h - side) / 2, side, side);
        }
        float scale = Math.min(getWidth() / (float) w, getHeight() / (float) h);
        float viewSide = Math.min(getWidth(), getHeight()) * FRAME_RATIO;
        int side = Math.max(1, Math.min(Math.min(w, h), Math.round(viewSide / scale)));
        return Bitmap.createBitmap(source, (w - side) / 2, (h - side) / 2, side, side);
    }
}
