/*
 * Drives a two-step social login through the Umeng socialize SDK: OAuth authorization first, then
 * a fetch of the platform's user info, with each stage reported to a UMLoginCallback.
 * UMAuthCallback starts the info fetch once authorization completes, and UMDataCallback turns the
 * info map into a token and type. On success or error the callback gets onFinish last, while a
 * cancel gets only onCancel. All calls share one activity and one social service whose SSO
 * handlers are registered in the constructor.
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

public class UMLoginKit {

	private Activity activity;

	/**
	 * Service looked up by descriptor; the SSO handlers set in configSsoHandler live on its
	 * config, which authorizeCallBack reads back.
	 */
	private UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

	public UMLoginKit(Activity act) {
		this.activity = act;
		// Handlers are registered here, before any login, so authorizeCallBack can find them by
		// request code.
		configSsoHandler();
	}

	private void configSsoHandler() {
		SocializeConfig config = socialService.getConfig();

		// 新浪
		SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
		config.setSsoHandler(sinaSsoHandler);
		// 设置新浪微博 用户关注
		config.addFollow(SHARE_MEDIA.SINA, "YOUR_WEIBO_UID");

		// QQ, QZONE
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		config.setSsoHandler(qqSsoHandler);
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		config.setSsoHandler(qZoneSsoHandler);

		// 腾讯微博
		TencentWBSsoHandler tencentWBSsoHandler = new TencentWBSsoHandler();
		config.setSsoHandler(tencentWBSsoHandler);

	}

	/**
	 * Hands an activity result to the SSO handler registered for that request code; a code with no
	 * handler is ignored.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	public void doOauthVerify(SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		// When the activity is finishing nothing is started and the listener receives no call at
		// all.
		if (!activity.isFinishing()) {
			socialService.doOauthVerify(activity, platform, listener);
		}
	}
	
	public void getPlatformInfo(SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
		if (!activity.isFinishing()) {
			socialService.getPlatformInfo(activity, platform, listener);
		}
	}
	
	private void doOauthVerifyAndgetPlatformInfo(final SHARE_MEDIA platform, final UMLoginCallback callback) {
		doOauthVerify(platform, new UMAuthCallback(callback));
	}

	public void loginWithWeibo(final UMLoginCallback callback) {
		doOauthVerifyAndgetPlatformInfo(SHARE_MEDIA.SINA, callback);
	}

	public void loginWithQQ(final UMLoginCallback callback) {
		// QQ login goes through QZONE, which the data callback maps to OAuth.Type.QQ.
		doOauthVerifyAndgetPlatformInfo(SHARE_MEDIA.QZONE, callback);
	}
	
	/**
	 * Keeps the platform because this listener's onStart and onComplete do not receive one.
	 */
	private class UMDataCallback implements SocializeListeners.UMDataListener {
		
		private UMLoginCallback callback;
		private SHARE_MEDIA platform;
		
		public UMDataCallback(SHARE_MEDIA pf, UMLoginCallback c) {
			callback = c;
			platform = pf;
		}

		@Override
		public void onStart() {
			callback.onStartGetInfo(platform);
		}

		@Override
		public void onComplete(int status, Map<String, Object> info) {
			if (status == 200 && info != null) {
				String token = (String) info.get("access_token");
				// A fixed expiry of 604800 is passed whatever the info map holds; the token is the
				// raw access_token entry and may be null.
				long expiresIn = 604800;
				switch (platform) {
				case SINA:
					callback.onComplete(OAuth.Type.WEIBO, token, expiresIn);
					break;
				case QZONE:
					callback.onComplete(OAuth.Type.QQ, token, expiresIn);
					break;
				default:
					callback.onError(new UMLoginException("unknow oauth type."), platform);
				}
			} else {
				callback.onError(new UMLoginException("status is not 200 or info is null."), platform);
			}
			// Runs after every outcome of the info fetch, success or error.
			callback.onFinish(platform);
		}
		
	}
	
	private class UMAuthCallback implements SocializeListeners.UMAuthListener {

		private UMLoginCallback callback;

		public UMAuthCallback(UMLoginCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {
			callback.onStartLogin(platform);
		}

		@Override
		public void onError(SocializeException e, SHARE_MEDIA platform) {
			callback.onError(new UMLoginException(e), platform);
			callback.onFinish(platform);
		}

		@Override
		public void onComplete(Bundle bundle, SHARE_MEDIA platform) {
			// The auth bundle is not read; success starts the second step, which ends the login
			// through UMDataCallback.
			getPlatformInfo(platform, new UMDataCallback(platform, callback));
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			// No onFinish follows a cancel.
			callback.onCancel(platform);
		}

	}

}
