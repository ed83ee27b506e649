package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.Post;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * The text post that CreatePostActivity sent is out.
 */
class ChangeClickListener extends ProgressCallback<Post> {
    final CreatePostActivity activity;

    ChangeClickListener(CreatePostActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Post post, Response response) {
        activity.finishCreatePost(post);
    }
}
