/*
 * Library classic header with a title-size setter that returns this, so it chains in builder
 * style.
 */
package com.elmelix.bigimg.widget.header_footer;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 下拉刷新头
 */
public class MyRefreshHeader extends ClassicsHeader {

    public MyRefreshHeader(Context context) {
        super(context);
    }

    public MyRefreshHeader setTitleTextSize(float size) {
        setTextSizeTitle(size);
        return this;
    }
}
