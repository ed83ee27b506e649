/*
 * Opens PostRelativeActivity from the holder's activity for the post whose id was captured when
 * this listener was built.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.activity.PostRelativeActivity;

class PostRelativeClickListener implements View.OnClickListener {

    final PostHeaderViewHolder viewHolder;

    final ForumPost post;

    PostRelativeClickListener(PostHeaderViewHolder viewHolder, ForumPost post) {
        this.viewHolder = viewHolder;
        this.post = post;
    }

    /**
     * Unlike the other click listeners here, this is a plain OnClickListener with no debouncing,
     * so each tap calls start.
     */
    @Override
    public void onClick(View v) {
        PostRelativeActivity.start(viewHolder.activity, post.getId());
    }

}
