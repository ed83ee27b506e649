/*
 * WebViewActivity variant that only supplies the normal web-view layout.
 */
package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.R;

public class WebViewNormalActivity extends WebViewActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_normal;
    }
}
