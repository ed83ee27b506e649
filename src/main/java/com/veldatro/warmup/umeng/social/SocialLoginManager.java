/*
 * Runs Sina Weibo and QZone login through the UMeng social service, bound to an Activity. The
 * constructor gets the service and registers SSO handlers. loginWithSina or loginWithQZone starts
 * OAuth with an AuthListener adapter, and a successful authorization triggers a platform info
 * request handled by UserInfoListener. That listener takes the access token from the returned map
 * and reports it with a one-week expiry. Both adapters turn SDK failures into UMLoginException for
 * the caller's SocialLoginListener, and handleAuthResult passes activity results to the SSO
 * handler registered for that request code.
 */
package com.veldatro.warmup.umeng.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldatro.warmup.model.entity.user.OAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.Map;

public class SocialLoginManager {

    private Activity activity;
    private UMSocialService service;

    public SocialLoginManager(Activity activity) {
        this.activity = activity;
        service = UMServiceFactory.getUMSocialService("com.umeng.login");
        // Runs after activity is assigned, since the QQ and QZone handlers are built with it.
        configureSsoHandlers();
    }

    private void configureSsoHandlers() {
        SocializeConfig config = service.getConfig();

        config.setSsoHandler(new SinaSsoHandler());
        // Registers the given Weibo user id as a follow target for the Sina platform.
        config.addFollow(SHARE_MEDIA.SINA, "YOUR_WEIBO_UID");

        UMQQSsoHandler qqSSOHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        config.setSsoHandler(qqSSOHandler);

        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        config.setSsoHandler(qZoneSsoHandler);

        config.setSsoHandler(new TencentWBSsoHandler());
    }

    public void handleAuthResult(int requestCode, int resultCode, Intent data) {

        UMSsoHandler ssoHandler = service.getConfig().getSsoHandler(requestCode);
        // Request codes with no registered handler are ignored.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    public void authorize(SHARE_MEDIA type, SocializeListeners.UMAuthListener listener) {
        // When the activity is finishing nothing is started, so no callback of any kind reaches
        // the listener.
        if (!activity.isFinishing()) {
            service.doOauthVerify(activity, type, listener);
        }
    }

    public void fetchPlatformInfo(SHARE_MEDIA type, SocializeListeners.UMDataListener listener) {
        if (!activity.isFinishing()) {
            service.getPlatformInfo(activity, type, listener);
        }
    }

    private class UserInfoListener implements SocializeListeners.UMDataListener {

        private SocialLoginListener listener;
        private SHARE_MEDIA media;

        public UserInfoListener(SHARE_MEDIA media, SocialLoginListener listener) {
            this.listener = listener;
            this.media = media;
        }

        @Override
        public void onStart() {
            listener.onDataStart(media);
        }

        @Override
        public void onComplete(int status, Map<String, Object> info) {
            // Success needs status 200 and a non-null map; if the access_token key is missing,
            // null is passed as the token.
            if (status == 200 && info != null) {
                String accessToken = (String) info.get("access_token");
                // token lifetime: one week in seconds
                switch (media) {
                    case SINA:
                        listener.onTokenReceived(OAuth.Type.WEIBO, accessToken, 604800L);
                        break;
                    case QZONE:
                        listener.onTokenReceived(OAuth.Type.QQ, accessToken, 604800L);
                        break;
                    // Any platform other than SINA or QZONE, QQ included, is reported as an error.
                    default:
                        listener.onError(new UMLoginException("unknow oauth type."), media);
                }
            } else {
                listener.onError(new UMLoginException("status is not 200 or info is null."), media);
            }

            // Runs after both success and error, so onComplete is the one place to release UI.
            listener.onComplete(media);
        }
    }

    private class AuthListener implements SocializeListeners.UMAuthListener {

        private SocialLoginListener listener;

        public AuthListener(SocialLoginListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            listener.onStart(platform);
        }

        @Override
        public void onError(SocializeException error, SHARE_MEDIA platform) {
            // Wraps the SDK exception as the cause and completes at once, since no data phase
            // follows a failed authorization.
            listener.onError(new UMLoginException(error), platform);
            listener.onComplete(platform);
        }

        @Override
        public void onComplete(Bundle value, SHARE_MEDIA platform) {
            // The returned Bundle is not read; onComplete waits until the info request finishes.
            fetchPlatformInfo(platform, new UserInfoListener(platform, listener));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation is not followed by onComplete.
            listener.onCancel(platform);
        }
    }

    private void authorizeWithListener(SHARE_MEDIA platform, SocialLoginListener listener) {
        authorize(platform, new AuthListener(listener));
    }

    public void loginWithSina(SocialLoginListener listener) {
        authorizeWithListener(SHARE_MEDIA.SINA, listener);
    }

    public void loginWithQZone(SocialLoginListener listener) {
        authorizeWithListener(SHARE_MEDIA.QZONE, listener);
    }
}
