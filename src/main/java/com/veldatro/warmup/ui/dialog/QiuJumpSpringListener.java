package com.veldatro.warmup.ui.dialog;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class QiuJumpSpringListener extends SimpleSpringListener {
  final ScoreUpDialog dialog;
  boolean rising = true;
  private double lastPosition = 0;

  QiuJumpSpringListener(ScoreUpDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    // A current value of 1 lifts layoutQiu by 90 * dpOne, and 0.5 lifts it by 45 * dpOne.
    dialog.layoutQiu.setTranslationY(-(float) spring.getCurrentValue() * dialog.dpOne * 90);
    // Starts the ear animation once the spring value begins to fall back
    if (rising) {
      if (spring.getCurrentValue() < lastPosition) {
        dialog.animateEars();
        // This is never reset, so animateEars runs at most once per listener.
        rising = false;
      } else {
        lastPosition = spring.getCurrentValue();
      }
    }
  }
}
