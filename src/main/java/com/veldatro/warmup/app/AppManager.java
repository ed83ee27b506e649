package com.veldatro.warmup.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.veldatro.warmup.model.api.client.ApiClient;
import com.veldatro.warmup.model.api.client.CallbackAdapter;
import com.veldatro.warmup.storage.shared.LoginShared;
import com.veldatro.warmup.storage.shared.TimeShared;
import com.veldatro.warmup.ui.activity.EntryActivity;
import com.veldatro.warmup.ui.activity.LaunchActivity;
import com.veldatro.warmup.ui.activity.LockScreenActivity;
import com.veldatro.warmup.util.app.ActivityLifecycleCallbacksAdapter;
import com.veldatro.warmup.util.app.Log;
import com.umeng.update.UpdateDialogActivity;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows the lock screen on resume and posts an app-touch call, throttled by TimeShared. Handles
 * every activity, so each check runs on every resume and pause.
 */
public class AppManager extends ActivityLifecycleCallbacksAdapter {

    @Override
    public void onActivityResumed(Activity activity) {

        // The lock screen, launch screen and update dialog never trigger the lock. Locking needs
        // both a login token and a lock-screen password.
        if (!(activity instanceof LaunchActivity) && !(activity instanceof LockScreenActivity) && !(activity instanceof UpdateDialogActivity) && !TextUtils.isEmpty(LoginShared.getLoginToken(activity)) && !TextUtils.isEmpty(LoginShared.getLockScreenPwd(activity))) {
            // 锁屏页面逻辑处理
            if (TimeShared.canShowLockScreenPage(activity)) {
                Intent intent = new Intent(activity, LockScreenActivity.class);
                // Brings an existing LockScreenActivity forward instead of stacking another one on
                // each resume.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
            }
        }

        // AppTouch
        if (!TextUtils.isEmpty(LoginShared.getLoginToken(activity)) && TimeShared.canPostAppTouch(activity)) {
            Log.d("AppTouch", "start");
            // The version string is hard-coded and must be kept in step with
            // BuildConfig.VERSION_NAME by hand.
            ApiClient.app.postAppTouch(LoginShared.getLoginToken(activity), "WarmUp-Android", "4.0.5", Build.MANUFACTURER + " - " + Build.MODEL, "Android " + Build.VERSION.RELEASE, new CallbackAdapter<Void>() {
                @Override
                public void success(Void aVoid, Response response) {
                    Log.d("AppTouch", "success");
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.e("AppTouch", "failure", error);
                }
            });
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Same conditions as onActivityResumed, so pausing the lock screen, launch screen or
        // update dialog never marks a lock time.
        if (!(activity instanceof LaunchActivity) && !(activity instanceof LockScreenActivity) && !(activity instanceof UpdateDialogActivity) && !TextUtils.isEmpty(LoginShared.getLoginToken(activity)) && !TextUtils.isEmpty(LoginShared.getLockScreenPwd(activity))) {
            TimeShared.markLockScreenTime(activity);
        }

        // AppTouch
        if (!(activity instanceof EntryActivity) && !TextUtils.isEmpty(LoginShared.getLoginToken(activity))) {
            TimeShared.markPostAppTouchTime(activity);
        }
    }

}
