/*
 * Default navigation from LaunchActivity, used when no launch image has taken over. If the guide
 * page is due, it marks it and opens the guide. Otherwise it opens the login entry when there is
 * no login token, or MainActivity when there is one.
 */
package com.veldatro.warmup.ui.activity;

import android.text.TextUtils;

import app.prefs.AppInfoStore;
import app.prefs.LoginSession;

class LaunchNextStepTask implements Runnable {

    final LaunchActivity activity;

    LaunchNextStepTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing if the activity is already finishing, so it never navigates from a closing
        // screen.
        if (activity.isFinishing()) return;

        // 没有启动图的情况下
        if (activity.launchInfo == null) {
            if (AppInfoStore.isShowGuidePage(activity)) {
                AppInfoStore.markShowGuidePage(activity);
                activity.navigateToGuide();
            } else {
                final String loginToken = LoginSession.getLoginToken(activity);
                if (TextUtils.isEmpty(loginToken))
                    activity.navigateToEntry(EntryActivity.FRAGMENT_LOGIN);
                else
                    activity.navigateToMain();
            }
        }
    }
}
