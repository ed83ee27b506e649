package com.veldatro.warmup.ui.activity;

class ShowListFragmentRunnable implements Runnable {
    final SessionUserActivity activity;

    ShowListFragmentRunnable(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().a()
                .c(activity.emojiKeyboardFragment)
                .b(activity.addKeyboardFragment)
                .h();
        // Mode 2 is recorded with this fragment change; ShowChatFragmentRunnable records 3.
        activity.inputMode = 2;
    }
}
