package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.forum.ForumPost;

import java.util.List;

import net.PageCallback;

/**
 * Loads one page of my forum posts. Page 1 is a refresh and higher pages are load-more.
 */
class ForumPostListCallback extends PageCallback<ForumPost> {
    final ForumActivePostFragment fragment;

    ForumPostListCallback(ForumActivePostFragment fragment, Context context, int page) {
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
