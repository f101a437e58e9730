/*
 * Subclass adding nothing beyond the library's classic footer.
 */
package com.elmelix.bigimg.widget.header_footer;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 上拉加载尾
 */
public class MyRefreshFooter extends ClassicsFooter {

    public MyRefreshFooter(Context context) {
        super(context);
    }
}
