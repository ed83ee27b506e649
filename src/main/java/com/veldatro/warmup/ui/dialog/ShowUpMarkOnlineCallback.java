/*
 * Network callback for a request made from ShowUpDialog that, on success, closes the dialog and
 * shows a toast saying the user has been marked online.
 */
package com.veldatro.warmup.ui.dialog;

import android.content.Context;

import net.ProgressCallback;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;

class ShowUpMarkOnlineCallback extends ProgressCallback<Void> {

  final ShowUpDialog dialog;

  ShowUpMarkOnlineCallback(ShowUpDialog dialog, Context context) {
    // The context is passed to ProgressCallback, and the dialog is kept for use when the response
    // arrives.
    super(context);
    this.dialog = dialog;
  }

  @Override
  public void deliverSuccess(Void aVoid, Response response) {
    dialog.dismiss();
    ToastHelper
        .getInstance(dialog.getContext())
        .show("你已经被标记为在线状态");
  }
}
