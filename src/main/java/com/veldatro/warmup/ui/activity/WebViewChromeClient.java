/*
 * Mirrors the WebView's page state on WebViewActivity: each received page title becomes the
 * activity title, and load progress drives proBar.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }

    @Override
    public void onProgressChanged(WebView v, int newProgress) {
        // At 100 the bar is hidden; any lower value updates the bar and shows it again, for
        // example when a new page starts loading.
        if (newProgress == 100)
            activity.proBar.setVisibility(View.GONE);
        else {
            activity.proBar.setProgress(newProgress);
            activity.proBar.setVisibility(View.VISIBLE);
        }
    }

}
