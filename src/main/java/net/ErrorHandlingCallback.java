/*
 * A Retrofit callback that turns every failure into an ErrorResult and reacts according to its
 * category. An auth error logs the session out and opens AuthErrorActivity. A forbidden error
 * shows a rejection toast. Anything else shows a rate-limit or network toast, and both of these
 * last cases also log the message and throwable. Because failure is final, subclasses change the
 * behaviour by overriding handleError.
 */
package net;

import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.activity.AuthErrorActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import app.prefs.LoginSession;
import app.util.LogUtils;

import retrofit.RetrofitError;

public class ErrorHandlingCallback<T> extends SimpleCallback<T> {
	
	private static final String TAG = "HttpError";

	private Context context;

	public ErrorHandlingCallback(Context context) {
		this.context = context;
	}

	@Override
	public final void failure(final RetrofitError e) {

		handleError(ErrorResult.build(e));
	}

	/**
	 * 发生错误时的错误处理
	 */
	public void handleError(final ErrorResult result) {
		switch (result.getErrorCode()) {
		case AUTH_ERROR:
			LoginSession.logout(this.context);
			Intent intent = new Intent(this.context,AuthErrorActivity.class);
			// REORDER_TO_FRONT brings an existing AuthErrorActivity forward instead of stacking
			// another copy when several requests fail with auth errors.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			this.context.startActivity(intent);
			break;
			
		case FORBIDDEN:
			ToastHelper.getInstance(this.context).show(
					"错误：您的请求被拒绝");
			LogUtils.error(TAG, result.getMessage(),
					result.getThrowable());
			break;

		default:
			// 429：请求过于频繁
			if(result.getStatusCode() == 429){
				ToastHelper.getInstance(this.context).show(
						"错误：请求过于频繁");
			}else {
				ToastHelper.getInstance(this.context).show(
						"网络访问错误，请检查网络");
			}
			LogUtils.error(TAG, result.getMessage(),
					result.getThrowable());
			break;
		}
	}

}
