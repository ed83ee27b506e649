/*
 * Extends the post header binder for essay headers. bind first runs the parent binding, then casts
 * the essay views into their fields and attaches the avatar and like click listeners. unbind
 * clears the parent's fields and then these.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.WUWebView;

public class PostEssayHeaderViewHolder$$ViewBinder<T extends PostEssayHeaderViewHolder>
        extends com.veldatro.warmup.ui.viewholder.PostHeaderViewHolder$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first so the target's inherited fields are set as well; without
        // this call they would stay unset.
        super.bind(finder, target, source);
        View view;
        // The avatar view is both stored as ulaAvatar and given the avatar click listener; the
        // like image further down is treated the same way with the like handler.
        view = finder.findRequiredView(source, R.id.post_item_essay_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        target.ulaAvatar = finder.castView(view, R.id.post_item_essay_ula_avatar,
                "field 'ulaAvatar'");
        view.setOnClickListener(new AvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.post_item_essay_tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.post_item_essay_tv_nickname,
                "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.post_item_essay_tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.post_item_essay_tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.post_item_essay_tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.post_item_essay_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.post_item_essay_web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.post_item_essay_web_view, "field 'webView'");
        view = finder.findRequiredView(source, R.id.post_item_essay_img_like, "field 'imgLike' and method 'onBtnLikeClick'");
        target.imgLike = finder.castView(view, R.id.post_item_essay_img_like,
                "field 'imgLike'");
        view.setOnClickListener(new LikeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.post_item_essay_tv_like, "field 'tvLike'");
        // tvLike is only stored for display and gets no click listener here.
        target.tvLike = finder.castView(view, R.id.post_item_essay_tv_like, "field 'tvLike'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.webView = null;
        target.imgLike = null;
        target.tvLike = null;
    }
}
