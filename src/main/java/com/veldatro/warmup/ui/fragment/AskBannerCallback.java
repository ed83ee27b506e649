/*
 * Success callback for the home request. show pairs the i-th ImageView with the i-th banner, loads
 * that banner's picture over a default drawable, and makes a tap open the banner's link in browser
 * style. The images list is read from the fragment when the response arrives. Only success is
 * overridden, so failures go through ErrorHandlingCallback.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.app.OHHomeResult;

import app.util.LinkHandler;
import net.ErrorHandlingCallback;
import net.ImageLoader;
import retrofit.client.Response;

/**
 * The feature tab's banners fill MainFeatureAskFragment's hot images, in order; a tap follows
 * its link. Images past the banners are hidden.
 */
class AskBannerCallback extends ErrorHandlingCallback<OHHomeResult> {
    final MainFeatureAskFragment fragment;
    final Context context;

    AskBannerCallback(MainFeatureAskFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void success(OHHomeResult home, Response response) {
        show(home, fragment.headerImages, context);
    }

    /**
     * Example: with 3 images and 2 banners, images 0 and 1 are filled and image 2 is hidden. A
     * null banner list hides every image.
     */
    static void show(OHHomeResult home, List<ImageView> images, final Context context) {
        for (int i = 0; i < images.size(); i++) {
            ImageView image = images.get(i);
            // The null check runs before size(), so a null list never reaches size().
            if (home.getBannerList() != null && i < home.getBannerList().size()) {
                final OHHomeResult.Banner banner = home.getBannerList().get(i);
                ImageLoader.getInstance(context).display(banner.getImage(), R.drawable.icon_image_default, image);
                // banner and context are final so the listener can capture them, and each shown
                // image gets a new listener.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinkHandler.handleLink(context, banner.getLink(), LinkHandler.LinkStyle.browser);
                    }
                });
                image.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a hidden image takes no layout space.
                image.setVisibility(View.GONE);
            }
        }
    }
}
