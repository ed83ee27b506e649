/*
 * Generated binding for ArticleActivity that assigns the web view and progress bar fields in bind
 * and clears them in unbind; it sets no listeners.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

// Generated code from Butter Knife. Do not modify!
public class ArticleActivity$$ViewBinder<T extends ArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the activity's layout.
    view = finder.findRequiredView(source, R.id.article_web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.article_web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.article_pro_bar, "field 'proBar'");
    target.proBar = finder.castView(view, R.id.article_pro_bar, "field 'proBar'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.proBar = null;
  }
}
