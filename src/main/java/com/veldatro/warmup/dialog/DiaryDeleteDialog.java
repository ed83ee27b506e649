/*
 * Confirmation dialog that deletes a diary record with an authenticated DELETE to /v2/record/{id}.
 * Success and a 404 both go through onDeleteSuccess, which notifies the optional listener and then
 * dismisses; any other error returns false and does not dismiss. The listener is read only when
 * the response arrives, so it can be set any time before then.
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

import org.apache.http.Header;

/**
 * 删除日记对话框
 */
public class DiaryDeleteDialog extends Dialog
{
	/**
	 * Callback that lets the owner react to the deletion; it runs before the dialog is dismissed.
	 */
	public interface OnSuccessListener
	{
		public void onSuccess();
	}

	private BaseActivity context;
	private OnSuccessListener successListener;
	private String recordId;
	private View btnDelete;
	private View btnCancel;

	public DiaryDeleteDialog(BaseActivity context, String recordId)
	{
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.dialog_diary_delete);
		this.context = context;
		this.recordId = recordId;

		btnDelete = findViewById(R.id.dialog_diary_delete_btn_delete);
		btnDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				deleteRecordAsyncTask();
			}
		});
		btnCancel = findViewById(R.id.dialog_diary_delete_btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				cancel();
			}
		});
	}

	/** 删除日记记录 */
	private void deleteRecordAsyncTask()
	{
		// e.g. record id 7 gives .../v2/record/7.
		final String url = NetworkInfo.SERVICE_URL_API + "/v2/record/" + recordId;
		HttpUtil.delete(url, UserShared.getAuthHeader(), null, new HttpWithDialogListener(context)
		{
			@Override
			public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString)
			{
				onDeleteSuccess();
				return true;
			}

			@Override
			public boolean onHandleError(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse)
			{
				// A 404 is handled like success, so a record already missing on the server is
				// still reported to the listener as deleted.
				if (statusCode == 404)
				{
					onDeleteSuccess();
					return true;
				}
				return false;
			}
		});
	}

	/** 删除日记成功回调 */
	private void onDeleteSuccess()
	{
		// The listener is optional; with none set the dialog only dismisses.
		if (successListener != null)
		{
			successListener.onSuccess();
		}
		dismiss();
	}

	public void setOnSuccessListener(OnSuccessListener listener)
	{
		successListener = listener;
	}

}
