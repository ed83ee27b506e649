/*
 * Butter Knife view binder for WebViewActivity. bind looks up the web view and progress bar by id,
 * stores them in the target's fields and wires the close button to a listener. unbind clears the
 * two fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

// Generated code from Butter Knife. Do not modify!
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.web_view_web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view_web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.web_view_pro_bar, "field 'proBar'");
    target.proBar = finder.castView(view, R.id.web_view_pro_bar, "field 'proBar'");
    // The close button is not kept in a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.web_view_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new WebViewCloseClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.proBar = null;
  }
}
