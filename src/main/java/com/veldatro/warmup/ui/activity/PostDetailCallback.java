/*
 * Handles the fetch of a single post for PostActivity. On success applyPost stores the post,
 * renders its header and then requests the first page of comments. On error the refresh indicator
 * stops, and NOT_FOUND shows its own toast instead of the inherited handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

class PostDetailCallback extends ErrorHandlingCallback<ForumPost> {
    final PostActivity activity;

    PostDetailCallback(PostActivity postActivity, Context context) {
        super(context);
        this.activity = postActivity;
    }

    @Override
    public void success(ForumPost t, Response response) {
        applyPost(t, response);
    }

    public void applyPost(ForumPost post, Response response) {
        this.activity.post = post;
        this.activity.showPostHeader(post);
        // Comments are requested only after the post is stored and shown, so comment loading never
        // starts for a failed post fetch.
        this.activity.loadComments(1);
    }

    @Override
    public void handleError(ErrorResult error) {
        // The refresh indicator is stopped before branching, so it ends for every error code.
        this.activity.listView.finishRefresh();
        switch (error.getErrorCode()) {
            case NOT_FOUND:
                ToastHelper.getInstance(this.activity).show("\u5e16\u5b50\u5df2\u88ab\u5220\u9664");
                break;
            default:
                super.handleError(error);
                break;
        }
    }
}
