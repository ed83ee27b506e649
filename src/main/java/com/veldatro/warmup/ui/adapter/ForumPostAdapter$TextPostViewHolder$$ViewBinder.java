/*
 * Wires a text post row's views into a TextPostViewHolder and sends the row's clicks to the
 * holder's handlers. bind finds each required view by id, casts it where the field is narrower
 * than View, and stores it. Where the holder declares a handler, bind attaches a
 * DebouncingOnClickListener that calls that handler on target, so the handler reads the holder's
 * current post at click time. The holder's constructor runs this through ButterKnife.bind, before
 * any call to the holder's bind. unbind nulls the stored view fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class ForumPostAdapter$TextPostViewHolder$$ViewBinder<T extends ForumPostAdapter.TextPostViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same lookup serves both the avatar field and its click handler, so the view is kept in
    // the local variable.
    view = finder.findRequiredView(source, R.id.forum_post_item_text_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.forum_post_item_text_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAvatarClick();
      }
    });
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_text_tv_nickname, "field 'tvNickname'"), R.id.forum_post_item_text_tv_nickname, "field 'tvNickname'");
    target.iconTop = finder.findRequiredView(source, R.id.forum_post_item_text_icon_top, "field 'iconTop'");
    // iconHide is stored as a plain View and also opens the hide tip dialog, so it gets both a
    // field assignment and a listener.
    view = finder.findRequiredView(source, R.id.forum_post_item_text_icon_hide, "field 'iconHide' and method 'onBtnHideClick'");
    target.iconHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnHideClick();
      }
    });
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_text_tv_content, "field 'tvContent'"), R.id.forum_post_item_text_tv_content, "field 'tvContent'");
    // tvWarm and imgWarm are stored so onBtnWarmClick can pass them to the warm request. The warm
    // button further down is only a click target.
    target.tvWarm = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_text_tv_warm, "field 'tvWarm'"), R.id.forum_post_item_text_tv_warm, "field 'tvWarm'");
    target.imgWarm = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_text_img_warm, "field 'imgWarm'"), R.id.forum_post_item_text_img_warm, "field 'imgWarm'");
    target.tvComment = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_text_tv_comment, "field 'tvComment'"), R.id.forum_post_item_text_tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.forum_post_item_text_btn_delete, "field 'btnDelete' and method 'onBtnDeleteClick'");
    target.btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDeleteClick();
      }
    });
    // These two lookups store nothing. The item area and the comment button both open the post
    // through onBtnItemClick.
    view = finder.findRequiredView(source, R.id.forum_post_item_text_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_item_text_btn_comment, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_item_text_btn_warm, "method 'onBtnWarmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnWarmClick();
      }
    });
  }

  /**
   * Each field set in bind is cleared here. The listeners remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.iconTop = null;
    target.iconHide = null;
    target.tvContent = null;
    target.tvWarm = null;
    target.imgWarm = null;
    target.tvComment = null;
    target.btnDelete = null;
  }
}
