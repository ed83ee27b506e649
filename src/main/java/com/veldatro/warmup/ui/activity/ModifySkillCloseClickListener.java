/*
 * Routes a close-button tap to ModifySkillActivity.onBtnCloseClick; the debouncing base ignores a
 * second tap that lands immediately after the first, so the handler runs once.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifySkillCloseClickListener extends DebouncingOnClickListener {
  final ModifySkillActivity$$ViewBinder binder;
  final ModifySkillActivity activity;

  ModifySkillCloseClickListener(ModifySkillActivity$$ViewBinder binder, ModifySkillActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnCloseClick();
  }
}
