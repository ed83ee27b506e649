/*
 * Connects the comment-row holder to its views. bind stores the avatar, nickname, time, content,
 * author icon, age-range text, more button and two divider views in the holder. It routes
 * debounced clicks on the avatar to onBtnAvatarClick and on the more button to onBtnMoreClick.
 * unbind nulls all nine fields while both listeners stay on their views.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class PostAdapter$ViewHolder$$ViewBinder<T extends PostAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is also a click target, so one lookup serves both the field and the listener, and
    // the failure description names both.
    view = finder.findRequiredView(source, R.id.post_item_comment_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.post_item_comment_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.post_item_comment_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.post_item_comment_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.post_item_comment_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.post_item_comment_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.post_item_comment_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.post_item_comment_tv_content, "field 'tvContent'");
    // Stored as a plain View with no cast, because the holder only toggles its visibility.
    view = finder.findRequiredView(source, R.id.post_item_comment_tv_author, "field 'iconAuthor'");
    target.iconAuthor = view;
    view = finder.findRequiredView(source, R.id.post_item_comment_tv_age_range, "field 'tvAgeRange'");
    target.tvAgeRange = finder.castView(view, R.id.post_item_comment_tv_age_range, "field 'tvAgeRange'");
    view = finder.findRequiredView(source, R.id.post_item_comment_btn_more, "field 'btnMore' and method 'onBtnMoreClick'");
    target.btnMore = finder.castView(view, R.id.post_item_comment_btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnMoreClick();
      }
    });
    // Both divider views are plain Views, switched on each bind to set the last comment apart from
    // the rest.
    view = finder.findRequiredView(source, R.id.post_item_comment_icon_deep_line, "field 'iconDeepLine'");
    target.iconDeepLine = view;
    view = finder.findRequiredView(source, R.id.post_item_comment_icon_shadow_gap, "field 'iconShadowGap'");
    target.iconShadowGap = view;
  }

  @Override public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.tvContent = null;
    target.iconAuthor = null;
    target.tvAgeRange = null;
    target.btnMore = null;
    target.iconDeepLine = null;
    target.iconShadowGap = null;
  }
}
