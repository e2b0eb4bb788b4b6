package com.pelvetra.intelligentcouplet.module_common.widget.pictureediting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture editor's canvas: shows a picture fitted into the view and draws frames (rectangles)
 * on it with the current pen; drawing stops while locked; undo and redo step through the frames
 * (the host hears whether each is possible); getDrawBitmap is the picture with the frames at its
 * own size.
 */
public class DrawView extends View {
    public boolean lock;
    private Bitmap bitmap;
    private final Matrix fit = new Matrix();
    private final Matrix inverse = new Matrix();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Frame> frames = new ArrayList<>();
    private final List<Frame> undone = new ArrayList<>();
    private Frame current;
    private IDrawView callback;

    private static class Frame {
        final RectF rect = new RectF();
        final Paint paint;

        Frame(Paint p) {
            paint = new Paint(p);
        }
    }

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterfaceCallback(IDrawView callback) {
        this.callback = callback;
        notifyState();
    }

    public void setPaint(Paint paint) {
        this.paint = new Paint(paint);
    }

    /** Shows the picture; false when there is none. */
    public boolean setBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        this.bitmap = bitmap;
        frames.clear();
        undone.clear();
        updateFit();
        notifyState();
        invalidate();
        return true;
    }

    private void updateFit() {
        fit.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        fit.postScale(scale, scale);
        fit.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        fit.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(fit);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Frame f : frames) {
            canvas.drawRect(f.rect, f.paint);
        }
        if (current != null) {
            canvas.drawRect(current.rect, current.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lock || bitmap == null) {
            return super.onTouchEvent(event);
        }
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Frame(paint);
                current.rect.set(p[0], p[1], p[0], p[1]);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.rect.right = p[0];
                    current.rect.bottom = p[1];
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.rect.sort();
                    if (current.rect.width() > 0 && current.rect.height() > 0) {
                        frames.add(current);
                        undone.clear();
                    }
                    current = null;
                    notifyState();
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void undo() {
        if (!frames.isEmpty()) {
            undone.add(frames.remove(frames.size() - 1));
            notifyState();
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            frames.add(undone.remove(undone.size() - 1));
            notifyState();
            invalidate();
        }
    }

    /** Removes every frame. */
    public void clearImage() {
        frames.clear();
        undone.clear();
        notifyState();
        invalidate();
    }

    /** The picture with the frames, at the picture's size. */
    public Bitmap getDrawBitmap() {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(out);
        for (Frame f : frames) {
            c.drawRect(f.rect, f.paint);
        }
        return out;
    }

    public void recycleRes() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        frames.clear();
        undone.clear();
    }

    private void notifyState() {
        if (callback != null) {
            callback.setBack(!frames.isEmpty());
            callback.setNext(!undone.isEmpty());
        }
    }
}
