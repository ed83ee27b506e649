/*
 * Shows the seek bar's progress live as the price in the dialog's tvPrice, so progress 30 reads
 * "30 暖贝"; touch start and stop do nothing.
 */
package com.veldatro.warmup.ui.dialog;

import android.widget.SeekBar;

class SkillPriceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final ModifySkillPriceDialog dialog;

  SkillPriceSeekBarListener(ModifySkillPriceDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    dialog.tvPrice.setText(progress + " 暖贝");
  }
}
