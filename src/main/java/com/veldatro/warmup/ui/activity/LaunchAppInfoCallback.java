/*
 * Stores the app info fetched during launch and decides whether LaunchActivity shows a launch
 * image. The image is shown only when all of these hold: the activity is alive, a launch entry
 * with a non-empty image exists, the guide page is not due, and a login token is present.
 */
package com.veldatro.warmup.ui.activity;

import android.text.TextUtils;

import com.veldatro.warmup.model.entity.app.AppInfo;

import net.SimpleCallback;

import app.prefs.AppInfoStore;
import app.prefs.LoginSession;

import retrofit.client.Response;

class LaunchAppInfoCallback extends SimpleCallback {

    final LaunchActivity activity;
    final long launchTime;

    LaunchAppInfoCallback(LaunchActivity activity, long start) {
        this.activity = activity;
        launchTime = start;
    }

    // Untyped callback: hands the result on as AppInfo
    @Override
    public void success(Object result, Response response) {
        // The result is cast without a check, so a value that is not an AppInfo throws
        // ClassCastException here.
        handleAppInfo((AppInfo) result, response);
    }

    public void handleAppInfo(AppInfo appInfo, Response response) {
        // Saved before any condition is checked, so the info is stored even when no image is
        // shown.
        AppInfoStore.setAppInfo(activity, appInfo);
        if (!activity.isFinishing() && appInfo.getLaunch() != null
                && !TextUtils.isEmpty(appInfo.getLaunch().getImage())
                && !AppInfoStore.isShowGuidePage(activity)
                && !TextUtils.isEmpty(LoginSession.getLoginToken(activity))) {
            // launchTime is passed on so the image target can time the display from the start of
            // launch.
            activity.showLaunchImage(appInfo.getLaunch(), launchTime);
        }
    }
}
