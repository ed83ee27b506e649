package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.ui.dialog.AskReplyTypeSelectDialog;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * An ask loaded by MainFeatureAskAdapter.loadAskDetail: it opens with the choice of a text or a
 * voice answer.
 */
class AskLoadCallback extends ProgressCallback<OHAsk> {
    final MainFeatureAskAdapter adapter;

    AskLoadCallback(MainFeatureAskAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void deliverSuccess(OHAsk ask, Response response) {
        if (adapter.activity != null) {
            new AskReplyTypeSelectDialog(adapter.activity, ask).show();
        } else {
            new AskReplyTypeSelectDialog(adapter.fragment, ask).show();
        }
    }
}
