/*
 * Calls CreatePostMenuDialog.onBtnLifeStoryClick for a click on its view; the
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePostMenuLifeStoryClickListener extends DebouncingOnClickListener {
  final CreatePostMenuDialog$$ViewBinder binder;
  final CreatePostMenuDialog dialog;
  CreatePostMenuLifeStoryClickListener(
      CreatePostMenuDialog$$ViewBinder binder, CreatePostMenuDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p) {
    dialog.onBtnLifeStoryClick(
      );
  }
}
