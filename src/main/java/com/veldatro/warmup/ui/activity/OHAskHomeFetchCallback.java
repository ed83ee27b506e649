/*
 * Applies a fetched ask list to OHAskHomeActivity. Success goes through applyFetch, which replaces
 * the activity's asks, has the adapter redraw and ends the refresh state. On error the refresh
 * state is ended first, then the inherited error handling runs.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.ohreply.OHFetch;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

class OHAskHomeFetchCallback extends ErrorHandlingCallback<OHFetch> {
    final OHAskHomeActivity activity;

    OHAskHomeFetchCallback(OHAskHomeActivity ohAskHomeActivity, Context context) {
        super(context);
        this.activity = ohAskHomeActivity;
    }

    @Override
    public void success(OHFetch t, Response response) {
        applyFetch(t, response);
    }

    public void applyFetch(OHFetch fetch, Response response) {
        // Clearing first makes this a full replace, not an append, so repeated refreshes do not
        // duplicate asks.
        this.activity.asks.clear();
        this.activity.asks.addAll(fetch.getAskList());
        // The adapter is notified only after the list has changed, so it redraws the new contents.
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult error) {
        this.activity.listView.finishRefresh();
        super.handleError(error);
    }
}
