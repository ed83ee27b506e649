/*
 * Rotates the score-up dialog's two ear icons from a rebound spring value in two halves: from ±10
 * degrees out to ±90, then back to 0.
 */
package com.veldatro.warmup.ui.dialog;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class QiuEarRotationSpringListener extends SimpleSpringListener {
  final ScoreUpDialog dialog;

  QiuEarRotationSpringListener(ScoreUpDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    // The split at 0.5 lets one spring run both the outward swing and the return, with each half
    // rescaled to the range 0 to 1.
    if (spring.getCurrentValue() < 0.5) {
      // For example, a current value of 0.25 gives p 0.5, left 40 and right -40.
      float p = (float) (spring.getCurrentValue() * 2f);
      dialog.iconQiuEarLeft.setRotation(-10f + p * 100f);
      dialog.iconQiuEarRight.setRotation(10f + -p * 100f);
    } else {
      // For example, a current value of 0.75 gives p 0.5, left 45 and right -45, and at 1 both
      // ears reach 0.
      float p = (float) ((spring.getCurrentValue() - 0.5) * 2f);
      dialog.iconQiuEarLeft.setRotation(90f - p * 90f);
      dialog.iconQiuEarRight.setRotation(-90f + p * 90f);
    }
  }
}
