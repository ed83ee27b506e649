/*
 * Lets the user change their nickname. A submit click rejects an empty field and otherwise sends
 * the new name to the server. It then stores the returned user profile locally and closes with
 * RESULT_OK.
 */
package com.veldatro.warmup.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.MeUser;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class NicknameActivity extends ActionBarActivity {

	@ViewInject(R.id.nickname_edt_nickname)
	private EditText edtNickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nickname);
		// Fills edtNickname, so it must come after setContentView.
		ViewUtils.inject(this);
	}

	@OnClick(R.id.btn_submit)
	public void onBtnSubmitClick(View v) {
		// Empty input is rejected before any request. Text of only spaces is not empty and is sent
		// as is.
		if (TextUtils.isEmpty(edtNickname.getText().toString())) {
			ToastUtil.showMessage("昵称不能为空");
		} else {
			changeNicknameAsyncTask();
		}
	}

	private void changeNicknameAsyncTask() {
		RequestParams params = new RequestParams();
		params.put("nickname", edtNickname.getText().toString());

		HttpUtil.put(NetworkInfo.SERVICE_URL_API + "/v2/user/~me",
				UserShared.getAuthHeader(), params,
				new HttpWithDialogListener(this) {

					@Override
					public boolean onHandleSuccess(int statusCode,
							Header[] headers, String response) {
						// The response body is the updated user. Saving it lets later screens read
						// the new nickname, and RESULT_OK tells the caller it changed.
						MeUser userInfo = ModelUtil.fromJson(response,
								MeUser.class);
						UserShared.setUserInfo(userInfo);

						ToastUtil.showMessage("昵称修改成功");
						NicknameActivity.this.setResult(RESULT_OK);
						NicknameActivity.this.finish();
						return true;
					}

				});
	}

}
