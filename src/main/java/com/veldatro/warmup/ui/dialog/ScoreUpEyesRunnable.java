package com.veldatro.warmup.ui.dialog;

/**
 * Wraps animateEyes so it can run later.
 */
class ScoreUpEyesRunnable implements Runnable {
  final ScoreUpDialog dialog;

  ScoreUpEyesRunnable(ScoreUpDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    // The dialog stays referenced until this runs.
    dialog.animateEyes();
  }
}
