/*
 * Binds tvContent and the close button's debounced listener for the help text dialog when
 * ButterKnife.bind runs; unbind clears tvContent again.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class TextHelpDisplayDialog$$ViewBinder<T extends TextHelpDisplayDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_text_help_display_tv_content, "field 'tvContent'");
    // castView checks the view against the TextView field type, failing with the quoted name on a
    // mismatch.
    target.tvContent = finder.castView(view, R.id.dialog_text_help_display_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.dialog_text_help_display_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
