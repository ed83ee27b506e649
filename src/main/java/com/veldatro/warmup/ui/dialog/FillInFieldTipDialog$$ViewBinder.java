/*
 * Gives the later-on and at-once buttons of the field tip dialog debounced click listeners that
 * call its handlers; it stores no views in fields.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class FillInFieldTipDialog$$ViewBinder<T extends FillInFieldTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup fails if the button id is absent, and the error quotes this method description.
    view = finder.findRequiredView(source, R.id.dialog_fill_in_field_tip_btn_later_on, "method 'onBtnLaterOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLaterOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_fill_in_field_tip_btn_at_once, "method 'onBtnAtOnceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAtOnceClick();
      }
    });
  }

  /**
   * Stays empty because bind assigns no fields to the target.
   */
  @Override
  public void unbind(T target) {
  }
}
