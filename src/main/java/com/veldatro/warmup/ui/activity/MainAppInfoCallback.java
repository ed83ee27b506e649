package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.model.entity.app.AppInfo;

import net.SimpleCallback;

import app.prefs.AppInfoStore;

import retrofit.client.Response;

/**
 * Stores the fetched app info. Once stored, MainActivity does not fetch it again on resume.
 */
class MainAppInfoCallback extends SimpleCallback<AppInfo> {
    final MainActivity activity;

    MainAppInfoCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void success(AppInfo appInfo, Response response) {
        AppInfoStore.setAppInfo(this.activity, appInfo);
        this.activity.featureLoaded = true;
    }
}
