/*
 * Passes a home result to the same show routine that AskBannerCallback uses, writing
 * MainFeatureWarmerFragment's header images from it.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.app.OHHomeResult;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The feature tab's banners fill MainFeatureWarmerFragment's hot images, as AskBannerCallback
 * fills the ask fragment's.
 */
class WarmerBannerCallback extends ErrorHandlingCallback<OHHomeResult> {
    final MainFeatureWarmerFragment fragment;
    final Context context;

    WarmerBannerCallback(MainFeatureWarmerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void success(OHHomeResult home, Response response) {
        // Errors are not overridden here and go to the base class only, so a failed load leaves
        // the header images unchanged.
        AskBannerCallback.show(home, fragment.headerImages, context);
    }
}
