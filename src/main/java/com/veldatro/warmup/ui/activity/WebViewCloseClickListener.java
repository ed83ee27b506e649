/*
 * Forwards each close-button click that gets past ButterKnife's debouncing, which drops clicks
 * arriving in quick succession, to onBtnCloseClick on the given WebViewActivity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewCloseClickListener extends DebouncingOnClickListener {
  final WebViewActivity$$ViewBinder binder;
  final WebViewActivity activity;

  WebViewCloseClickListener(WebViewActivity$$ViewBinder binder, WebViewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnCloseClick();
  }
}
