/*
 * Builds the pages of an image banner: the banner view calls createHolder for each page, and every
 * holder makes a center-cropped ImageView once, then shows whatever Banner it is given in
 * UpdateUI. Tapping a page opens that banner's link in WebViewActivity, using the context kept
 * from createView.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.api.image.ImageLoader;
import com.veldatro.warmup.model.entity.forum.Banner;
import com.veldatro.warmup.ui.activity.WebViewActivity;

public class MainForumBannerAdapter implements CBViewHolderCreator<MainForumBannerAdapter.ImageHolderView>{

    @Override
    public ImageHolderView createHolder() {
        return new ImageHolderView();
    }

    /**
     * Holds the most recent Banner so that the click handler can read its link.
     */
    public class ImageHolderView
            implements CBPageAdapter.Holder<Banner>,
            View.OnClickListener{

        private Context context;
        private ImageView imageView;
        private Banner banner;

        @Override
        public View createView(Context context) {
            this.context = context;

            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(this);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Banner data) {
            // Kept before loading the image, so a tap always opens the banner currently shown.
            banner = data;

            ImageLoader.with(context)
                    .display(data.getImage(), R.drawable.icon_image_default, imageView);
        }

        @Override
        public void onClick(View v) {
            // A tap before the first UpdateUI finds no banner and does nothing.
            if(banner != null){
                WebViewActivity.open(context, banner.getLink());
            }
        }
    }
}
