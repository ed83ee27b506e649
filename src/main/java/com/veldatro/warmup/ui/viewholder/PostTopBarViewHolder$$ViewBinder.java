/*
 * Finds the comment-count text and the no-reply icon inside the given source, stores them on the
 * target, and clears both on unbind.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class PostTopBarViewHolder$$ViewBinder<T extends PostTopBarViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.post_tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = finder.castView(view, R.id.post_tv_comment_count, "field 'tvCommentCount'");
        view = finder.findRequiredView(source, R.id.post_icon_no_reply, "field 'iconNoReply'");
        // iconNoReply is declared as a plain View, so no cast is applied.
        target.iconNoReply = view;
    }

    @Override public void unbind(T target) {
        target.tvCommentCount = null;
        target.iconNoReply = null;
    }
}
