package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;
import com.snappydb.SnappydbException;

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
            // The message is stored first, so a storage exception skips clearing the input and
            // rebuilding the action bar.
            QiuImStore.addMessage(activity, qiuIMMessage);
            activity.edtText.setText(null);
            activity.initActionBar();
        } catch (SnappydbException e) {
        }
    }


}
