/*
 * Callback for marking a reply read that clears the row's unread badge once the server confirms.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.View;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * A reply of AskHelpRecordAdapter marked read: its badge goes, unless the row shows another reply
 * by now.
 */
class ReplyReadCallback extends ErrorHandlingCallback<Void> {
    final AskHelpRecordAdapter adapter;
    final String replyId;
    final AskHelpRecordAdapter.ItemViewHolder holder;

    ReplyReadCallback(AskHelpRecordAdapter adapter, Context context, String replyId, AskHelpRecordAdapter.ItemViewHolder holder) {
        super(context);
        this.adapter = adapter;
        this.replyId = replyId;
        this.holder = holder;
    }

    @Override
    public void success(Void v, Response response) {
        // The holder may have been recycled while the request was pending. Comparing the id
        // captured at request time with the reply the row shows now means a request for reply "a"
        // does nothing if the row now shows "b", neither hiding its badge nor marking it read.
        if (replyId.equals(holder.reply.getId())) {
            holder.reply.setRead(true);
            holder.badger.setVisibility(View.GONE);
        }
    }
}
