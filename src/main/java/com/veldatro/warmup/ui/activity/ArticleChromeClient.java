/*
 * Mirrors a web view's loading progress onto the article screen's progress bar: the bar is hidden
 * at 100 and otherwise shown with the current value.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ArticleChromeClient extends WebChromeClient {
    final ArticleActivity activity;
    ArticleChromeClient(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // Only exactly 100 hides the bar, so a later load that reports lower values shows it
        // again.
        if (i == 100) {
            activity.proBar.setVisibility(View.GONE);
        } else {
            activity.proBar.setProgress(i);
            activity.proBar.setVisibility(View.VISIBLE);
        }
    }
}
