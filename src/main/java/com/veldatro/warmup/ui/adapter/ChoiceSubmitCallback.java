/*
 * Handles the server reply to a choice selection. On success, QiuImStore records the picked option
 * index for the listener's message. On failure, a retry toast appears and every option's button
 * and radio button is re-enabled so the user can pick again.
 */
package com.veldatro.warmup.ui.adapter;

import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import im.storage.QiuImStore;

class ChoiceSubmitCallback implements Callback {
  final SessionQiuAdapter.ChoiceOptionClickListener parent;
  ChoiceSubmitCallback(SessionQiuAdapter.ChoiceOptionClickListener parent) {
    this.parent = parent;
  }
  @Override
  public void success(Object result, Response response) {
    // The result is cast to Void, so it carries no data and only success matters.
    onChoiceSaved((Void) result, response);
  }
  public void onChoiceSaved(Void v, Response response) {
    QiuImStore.setChoiceMessageSelectIndex(parent.adapter.activity, parent.messageId, parent.choiceIndex);
  }
  @Override
  public void failure(RetrofitError error) {
    ToastHelper.getInstance(parent.adapter.activity).show("网络访问失败，请重试");
    for (SessionQiuAdapter.ChoiceItemViewHolder holder : parent.choiceViewHolders) {
      holder.btnOption.setEnabled(true);
      holder.rbOption.setEnabled(true);
    }
  }
}
