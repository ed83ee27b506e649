/*
 * Sends a submit-button tap to ModifyNicknameActivity.onBtnSubmitClick; DebouncingOnClickListener
 * ignores a tap that follows another too closely, so a fast double tap runs the handler once.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNicknameSubmitClickListener extends DebouncingOnClickListener {
  final ModifyNicknameActivity$$ViewBinder binder;
  final ModifyNicknameActivity activity;

  ModifyNicknameSubmitClickListener(ModifyNicknameActivity$$ViewBinder binder, ModifyNicknameActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnSubmitClick();
  }
}
