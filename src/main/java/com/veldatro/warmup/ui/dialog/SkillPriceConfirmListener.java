/*
 * Sends a debounced click on ModifySkillPriceDialog's confirm view to its onBtnConfirmClick,
 * holding the binder and dialog given at binding.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkillPriceConfirmListener extends DebouncingOnClickListener {
  final ModifySkillPriceDialog$$ViewBinder binder;
  final ModifySkillPriceDialog dialog;

  SkillPriceConfirmListener(ModifySkillPriceDialog$$ViewBinder binder,
      ModifySkillPriceDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBtnConfirmClick();
  }
}
