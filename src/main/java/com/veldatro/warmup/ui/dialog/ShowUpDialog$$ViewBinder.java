/*
 * Attaches debounced click listeners to the confirm and cancel buttons of the show-up dialog for
 * ButterKnife, forwarding to the target's handlers. No fields are bound, so unbind is empty.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class ShowUpDialog$$ViewBinder<T extends ShowUpDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Debouncing keeps a quick double tap on confirm from sending two showUp requests.
    view = finder.findRequiredView(source, R.id.dialog_show_up_btn_confirm, "method 'onBtnConfirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnConfirmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_show_up_btn_cancel, "method 'onBtnCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCancelClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
