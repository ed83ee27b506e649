/*
 * Lifecycle callbacks that bring LockScreenActivity forward and report an app-touch for a
 * logged-in user. Pause records a time and the next resume asks ThrottleTimestamps whether the
 * lock screen or the report is due. The two callbacks share no fields; they communicate only
 * through what LoginSession and ThrottleTimestamps store, so the pause marks must be kept in step
 * with the resume checks.
 */
package com.veldatro.warmup.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.veldatro.warmup.BuildConfig;
import com.veldatro.warmup.model.api.client.ApiClient;
import com.veldatro.warmup.ui.activity.EntryActivity;
import com.veldatro.warmup.ui.activity.LaunchActivity;
import com.veldatro.warmup.ui.activity.LockScreenActivity;
import com.veldatro.warmup.util.app.ActivityLifecycleCallbacksAdapter;
import com.umeng.update.UpdateDialogActivity;

import app.prefs.LoginSession;
import app.prefs.ThrottleTimestamps;
import app.util.LogUtils;
import net.SimpleCallback;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows the lock screen on resume and posts an app-touch call, throttled by ThrottleTimestamps.
 * Handles every activity, so each check runs on every resume and pause.
 */
public class AppManager extends ActivityLifecycleCallbacksAdapter {

    @Override
    public void onActivityResumed(Activity activity) {

        // Needs a non-empty login token and lock password. LockScreenActivity is excluded because
        // resuming it would otherwise start itself again, and the launch and update screens are
        // kept clear of the lock as well.
        if (!(activity instanceof LaunchActivity) && !(activity instanceof LockScreenActivity) && !(activity instanceof UpdateDialogActivity) && !TextUtils.isEmpty(LoginSession.getLoginToken(activity)) && !TextUtils.isEmpty(LoginSession.getLockScreenPwd(activity))) {
            // 锁屏页面逻辑处理
            if (ThrottleTimestamps.canShowLockScreenPage(activity)) {
                Intent intent = new Intent(activity, LockScreenActivity.class);
                // REORDER_TO_FRONT brings an existing LockScreenActivity in the task to the front
                // instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
            }
        }

        // AppTouch
        if (!TextUtils.isEmpty(LoginSession.getLoginToken(activity)) && ThrottleTimestamps.canPostAppTouch(activity)) {
            // Sends the client name, the version, "manufacturer - model" and "Android " plus the
            // release. The result is only logged, and a failure is not retried here.
            LogUtils.debug("AppTouch", "start");
            // The version string is BuildConfig.VERSION_NAME, a hand-kept constant, not the
            // manifest's versionName.
            ApiClient.app.postAppTouch(LoginSession.getLoginToken(activity), "WarmUp-Android", BuildConfig.VERSION_NAME, Build.MANUFACTURER + " - " + Build.MODEL, "Android " + Build.VERSION.RELEASE, new SimpleCallback<Void>() {
                @Override
                public void success(Void aVoid, Response response) {
                    LogUtils.debug("AppTouch", "success");
                }

                @Override
                public void failure(RetrofitError error) {
                    LogUtils.error("AppTouch", "failure", error);
                }
            });
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Uses the same conditions as the resume check, so the time is marked only for screens
        // that can later trigger the lock.
        if (!(activity instanceof LaunchActivity) && !(activity instanceof LockScreenActivity) && !(activity instanceof UpdateDialogActivity) && !TextUtils.isEmpty(LoginSession.getLoginToken(activity)) && !TextUtils.isEmpty(LoginSession.getLockScreenPwd(activity))) {
            ThrottleTimestamps.markLockScreenTime(activity);
        }

        // AppTouch
        if (!(activity instanceof EntryActivity) && !TextUtils.isEmpty(LoginSession.getLoginToken(activity))) {
            ThrottleTimestamps.markPostAppTouchTime(activity);
        }
    }

}
