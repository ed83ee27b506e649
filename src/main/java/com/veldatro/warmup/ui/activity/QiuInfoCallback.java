/*
 * On success, saves the fetched AppInfo and then opens QiuSettingActivity. The first context goes
 * to ProgressCallback, while targetContext is used both for storage and for starting the activity.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.model.entity.app.AppInfo;

import net.ProgressCallback;
import app.prefs.AppInfoStore;
import retrofit.client.Response;

final class QiuInfoCallback extends ProgressCallback<AppInfo> {
    final Context targetContext;

    QiuInfoCallback(Context context, Context targetContext) {
        super(context);
        this.targetContext = targetContext;
    }

    @Override
    public void deliverSuccess(AppInfo appInfo, Response response) {
        AppInfoStore.setAppInfo(this.targetContext, appInfo);
        // The info is stored before the activity is started, so it is already persisted when
        // QiuSettingActivity launches.
        this.targetContext.startActivity(new Intent(this.targetContext, QiuSettingActivity.class));
    }
}
