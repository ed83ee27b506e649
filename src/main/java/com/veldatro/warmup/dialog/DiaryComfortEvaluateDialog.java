/*
 * Dialog for answering a comfort message left on a diary record: thank and report each send a POST
 * with no form data to a path built from the record id and comfort id, and cancel closes the
 * dialog. Each request shows a toast and dismisses on success, and treats server error code 1003
 * as done with a different toast; any other error returns false and does not dismiss.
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
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;

import org.apache.http.Header;

/**
 * 安慰评价对话框
 */
public class DiaryComfortEvaluateDialog extends Dialog
{
	private BaseActivity context;
	/**
	 * Both ids are fixed at construction and used only to build the two request paths.
	 */
	private String recordId;
	private String comfortId;
	private View btnThank;
	private View btnReport;
	private View btnCancel;

	public DiaryComfortEvaluateDialog(BaseActivity context, String recordId, String comfortId)
	{
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.dialog_diary_comfort_evaluate);
		this.context = context;
		this.recordId = recordId;
		this.comfortId = comfortId;

		btnThank = findViewById(R.id.dialog_diary_comfort_evaluate_btn_thank);
		btnThank.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				thankComfortAsyncTask();
			}
		});
		btnReport = findViewById(R.id.dialog_diary_comfort_evaluate_btn_report);
		btnReport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				reportComfortAsyncTask();
			}
		});
		btnCancel = findViewById(R.id.dialog_diary_comfort_evaluate_btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				cancel();
			}
		});
	}

	/** 感谢安慰 */
	private void thankComfortAsyncTask()
	{
		// e.g. record r1 and comfort c9 give .../v2/record/r1/comfort/c9/thank.
		final String url = NetworkInfo.SERVICE_URL_API + "/v2/record/"
			+ recordId + "/comfort/" + comfortId + "/thank";

		HttpUtil.post(url, UserShared.getAuthHeader(), null, new HttpWithDialogListener(context)
		{
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString)
			{
				ToastUtil.showMessage("操作成功");
				dismiss();
				return true;
			}

			@Override
			public boolean onHandleError(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse)
			{
				// Code 1003 gets the "already thanked" toast instead of the success one but still
				// dismisses, so a repeated thank ends the same way for the user.
				if (errorResponse != null
					&& errorResponse.getIntValue("code") == 1003)
				{
					ToastUtil.showMessage("已经感谢过了");
					dismiss();
					return true;
				}
				return false;
			}
		});
	}

	/** 举报安慰 */
	private void reportComfortAsyncTask()
	{
		// Same path as thank with a /report suffix; the two requests differ only in that last
		// segment and in the 1003 toast text.
		final String url = NetworkInfo.SERVICE_URL_API + "/v2/record/"
			+ recordId + "/comfort/" + comfortId + "/report";

		HttpUtil.post(url, UserShared.getAuthHeader(), null, new HttpWithDialogListener(context)
		{
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString)
			{
				ToastUtil.showMessage("操作成功");
				dismiss();
				return true;
			}

			@Override
			public boolean onHandleError(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse)
			{
				if (errorResponse != null
					&& errorResponse.getIntValue("code") == 1003)
				{
					// The "already reported" toast replaces the success one; the dialog still
					// closes.
					ToastUtil.showMessage("已经举报过了");
					dismiss();
					return true;
				}
				return false;
			}
		});
	}

}
