/*
 * Draws a crop frame over a displayed image and lets the user move or resize it by touch.
 * setRatioCropRect must be called first with the image's on-screen rectangle, because moving and
 * resizing clamp against that stored rectangle and the ratio set there governs every later resize.
 * getCropRect returns a copy of the current frame in view coordinates.
 */
package com.elmelix.bigimg.ui.crop.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 盖在图片上的裁剪框：框限定在图片区域内，拖动框内移动，拖动右下角改变大小（固定比例时保持比例）
 */
public class CropImageView extends View {
    /**
     * Lower bound in pixels for the dragged width and height, applied before any ratio adjustment.
     */
    private static final float MIN_SIZE = 60;
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * Width-to-height ratio; it is -1 until setRatioCropRect runs, and any value of zero or less
     * means free sizing.
     */
    private float ratio = -1;
    private float lastX, lastY;
    private boolean resizing;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    /**
     * 在图片区域内放一个居中的最大裁剪框；ratio 为宽高比，小于等于 0 表示自由比例（框为整个图片）
     */
    public void setRatioCropRect(RectF rect, float ratio) {
        if (rect == null) return;
        imageRect.set(rect);
        this.ratio = ratio;
        float width = rect.width();
        float height = rect.height();
        if (ratio > 0) {
            // Example: a 1000x500 image area with ratio 1 is wider than the ratio, so the width
            // becomes 500 and the frame is a centred 500x500 square.
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        cropRect.set(rect.centerX() - width / 2, rect.centerY() - height / 2, rect.centerX() + width / 2, rect.centerY() + height / 2);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The four shaded bands are the full-width areas above and below the frame plus the left
        // and right strips between its top and bottom, so they never overlap and the shade is
        // even.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press within 80 pixels of the bottom-right corner starts a resize, even
                // slightly outside the frame; any other press outside the frame returns false, so
                // this view gets no further events of that gesture.
                resizing = Math.hypot(x - cropRect.right, y - cropRect.bottom) < 80;
                if (!resizing && !cropRect.contains(x, y)) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    resize(x - lastX, y - lastY);
                } else {
                    move(x - lastX, y - lastY);
                }
                invalidate();
                break;
            default:
                break;
        }
        // The last position is stored after every event, so each move applies only the change
        // since the previous event.
        lastX = x;
        lastY = y;
        return true;
    }

    private void move(float dx, float dy) {
        // Limits the shift so the frame stays inside the image area; the frame's size does not
        // change here.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    private void resize(float dx, float dy) {
        float width = Math.max(MIN_SIZE, Math.min(cropRect.width() + dx, imageRect.right - cropRect.left));
        float height = Math.max(MIN_SIZE, Math.min(cropRect.height() + dy, imageRect.bottom - cropRect.top));
        if (ratio > 0) {
            // Example with ratio 1.5 and 200 pixels left below the frame's top: a dragged width of
            // 400 would need a height of 267, so the width drops to 300 and the height becomes
            // 200.
            if (width / ratio > imageRect.bottom - cropRect.top) {
                width = (imageRect.bottom - cropRect.top) * ratio;
            }
            height = width / ratio;
        }
        cropRect.right = cropRect.left + width;
        cropRect.bottom = cropRect.top + height;
    }
}
