/*
 * Loads one page of a user's posts into UserPostActivity. Page 1 is a refresh and always goes to
 * showPosts, even when empty. A later page that comes back empty only shows a no-more-posts toast.
 * Success and error both end in stopRefreshing.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

class UserPostListCallback extends ErrorHandlingCallback {

    final UserPostActivity activity;
    final int page;

    UserPostListCallback(UserPostActivity activity, Context context, int page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(Object forumPosts, Response response) {
        handlePostList((List) forumPosts, response);
    }

    public void handlePostList(List<ForumPost> forumPosts, Response response) {
        // For example, page 3 with 0 posts only toasts and leaves the list untouched, while page 1
        // with 0 posts calls showPosts(1, empty).
        if (page != 1 && forumPosts.size() == 0) {
            ToastHelper.getInstance(activity).show("没有更多帖子了");
        } else {
            activity.showPosts(page, forumPosts);
        }
        stopRefreshing();
    }

    @Override
    public void handleError(ErrorResult result) {
        super.handleError(result);
        stopRefreshing();
    }

    /**
     * The page picks which indicator stops: page 1 ends the pull-to-refresh and later pages end
     * load-more. Each callback must therefore carry the page it requested.
     */
    public void stopRefreshing() {
        if (page == 1) {
            activity.listView.finishRefresh();
        } else {
            activity.listView.finishLoadMore();
        }
    }

}
