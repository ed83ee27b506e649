package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.forum.ForumPost;

import java.util.List;

import net.PageCallback;

/**
 * Loads one page of recommended forum posts. Page 1 is a refresh and higher pages are load-more.
 */
class MainForumPostCallback extends PageCallback<ForumPost> {
    final MainForumFragment fragment;

    MainForumPostCallback(MainForumFragment fragment, Context context, int page) {
        super(context, page, "没有更多帖子了");
        this.fragment = fragment;
    }

    @Override
    protected void show(List<ForumPost> items) {
        fragment.onPostsLoaded(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return fragment.listView;
    }
}
