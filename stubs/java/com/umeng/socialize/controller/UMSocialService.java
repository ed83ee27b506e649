// Stand-in for the Umeng Social SDK (com.umeng.socialize), which is not available here: a plain
// sign-in stand-in. Signing in with a platform always succeeds at once (no platform app or page
// is shown) and hands the app the platform account's uid and access token: the uid is the system
// property umeng.social.uid (default 10001), the token "<platform>-<uid>", so the same account
// always gets the same token. With umeng.social.cancel=true the person cancels the sign-in. Sharing
// (postShare) reaches no platform either.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    /** Token lifetime handed out with a sign-in: seven days, in seconds. */
    private static final String EXPIRES_IN = "604800";

    private final SocializeConfig config = new SocializeConfig();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        if (Boolean.getBoolean("umeng.social.cancel")) {
            listener.onCancel(platform);
            return;
        }
        Bundle value = new Bundle();
        value.putString("uid", uid());
        value.putString("access_token", accessToken(platform));
        value.putString("expires_in", EXPIRES_IN);
        listener.onComplete(value, platform);
    }

    /** The signed-in account's info: uid, access_token, expires_in, screen_name. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        Map<String, Object> info = new HashMap<>();
        info.put("uid", uid());
        info.put("access_token", accessToken(platform));
        info.put("expires_in", EXPIRES_IN);
        info.put("screen_name", platform.name().toLowerCase() + "-" + uid());
        listener.onComplete(200, info);
    }

    /**
     * Shares content (text, link or image) to a platform. No platform is reached: the share
     * succeeds at once (200), unless umeng.social.cancel=true, when the person cancels it (40000).
     */
    public void postShare(Context context, SHARE_MEDIA platform, Object content, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, Boolean.getBoolean("umeng.social.cancel") ? 40000 : 200);
    }

    private static String uid() {
        return System.getProperty("umeng.social.uid", "10001");
    }

    private static String accessToken(SHARE_MEDIA platform) {
        return platform.name().toLowerCase() + "-" + uid();
    }

}
