/*
 * Handles the asks that were fetched: the activity's asks list is replaced in place, the no-data
 * icon follows its size, and the adapter redraws. Both success and error end the list's refresh.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.view.View;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.openhelp.OHFetch;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The asks that AskListActivity's rule fetched: they replace the list, and its refresh ends.
 */
class AskListFetchCallback extends ErrorHandlingCallback<OHFetch> {
    final AskListActivity activity;

    AskListFetchCallback(AskListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(OHFetch fetch, Response response) {
        // Cleared and refilled in place, so anything holding this list object sees the new asks.
        activity.asks.clear();
        activity.asks.addAll(fetch.getAsks());
        activity.iconNoData.setVisibility(activity.asks.size() > 0 ? View.GONE : View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
        activity.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult result) {
        super.handleError(result);
        activity.listView.finishRefresh();
    }
}
