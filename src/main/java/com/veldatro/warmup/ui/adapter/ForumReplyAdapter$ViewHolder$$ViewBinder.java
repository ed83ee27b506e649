/*
 * Wires a ForumReplyAdapter.ViewHolder to its row layout. bind looks up each required view by id
 * in the source, casts it into the matching holder field, and attaches a click listener that
 * forwards taps on the item button to onBtnItemClick. unbind clears the seven view fields so the
 * holder stops referencing the row views, but it leaves the click listener in place. The holder
 * constructor calls ButterKnife.bind, so these fields are set before the adapter first calls the
 * holder's own bind.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class ForumReplyAdapter$ViewHolder$$ViewBinder<T extends ForumReplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error that findRequiredView raises
    // when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.forum_reply_item_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.forum_reply_item_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.forum_reply_item_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.forum_reply_item_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.forum_reply_item_tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.forum_reply_item_tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.forum_reply_item_icon_zan, "field 'iconZan'");
    // iconZan is declared as a plain View, so it is assigned without a cast.
    target.iconZan = view;
    view = finder.findRequiredView(source, R.id.forum_reply_item_ula_ref_avatar, "field 'ulaRefAvatar'");
    target.ulaRefAvatar = finder.castView(view, R.id.forum_reply_item_ula_ref_avatar, "field 'ulaRefAvatar'");
    view = finder.findRequiredView(source, R.id.forum_reply_item_tv_ref_from, "field 'tvRefFrom'");
    target.tvRefFrom = finder.castView(view, R.id.forum_reply_item_tv_ref_from, "field 'tvRefFrom'");
    view = finder.findRequiredView(source, R.id.forum_reply_item_tv_ref_content, "field 'tvRefContent'");
    target.tvRefContent = finder.castView(view, R.id.forum_reply_item_tv_ref_content, "field 'tvRefContent'");
    view = finder.findRequiredView(source, R.id.forum_reply_item_btn_item, "method 'onBtnItemClick'");
    // The debouncing wrapper drops rapid repeat clicks before calling doClick, so one tap cannot
    // open the post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onBtnItemClick();
        }
    });
  }

  /**
   * Only fields are cleared here; the item button is not stored in the holder, so there is nothing
   * to null for it.
   */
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
