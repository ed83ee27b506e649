/*
 * Account settings screen showing the phone binding and the Weibo and QQ OAuth bindings.
 * refreshState reads that state from LoginSession and styles each row, and onResume calls it so
 * the screen updates when the user returns from a bind or change screen. The button handlers
 * branch on the same stored state. Without a phone, the phone button opens BindPhoneActivity; with
 * one, it opens CheckPwdActivity. Without an OAuth binding, the Weibo or QQ button starts a social
 * login, and the token arrives in OAuthListener and goes to the bind API; with a binding, it shows
 * a confirmation menu. onActivityResult passes results to SocialLoginManager.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.ApiServices;

import app.prefs.LoginSession;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.MenuDialog;
import com.veldatro.warmup.umeng.social.DialogSocialListener;
import com.veldatro.warmup.umeng.social.SocialLoginManager;

public class AccountSettingActivity extends SwipeBackActivity {

	@Bind(R.id.account_setting_layout_change_password) protected ViewGroup layoutChangePassword; // 修改密码布局

	@Bind(R.id.account_setting_tv_phone_num) protected TextView tvPhoneNum; // 手机号标签
	@Bind(R.id.account_setting_tv_phone_state) protected TextView tvPhoneState; // 手机号状态标签

	@Bind(R.id.account_setting_img_icon_weibo) protected ImageView imgIconWeibo;
	@Bind(R.id.account_setting_tv_name_weibo) protected TextView tvNameWeibo;
	@Bind(R.id.account_setting_switch_weibo) protected SwitchCompat switchWeibo;

	@Bind(R.id.account_setting_img_icon_qq) protected ImageView imgIconQQ;
	@Bind(R.id.account_setting_tv_name_qq) protected TextView tvNameQQ;
	@Bind(R.id.account_setting_switch_qq) protected SwitchCompat switchQQ;

	/**
	 * Created in onCreate; it starts the social logins and must receive activity results for them
	 * to complete.
	 */
	private SocialLoginManager socialHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_setting);
		// Must follow setContentView, since the binder looks the views up in the inflated layout;
		// the fields are null before this.
		ButterKnife.bind(this);

		socialHelper = new SocialLoginManager(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshState();
	}

	/**
	 * A null or empty phone hides the change-password row and labels the phone row for binding; a
	 * stored phone shows it and offers a change.
	 */
	final void refreshState() {
		String phone = LoginSession.getPhone(this);
		if (TextUtils.isEmpty(phone)) {
			layoutChangePassword.setVisibility(View.GONE);
			tvPhoneNum.setText("");
			tvPhoneState.setText(R.string.bind_phone);
		} else {
			layoutChangePassword.setVisibility(View.VISIBLE);
			tvPhoneNum.setText(phone);
			tvPhoneState.setText(R.string.change_phone);
		}

		// A null OAuth record means the account is not linked: gray icon, placeholder name, switch
		// off. The switches are only set here, and this class listens to no switch.
		OAuth weibo = LoginSession.getOAuthInfo(this, OAuth.Type.WEIBO);
		if (weibo == null) {
			imgIconWeibo.setImageResource(R.drawable.setting_icon_weibo_gray);
			tvNameWeibo.setText(R.string.have_not_oauth);
			switchWeibo.setChecked(false);
		} else {
			imgIconWeibo.setImageResource(R.drawable.setting_icon_weibo_selected);
			tvNameWeibo.setText(weibo.getNickname());
			switchWeibo.setChecked(true);
		}

		OAuth qq = LoginSession.getOAuthInfo(this, OAuth.Type.QQ);
		if (qq == null) {
			imgIconQQ.setImageResource(R.drawable.setting_icon_qq_gray);
			tvNameQQ.setText(R.string.have_not_oauth);
			switchQQ.setChecked(false);
		} else {
			imgIconQQ.setImageResource(R.drawable.setting_icon_qq_selected);
			tvNameQQ.setText(qq.getNickname());
			switchQQ.setChecked(true);
		}
	}

	@OnClick(R.id.account_setting_btn_change_password)
	protected void onBtnChangePasswordClick() {
		// Repeats the visibility rule, so the click does nothing when no phone is stored, even if
		// the row is shown.
		if (!TextUtils.isEmpty(LoginSession.getPhone(this))) {
			Intent intent = new Intent(this, ChangePwdActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.account_setting_btn_bind_phone)
	protected void onBtnBindPhoneClick() {
		if (TextUtils.isEmpty(LoginSession.getPhone(this))) {
			Intent intent = new Intent(this, BindPhoneActivity.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, CheckPwdActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.account_setting_btn_bind_weibo)
	protected void onBtnBindWeiboClick() {
		// Not linked starts a Weibo login; linked shows a one-option confirmation menu handled by
		// UnbindWeiboMenuListener.
		if (LoginSession.getOAuthInfo(this, OAuth.Type.WEIBO) == null) {
			socialHelper.loginWithSina(new OAuthListener(this));
		} else {
			new MenuDialog(this, "您确定要解除微博授权吗？", new String[]{"确定"}, new UnbindWeiboMenuListener(this)).show();
		}
	}

	@OnClick(R.id.account_setting_btn_bind_qq)
	protected void onBtnBindQQClick() {
		// Same branching as Weibo, but the login goes through loginWithQZone.
		if (LoginSession.getOAuthInfo(this, OAuth.Type.QQ) == null) {
			socialHelper.loginWithQZone(new OAuthListener(this));
		} else {
			new MenuDialog(this, "您确定要解除QQ授权吗？", new String[]{"确定"}, new UnbindQQMenuListener(this)).show();
		}
	}

	/**
	 * Inner class, so the received token is sent to bindOAuth on this activity; the context goes
	 * to DialogSocialListener.
	 */
	private class OAuthListener extends DialogSocialListener {

		public OAuthListener(Context context) {
			super(context);
		}

		@Override
		public void onTokenReceived(OAuth.Type type, String token, long expireAt) {
			bindOAuth(type, token, expireAt);
		}

	}

	/**
	 * Sends the app login token with the provider type, the provider token and its expiry time to
	 * the bind endpoint; AccountBindOAuthCallback gets the result.
	 */
	private void bindOAuth(OAuth.Type type, String token, long expireAt) {
		ApiServices.userApi.bindOAuth(LoginSession.getLoginToken(this), type,
			token, expireAt, new AccountBindOAuthCallback(this, this));
	}

	/**
	 * Package-private, unlike bindOAuth, so classes in this package can call it; the type is also
	 * passed to the callback.
	 */
	void unbindOAuth(OAuth.Type type) {
		ApiServices.userApi.unbindOAuth(LoginSession.getLoginToken(this), type,
			new AccountUnbindOAuthCallback(this, this, type));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The social login handler sees the result before the superclass does.
		socialHelper.handleAuthResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

}
