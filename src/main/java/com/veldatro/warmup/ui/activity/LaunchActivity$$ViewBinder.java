/*
 * Binds the splash screen. For the background image and for the skip text, one lookup each
 * provides both the stored field and a debounced listener, calling onBtnLinkClick and
 * onBtnSkipClick. unbind nulls both fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The background image itself is the click target for the launch link; there is no separate
    // button for it.
    view = (View)finder.findRequiredView(source, R.id.launch_img_background, "field 'imgBackground' and method 'onBtnLinkClick'");
    target.imgBackground = finder.castView(view, R.id.launch_img_background, "field 'imgBackground'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnLinkClick();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.launch_btn_skip, "field 'btnSkip' and method 'onBtnSkipClick'");
    target.btnSkip = finder.castView(view, R.id.launch_btn_skip, "field 'btnSkip'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnSkipClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgBackground = null;
    target.btnSkip = null;
  }
}
