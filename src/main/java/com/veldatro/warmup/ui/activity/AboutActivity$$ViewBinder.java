/*
 * Generated binding for AboutActivity: bind looks up the version text view and two buttons in
 * source, sends debounced clicks on the agreement button and long clicks on the version button to
 * the activity's handlers, and unbind clears the text view field.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

// Generated code from Butter Knife. Do not modify!
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_tv_version, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.about_tv_version, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.about_btn_user_agreement, "method 'onBtnUserAgreementClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnUserAgreementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.about_btn_version, "method 'onBtnVersionClick'");
    // The long-click result is whatever onBtnVersionClick returns, and that value decides whether
    // the press is consumed.
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override public boolean onLongClick(
          View p0
        ) {
          return target.onBtnVersionClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the listeners set in bind stay on their views.
    target.tvVersionName = null;
  }
}
