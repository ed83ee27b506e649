package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.MeUser;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.OAuthInfo;
import com.veldatro.warmup.shared.FirstTipShared;
import com.veldatro.warmup.shared.UserShared;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.apache.http.Header;

/**
 * The "me" tab. Each onUpdate refreshes the stored user info and the QQ and WEIBO bindings, then
 * re-reads the lock-screen badge flag.
 */
public class MainMeFragment extends ActionBarFragment {

	@ViewInject(R.id.main_me_badger_setting)
	private View badgerSetting;
	@ViewInject(R.id.main_me_badger_view_diary)
	private View badgerViewDiary;
	@ViewInject(R.id.main_me_badger_message)
	private View badgerMessage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_main_me_v2, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection has to run before setBadgerSettingVisible below. Until then the badger fields
		// are null.
		ViewUtils.inject(this, view);

		setBadgerSettingVisible(FirstTipShared.isShowLockScreenBadger());
	}

	@Override
	public void onUpdate() {
		syncUserInfoAsyncTask();
		// Each provider gets its own request and its own stored result. A 404 for one provider
		// deletes only that provider's stored info.
		syncOAuthAsyncTask("QQ");
		syncOAuthAsyncTask("WEIBO");

		setBadgerSettingVisible(FirstTipShared.isShowLockScreenBadger());
	}

	@Override
	public void onHide() {

	}

	private void syncUserInfoAsyncTask() {
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/user/~me", UserShared.getAuthHeader(), null, new HttpListener((BaseActivity) getActivity()) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
				MeUser me = ModelUtil.fromJson(response, MeUser.class);
				UserShared.setUserInfo(me);
				return true;
			}
		});
	}

	private void syncOAuthAsyncTask(final String type) {
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/user/~me/oauth/" + type, UserShared.getAuthHeader(), null, new HttpListener((BaseActivity) getActivity()) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
				OAuthInfo oauthInfo = ModelUtil.fromJson(response, OAuthInfo.class);
				UserShared.setOAuthInfo(oauthInfo);
				return true;
			}

			@Override
			public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// Only a 404 counts as handled here. Any other status returns false, so
				// HttpListener deals with it.
				boolean handled = false;

				// 404 means this account is no longer bound
				if (statusCode == 404) {
					UserShared.deleteOAuthInfo(type);
					handled = true;
				}

				return handled;
			}
		});
	}

	/**
	 * Runs only when no user info is cached. SettingActivity opens only after the fetched info has
	 * been stored, so it never opens without it. If the request fails, nothing opens.
	 */
	private void forceSyncUserInfoAsyncTask() {
		HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/user/~me", UserShared.getAuthHeader(), null, new HttpWithDialogListener((BaseActivity) getActivity()) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
				MeUser me = ModelUtil.fromJson(response, MeUser.class);
				UserShared.setUserInfo(me);

				MainMeFragment.this.startActivity(new Intent(MainMeFragment.this.getActivity(), SettingActivity.class));
				return true;
			}
		});
	}

	@OnClick(R.id.main_home_btn_setting)
	public void onBtnSettingClick(View v) {
		if (UserShared.getUserInfo() == null) {
			forceSyncUserInfoAsyncTask();
		} else {
			startActivity(new Intent(getActivity(), SettingActivity.class));
		}
	}

	@OnClick(R.id.main_home_btn_heart)
	public void onBtnHeartClick(View view) {
		startActivity(new Intent(getActivity(), ProductActivity.class));
	}

	@OnClick(R.id.main_home_btn_diary_input)
	public void onBtnDiaryInputClick(View view) {
		startActivity(new Intent(getActivity(), DiaryInputActivity.class));
	}

	@OnClick(R.id.main_home_btn_view_diary)
	public void onBtnViewDiaryClick(View view) {
		startActivity(new Intent(getActivity(), DiaryListActivity.class));
	}

	@OnClick(R.id.main_home_btn_help_record)
	public void onBtnHelpRecordClick(View view) {
		startActivity(new Intent(getActivity(), HelpRecordActivity.class));
	}

	@OnClick(R.id.main_me_btn_my_post)
	public void onBtnMyPostClick(View view) {
		startActivity(new Intent(getActivity(), MyPostActivity.class));
	}

	@OnClick(R.id.main_me_btn_remind)
	public void onBtnRemindClick(View view) {
		startActivity(new Intent(getActivity(), MessageActivity.class));
	}

	/**
	 * These setters need onViewCreated to have run first, because the badger views are injected
	 * there.
	 */
	public void setBadgerSettingVisible(boolean visible) {
		badgerSetting.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setBadgerViewDiaryVisible(boolean visible) {
		badgerViewDiary.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setBadgerMessageVisible(boolean visible) {
		badgerMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Only VISIBLE counts. Both GONE and INVISIBLE read as hidden.
	 */
	private boolean isBadgerSettingVisiable() {
		return badgerSetting.getVisibility() == View.VISIBLE;
	}

	private boolean isBadgerViewDiaryVisible() {
		return badgerViewDiary.getVisibility() == View.VISIBLE;
	}

	private boolean isBadgerMessageVisible() {
		return badgerMessage.getVisibility() == View.VISIBLE;
	}

	/**
	 * True when at least one of the three badges is showing.
	 */
	public boolean isBadgerVisiable() {
		return isBadgerSettingVisiable() || isBadgerViewDiaryVisible() || isBadgerMessageVisible();
	}

}
