/*
 * Both paths call footerCommentHolder.showComment with the stored comment and totalCount; only the
 * post differs. Success passes the loaded ForumPost and any error passes null, so the holder has
 * to handle a null post.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumPost;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * Rebinds the footer comment holder once the post behind a comment has loaded. The total count is
 * kept so the footer shows it again.
 */
class UserCommentUpdateCallback extends ErrorHandlingCallback {

    final UserDetailActivity activity;
    final ForumComment comment;

    /**
     * Captured when the request is made, so a count change in the activity during the request is
     * not reflected.
     */
    final int totalCount;

    UserCommentUpdateCallback(UserDetailActivity activity, Context context, ForumComment comment, int totalCount) {
        super(context);
        this.activity = activity;
        this.comment = comment;
        this.totalCount = totalCount;
    }

    @Override
    public void success(Object forumPost, Response response) {
        // The untyped result is cast to ForumPost before it is handed to updateComment.
        UserCommentUpdateCallback.this.updateComment((ForumPost) forumPost, response);
    }

    public void updateComment(ForumPost forumPost, Response response) {
        activity.footerCommentHolder.showComment(comment, forumPost, totalCount);
    }

    @Override
    public void handleError(ErrorResult result) {
        activity.footerCommentHolder.showComment(comment, null, totalCount);
    }

}
