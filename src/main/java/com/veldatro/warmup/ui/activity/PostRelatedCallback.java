/*
 * Applies one page of related posts to PostRelativeActivity. Page 1 is always passed to
 * appendPosts. A later page is appended only if it contains posts; otherwise a toast is shown.
 * Both success and error end with finishLoading, so the list's refresh or load-more state always
 * completes.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

class PostRelatedCallback extends ErrorHandlingCallback<List<ForumPost>> {
    final PostRelativeActivity activity;
    final int page;

    PostRelatedCallback(PostRelativeActivity postRelativeActivity, Context context, int page) {
        super(context);
        this.activity = postRelativeActivity;
        this.page = page;
    }

    @Override
    public void success(List<ForumPost> t, Response response) {
        applyPosts(t, response);
    }

    public void applyPosts(List<ForumPost> posts, Response response) {
        // For example, page 1 with 0 posts is still appended, while page 4 with 0 posts only shows
        // the toast.
        if (this.page == 1 || posts.size() != 0) {
            this.activity.appendPosts(this.page, posts);
        } else {
            ToastHelper.getInstance(this.activity).show("没有更多帖子了");
        }
        finishLoading();
    }

    @Override
    public void handleError(ErrorResult error) {
        super.handleError(error);
        finishLoading();
    }

    /**
     * The page number picks which indicator ends: finishRefresh for page 1, finishLoadMore for any
     * later page.
     */
    public void finishLoading() {
        if (this.page == 1) {
            this.activity.listView.finishRefresh();
        } else {
            this.activity.listView.finishLoadMore();
        }
    }
}
