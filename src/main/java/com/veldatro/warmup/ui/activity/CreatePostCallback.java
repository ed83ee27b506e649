/*
 * On success, passes the post the server created to finishCreatePost. No error method is
 * overridden here, so errors go to the ProgressCallback base.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.Post;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * The text post that CreatePostActivity sent is out.
 */
class CreatePostCallback extends ProgressCallback<Post> {
    final CreatePostActivity activity;

    CreatePostCallback(CreatePostActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Post post, Response response) {
        activity.finishCreatePost(post);
    }
}
