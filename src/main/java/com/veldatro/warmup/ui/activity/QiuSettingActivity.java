/*
 * Shows a stored avatar, intro and on/off flag, and lets the user toggle that flag. launch opens
 * the screen directly when app info is cached and otherwise hands off to a network callback.
 * onCreate fills the views from AppInfoStore and QiuSettings. The active button flips the stored
 * flag, reads it back into the switch and starts NotificationService.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import app.prefs.AppInfoStore;
import app.prefs.QiuSettings;
import net.ApiServices;
import net.ImageLoader;
import com.veldatro.warmup.notification.NotificationService;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.ScoreUpDialog;

public class QiuSettingActivity extends SwipeBackActivity {

    @Bind(R.id.qiu_setting_img_avatar)
    protected ImageView imgAvatar;

    @Bind(R.id.qiu_setting_tv_intro)
    protected TextView tvIntro;

    @Bind(R.id.qiu_setting_switch_active)
    protected SwitchCompat switchActive;

    public static void launch(Context context) {
        // Without cached app info, fetch it first; the callback takes over from there
        if (AppInfoStore.getAppInfo(context) == null) {
            ApiServices.appApi.getAppInfo(new QiuInfoCallback(context, context));
        } else {
            context.startActivity(new Intent(context, QiuSettingActivity.class));
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiu_setting);
        ButterKnife.bind(this);

        ImageLoader.getInstance(this).display(
                AppInfoStore.getAvatar(this), R.drawable.icon_image_default, imgAvatar
        );
        tvIntro.setText(AppInfoStore.getIntro(this));
        switchActive.setChecked(QiuSettings.isQiuEnabled(this));
    }

    /**
     * This is an instance field starting at 0 and it is not saved, so a recreated activity starts
     * counting from zero again.
     */
    private int avatarTapCount = 0;

    @OnClick(R.id.qiu_setting_img_avatar)
    protected void onBtnAvatarClick() {
        // Example: taps 1 to 4 do nothing, and taps 5 and 10 show the dialog, because the count
        // keeps rising instead of resetting.
        avatarTapCount++;
        // Every fifth tap on the avatar opens the score dialog
        if(avatarTapCount % 5 == 0){
            ScoreUpDialog.showScore(QiuSettingActivity.this, 0);
        }
    }

    @OnClick(R.id.qiu_setting_btn_active)
    protected void onBtnActiveClick() {
        QiuSettings.toggleQiuEnabled(this);
        // Reading the flag back after the toggle keeps the switch matching what was actually
        // stored.
        switchActive.setChecked(QiuSettings.isQiuEnabled(this));
        // The service is started after every toggle, whether the flag went on or off.
        NotificationService.start(this);
    }
}
