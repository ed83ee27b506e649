/*
 * Writes a recommendation response into the feature fragment's list, adapter and list view. It
 * relies on all three being set when the response arrives.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.skillchat.SCRecommend;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

/**
 * Recommended warmers of the feature tab. The result replaces the list, and the refresh ends on
 * success and on error.
 */
class RecommendCallback extends ErrorHandlingCallback<SCRecommend> {

    final MainFeatureFragment fragment;

    RecommendCallback(MainFeatureFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void success(SCRecommend recommend, Response response) {
        fragment.recommends.clear();
        // A null result list leaves the list empty after the clear, instead of keeping the old
        // entries.
        if (recommend.getResultList() != null) {
            fragment.recommends.addAll(recommend.getResultList());
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult result) {
        // The base handler runs first, then the pull-to-refresh spinner is stopped so it does not
        // stay spinning.
        super.handleError(result);
        fragment.listView.finishRefresh();
    }
}
