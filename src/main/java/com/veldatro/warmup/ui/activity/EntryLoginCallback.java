/*
 * Handles the result of the login request on the entry screen. It forwards the returned login info
 * to the activity, or shows a fixed toast on failure.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.account.LoginInfo;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

class EntryLoginCallback extends ProgressCallback<LoginInfo> {
  final EntryActivity activity;

  EntryLoginCallback(EntryActivity activity, Context ctx) {
    super(ctx);
    this.activity = activity;
  }

  @Override
  public void deliverSuccess(LoginInfo loginInfo, Response response) {
    activity.onLoginSuccess(loginInfo);
  }

  /**
   * Does not call super, so for every error code the base handling is replaced by a single generic
   * toast.
   */
  @Override
  public void deliverError(ErrorResult result) {
    ToastHelper.getInstance(activity).show("第三方登录失败，请再试一次");
  }
}
