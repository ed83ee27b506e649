/*
 * Calls CreatePostMenuDialog.onBtnCloseClick when its view is clicked, after the
 * DebouncingOnClickListener base has filtered rapid repeat clicks.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostMenuCloseClickListener extends DebouncingOnClickListener {
  final CreatePostMenuDialog$$ViewBinder binder;
  final CreatePostMenuDialog dialog;
  CreatePostMenuCloseClickListener(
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
