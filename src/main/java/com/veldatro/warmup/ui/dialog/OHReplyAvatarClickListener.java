/*
 * Sends a debounced click on OHReplyDisplayDialog's avatar view to its onBtnAvatarClick, holding
 * the binder and dialog given at binding.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHReplyAvatarClickListener extends DebouncingOnClickListener {
  final OHReplyDisplayDialog$$ViewBinder binder;
  final OHReplyDisplayDialog dialog;

  OHReplyAvatarClickListener(OHReplyDisplayDialog$$ViewBinder binder,
      OHReplyDisplayDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBtnAvatarClick();
  }
}
