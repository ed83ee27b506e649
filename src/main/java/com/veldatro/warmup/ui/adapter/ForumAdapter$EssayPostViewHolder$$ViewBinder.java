/*
 * Wires an essay post row's views into an EssayPostViewHolder and attaches its click listeners.
 * bind looks up each view by id in the source, casts it to the type of the holder's field and
 * stores it there. It then registers listeners built from this binder and the holder on the
 * avatar, item, comment and like views. unbind later drops the field references. bind must run
 * before the holder reads any bound field, and after unbind those fields stay null until bind runs
 * again.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class ForumAdapter$EssayPostViewHolder$$ViewBinder<T extends ForumAdapter.EssayPostViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // The avatar view is fetched once and kept in a local because it both fills ulaAvatar and
        // receives a click listener. findRequiredView fails with the given description when the id
        // is absent, so a layout that lacks any bound view breaks while the holder is being built
        // rather than later.
        View view = (View) finder.findRequiredView(source, R.id.main_forum_item_essay_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        holder.ulaAvatar = ((UserLevelAvatar) finder.castView(view, R.id.main_forum_item_essay_ula_avatar, "field 'ulaAvatar'"));
        // The listener receives both this binder and the holder, so it is tied to this one row's
        // holder instance.
        view.setOnClickListener(new EssayAvatarClickListener(this, holder));
        holder.tvNickname = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_essay_tv_nickname, "field 'tvNickname'"), R.id.main_forum_item_essay_tv_nickname, "field 'tvNickname'"));
        holder.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_essay_tv_title, "field 'tvTitle'"), R.id.main_forum_item_essay_tv_title, "field 'tvTitle'"));
        // iconTop and iconLike are plain View fields, so their lookups skip castView; a cast is
        // only needed where the field is narrower than View.
        holder.iconTop = ((View) finder.findRequiredView(source, R.id.main_forum_item_essay_icon_top, "field 'iconTop'"));
        // layoutPic is the container whose visibility the holder toggles, and imgPic below is the
        // image inside it that receives the loaded picture.
        holder.layoutPic = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_essay_layout_pic, "field 'layoutPic'"), R.id.main_forum_item_essay_layout_pic, "field 'layoutPic'"));
        holder.imgPic = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_essay_img_pic, "field 'imgPic'"), R.id.main_forum_item_essay_img_pic, "field 'imgPic'"));
        holder.tvContent = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_essay_tv_content, "field 'tvContent'"), R.id.main_forum_item_essay_tv_content, "field 'tvContent'"));
        holder.tvLike = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_essay_tv_like, "field 'tvLike'"), R.id.main_forum_item_essay_tv_like, "field 'tvLike'"));
        holder.iconLike = ((View) finder.findRequiredView(source, R.id.main_forum_item_essay_icon_like, "field 'iconLike'"));
        holder.tvComment = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_item_essay_tv_comment, "field 'tvComment'"), R.id.main_forum_item_essay_tv_comment, "field 'tvComment'"));
        ((View) finder.findRequiredView(source, R.id.main_forum_item_essay_btn_item, "method 'onBtnItemClick'")).setOnClickListener(new EssayItemClickListener(this, holder));
        ((View) finder.findRequiredView(source, R.id.main_forum_item_essay_btn_comment, "method 'onBtnItemClick'")).setOnClickListener(new EssayCommentClickListener(this, holder));
        ((View) finder.findRequiredView(source, R.id.main_forum_item_essay_btn_like, "method 'onBtnLikeClick'")).setOnClickListener(new EssayLikeClickListener(this, holder));
    }

    @Override
    public void unbind(T holder) {
        // Only the field references are cleared here; the click listeners set in bind stay
        // attached to their views.
        holder.ulaAvatar = null;
        holder.tvNickname = null;
        holder.tvTitle = null;
        holder.iconTop = null;
        holder.layoutPic = null;
        holder.imgPic = null;
        holder.tvContent = null;
        holder.tvLike = null;
        holder.iconLike = null;
        holder.tvComment = null;
    }
}
