/*
 * Hides the score-up dialog's green circle icon when the animation it listens to ends.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

import ui.callback.AnimationListenerAdapter;

class ScoreUpAnimationEndListener extends AnimationListenerAdapter {
  final ScoreUpDialog dialog;

  ScoreUpAnimationEndListener(ScoreUpDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // GONE, rather than INVISIBLE, also removes the icon from layout, so it takes no space
    // afterward.
    dialog.iconGreenCircle.setVisibility(View.GONE);
  }
}
