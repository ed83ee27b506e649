/*
 * Connects a forum comment row's views to its holder. bind looks up seven required views by id,
 * casting each to the type of the holder field it fills. It also attaches a click listener, built
 * from this binder and the holder, to the row button. unbind clears those seven fields. A missing
 * or wrongly typed view raises an error naming the quoted field.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class ForumCommentAdapter$ViewHolder$$ViewBinder<T extends ForumCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forum_comment_item_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.forum_comment_item_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.forum_comment_item_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.forum_comment_item_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.forum_comment_item_tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.forum_comment_item_tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.forum_comment_item_icon_zan, "field 'iconZan'");
    // iconZan is a plain View field, so the found view is stored as is, without a cast.
    target.iconZan = view;
    view = finder.findRequiredView(source, R.id.forum_comment_item_ula_ref_avatar, "field 'ulaRefAvatar'");
    target.ulaRefAvatar = finder.castView(view, R.id.forum_comment_item_ula_ref_avatar, "field 'ulaRefAvatar'");
    view = finder.findRequiredView(source, R.id.forum_comment_item_tv_ref_from, "field 'tvRefFrom'");
    target.tvRefFrom = finder.castView(view, R.id.forum_comment_item_tv_ref_from, "field 'tvRefFrom'");
    view = finder.findRequiredView(source, R.id.forum_comment_item_tv_ref_content, "field 'tvRefContent'");
    target.tvRefContent = finder.castView(view, R.id.forum_comment_item_tv_ref_content, "field 'tvRefContent'");
    // Only a listener is attached here; the button is kept in no holder field, and unbind leaves
    // the listener in place.
    view = finder.findRequiredView(source, R.id.forum_comment_item_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new ForumCommentItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvContent = null;
    target.tvZan = null;
    target.iconZan = null;
    target.ulaRefAvatar = null;
    target.tvRefFrom = null;
    target.tvRefContent = null;
  }
}
