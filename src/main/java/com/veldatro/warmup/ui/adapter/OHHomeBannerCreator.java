/*
 * Builds the home screen carousel's item holders, each showing one OHHomeResult banner as a
 * tappable image. createView makes the ImageView and stores the context. updateView binds a banner
 * and draws its image into that view, so createView must come first. onClick opens the link of the
 * banner bound most recently.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.app.OHHomeResult;

import banner.BannerHolderCreator;
import banner.BannerItemHolder;
import net.ImageLoader;
import app.util.LinkHandler;

public class OHHomeBannerCreator implements BannerHolderCreator {
    @Override
    public Object createHolder() {
        return newBannerHolder();
    }

    public OHHomeBannerHolder newBannerHolder() {
        return new OHHomeBannerHolder();
    }

    public class OHHomeBannerHolder implements View.OnClickListener, BannerItemHolder<OHHomeResult.Banner> {
        private Context context;
        private ImageView imageView;
        private OHHomeResult.Banner banner;

        @Override
        public View createView(Context context) {
            this.context = context;
            imageView = new ImageView(context);
            // Scales the image to cover the whole slide and crops the edges that do not fit.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(this);
            return imageView;
        }

        @Override
        public void updateView(Context context, int position, OHHomeResult.Banner banner) {
            this.banner = banner;
            ImageLoader.getInstance(context).display
                    (banner.getImage(), R.drawable.icon_image_default_white, imageView);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps made before updateView has bound any banner.
            if (banner != null) {
                LinkHandler.handleLink(context, banner.getLink(), LinkHandler.LinkStyle.normalStyle);
            }
        }
    }
}
