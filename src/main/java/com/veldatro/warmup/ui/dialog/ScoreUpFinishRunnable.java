package com.veldatro.warmup.ui.dialog;

/**
 * Wraps animateBounce so it can run later.
 */
class ScoreUpFinishRunnable implements Runnable {
  final ScoreUpDialog dialog;

  ScoreUpFinishRunnable(ScoreUpDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    // The dialog stays referenced until this runs.
    dialog.animateBounce();
  }
}
