/*
 * Retrofit callback that caches a fetched Post in the adapter's posts map under its id and then
 * opens PostActivity for that post using the adapter's context. Failures fall to inherited
 * handling.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.Post;
import com.veldatro.warmup.ui.activity.PostActivity;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The post of a comment clicked in ForumReplyAdapter has come: its page opens.
 */
class PostByIdCallback extends ErrorHandlingCallback<Post> {
    final ForumReplyAdapter adapter;

    PostByIdCallback(ForumReplyAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void success(Post post, Response response) {
        adapter.posts.put(post.getId(), post);
        // Only the id is passed to the activity, not the Post object.
        PostActivity.startWithPostId(adapter.context, post.getId());
    }
}
