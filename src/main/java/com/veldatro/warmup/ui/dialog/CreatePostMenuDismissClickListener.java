/*
 * Sends a debounced click to the same onBtnCloseClick handler of CreatePostMenuDialog that the
 * close listener uses, so both views end in one path.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostMenuDismissClickListener extends DebouncingOnClickListener {
  final CreatePostMenuDialog$$ViewBinder binder;
  final CreatePostMenuDialog dialog;
  CreatePostMenuDismissClickListener(
      CreatePostMenuDialog$$ViewBinder binder, CreatePostMenuDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnCloseClick(
      );
  }
}
