/*
 * Wires a vote post row's views into a VotePostViewHolder and attaches its click listeners. bind
 * finds each view by id, casts it to the field's type and stores it on the holder. It sets
 * listeners built from this binder and the holder on the avatar, hide icon, delete, item, join and
 * comment views. The individual choice views inside choiceContainer get no listener here, because
 * the holder's own bind assigns those per post. unbind nulls the bound fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class ForumAdapter$VotePostViewHolder$$ViewBinder<T extends ForumAdapter.VotePostViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // The avatar is kept in a local so it can fill ulaAvatar and then take a listener. If a
        // layout lacks any of these ids, findRequiredView fails with the description text.
        View view = (View) finder.findRequiredView(source, R.id.main_forum_item_vote_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        holder.ulaAvatar = ((UserLevelAvatar) finder.castView(view, R.id.main_forum_item_vote_ula_avatar, "field 'ulaAvatar'"));
        view.setOnClickListener(new VoteAvatarClickListener(this, holder));
        holder.tvNickname = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_vote_tv_nickname, "field 'tvNickname'"), R.id.main_forum_item_vote_tv_nickname, "field 'tvNickname'"));
        holder.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_vote_tv_title, "field 'tvTitle'"), R.id.main_forum_item_vote_tv_title, "field 'tvTitle'"));
        // iconTop, iconHide and btnDelete are plain View fields and need no castView step.
        // iconHide and btnDelete get their listener in the same expression that assigns them.
        holder.iconTop = ((View) finder.findRequiredView(source, R.id.main_forum_item_vote_icon_top, "field 'iconTop'"));
        (holder.iconHide = (View) finder.findRequiredView(source, R.id.main_forum_item_vote_icon_hide, "field 'iconHide' and method 'onBtnHideClick'")).setOnClickListener(new VoteHideClickListener(this, holder));
        holder.tvJoin = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_vote_tv_join, "field 'tvJoin'"), R.id.main_forum_item_vote_tv_join, "field 'tvJoin'"));
        holder.tvComment = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_vote_tv_comment, "field 'tvComment'"), R.id.main_forum_item_vote_tv_comment, "field 'tvComment'"));
        // choiceContainer is cast to ViewGroup because the holder walks its children, one per vote
        // option.
        holder.choiceContainer = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_vote_choice_container, "field 'choiceContainer'"), R.id.main_forum_item_vote_choice_container, "field 'choiceContainer'"));
        (holder.btnDelete = (View) finder.findRequiredView(source, R.id.main_forum_item_vote_btn_delete, "field 'btnDelete' and method 'onBtnDeleteClick'")).setOnClickListener(new VoteDeleteClickListener(this, holder));
        ((View) finder.findRequiredView(source, R.id.main_forum_item_vote_btn_item, "method 'onBtnItemClick'")).setOnClickListener(new VoteItemClickListener(this, holder));
        ((View) finder.findRequiredView(source, R.id.main_forum_item_vote_btn_join, "method 'onBtnItemClick'")).setOnClickListener(new VoteJoinClickListener(this, holder));
        ((View) finder.findRequiredView(source, R.id.main_forum_item_vote_btn_comment, "method 'onBtnItemClick'")).setOnClickListener(new VoteCommentClickListener(this, holder));
    }

    @Override
    public void unbind(T holder) {
        // Only the references are cleared; listeners stay on their views, including any that the
        // holder put on the choice children.
        holder.ulaAvatar = null;
        holder.tvNickname = null;
        holder.tvTitle = null;
        holder.iconTop = null;
        holder.iconHide = null;
        holder.tvJoin = null;
        holder.tvComment = null;
        holder.choiceContainer = null;
        holder.btnDelete = null;
    }
}
