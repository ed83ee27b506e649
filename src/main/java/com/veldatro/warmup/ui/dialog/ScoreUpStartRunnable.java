package com.veldatro.warmup.ui.dialog;

/**
 * Wraps animateEars so it can run later.
 */
class ScoreUpStartRunnable implements Runnable {
  final ScoreUpDialog dialog;

  ScoreUpStartRunnable(ScoreUpDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    // The dialog stays referenced until this runs.
    dialog.animateEars();
  }
}
