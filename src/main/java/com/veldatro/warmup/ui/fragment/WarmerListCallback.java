/*
 * Replaces the fragment's warmers with the server's recommendations and ends the list's refresh,
 * whether the request succeeds or fails.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.UserRecommend;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The recommended warmers (of the chosen field, or all) replace MainFeatureWarmerFragment's list,
 * and its refresh ends.
 */
class WarmerListCallback extends ErrorHandlingCallback<UserRecommend> {
    final MainFeatureWarmerFragment fragment;

    WarmerListCallback(MainFeatureWarmerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void success(UserRecommend recommend, Response response) {
        // The list is cleared and refilled in place rather than swapped out, so every holder of
        // this list sees the new entries.
        fragment.warmers.clear();
        fragment.warmers.addAll(recommend.getResults());
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult result) {
        super.handleError(result);
        // Ends the refresh on failure as well, after the base class's usual error handling.
        fragment.listView.finishRefresh();
    }
}
