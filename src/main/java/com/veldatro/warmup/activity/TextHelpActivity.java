/*
 * Lets the user write a help request of up to 200 characters and post it to the server, keeping an
 * unsent draft between visits. The draft is stored per user id in the "text_help" preferences,
 * encrypted with DES3Util. It is restored in onCreate and saved again whenever the screen closes
 * through the close button or the back key. A successful submit shows HelpSuccessDialog and clears
 * the stored draft.
 */
package com.veldatro.warmup.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.HelpSuccessDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.dorvelia.util.crypto.DES3Util;
import com.dorvelia.util.digest.MD5;
import com.dorvelia.util.digest.SHA256;

import org.apache.http.Header;

public class TextHelpActivity extends ActionBarActivity {

	private static final String SP_NAME = "text_help";

	@ViewInject(R.id.text_help_edt_content)
	private EditText edtContent;

	@ViewInject(R.id.text_help_tv_rest_of_word)
	private TextView tvRestOfWord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_help);
		ViewUtils.inject(this);

		edtContent.addTextChangedListener(new ContentTextChangedListener());
		// Keeps the field's first existing filter in place and adds newline stripping; the layout
		// must give the field at least one filter, or index 0 throws.
		edtContent.setFilters(new InputFilter[] { edtContent.getFilters()[0], new EditTextInputFilter() });
		edtContent.setText(getCacheContent());
		edtContent.setSelection(edtContent.getText().length());
	}

	/**
	 * The key is derived by hashing a constant with MD5 and then SHA-256, so every call yields the
	 * same key.
	 */
	private static String getSecretKey() {
		return SHA256.getMessageDigest(MD5.getMessageDigest("YOUR_CACHE_SECRET_KEY"));
	}

	private String getCacheContent() {
		String s = "";
		try {
			// A missing entry or any decryption failure leaves the empty string, so a user without
			// a draft starts with a blank field.
			s = DES3Util.decrypt(getSecretKey(), getSharedPreferences(SP_NAME, MODE_PRIVATE).getString(UserShared.getUid(), ""));
		} catch(Exception e) {
		}
		return s;
	}

	private void setCacheContent(String s) {
		SharedPreferences.Editor editor = getSharedPreferences(SP_NAME, MODE_PRIVATE).edit();
		try {
			editor.putString(UserShared.getUid(), DES3Util.encrypt(getSecretKey(), s));
		} catch(Exception e) {
			// If encryption fails, the entry is overwritten with an empty string rather than
			// keeping an older draft.
			editor.putString(UserShared.getUid(), "");
		}
		editor.commit();
	}

	private void backupAndFinish() {
		setCacheContent(edtContent.getText().toString());
		finish();
	}

	@OnClick(R.id.text_help_btn_close)
	public void onBtnCloseClick(View view) {
		backupAndFinish();
	}

	@Override
	public void onBackPressed() {
		backupAndFinish();
	}

	@OnClick(R.id.text_help_btn_submit)
	public void onBtnSubmitClick(View view) {
		// At least 10 characters are required; with 9, for example, only the tip is shown.
		if(edtContent.getText().length() < 10) {
			ToastUtil.showMessage(R.string.text_help_submit_tip);
		} else {
			submitTextAfhelpAsyncTask(edtContent.getText().toString());
		}
	}

	private void submitTextAfhelpAsyncTask(String text) {
		RequestParams params = new RequestParams();
		params.put("type", "TextForHelp");
		params.put("text", text);
		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/conserve/afhelp/", UserShared.getAuthHeader(), params, new HttpWithDialogListener(TextHelpActivity.this) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
				new HelpSuccessDialog(TextHelpActivity.this).show();
				setCacheContent("");
				return true;
			}
		});
	}

	private class ContentTextChangedListener implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The remaining count is 200 minus the current length, so 37 characters shows 163.
			tvRestOfWord.setText("还可以输入" + (200 - edtContent.getText().length()) + "个字");
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	private class EditTextInputFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Newlines are stripped from any source, spanned text included. Text without line
			// breaks is accepted as it is.
			String text = source.subSequence(start, end).toString();
			// For example "a\nb" becomes "ab", while returning null tells the framework to keep
			// the source unchanged.
			return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
		}
	}

}
