/*
 * Shows an image through a matrix built from two parts: a base matrix that fits the drawable into
 * the padded view according to the display type, and a supplementary matrix for extra scaling and
 * panning. Changing the bitmap or the display type resets the supplementary matrix and rebuilds
 * the base; a change of layout size rebuilds only the base. getBitmapRect maps the drawable's
 * bounds through the combined matrix to give its on-screen rectangle.
 */
package com.elmelix.bigimg.ui.crop.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 以矩阵显示图片的控件：基础矩阵把图片放进控件，附加矩阵记录缩放与平移
 */
public class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType {
        /** 原始大小 */
        NONE,
        /** 缩放至充满控件（保持比例） */
        FIT_TO_SCREEN,
        /** 大于控件时才缩小 */
        FIT_IF_BIGGER
    }

    protected final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();
    /**
     * One buffer is reused by every getImageViewMatrix call, so a matrix already returned changes
     * on the next call.
     */
    private final Matrix mDisplayMatrix = new Matrix();
    private DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        if (type != mDisplayType) {
            mDisplayType = type;
            mSuppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        mSuppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        mBaseMatrix.reset();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the view size is zero, so the base matrix stays identity until
        // onLayout runs with a real size.
        if (drawable != null && viewWidth > 0 && viewHeight > 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            // Example: a 2000x1000 image in a 1000x800 padded area gets scale min(0.5, 0.8) = 0.5
            // and is centred with 150 pixels above and below.
            float scale = Math.min(viewWidth / width, viewHeight / height);
            if (mDisplayType == DisplayType.NONE || (mDisplayType == DisplayType.FIT_IF_BIGGER && scale > 1)) {
                scale = 1;
            }
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate(getPaddingLeft() + (viewWidth - width * scale) / 2, getPaddingTop() + (viewHeight - height * scale) / 2);
        }
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * 图片坐标到控件坐标的矩阵
     */
    public Matrix getImageViewMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        // postConcat applies the supplementary matrix after the base one, so its scaling and
        // panning act in view coordinates on the already fitted image.
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    /**
     * 图片在控件中的显示区域
     */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) return null;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }
}
