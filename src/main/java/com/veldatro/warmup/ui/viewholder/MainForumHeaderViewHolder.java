/*
 * Drives the forum header. The constructor binds the views and sets the banner indicator and
 * height. The two show methods then fill the rotating banner and the four topic images from lists
 * supplied by the caller. Filled topic images get click listeners built from this holder and the
 * topic.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.Banner;
import com.veldatro.warmup.model.entity.forum.Topic;
import com.veldatro.warmup.ui.adapter.ForumBannerCreator;

import java.util.List;

import net.ImageLoader;

public class MainForumHeaderViewHolder {

    @Bind(R.id.main_forum_header_convenient_banner)
    protected ConvenientBanner<Banner> convenientBanner;

    @Bind({R.id.main_forum_header_img_topic_1, R.id.main_forum_header_img_topic_2, R.id.main_forum_header_img_topic_3,
            R.id.main_forum_header_img_topic_4})
    protected List<ImageView> imgTopicList;

    private final ForumBannerCreator bannerAdapter;

    final Activity activity;
    final Fragment fragment;

    public MainForumHeaderViewHolder(@NonNull Activity activity, @NonNull Fragment fragment, @NonNull View view) {
        this.activity = activity;
        this.fragment = fragment;

        ButterKnife.bind(this, view);

        convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});

        // Banner height follows the screen width at a 320:70 ratio
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses integer arithmetic: a 720-pixel-wide screen gives 720 * 70 / 320 = 157 pixels, with
        // the .5 dropped.
        layoutParams.height = (dm.widthPixels * 70 / 320);
        convenientBanner.setLayoutParams(layoutParams);

        bannerAdapter = new ForumBannerCreator();
    }

    /**
     * Replaces the banner pages with data and restarts rotation at a 5000 ms interval.
     */
    public void showBanners(List<Banner> data) {
        convenientBanner.setPages(bannerAdapter, data);
        convenientBanner.startTurning(5000L);
    }

    /**
     * Walks the four image slots rather than the data, so topics past the fourth are ignored and a
     * short list leaves the trailing slots on the default image.
     */
    public void showTopics(List<Topic> data) {
        for (int i = 0; i < imgTopicList.size(); i++) {
            ImageView imageView = imgTopicList.get(i);
            if (i >= data.size()) {
                ImageLoader.getInstance(activity).display(
                        R.drawable.icon_image_default, R.drawable.icon_image_default, imageView);
                // Removing the listener stops a slot from still opening a topic set by an earlier
                // call when the new list is shorter.
                imageView.setOnClickListener(null);
            } else {
                Topic topic = data.get(i);
                ImageLoader.getInstance(activity).display(topic.getImage(), R.drawable.icon_image_default_white, imageView);
                // Each filled slot gets a new listener holding its own topic, so a repeated call
                // replaces the earlier listeners.
                imageView.setOnClickListener(new MainForumTopicClickListener(this, topic));
            }
        }
    }

}
