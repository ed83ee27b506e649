/*
 * Shows the app's product page. onCreate first shows the summary from the AppInfo kept in
 * AppInfoStore, if there is one, then requests fresh info with ProductInfoCallback. The buttons
 * open AboutActivity, the rating page, or a share dialog. One PostShareHelper backs that dialog
 * and also receives this activity's results.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;
import app.prefs.AppInfoStore;
import share.PostShareHelper;
import util.AppRatingHelper;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.app.AppInfo;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.ProductShareDialog;

public class ProductActivity extends SwipeBackActivity {

    @Bind(R.id.product_tv_about_xiaonuan)
    protected TextView tvAboutXiaonuan;

    private PostShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);

        shareHelper = new PostShareHelper(this);

        // The stored info lets the summary appear before the network answers; when there is none,
        // the text view keeps its layout text.
        AppInfo appInfo = AppInfoStore.getAppInfo(this);

        if (appInfo != null) {
            tvAboutXiaonuan.setText(appInfo.getSummary());
        }

        loadAppInfo();
    }

    private void loadAppInfo() {
        // The callback is given this activity so it can act on the response.
        ApiServices.appApi.getAppInfo(new ProductInfoCallback(this));
    }

    @OnClick(R.id.product_btn_about)
    protected void onBtnAboutClick() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.product_btn_grade)
    protected void onBtnGradeClick() {
        AppRatingHelper.openRatingPage(this);
    }

    @OnClick(R.id.product_btn_share)
    protected void onBtnShareClick() {
        new ProductShareDialog(this, shareHelper).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share helper sees the result before the superclass handles it.
        shareHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

}
