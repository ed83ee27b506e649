/*
 * Sends a submit-button tap to ModifyIntroduceActivity.onBtnSubmitClick; the debouncing base drops
 * a tap arriving right after another, so a quick double tap submits once.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyIntroduceSubmitClickListener extends DebouncingOnClickListener {
  final ModifyIntroduceActivity$$ViewBinder binder;
  final ModifyIntroduceActivity activity;

  ModifyIntroduceSubmitClickListener(ModifyIntroduceActivity$$ViewBinder binder, ModifyIntroduceActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnSubmitClick();
  }
}
