/*
 * Applies one page of comments to PostActivity. Page 1 is always passed to appendComments and also
 * sets the reply count from the response's list-length header. A later page is passed only if it
 * is non-empty; an empty later page shows a toast instead. Every outcome, success or error, ends
 * with finishLoading.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import net.ErrorHandlingCallback;
import net.ResponseHeaders;
import retrofit.client.Response;

class PostCommentsCallback extends ErrorHandlingCallback<List<ForumComment>> {
    final PostActivity activity;
    final int page;

    PostCommentsCallback(PostActivity postActivity, Context context, int page) {
        super(context);
        this.activity = postActivity;
        this.page = page;
    }

    @Override
    public void success(List<ForumComment> t, Response response) {
        applyComments(t, response);
    }

    public void applyComments(List<ForumComment> comments, Response response) {
        // An empty page 1 is still applied, so the list can reflect no comments. For example, page
        // 3 with 0 comments shows the toast and appends nothing.
        if (this.page == 1 || comments.size() != 0) {
            this.activity.appendComments(this.page, comments);
        } else {
            ToastHelper.getInstance(this.activity).show("没有更多评论了");
        }
        if (this.page == 1) {
            // The total comes from a response header, not from the page size.
            this.activity.topBarViewHolder.setReplyCount(ResponseHeaders.getListLength(response));
        }
        finishLoading();
    }

    @Override
    public void handleError(ErrorResult error) {
        // NOT_FOUND gets its own toast instead of the inherited handling.
        switch (error.getErrorCode()) {
            case NOT_FOUND:
                ToastHelper.getInstance(this.activity).show("\u5e16\u5b50\u5df2\u88ab\u5220\u9664");
                break;
            default:
                super.handleError(error);
                break;
        }
        finishLoading();
    }

    /**
     * Page 1 came from a refresh, so it ends the refresh state. Any other page ends the load-more
     * state. For example, page 2 calls finishLoadMore.
     */
    public void finishLoading() {
        if (this.page == 1) {
            this.activity.listView.finishRefresh();
        } else {
            this.activity.listView.finishLoadMore();
        }
    }
}
