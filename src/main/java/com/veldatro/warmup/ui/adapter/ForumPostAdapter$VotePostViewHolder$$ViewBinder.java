/*
 * Wires a vote post row's views into a VotePostViewHolder and routes its clicks to the holder.
 * bind finds each required view by id, stores the ones the holder keeps as fields, and attaches
 * debounced listeners that call the holder's handlers on target. The listeners resolve target's
 * post at click time, so they follow whatever the holder last bound. The holder's constructor
 * triggers this through ButterKnife.bind. unbind then nulls every stored view field.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class ForumPostAdapter$VotePostViewHolder$$ViewBinder<T extends ForumPostAdapter.VotePostViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup feeds both the avatar field and its click handler.
    view = finder.findRequiredView(source, R.id.forum_post_item_vote_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.forum_post_item_vote_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAvatarClick();
      }
    });
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_vote_tv_nickname, "field 'tvNickname'"), R.id.forum_post_item_vote_tv_nickname, "field 'tvNickname'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_vote_tv_title, "field 'tvTitle'"), R.id.forum_post_item_vote_tv_title, "field 'tvTitle'");
    target.iconTop = finder.findRequiredView(source, R.id.forum_post_item_vote_icon_top, "field 'iconTop'");
    // The hide icon is kept as a plain View and also shows the hide tip when clicked.
    view = finder.findRequiredView(source, R.id.forum_post_item_vote_icon_hide, "field 'iconHide' and method 'onBtnHideClick'");
    target.iconHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnHideClick();
      }
    });
    // tvJoin is stored so the holder can pass it to the vote choice listeners it creates, together
    // with choiceContainer.
    target.tvJoin = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_vote_tv_join, "field 'tvJoin'"), R.id.forum_post_item_vote_tv_join, "field 'tvJoin'");
    target.tvComment = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_vote_tv_comment, "field 'tvComment'"), R.id.forum_post_item_vote_tv_comment, "field 'tvComment'");
    // The choice rows inside this container get their listeners from VotePostViewHolder.bind(),
    // not here.
    target.choiceContainer = finder.castView(finder.findRequiredView(source, R.id.forum_post_item_vote_choice_container, "field 'choiceContainer'"), R.id.forum_post_item_vote_choice_container, "field 'choiceContainer'");
    view = finder.findRequiredView(source, R.id.forum_post_item_vote_btn_delete, "field 'btnDelete' and method 'onBtnDeleteClick'");
    target.btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDeleteClick();
      }
    });
    // The item area, the join button and the comment button all go to onBtnItemClick, and none of
    // them is stored.
    view = finder.findRequiredView(source, R.id.forum_post_item_vote_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_item_vote_btn_join, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_item_vote_btn_comment, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnItemClick();
      }
    });
  }

  /**
   * Clears each view field set in bind, including choiceContainer. The listeners stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.tvTitle = null;
    target.iconTop = null;
    target.iconHide = null;
    target.tvJoin = null;
    target.tvComment = null;
    target.choiceContainer = null;
    target.btnDelete = null;
  }
}
