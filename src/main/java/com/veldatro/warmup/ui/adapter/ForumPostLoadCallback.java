/*
 * Callback for fetching the forum post a comment row refers to: the loaded post is cached in the
 * adapter and, if the row still shows a comment on that post, its avatar, author name and content
 * views are filled.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumPost;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class ForumPostLoadCallback extends ErrorHandlingCallback {

    final ForumCommentAdapter adapter;
    final ForumCommentAdapter.ViewHolder holder;

    ForumPostLoadCallback(ForumCommentAdapter adapter, Context context, ForumCommentAdapter.ViewHolder holder) {
        super(context);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void success(Object o, Response response) {
        onPostLoaded((ForumPost) o, response);
    }

    public void onPostLoaded(ForumPost post, Response response) {
        adapter.postCache.put(post.getId(), post);
        // The holder may have been recycled for another comment while the request ran, so views
        // are filled only when the post ids still match; the cache is updated either way.
        if (holder.comment.getPostId().equals(post.getId())) {
            adapter.loadAuthorAvatar(post.getAuthor(), holder.ulaRefAvatar);
            adapter.setAuthorName(post.getAuthor(), holder.tvRefFrom);
            adapter.setPostContent(post, holder.tvRefContent);
        }
    }

    @Override public void handleError(ErrorResult result) {
        switch (result.getErrorCode()) {
            case NOT_FOUND: // post has been deleted
                // do nothing
                break;

            default:
                super.handleError(result);
                break;
        }
    }

}
