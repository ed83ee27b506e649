/*
 * Sends a debounced click on OHReplyDisplayDialog's thank view to onBtnDoThankClick, holding the
 * binder and dialog given at binding.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHReplyThankClickListener extends DebouncingOnClickListener {
  final OHReplyDisplayDialog$$ViewBinder binder;
  final OHReplyDisplayDialog dialog;

  OHReplyThankClickListener(OHReplyDisplayDialog$$ViewBinder binder,
      OHReplyDisplayDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBtnDoThankClick();
  }
}
