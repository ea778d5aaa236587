/*
 * Sets up a WebView with JavaScript, DOM storage and wide-viewport scaling, and offers typed
 * setters for its page client and chrome client subclasses. onDestroy tears the view down and must
 * be the last call made on it.
 */
package com.hg.superflight.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 浏览器 View：开启 JavaScript 和本地存储，页面内的链接在本 View 里打开
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode lays the page out at its own viewport width
        // and zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * 页面关闭时调用：停止加载，从父布局移除并销毁
     */
    public void onDestroy() {
        // Stops loading and drops history before destroy.
        stopLoading();
        clearHistory();
        // Detaches from the parent first, because destroy expects a WebView that has already been
        // removed from the view hierarchy.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    /**
     * 页面加载过程的回调，子类按需覆写
     */
    public static class BrowserViewClient extends WebViewClient {
    }

    /**
     * 页面进度、标题的回调，子类按需覆写
     */
    public static class BrowserChromeClient extends WebChromeClient {

        /**
         * The view this client belongs to, kept for subclasses to act on.
         */
        protected final BrowserView mBrowserView;

        public BrowserChromeClient(BrowserView view) {
            mBrowserView = view;
        }
    }
}
