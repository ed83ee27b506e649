package com.veldatro.warmup.ui.dialog;

/**
 * Wraps animateJump so it can run later.
 */
class ScoreUpJumpRunnable implements Runnable {
  final ScoreUpDialog dialog;

  ScoreUpJumpRunnable(ScoreUpDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    // The dialog stays referenced until this runs.
    dialog.animateJump();
  }
}
