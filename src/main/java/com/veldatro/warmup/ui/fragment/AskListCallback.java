/*
 * Success callback for the ask fetch. It swaps the fragment's asks in place, redraws the adapter
 * and ends the pull-to-refresh; a failed fetch also ends the refresh.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.openhelp.OHFetch;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The fetched asks replace MainFeatureAskFragment's list, and its refresh ends.
 */
class AskListCallback extends ErrorHandlingCallback<OHFetch> {
    final MainFeatureAskFragment fragment;

    AskListCallback(MainFeatureAskFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void success(OHFetch fetch, Response response) {
        // The list object is cleared and refilled rather than replaced, so anything holding the
        // same reference sees the new asks.
        fragment.asks.clear();
        fragment.asks.addAll(fetch.getAsks());
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult result) {
        // finishRefresh runs after the inherited error handling, so a failed load still ends the
        // refresh.
        super.handleError(result);
        fragment.listView.finishRefresh();
    }
}
