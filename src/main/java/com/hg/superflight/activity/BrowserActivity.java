/*
 * Shows a web page in a BrowserView inside a pull-to-refresh layout, with a progress bar on top.
 * start() puts the title, url and type into the Intent. initView reads the title and type from it,
 * and initData reads the url. initData installs the two client classes before it loads the url,
 * and those clients then drive the progress bar and end the loading and refresh states. The Back
 * key first walks back through the WebView's history, and the activity's lifecycle calls are
 * passed on to the WebView.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.view.BrowserView;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowserActivity extends BaseActivity {
    @BindView(R.id.pb_browser_progress)
    ProgressBar pbBrowserProgress;
    @BindView(R.id.wv_browser_view)
    BrowserView wvBrowserView;
    @BindView(R.id.sl_browser_refresh)
    SmartRefreshLayout slBrowserRefresh;

    private int type = 0;

    /**
     * Passes type 0, which is the only value that enables pull-to-refresh in initView.
     */
    public static void start(Context context, String title, String url) {
        start(context, title, url, 0);
    }

    public static void start(Context context, String title, String url, int type) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        setTitle(getString("title"));

        // The type is read from the Intent rather than from the field, so any value other than 0
        // leaves the layout with no refresh listener.
        if (getIntent().getIntExtra("type", 0) == 0) {
            slBrowserRefresh.setOnRefreshListener(refreshLayout -> {
                wvBrowserView.reload();
            });
        }
    }

    @Override
    protected void initData() {
        // The loading state is cleared only by showComplete in onPageFinished.
        this.showLoading();
        // The clients are set before loadUrl so that the first page's start, progress and finish
        // callbacks reach them.
        wvBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        wvBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(wvBrowserView));
        wvBrowserView.loadUrl(getString("url"));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise the default key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvBrowserView.canGoBack()) {
            wvBrowserView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        wvBrowserView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        wvBrowserView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        wvBrowserView.onDestroy();
        super.onDestroy();
    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ToastUtils.show("加载错误");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pbBrowserProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pbBrowserProgress.setVisibility(View.GONE);
            // Runs on every page finish, whether or not a pull-to-refresh started the load.
            slBrowserRefresh.finishRefresh();
            showComplete();
        }
    }

    private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {
        private MyBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        /**
         * Left empty, so page titles are not shown and the title passed in the Intent stays.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, and it is passed straight to the bar.
            pbBrowserProgress.setProgress(newProgress);
        }
    }
}
