/*
 * Web view configured entirely in its XML-inflation constructor.
 */
package com.elmelix.bigimg.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页控件：开启 JavaScript，链接在本控件内打开
 */
public class TBSWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public TBSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages keep data in localStorage and sessionStorage.
        getSettings().setDomStorageEnabled(true);
        // Setting any WebViewClient, even this default one, is what stops links from leaving the
        // view.
        setWebViewClient(new WebViewClient());
    }
}
