/*
 * Adds nothing to ImageViewTouchBase beyond the two-argument constructor used when inflating from
 * layout XML.
 */
package com.elmelix.bigimg.ui.crop.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 裁剪页显示原图的控件
 */
public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
