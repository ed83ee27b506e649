package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumPost;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * Rebinds the footer comment holder once the post behind a comment has loaded. The position is
 * kept so the same row is bound again.
 */
class UserCommentUpdateCallback extends ErrorHandlingCallback {

    final UserDetailActivity activity;
    final ForumComment comment;

    final int position;

    UserCommentUpdateCallback(UserDetailActivity activity, Context context, ForumComment comment, int position) {
        super(context);
        this.activity = activity;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void success(Object forumPostJson, Response response) {
        UserCommentUpdateCallback.this.updateComment((ForumPost) forumPostJson, response);
    }

    public void updateComment(ForumPost forumPostJson, Response response) {
        activity.footerCommentHolder.showComment(comment, forumPostJson, position);
    }

    @Override
    public void handleError(ErrorResult result) {
        // On any error the comment is still bound, with a null post, so the row does not stay
        // unbound.
        activity.footerCommentHolder.showComment(comment, null, position);
    }

}
