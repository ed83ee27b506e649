/*
 * Lets the user set a nickname: the submit button checks the input, shows a toast if it is empty,
 * and otherwise sends the text with the login token to the nickname update API, whose reply goes
 * to a NicknameUpdateCallback.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;
import net.ApiServices;
import app.prefs.LoginSession;

public class NicknameActivity extends SwipeBackActivity {

	@Bind(R.id.nickname_edt_nickname)
	protected EditText edtNickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nickname);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.nickname_btn_submit)
	protected void onBtnSubmitClick() {
		// Only a zero-length entry is rejected; the text is sent as typed, without trimming.
		if (edtNickname.getText().length() <= 0) {
			ToastHelper.getInstance(this).show("昵称不能为空");
		} else {
			submitNickname(edtNickname.getText().toString());
		}
	}

	private void submitNickname(String nickname) {
		ApiServices.userApi.updateNickname(LoginSession.getLoginToken(this), nickname,
				new NicknameUpdateCallback(this, this));
	}
}
