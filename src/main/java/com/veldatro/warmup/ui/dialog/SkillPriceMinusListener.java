/*
 * Sends a debounced click on ModifySkillPriceDialog's minus view to its onBtnMinus1Click, holding
 * the binder and dialog given at binding.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkillPriceMinusListener extends DebouncingOnClickListener {
  final ModifySkillPriceDialog$$ViewBinder binder;
  final ModifySkillPriceDialog dialog;

  SkillPriceMinusListener(ModifySkillPriceDialog$$ViewBinder binder,
      ModifySkillPriceDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBtnMinus1Click();
  }
}
