package com.veldatro.warmup.ui.activity;

import android.content.Context;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * Once the server has marked every notice read, the list is loaded again from page 1, which also
 * hides the mark-all button.
 */
class NoticeDoneAllCallback extends ProgressCallback<Void> {
    final NoticeActivity activity;

    NoticeDoneAllCallback(NoticeActivity noticeActivity, Context context) {
        super(context);
        this.activity = noticeActivity;
    }

    @Override
    public void deliverSuccess(Void aVoid, Response response) {
        this.activity.listView.startRefresh();
    }
}
