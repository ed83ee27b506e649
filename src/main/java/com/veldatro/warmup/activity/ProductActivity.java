/*
 * Shows the product screen, whose buttons share the app to QQ, WeChat and WeChat Moments, open the
 * about screen, open the app's store page for rating, or start feedback. Button handlers are bound
 * by xUtils through their @OnClick annotations, and results from share authorization are passed
 * back to the share kit.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.veldatro.warmup.R;
import com.veldatro.warmup.app.AppUtil;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.umeng.UMAppShareKit;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * “产品界面”，用于显示产品相关功能（告诉朋友，关于，评分，反馈等）。
 *
 */
public class ProductActivity extends ActionBarActivity {
    private UMAppShareKit umKit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_product);

        // Binds the @OnClick methods below to their buttons; it runs after setContentView so the
        // buttons exist.
        ViewUtils.inject(this);
        umKit = new UMAppShareKit(this);
    }

    @OnClick(R.id.btn_product_share_to_qq)
    public void onBtnShareToQQClick(View v) {
        umKit.shareToQQ();
    }

    @OnClick(R.id.btn_product_share_to_wechat)
    public void onBtnShareToWeChatClick(View v) {
        umKit.shareToWechat();
    }

    @OnClick(R.id.btn_product_share_to_circle)
    public void onBtnShareToWeChatFriendsClick(View v) {
        umKit.shareToCircle();
    }

    @OnClick(R.id.btn_product_about)
    public void onBtnAboutClick(View v) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.btn_product_grade)
    public void onBtnGradeClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        // Tries a market: link first, then the Play Store web page, and shows a toast only when
        // neither can be opened.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                    + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ToastUtil.showMessage("您的手机没有安装任何应用市场");
            }
        }
    }

    @OnClick(R.id.btn_product_feedback)
    public void onBtnFeedbackClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        // When a mail app can handle the intent, the subject carries the user id and app version,
        // and the body carries the OS release, maker and model.
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, "来自用户["
                    + UserShared.getUid() + "](v" + AppUtil.getVersionName() + "_build_"
                    + AppUtil.getVersionCode() + ")的产品反馈");
            intent.putExtra(Intent.EXTRA_TEXT, "发自我的："
                    + "Android_"
                    + android.os.Build.VERSION.RELEASE + "_"
                    + android.os.Build.MANUFACTURER + "_"
                    + android.os.Build.MODEL + "\n\n\n");
            startActivity(intent);
        } else {
            // With no mail app, the in-app feedback screen is used instead.
            startActivity(new Intent(this, FeedbackActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share authorization returns here, so the result is handed to the share kit before the
        // base class handles it.
        umKit.authorizeCallBack(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
