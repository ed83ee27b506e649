/*
 * Binds each widget of the comment footer layout to its field on the holder, and attaches click
 * listeners to the reply-count text and to the comment item. unbind clears the same ten fields
 * that bind set. bind has to run before the holder touches any of these fields, and after unbind
 * they are all null again. Every lookup uses findRequiredView, so a layout that lacks one of these
 * ids fails while binding and does not leave a null field behind.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

/**
 * The bound on T lets one binder serve the holder or any subclass of it. The fields it writes are
 * protected, and this class shares their package, so it can reach them.
 */
public class UserDetailFooterCommentViewHolder$$ViewBinder<T extends UserDetailFooterCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in view and used twice: once to fill tvCommentCount and once to
    // receive the click listener. This ties the listener to the very view that is stored in the
    // field.
    view = finder.findRequiredView(source, R.id.user_detail_footer_comment_tv_comment_count, "field 'tvCommentCount' and method 'onBtnMoreCommentClick'");
    target.tvCommentCount = finder.castView(view, R.id.user_detail_footer_comment_tv_comment_count, "field 'tvCommentCount'");
    view.setOnClickListener(new UserDetailCommentMoreClickListener(this, target));
    // iconNoComment and iconZan skip castView because their fields are typed as plain View.
    target.iconNoComment = finder.findRequiredView(source, R.id.user_detail_footer_comment_icon_no_comment, "field 'iconNoComment'");
    view = finder.findRequiredView(source, R.id.user_detail_footer_comment_layout_item, "field 'layoutItem' and method 'onBtnItemClick'");
    target.layoutItem = finder.castView(view, R.id.user_detail_footer_comment_layout_item, "field 'layoutItem'");
    view.setOnClickListener(new UserDetailCommentItemClickListener(this, target));
    // castView converts the found view to the field's type, and the description string names the
    // field if that conversion fails.
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_comment_tv_time, "field 'tvTime'"), R.id.user_detail_footer_comment_tv_time, "field 'tvTime'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_comment_tv_content, "field 'tvContent'"), R.id.user_detail_footer_comment_tv_content, "field 'tvContent'");
    target.tvZan = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_comment_tv_zan, "field 'tvZan'"), R.id.user_detail_footer_comment_tv_zan, "field 'tvZan'");
    target.iconZan = finder.findRequiredView(source, R.id.user_detail_footer_comment_icon_zan, "field 'iconZan'");
    target.ulaRefAvatar = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_comment_ula_ref_avatar, "field 'ulaRefAvatar'"), R.id.user_detail_footer_comment_ula_ref_avatar, "field 'ulaRefAvatar'");
    target.tvRefFrom = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_comment_tv_ref_from, "field 'tvRefFrom'"), R.id.user_detail_footer_comment_tv_ref_from, "field 'tvRefFrom'");
    target.tvRefContent = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_comment_tv_ref_content, "field 'tvRefContent'"), R.id.user_detail_footer_comment_tv_ref_content, "field 'tvRefContent'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.tvCommentCount = null;
    target.iconNoComment = null;
    target.layoutItem = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvZan = null;
    target.iconZan = null;
    target.ulaRefAvatar = null;
    target.tvRefFrom = null;
    target.tvRefContent = null;
  }
}
