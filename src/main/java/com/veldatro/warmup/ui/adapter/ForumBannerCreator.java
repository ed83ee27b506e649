/*
 * Builds the banner carousel's item holders, which show forum banners as tappable images.
 * updateView draws into the ImageView that createView makes, and onClick uses the context that
 * createView stores, so createView must run before either. A tap opens the link of the banner last
 * bound by updateView.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.Banner;

import banner.BannerHolderCreator;
import banner.BannerItemHolder;
import net.ImageLoader;
import app.util.LinkHandler;

public class ForumBannerCreator implements BannerHolderCreator {
    @Override
    public Object createHolder() {
        return newBannerHolder();
    }

    public ForumBannerHolder newBannerHolder() {
        return new ForumBannerHolder();
    }

    public class ForumBannerHolder implements View.OnClickListener, BannerItemHolder<Banner> {
        private Context context;
        private ImageView imageView;
        private Banner banner;

        @Override
        public View createView(Context context) {
            this.context = context;
            imageView = new ImageView(context);
            // Fills the whole slide and crops any overflow, whatever the image's aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(this);
            return imageView;
        }

        @Override
        public void updateView(Context context, int position, Banner banner) {
            this.banner = banner;
            ImageLoader.getInstance(context).display(banner.getImage(), R.drawable.icon_image_default_white, imageView);
        }

        @Override
        public void onClick(View v) {
            // A tap before any banner has been bound does nothing.
            if (banner != null) {
                LinkHandler.handleLink(context, banner.getLink(), LinkHandler.LinkStyle.normalStyle);
            }
        }
    }
}
