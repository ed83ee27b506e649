/*
 * Receives the token from a DialogSocialListener sign-in and hands its type, token and expiry
 * unchanged to SettingActivity.bindOAuth.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.umeng.social.DialogSocialListener;

class SettingQqAuthListener extends DialogSocialListener {

    final SettingActivity activity;

    SettingQqAuthListener(SettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onTokenReceived(OAuth.Type oAuthType, String token, long expire) {
        activity.bindOAuth(oAuthType, token, expire);
    }
}
