/*
 * Stores fetched AppInfo and shows its summary in ProductActivity. Success goes through applyInfo,
 * and there is no error override.
 */
package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.model.entity.app.AppInfo;

import net.SimpleCallback;
import app.prefs.AppInfoStore;
import retrofit.client.Response;

class ProductInfoCallback extends SimpleCallback<AppInfo> {
    final ProductActivity activity;

    ProductInfoCallback(ProductActivity productActivity) {
        this.activity = productActivity;
    }

    @Override
    public void success(AppInfo t, Response response) {
        applyInfo(t, response);
    }

    public void applyInfo(AppInfo appInfo, Response response) {
        // The info is persisted through AppInfoStore before the label is set, so storage is
        // updated even though the display only uses the summary.
        AppInfoStore.setAppInfo(this.activity, appInfo);
        this.activity.tvAboutXiaonuan.setText(appInfo.getSummary());
    }
}
