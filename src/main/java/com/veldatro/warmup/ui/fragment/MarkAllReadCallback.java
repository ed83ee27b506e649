package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.ForumNotice;

import net.ProgressCallback;

import retrofit.client.Response;

/**
 * Marks the held notices read only after the server accepts; on failure they stay unread. The
 * header follows the unread count, which the server's badger message updates.
 */
class MarkAllReadCallback extends ProgressCallback<Void> {

    final ForumActiveNoticeFragment fragment;

    MarkAllReadCallback(ForumActiveNoticeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void deliverSuccess(Void unused, Response response) {
        for (ForumNotice notice : fragment.notices) {
            notice.setRead(true);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
