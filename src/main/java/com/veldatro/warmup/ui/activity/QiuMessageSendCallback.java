package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.util.Log;

import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;
import com.snappydb.SnappydbException;
import com.veldatro.warmup.ui.widget.ToastHelper;

import im.storage.QiuImStore;
import net.ProgressCallback;

import retrofit.client.Response;

class QiuMessageSendCallback extends ProgressCallback<QiuIMMessage> {
    final SessionQiuActivity activity;

    QiuMessageSendCallback(SessionQiuActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(QiuIMMessage qiuIMMessage, Response response) {
        try {
            // The message is stored first; a storage exception is reported, and the input is
            // still cleared and the messages refreshed since the message was sent.
            QiuImStore.addMessage(activity, qiuIMMessage);
        } catch (SnappydbException e) {
            Log.e("QiuMessageSendCallback", "Failed to store sent message", e);
            ToastHelper.getInstance(activity).show(e.getMessage());
        }
        activity.edtText.setText(null);
        activity.refreshMessages();
    }


}
