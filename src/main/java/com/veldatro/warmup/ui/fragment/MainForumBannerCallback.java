/*
 * Success callback for the forum banner request that passes the list to the fragment's header
 * holder. Failure handling is inherited from ErrorHandlingCallback.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.Banner;

import net.ErrorHandlingCallback;

import java.util.List;

import retrofit.client.Response;

/**
 * Forum banners; shown in the list header.
 */
class MainForumBannerCallback extends ErrorHandlingCallback<List<Banner>> {

    final MainForumFragment fragment;

    MainForumBannerCallback(MainForumFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void success(List<Banner> banners, Response response) {
        // headerHolder is read when the response arrives, not when the callback is built.
        fragment.headerHolder.showBanners(banners);
    }
}
