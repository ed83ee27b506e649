/*
 * Dialog that lets the user rate a reply to a help request: the two rating buttons post "good" or
 * "bad" to that request's evaluate endpoint with the user's auth header, and the ignore button
 * skips rating. A successful post and a server error with code 1003 both end in gotoRecordPage,
 * which closes the dialog and brings MainActivity forward with a flag asking it to open the record
 * page. Any other error returns false from onHandleError and does not dismiss.
 */
package com.veldatro.warmup.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.activity.BaseActivity;
import com.veldatro.warmup.activity.MainActivity;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 求助回复评价对话框
 */
public class CallHelpEvaluateDialog extends Dialog
{
	/**
	 * Kept as BaseActivity because HttpWithDialogListener takes it and gotoRecordPage starts
	 * MainActivity from it.
	 */
	private BaseActivity context;
	private ImageView imgAvatar;
	private View btnFeelBetter;
	private View btnFeelNormal;
	private View btnIgnore;

	public CallHelpEvaluateDialog(final BaseActivity context, final String callHelpId,
		String avatarUrl)
	{
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.dialog_call_help_evaluate);
		this.context = context;

		imgAvatar = (ImageView) findViewById(R.id.dialog_call_help_evaluate_img_avatar);
		// An empty or null URL leaves the layout's own image in place.
		if (!TextUtils.isEmpty(avatarUrl))
		{
			ImageUtil.display(imgAvatar, avatarUrl);
		}

		btnFeelBetter = findViewById(R.id.dialog_call_help_evaluate_btn_feel_better);
		btnFeelNormal = findViewById(R.id.dialog_call_help_evaluate_btn_feel_normal);
		btnIgnore = findViewById(R.id.dialog_call_help_evaluate_btn_ignore);
		btnFeelBetter.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				evaluateCallHelpAsyncTask(callHelpId, "good");
			}
		});
		btnFeelNormal.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				evaluateCallHelpAsyncTask(callHelpId, "bad");
			}
		});
		btnIgnore.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				gotoRecordPage();
			}
		});
	}

	/** 评价求助回复 */
	private void evaluateCallHelpAsyncTask(final String id, final String evaluate)
	{
		// The id goes straight into the path, e.g. id 42 gives .../v2/conserve/afhelp/42/evaluate.
		final String url = NetworkInfo.SERVICE_URL_API + "/v2/conserve/afhelp/" + id + "/evaluate";

		RequestParams params = new RequestParams();
		params.put("evaluate", evaluate);

		HttpUtil.post(url, UserShared.getAuthHeader(), params, new HttpWithDialogListener(context)
		{
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString)
			{
				ToastUtil.showMessage("感谢您的评价");
				gotoRecordPage();
				return true;
			}

			@Override
			public boolean onHandleError(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse)
			{
				// Code 1003 gets the same toast and navigation as success; any other error, or a
				// null body, returns false.
				if (errorResponse != null
					&& errorResponse.getIntValue("code") == 1003)
				{
					ToastUtil.showMessage("感谢您的评价");
					gotoRecordPage();
					return true;
				}
				return false;
			}
		});
	}

	/** 跳转到日记页面 */
	private void gotoRecordPage()
	{
		dismiss();
		Intent intent = new Intent(context, MainActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and finishes
		// activities above it, so that instance gets the extra through onNewIntent instead of a
		// new copy being created.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("is_goto_record_page", true);
		context.startActivity(intent);
	}
}
