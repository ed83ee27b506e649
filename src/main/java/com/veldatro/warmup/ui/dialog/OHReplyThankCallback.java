/*
 * Handles the result of thanking a reply in OHReplyDisplayDialog: on success it marks both the
 * reply and the dialog as thanked and shows a toast.
 */
package com.veldatro.warmup.ui.dialog;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

class OHReplyThankCallback extends ProgressCallback<Void> {
  final OHReplyDisplayDialog dialog;

  OHReplyThankCallback(OHReplyDisplayDialog dialog, Context context) {
    super(context);
    this.dialog = dialog;
  }

  @Override public void deliverSuccess(Void object, Response response) {
    dialog.reply.setThanked(true);
    dialog.setThanked(true);
    ToastHelper.getInstance(dialog.getContext()).show("感谢成功");
  }

  @Override public void deliverError(ErrorResult result) {
    switch (result.getErrorCode()) {
      // A duplicate error means the thanks is already recorded, so it gets the same thanked state
      // as success, with its own toast; other codes fall to the base handling.
      case DUPLICATE:
        dialog.reply.setThanked(true);
        dialog.setThanked(true);
        ToastHelper.getInstance(dialog.getContext()).show("您已经感谢过TA了");
        break;

      default:
        super.deliverError(result);
        break;
    }
  }
}
