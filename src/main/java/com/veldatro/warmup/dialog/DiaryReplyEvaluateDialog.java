/*
 * Dialog for rating the reply on a diary record: the useful and normal buttons post "good" or
 * "bad" to the record's reply evaluate endpoint, and cancel closes the dialog. On success, or on
 * server error code 1003, the chosen rating is written into the passed RecordInfo's reply before
 * the dismiss. The caller keeps the same object, so it sees the new rating without reloading.
 */
package com.veldatro.warmup.dialog;

import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.activity.BaseActivity;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.RecordInfo;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 回应评价对话框
 */
public class DiaryReplyEvaluateDialog extends Dialog {
	private BaseActivity context;
	/**
	 * Stored by reference and changed on success; getReply must be non-null by the time a response
	 * arrives.
	 */
	private RecordInfo record;

	private View btnUseful;
	private View btnNormal;
	private View btnCancel;

	public DiaryReplyEvaluateDialog(BaseActivity context, RecordInfo record) {
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.dialog_diary_reply_evaluate);
		this.context = context;
		this.record = record;

		btnUseful = findViewById(R.id.dialog_diary_reply_evaluate_btn_useful);
		btnNormal = findViewById(R.id.dialog_diary_reply_evaluate_btn_normal);
		btnCancel = findViewById(R.id.dialog_diary_reply_evaluate_btn_cancel);
		btnUseful.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				evaluateReplyAsyncTask("good");
			}
		});
		btnNormal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				evaluateReplyAsyncTask("bad");
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}

	/** 评价回复 */
	private void evaluateReplyAsyncTask(final String evaluate) {
		// record.getId is read at click time, e.g. id 7 gives .../v2/record/7/reply/evaluate.
		final String url = NetworkInfo.SERVICE_URL_API + "/v2/record/" + record.getId() + "/reply/evaluate";

		RequestParams params = new RequestParams();
		params.put("evaluate", evaluate);

		HttpUtil.post(url, UserShared.getAuthHeader(), params, new HttpWithDialogListener(context) {
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString) {
				record.getReply().setEvaluate(evaluate);
				ToastUtil.showMessage("感谢您的评价");
				dismiss();
				return true;
			}

			@Override
			public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// Code 1003 is handled exactly like success, including storing the rating on the
				// record; any other error returns false and does not dismiss.
				if (errorResponse != null && errorResponse.getIntValue("code") == 1003) {
					record.getReply().setEvaluate(evaluate);
					ToastUtil.showMessage("感谢您的评价");
					dismiss();
					return true;
				}
				return false;
			}
		});
	}
}
