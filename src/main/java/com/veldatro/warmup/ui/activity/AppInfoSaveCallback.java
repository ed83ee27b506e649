/*
 * Handles a network reply carrying app info by saving it through AppInfoStore under the second
 * context given, while failures go to the ErrorHandlingCallback base, which was built with the
 * first context.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.app.AppInfo;

import net.ErrorHandlingCallback;
import app.prefs.AppInfoStore;
import retrofit.client.Response;

final class AppInfoSaveCallback extends ErrorHandlingCallback<AppInfo> {

    final Context targetContext;

    AppInfoSaveCallback(Context context, Context targetContext) {
        super(context);
        this.targetContext = targetContext;
    }

    @Override
    public void success(AppInfo appInfo, Response response) {
        AppInfoStore.setAppInfo(targetContext, appInfo);
    }

}
