/*
 * Retrofit callback that caches a fetched Post in the adapter's shared posts map, keyed by its id,
 * and redraws the list. Failure is left to the inherited ErrorHandlingCallback handling.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.Post;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The post of a comment in ForumReplyAdapter has come: the rows show it.
 */
class ForumReplyPostLoadCallback extends ErrorHandlingCallback<Post> {
    final ForumReplyAdapter adapter;
    final ForumReplyAdapter.ViewHolder holder;

    ForumReplyPostLoadCallback(ForumReplyAdapter adapter, Context context, ForumReplyAdapter.ViewHolder holder) {
        super(context);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void success(Post post, Response response) {
        // A post fetched again replaces the earlier entry under the same id.
        adapter.posts.put(post.getId(), post);
        // Redraws every row, not only the one that asked for this post.
        adapter.notifyDataSetChanged();
    }
}
