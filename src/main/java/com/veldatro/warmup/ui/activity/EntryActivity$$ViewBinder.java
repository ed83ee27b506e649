/*
 * Attaches click listeners to EntryActivity's Weibo and QQ login buttons; no views are stored on
 * the activity, so unbind has nothing to clear.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

public class EntryActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.EntryActivity>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both buttons are required, so bind fails if the layout lacks either one.
    view = finder.findRequiredView(source, R.id.entry_btn_weibo_login, "method 'onBtnWeiboLoginClick'");
    view.setOnClickListener(new EntryWeiboLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.entry_btn_qq_login, "method 'onBtnQQLoginClick'");
    view.setOnClickListener(new EntryQQLoginClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
