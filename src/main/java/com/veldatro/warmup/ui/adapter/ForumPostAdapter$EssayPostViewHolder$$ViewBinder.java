/*
 * Wires an essay post row's views into an EssayPostViewHolder and routes the row's clicks to the
 * holder's handlers. bind looks up each required view in the inflated row, casts it to the field's
 * declared type, stores it on the target, and attaches a DebouncingOnClickListener wherever the
 * holder declares a click handler. ButterKnife.bind in the holder's constructor runs this, so the
 * fields are set before the adapter first calls the holder's bind. unbind clears the same view
 * fields so the holder no longer references the row's views.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class ForumPostAdapter$EssayPostViewHolder$$ViewBinder<T extends ForumPostAdapter.EssayPostViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error ButterKnife reports when the id is missing from
    // the layout. findRequiredView fails instead of returning null, so each later line can use the
    // view directly.
    view = finder.findRequiredView(source, R.id.forum_post_item_essay_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.forum_post_item_essay_ula_avatar, "field 'ulaAvatar'");
    // The listener calls through target when the click happens, so it acts on whichever post the
    // holder's bind stored last, not the post shown when the listener was attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAvatarClick();
      }
    });
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_essay_tv_nickname, "field 'tvNickname'"), R.id.forum_post_item_essay_tv_nickname, "field 'tvNickname'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_essay_tv_title, "field 'tvTitle'"), R.id.forum_post_item_essay_tv_title, "field 'tvTitle'");
    // There is no castView here because iconTop is declared as a plain View.
    target.iconTop = finder.findRequiredView(source, R.id.forum_post_item_essay_icon_top, "field 'iconTop'");
    target.layoutPic = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_essay_layout_pic, "field 'layoutPic'"), R.id.forum_post_item_essay_layout_pic, "field 'layoutPic'");
    target.imgPic = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_essay_img_pic, "field 'imgPic'"), R.id.forum_post_item_essay_img_pic, "field 'imgPic'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_essay_tv_content, "field 'tvContent'"), R.id.forum_post_item_essay_tv_content, "field 'tvContent'");
    target.tvLike = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_essay_tv_like, "field 'tvLike'"), R.id.forum_post_item_essay_tv_like, "field 'tvLike'");
    target.imgLike = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_essay_img_like, "field 'imgLike'"), R.id.forum_post_item_essay_img_like, "field 'imgLike'");
    target.tvComment = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_essay_tv_comment, "field 'tvComment'"), R.id.forum_post_item_essay_tv_comment, "field 'tvComment'");
    // btnDelete is both stored and clickable, so the looked-up view stays in the local long enough
    // to attach its listener.
    view = finder.findRequiredView(source, R.id.forum_post_item_essay_btn_delete, "field 'btnDelete' and method 'onBtnDeleteClick'");
    target.btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDeleteClick();
      }
    });
    // The item area and the comment button looked up next both call the same handler, and neither
    // is kept in a field.
    view = finder.findRequiredView(source, R.id.forum_post_item_essay_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_item_essay_btn_comment, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_item_essay_btn_like, "method 'onBtnLikeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnLikeClick();
      }
    });
  }

  /**
   * Only the view fields are cleared. The click listeners stay on the views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.tvTitle = null;
    target.iconTop = null;
    target.layoutPic = null;
    target.imgPic = null;
    target.tvContent = null;
    target.tvLike = null;
    target.imgLike = null;
    target.tvComment = null;
    target.btnDelete = null;
  }
}
