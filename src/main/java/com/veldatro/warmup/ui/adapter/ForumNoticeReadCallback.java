/*
 * On a successful mark-as-read request, flags the captured notice as read and refreshes the notice
 * list; errors are left to the base class.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.ForumNotice;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class ForumNoticeReadCallback extends ErrorHandlingCallback<Void> {

    final ForumNoticeAdapter adapter;
    final ForumNotice notice;

    ForumNoticeReadCallback(ForumNoticeAdapter owner, Context context, ForumNotice notice) {
        super(context);
        adapter = owner;
        this.notice = notice;
    }

    @Override
    public void success(Void unused, Response response) {
        onReadSuccess(unused, response);
    }

    public void onReadSuccess(Void unused, Response response) {
        // Local state changes only after the server confirms. notifyDataSetChanged rebinds every
        // row because the notice's position is not kept here.
        notice.setRead(true);
        adapter.notifyDataSetChanged();
    }
}
