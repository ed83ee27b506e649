/*
 * Connects the forum header layout to a MainForumHeaderViewHolder. bind stores the banner and
 * collects the four topic image views into imgTopicList in id order 1 to 4, and unbind clears both
 * references. No click listeners are attached here.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

public class MainForumHeaderViewHolder$$ViewBinder<T extends MainForumHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_forum_header_convenient_banner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.main_forum_header_convenient_banner, "field 'convenientBanner'");
    // List position 0 holds topic image 1, so each index used by showTopics is one less than the
    // id suffix.
    target.imgTopicList = Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.main_forum_header_img_topic_1, "field 'imgTopicList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_forum_header_img_topic_2, "field 'imgTopicList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_forum_header_img_topic_3, "field 'imgTopicList'"), 
        finder.<ImageView>findRequiredView(source, R.id.main_forum_header_img_topic_4, "field 'imgTopicList'"));
  }

  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.imgTopicList = null;
  }
}
