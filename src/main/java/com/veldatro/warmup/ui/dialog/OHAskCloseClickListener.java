/*
 * Sends a debounced click on OHAskDisplayDialog's close view to its onBtnCloseClick, holding the
 * binder and dialog given at binding.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHAskCloseClickListener extends DebouncingOnClickListener {
  final OHAskDisplayDialog$$ViewBinder binder;
  final OHAskDisplayDialog dialog;

  OHAskCloseClickListener(OHAskDisplayDialog$$ViewBinder binder, OHAskDisplayDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBtnCloseClick();
  }
}
