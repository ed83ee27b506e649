/*
 * Shows the account settings page and acts on it: phone binding, WEIBO and QQ authorisations,
 * lock-screen password state and logout. onResume reads all state from UserShared and repaints the
 * rows. Each successful bind or unbind calls onResume again, so the screen and the stored state
 * agree. Binding runs from a row click through UMLoginKit's OAuth flow into UMLoginListener, which
 * posts the token to the server. Unbinding asks for confirmation in a MenuDialog and then sends a
 * DELETE.
 */
package com.veldatro.warmup.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.MenuDialog;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.OAuthInfo;
import com.veldatro.warmup.shared.FirstTipShared;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.umeng.UMLoginKit;
import com.veldatro.warmup.umeng.UMLoginWithDialogCallback;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.apache.http.Header;

public class SettingRightFragment extends ActionBarFragment {

	@ViewInject(R.id.setting_right_img_switch_weibo)
	private ImageView imgSwitchWeibo;

	@ViewInject(R.id.setting_right_img_switch_qq)
	private ImageView imgSwitchQQ;

	@ViewInject(R.id.setting_right_img_icon_weibo)
	private ImageView imgIconWeibo;

	@ViewInject(R.id.setting_right_img_icon_qq)
	private ImageView imgIconQQ;

	@ViewInject(R.id.setting_right_tv_name_weibo)
	private TextView tvNameWeibo;

	@ViewInject(R.id.setting_right_tv_name_qq)
	private TextView tvNameQQ;

	@ViewInject(R.id.setting_right_tv_screen_lock_state)
	private TextView tvLockScreenState;

	@ViewInject(R.id.setting_right_btn_change_password)
	private TextView btnChangePassword;

	@ViewInject(R.id.setting_right_tv_phone_num)
	private TextView tvPhoneNum;

	@ViewInject(R.id.setting_right_tv_phone_state)
	private TextView tvPhoneState;

	@ViewInject(R.id.setting_right_badger_screen_lock)
	private View badgerLockScreen;

