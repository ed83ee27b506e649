/*
 * Collects a comfort message for one record and posts it, with the user's auth header, to that
 * record's drift comfort endpoint. Confirm checks that the field is not empty and then starts the
 * request. A success, or a 409 reply with code 1003, runs onSubmitSuccess, which calls the
 * optional listener and then dismisses. The text field strips line breaks as they are typed, and
 * the keyboard is raised shortly after construction.
 */
package com.veldatro.warmup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.activity.BaseActivity;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class DriftComfortDialog extends Dialog {

	/**
	 * Typed as BaseActivity because the HTTP listener is built from it; it also supplies the input
	 * method service.
	 */
	private BaseActivity context;
	/**
	 * Inserted into the request path, so id 42 posts to .../v2/record/42/drift/comfort.
	 */
	private String recordId;
	private OnSuccessListener successListener;

	private View btnCancel;
	private View btnConfirm;

	private EditText edtContent;

	public DriftComfortDialog(BaseActivity context, String recordId) {
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.dialog_drift_comfort);

		this.context = context;
		this.recordId = recordId;

		btnCancel = findViewById(R.id.dialog_drift_comfort_btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancel();
			}
		});

		btnConfirm = findViewById(R.id.dialog_drift_comfort_btn_confirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// edtContent is assigned further down the constructor; this reads it only at click
				// time, after construction has finished.
				if (TextUtils.isEmpty(edtContent.getText().toString())) {
					ToastUtil.showMessage("说一些安慰TA的话吧");
				} else {
					submitDriftComfortAsyncTask();
				}
			}
		});

		edtContent = (EditText) findViewById(R.id.dialog_drift_comfort_edt_content);
		// The newline filter runs ahead of the field's existing first filter. The layout must
		// supply at least one filter or indexing [0] throws, and any later filters are dropped.
		edtContent.setFilters(new InputFilter[] { new EditTextInputFilter(), edtContent.getFilters()[0] });

		// Delayed 500 ms so the keyboard request comes after the dialog is shown, since the
		// constructor runs before show().
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
				imm.showSoftInput(edtContent, 0);
			}
		}, 500);

		setCanceledOnTouchOutside(false);
	}

	private class EditTextInputFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Any source containing a line break is stripped, so typing "a\nb" stores "ab". Text
			// without line breaks is accepted as it is.
			String text = source.subSequence(start, end).toString();
			return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
		}
	}

	private void submitDriftComfortAsyncTask() {
		RequestParams params = new RequestParams();
		params.put("content", edtContent.getText().toString());

		HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/record/" + recordId + "/drift/comfort", UserShared.getAuthHeader(),
				params, new HttpWithDialogListener(context) {
					@Override
					public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
						onSubmitSuccess();
						return true;
					}

					@Override
					public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						// A 409 with no body, any other code, or any other status returns false,
						// so this override does not claim the error.
						if (statusCode == 409 && errorResponse != null) {
							// Code 1003 is handled exactly like a successful post.
							if (errorResponse.getIntValue("code") == 1003) {
								onSubmitSuccess();
								return true;
							} else if (errorResponse.getIntValue("code") == 1004) {
								ToastUtil.showMessage("您的日记交换功能已被管理员禁用");
								return true;
							}
						}
						return false;
					}
				});
	}

	/**
	 * The listener is called before dismiss, while the dialog is still showing.
	 */
	private void onSubmitSuccess() {
		if (successListener != null) {
			successListener.onSuccess();
		}
		DriftComfortDialog.this.dismiss();
	}

	public void setOnSuccessListener(OnSuccessListener listener) {
		this.successListener = listener;
	}

	public interface OnSuccessListener {
		public void onSuccess();
	}
}
