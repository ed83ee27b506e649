package com.veldatro.warmup.ui.dialog;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class QiuEyesSpringListener extends SimpleSpringListener {
  final ScoreUpDialog dialog;

  QiuEyesSpringListener(ScoreUpDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    // The eyes move half as far as layoutQiu: a current value of 1 lifts them 45 * dpOne.
    dialog.iconQiuEyes.setTranslationY(-(float) spring.getCurrentValue() * dialog.dpOne * 45);
  }
}
