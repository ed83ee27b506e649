/*
 * Passes a debounced tap to OHReplyDisplayDialog's onBtnAvatarClick, holding the binder and dialog
 * it was given at binding.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHReplyAvatarTapListener extends DebouncingOnClickListener {
  final OHReplyDisplayDialog$$ViewBinder binder;
  final OHReplyDisplayDialog dialog;

  OHReplyAvatarTapListener(OHReplyDisplayDialog$$ViewBinder binder,
      OHReplyDisplayDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBtnAvatarClick();
  }
}
