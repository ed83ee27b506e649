/*
 * Finishes loading the post that a comment belongs to. On success the post is stored in the
 * adapter's postCache under its id, and PostActivity is opened with that id. A NOT_FOUND error
 * shows a toast that the post was deleted, and other errors go to the base class.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

class ForumCommentPostLoadCallback extends ProgressCallback<ForumPost> {

    final ForumCommentAdapter adapter;

    ForumCommentPostLoadCallback(ForumCommentAdapter owner, Context context) {
        super(context);
        adapter = owner;
    }

    @Override
    public void deliverSuccess(ForumPost forumPost, Response response) {
        // The post is cached before the activity starts, using the same id that is passed to the
        // activity.
        adapter.postCache.put(forumPost.getId(), forumPost);
        PostActivity.startWithPostId(adapter.context, forumPost.getId());
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case NOT_FOUND:
                ToastHelper.getInstance(adapter.context).show("原帖已删除");
                break;
            default:
                super.deliverError(error);
        }
    }
}
