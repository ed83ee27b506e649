/*
 * After a successful mark-as-read request, marks the reply read and hides the row's badge if the
 * row still shows that reply. Failures keep ErrorHandlingCallback's handling.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.View;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class OHRecordAskMarkReadCallback extends ErrorHandlingCallback {
    final OHRecordAskAdapter.ItemViewHolder holder;
    final OHRecordAskAdapter adapter;
    final String id;

    OHRecordAskMarkReadCallback(OHRecordAskAdapter adapter, Context context, String replyId, OHRecordAskAdapter.ItemViewHolder holder) {
        super(context);
        this.adapter = adapter;
        this.id = replyId;
        this.holder = holder;
    }

    @Override
    public void success(Object o, Response response) {
        onMarkReadSuccess((Void) o, response);
    }

    public void onMarkReadSuccess(Void v, Response response) {
        // The holder may be bound to another reply by the time the response arrives. Comparing ids
        // keeps this update on the reply that was requested.
        if (this.id.equals(this.holder.reply.getId())) {
            this.holder.reply.setRead(true);
            this.holder.badger.setVisibility(View.GONE);
        }
    }
}
