package com.veldatro.warmup.ui.activity;

class ShowChatFragmentRunnable implements Runnable {
    final SessionUserActivity activity;

    ShowChatFragmentRunnable(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().beginTransaction()
                .show(activity.addKeyboardFragment)
                .hide(activity.emojiKeyboardFragment)
                .commit();
        // Mode 3 is recorded with this fragment change; ShowListFragmentRunnable records 2.
        activity.inputMode = 3;
    }
}
