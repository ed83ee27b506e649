/*
 * Calls CreatePostMenuDialog.onBtnMoodStateClick for a click on its view; the
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostMenuMoodClickListener extends DebouncingOnClickListener {
  final CreatePostMenuDialog$$ViewBinder binder;
  final CreatePostMenuDialog dialog;
  CreatePostMenuMoodClickListener(
      CreatePostMenuDialog$$ViewBinder binder, CreatePostMenuDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnMoodStateClick(
      );
  }
}
