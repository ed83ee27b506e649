/*
 * Runnable that brings SessionUserActivity's add-keyboard fragment forward and hides the emoji one
 * in one transaction, so only the add panel is left showing.
 */
package com.veldatro.warmup.ui.activity;

class ShowAddKeyboardRunnable implements Runnable {
    final SessionUserActivity activity;

    ShowAddKeyboardRunnable(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().beginTransaction()
                .show(activity.addKeyboardFragment)
                .hide(activity.emojiKeyboardFragment)
                .commit();
        // Mode 3 is recorded with this fragment change; ShowEmojiKeyboardRunnable records 2.
        activity.inputMode = 3;
    }
}
