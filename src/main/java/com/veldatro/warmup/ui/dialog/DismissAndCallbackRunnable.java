/*
 * Dismisses the score-up dialog and then notifies a finish listener, so both steps run together as
 * one task.
 */
package com.veldatro.warmup.ui.dialog;

class DismissAndCallbackRunnable implements Runnable {
  final ScoreUpDialog dialog;
final ScoreUpDialog.FinishListener callback;
  DismissAndCallbackRunnable(ScoreUpDialog dialog, ScoreUpDialog.FinishListener callback) {
    this.dialog = dialog;
this.callback = callback;
  }

  @Override
  public void run() {
    dialog.dismiss();
    // A null callback is allowed, and the dialog is still dismissed.
    if (callback != null) callback.onFinish();
  }
}
