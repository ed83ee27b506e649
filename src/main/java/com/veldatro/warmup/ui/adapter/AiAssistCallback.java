/*
 * Turns a successful assist reply into a local chat message. The reply text goes into a new
 * IMNotice tied to the adapter's conversation, which is written to WarmImStore. A broadcast then
 * announces it so listeners can refresh.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.im.AIAssistResult;
import com.veldatro.warmup.model.entity.im.IMNotice;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.snappydb.SnappydbException;

import java.util.UUID;

import net.ProgressCallback;

import org.joda.time.DateTime;

import retrofit.client.Response;

import im.storage.WarmImStore;

class AiAssistCallback extends ProgressCallback<AIAssistResult> {
  final SessionContentAdapter adapter;
  AiAssistCallback(SessionContentAdapter adapter, Context context) {
    super(context);
    this.adapter = adapter;
  }
  @Override
  public void deliverSuccess(AIAssistResult info, Response response) {
    IMNotice message = new IMNotice();
    // A random UUID gives each notice its own id, independent of the server reply.
    message.setId(UUID.randomUUID().toString());
    message.setConversationId(adapter.conversationId);
    message.setCreateAt(new DateTime());
    message.setText(info.getText());
    try {
      WarmImStore.putMessage(adapter.activity, message);
      // The broadcast is sent only after the store write succeeds; if it throws SnappydbException,
      // only the error toast appears.
      IMUtils.sendBroadcast(adapter.activity, "IMUtils.action.im.warm_message");
    } catch (SnappydbException e) {
      ToastHelper.getInstance(adapter.activity).show("发生了点尴尬的错误，请再试一次");
    }
  }
}
