/*
 * Wires a text post row's views into a TextPostViewHolder and attaches its click listeners. bind
 * finds each view by id and casts it where the field is narrower than View. It stores each view on
 * the holder, then registers listeners built from this binder and the holder for the avatar, hide
 * icon, delete, item, comment and warm views. unbind nulls the bound fields again, so bind must
 * run before the holder is used.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class ForumAdapter$TextPostViewHolder$$ViewBinder<T extends ForumAdapter.TextPostViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // The avatar is held in a local so that the same view can be cast into ulaAvatar and then
        // given a listener. When the id is absent, findRequiredView fails and reports the
        // description text.
        View view = (View) finder.findRequiredView(source, R.id.main_forum_item_text_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        holder.ulaAvatar = ((UserLevelAvatar) finder.castView(view, R.id.main_forum_item_text_ula_avatar, "field 'ulaAvatar'"));
        view.setOnClickListener(new TextAvatarClickListener(this, holder));
        holder.tvNickname = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_text_tv_nickname, "field 'tvNickname'"), R.id.main_forum_item_text_tv_nickname, "field 'tvNickname'"));
        // Fields typed as plain View skip castView: iconTop here, and iconHide, iconWarm and
        // btnDelete below. iconHide and btnDelete are assigned inside the same expression whose
        // result then receives their listener.
        holder.iconTop = ((View) finder.findRequiredView(source, R.id.main_forum_item_text_icon_top, "field 'iconTop'"));
        (holder.iconHide = (View) finder.findRequiredView(source, R.id.main_forum_item_text_icon_hide, "field 'iconHide' and method 'onBtnHideClick'")).setOnClickListener(new TextHideClickListener(this, holder));
        holder.tvContent = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_text_tv_content, "field 'tvContent'"), R.id.main_forum_item_text_tv_content, "field 'tvContent'"));
        // tvWarm and iconWarm are the label and icon that the holder updates from the post's warm
        // count and warm state.
        holder.tvWarm = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_text_tv_warm, "field 'tvWarm'"), R.id.main_forum_item_text_tv_warm, "field 'tvWarm'"));
        holder.iconWarm = ((View) finder.findRequiredView(source, R.id.main_forum_item_text_icon_warm, "field 'iconWarm'"));
        holder.tvComment = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_text_tv_comment, "field 'tvComment'"), R.id.main_forum_item_text_tv_comment, "field 'tvComment'"));
        (holder.btnDelete = (View) finder.findRequiredView(source, R.id.main_forum_item_text_btn_delete, "field 'btnDelete' and method 'onBtnDeleteClick'")).setOnClickListener(new TextDeleteClickListener(this, holder));
        ((View) finder.findRequiredView(source, R.id.main_forum_item_text_btn_item, "method 'onBtnItemClick'")).setOnClickListener(new TextItemClickListener(this, holder));
        ((View) finder.findRequiredView(source, R.id.main_forum_item_text_btn_comment, "method 'onBtnItemClick'")).setOnClickListener(new TextCommentClickListener(this, holder));
        ((View) finder.findRequiredView(source, R.id.main_forum_item_text_btn_warm, "method 'onBtnWarmClick'")).setOnClickListener(new TextWarmClickListener(this, holder));
    }

    @Override
    public void unbind(T holder) {
        // Clearing the fields leaves every listener from bind attached to its view; only the
        // holder's references are reset.
        holder.ulaAvatar = null;
        holder.tvNickname = null;
        holder.iconTop = null;
        holder.iconHide = null;
        holder.tvContent = null;
        holder.tvWarm = null;
        holder.iconWarm = null;
        holder.tvComment = null;
        holder.btnDelete = null;
    }
}