	private UMLoginKit umKit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_setting_right, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binds the annotated fields and @OnClick handlers to this view; onResume dereferences
		// those fields, so it relies on this having run first.
		ViewUtils.inject(this, view);
		umKit = new UMLoginKit(getActivity());
	}

	@Override
	public void onResume() {
		// An empty phone means none is bound, so the change-password row loses its arrow and the
		// phone row offers binding. Otherwise the number is shown with an arrow and the row offers
		// changing it.
		String phoneNum = UserShared.getPhone();
		if(TextUtils.isEmpty(phoneNum)) {
			btnChangePassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			tvPhoneNum.setText("");
			tvPhoneState.setText(R.string.bind);
		} else {
			btnChangePassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.item_icon_right_arrow, 0);
			tvPhoneNum.setText(phoneNum);
			tvPhoneState.setText(R.string.change);
		}
		// The stored OAuthInfo for each type decides its row: null shows the gray icon, the
		// not-authorised text and a closed switch; otherwise the nickname and an open switch.
		OAuthInfo oauthWeibo = UserShared.getOAuthInfo("WEIBO");
		if(oauthWeibo == null) {
			imgIconWeibo.setImageResource(R.drawable.setting_icon_weibo_gray);
			tvNameWeibo.setText(R.string.have_not_oauth);
			imgSwitchWeibo.setImageResource(R.drawable.setting_icon_switch_close);
		} else {
			imgIconWeibo.setImageResource(R.drawable.setting_icon_weibo_selected);
			tvNameWeibo.setText(oauthWeibo.getNickname());
			imgSwitchWeibo.setImageResource(R.drawable.setting_icon_switch_open);
		}
		OAuthInfo oauthQQ = UserShared.getOAuthInfo("QQ");
		if(oauthQQ == null) {
			imgIconQQ.setImageResource(R.drawable.setting_icon_qq_gray);
			tvNameQQ.setText(R.string.have_not_oauth);
			imgSwitchQQ.setImageResource(R.drawable.setting_icon_switch_close);
		} else {
			imgIconQQ.setImageResource(R.drawable.setting_icon_qq_selected);
			tvNameQQ.setText(oauthQQ.getNickname());
			imgSwitchQQ.setImageResource(R.drawable.setting_icon_switch_open);
		}
		String pwd = UserShared.getLockScreenPwd();
		// The stored value "nopwd" marks a lock screen without a password; any other value, null
		// included, is shown as enabled.
		if("nopwd".equals(pwd)) {
			tvLockScreenState.setText(R.string.disable);
		} else {
			tvLockScreenState.setText(R.string.enable);
		}
		setBadgerLockScreenVisible(FirstTipShared.isShowLockScreenBadger());
		super.onResume();
	}

	public UMLoginKit getUMLoginKit() {
		return umKit;
	}

	@OnClick(R.id.setting_right_btn_change_password)
	public void onBtnChangePasswordClick(View view) {
		// Changing the password is only offered with a bound phone; without one a toast explains
		// why.
		if(TextUtils.isEmpty(UserShared.getPhone())) {
			ToastUtil.showMessage("您还未绑定手机，无法修改密码");
		} else {
			startActivity(new Intent(getActivity(), ChangePwdActivity.class));
		}
	}

	@OnClick(R.id.setting_right_btn_bind_phone)
	public void onBtnBindPhoneClick(View view) {
		// With no phone bound this opens binding directly; with one bound it goes through
		// CheckPwdActivity first.
		if(TextUtils.isEmpty(UserShared.getPhone())) {
			startActivity(new Intent(getActivity(), BindPhoneActivity.class));
		} else {
			startActivity(new Intent(getActivity(), CheckPwdActivity.class));
		}
	}

	@OnClick(R.id.setting_right_btn_bind_weibo)
	public void onBtnBindWeiboClick(View view) {
		// With no stored authorisation this starts the OAuth flow, whose result reaches
		// UMLoginListener. An existing one is removed only after the user picks the single confirm
		// item in the menu.
		if(UserShared.getOAuthInfo("WEIBO") == null) {
			umKit.doOauthVerifyAndgetPlatformInfo(SHARE_MEDIA.SINA, new UMLoginListener(getActivity()));
		} else {
			new MenuDialog(getActivity(), "您确定要解除微博授权吗？", new String[] { "确定" }, new MenuDialog.OnItemClickListener() {
				@Override
				public void onClick(int position, String text) {
					deleteOAuthAsyncTask("WEIBO");
				}
			}).show();
		}
	}

	@OnClick(R.id.setting_right_btn_bind_qq)
	public void onBtnBindQQClick(View view) {
		if(UserShared.getOAuthInfo("QQ") == null) {
			umKit.doOauthVerifyAndgetPlatformInfo(SHARE_MEDIA.QZONE, new UMLoginListener(getActivity()));
		} else {
			new MenuDialog(getActivity(), "您确定要解除QQ授权吗？", new String[] { "确定" }, new MenuDialog.OnItemClickListener() {
				@Override
				public void onClick(int position, String text) {
					deleteOAuthAsyncTask("QQ");
				}
			}).show();
		}
	}

	/**
	 * Registers a third-party token with the server under the given type. On success the returned
	 * OAuthInfo is stored and onResume repaints the rows. A 500 shows a retry toast; other errors
	 * return false and are not handled here.
	 */
	private void bindOAuthAsyncTask(final String type, String accessToken, long expiresIn) {
		RequestParams params = new RequestParams();
		params.put("access_token", accessToken);
		params.put("expires_in", expiresIn);
		// The host activity must be a BaseActivity for this cast; the same holds in
		// deleteOAuthAsyncTask.
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/user/~me/oauth/" + type, UserShared.getAuthHeader(), params, new HttpWithDialogListener((BaseActivity) getActivity()) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
				OAuthInfo oauthInfo = ModelUtil.fromJson(response, OAuthInfo.class);
				UserShared.setOAuthInfo(oauthInfo);
				SettingRightFragment.this.onResume();
				return true;
			}

			@Override
			public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				if(statusCode == 500) {
					ToastUtil.showMessage("第三方绑定失败，请重试");
					return true;
				} else {
					return false;
				}
			}
		});
	}

	private void deleteOAuthAsyncTask(final String type) {
		HttpUtil.delete(NetworkInfo.SERVICE_URL_API + "/v2/user/~me/oauth/" + type, UserShared.getAuthHeader(), null, new HttpWithDialogListener((BaseActivity) getActivity()) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
				UserShared.deleteOAuthInfo(type);
				SettingRightFragment.this.onResume();
				return true;
			}

			@Override
			public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// A 404 means the server holds no such authorisation, so the local copy is dropped
				// as if the delete had succeeded.
				if(statusCode == 404) {
					UserShared.deleteOAuthInfo(type);
					SettingRightFragment.this.onResume();
					return true;
				} else if(statusCode == 409 && errorResponse != null && errorResponse.getIntValue("code") == 1003) {
					ToastUtil.showMessage("不能取消唯一的登录方式哦");
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Shows or hides the lock-screen badge both here and on the host, which must be a
	 * SettingActivity for the cast to hold. onResume feeds it the FirstTipShared flag.
	 */
	public void setBadgerLockScreenVisible(boolean b) {
		((SettingActivity) getActivity()).setBadgerRightVisible(b);
		badgerLockScreen.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.setting_right_btn_lock_screen)
	public void onBtnLockScreenClick(View view) {
		// Without a password ("nopwd") the setup screen opens, otherwise the settings screen.
		// Either way the badge flag is marked afterwards, and the next onResume reads it back.
		if("nopwd".equals(UserShared.getLockScreenPwd())) {
			startActivity(new Intent(getActivity(), LockScreenSetupActivity.class));
		} else {
			startActivity(new Intent(getActivity(), LockScreenSettingActivity.class));
		}
		FirstTipShared.markShowLockScreenBadger();
	}

	@OnClick(R.id.setting_right_btn_logout)
	public void onBtnLogout(View view) {
		// Logout happens only from the positive button, which returns to the entry page through
		// BaseActivity. The negative button is given no listener.
		TwoChoicesDialog dialog = new TwoChoicesDialog(getActivity());
		dialog.setMessage("退出登录会清除用户信息和数据，您确定要退出登录吗？");
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				((BaseActivity) getActivity()).backToEntryPage();
			}
		});
		dialog.setNegativeButton("取消", null);
		dialog.show();
	}

	private class UMLoginListener extends UMLoginWithDialogCallback {

		public UMLoginListener(Context context) {
			super(context);
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int status, Map<String, Object> info) {
			// Only status 200 with a non-null info map leads to a bind request; anything else
			// shows a failure toast.
			if(status == 200 && info != null) {
				String type = "UNKNOW";
				long expiresIn = 0;
				// The platform picks the server type and a fixed lifetime in seconds: SINA gives
				// WEIBO with 60*60*24*7 = 604800 (7 days), and QZONE gives QQ with 60*60*24*30 =
				// 2592000 (30 days). Any other platform keeps "UNKNOW" and 0.
				if(platform.name().equals("SINA")) {
					type = "WEIBO";
					expiresIn = 60 * 60 * 24 * 7;
				} else if(platform.name().equals("QZONE")) {
					type = "QQ";
					expiresIn = 60 * 60 * 24 * 30;
				}
				String accessToken = (String) info.get("access_token");
				bindOAuthAsyncTask(type, accessToken, expiresIn);
			} else {
				ToastUtil.showMessage("第三方登陆失败，再试一下");
			}
		}
	}

}
