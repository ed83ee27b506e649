/*
 * Runnable that brings SessionUserActivity's emoji-keyboard fragment forward and hides the add one
 * in one transaction, so only the emoji panel is left showing.
 */
package com.veldatro.warmup.ui.activity;

class ShowEmojiKeyboardRunnable implements Runnable {
    final SessionUserActivity activity;

    ShowEmojiKeyboardRunnable(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().beginTransaction()
                .show(activity.emojiKeyboardFragment)
                .hide(activity.addKeyboardFragment)
                .commit();
        // Mode 2 is recorded with this fragment change; ShowAddKeyboardRunnable records 3.
        activity.inputMode = 2;
    }
}
