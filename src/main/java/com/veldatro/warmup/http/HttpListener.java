/*
 * Base handler for loopj text responses. A success body goes first to the string hook, and only if
 * that declines is it parsed as JSON for the JSONObject hook. A failure body is parsed as JSON
 * where possible and passed to onHandleError, then to built-in handling of server codes. Any
 * exception from these steps is logged and shown as a toast, not thrown. The loopj entry points
 * are final, so subclasses override only the hooks.
 */
package com.veldatro.warmup.http;

import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.activity.BaseActivity;
import com.veldatro.warmup.dialog.SimpleMessageDialog;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class HttpListener extends TextHttpResponseHandler {

	private BaseActivity context;

	public HttpListener(BaseActivity context) {
		this.context = context;
	}

	public BaseActivity getContext() {
		return context;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
		// A body that fails to parse leaves jsonObj null, so the failure falls through to the
		// generic network message.
		JSONObject jsonObj = null;
		try {
			jsonObj = JSON.parseObject(errorResponse);
		} catch (Exception e) {
		}
		try {
			onFailure(statusCode, headers, throwable, jsonObj);
		} catch (Exception e) {
			Log.i("HttpError", "onFailure - " + statusCode + " - " + e.toString() + " - " + e.getMessage() + "\n" + errorResponse + "\n" + getContext().getClass().getSimpleName());
			ToastUtil.showMessage("发生了一件有趣的事情");
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, String response) {
		try {
			// Returning true from the string hook skips JSON parsing entirely.
			if (!onHandleSuccess(statusCode, headers, response)) {
				JSONObject jsonObj = JSON.parseObject(response);
				onHandleSuccess(statusCode, headers, jsonObj);
			}
		} catch (Exception e) {
			Log.i("HttpError", "onSuccess - " + statusCode + " - " + e.toString() + " : " + e.getMessage() + "\n" + getContext().getClass().getSimpleName());
			ToastUtil.showMessage("发生了一件奇妙的事情");
		}
	}

	/**
	 * Return true once the raw body is handled; false lets onSuccess parse it as JSON.
	 */
	public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
		return false;
	}

	public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
		return false;
	}

	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		if (onHandleError(statusCode, headers, throwable, errorResponse)) {
			return;
		}
		if (errorResponse != null) {
			Log.i("HttpError", "onFailure - " + statusCode + "\n" + errorResponse.toJSONString() + "\n" + getContext().getClass().getSimpleName());
			switch (errorResponse.getIntValue("code")) {
			case 1302:
			case 1101:
				// The check is repeated under a lock shared by every HttpListener, so only one
				// request at a time can pass it, call over(), log the user out and show the
				// dialog.
				if (!context.isOver()) {
					synchronized (HttpListener.class) {
						if (!context.isOver()) {
							context.over();
							UserShared.logout();
							SimpleMessageDialog dialog = new SimpleMessageDialog(context);
							dialog.setMessage("验证信息失败，您的账户需要重新登陆");
							dialog.setCloseButton("好的", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									context.backToEntryPage();
								}
							});
							dialog.show();
						}
					}
				}
				return;
			case 1001:
				ToastUtil.showMessage("发生了一件不可思议的事情");
				return;
			}
		}
		// Reached for any other code, or when the body did not parse as JSON.
		Log.i("HttpError", "onFailure - " + statusCode + " - " + throwable.toString() + " : " + throwable.getMessage() + "\n" + getContext().getClass().getSimpleName());
		ToastUtil.showMessage("网络连接出现了问题，请稍后重试");
	}

	/**
	 * Return true to take over a failure completely, skipping the code handling and messages in
	 * onFailure.
	 */
	public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		return false;
	}

}
