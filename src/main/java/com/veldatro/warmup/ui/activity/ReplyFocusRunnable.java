/*
 * Runnable that asks the activity's InputMethodManager to show the soft keyboard for the reply
 * field. As a Runnable, it can be posted to run later.
 */
package com.veldatro.warmup.ui.activity;

class ReplyFocusRunnable implements Runnable {
    final PostActivity activity;

    ReplyFocusRunnable(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override
    public void run() {
        this.activity.inputMethodManager.showSoftInput(this.activity.edtReply, 0);
    }
}
