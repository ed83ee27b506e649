package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.app.OHHomeResult;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

/**
 * Home data of the feature tab; fills the header's banner, college and asks count.
 */
class HomeDataCallback extends ErrorHandlingCallback<OHHomeResult> {

    final MainFeatureFragment fragment;

    HomeDataCallback(MainFeatureFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void success(OHHomeResult homeResult, Response response) {
        fragment.headerHolder.showHomeResult(homeResult);
    }
}
