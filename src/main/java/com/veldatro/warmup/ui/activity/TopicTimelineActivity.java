/*
 * Lists one topic's posts, with the topic decoded from the JSON extra "topic", using
 * listTopicPosts and pages of 20. Pull-to-refresh fetches the forum events and page 1, and
 * load-more fetches the page after pageIndex. showPosts merges a loaded page into posts and sets
 * the paging state. Results from the create-post and post screens are applied to posts in place.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.EssayPostLike;
import com.veldatro.warmup.model.entity.forum.ForumEvent;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.TextPostWarm;
import com.veldatro.warmup.model.entity.forum.Topic;
import com.veldatro.warmup.ui.adapter.ForumPostAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.CreatePostMenuDialog;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import app.prefs.LoginSession;
import json.GsonProvider;
import net.ApiServices;

public class TopicTimelineActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.LoadMoreListener,
        com.dorvelia.android.widget.abslistview.RefreshListener {

    /**
     * Protected so the view binder in this package can set them directly.
     */
    @Bind(R.id.topic_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.topic_btn_post)
    protected View btnPost;
    @Bind(R.id.topic_icon_no_data)
    protected View iconNoData;

    private Topic topic;
    /**
     * Shared with the adapter and only changed in place, so notifyDataSetChanged is enough to
     * redraw it.
     */
    private final List<ForumPost> posts = new ArrayList<ForumPost>();
    private BaseAdapter adapter;
    /**
     * Null until assigned; onBtnPostClick hands whatever it holds to the create-post dialog.
     * Package-private so code in this package can set it.
     */
    List<ForumEvent> forumEvents;
    /**
     * Last page merged into posts, starting at 0, so the first load-more after page 1 asks for
     * page 2.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);

        topic = GsonProvider.gson.fromJson(getIntent().getStringExtra("topic"), Topic.class);
        setTitle(topic.getName());

        // Topics that do not allow user posts hide the post button.
        btnPost.setVisibility(topic.isUserAddable() ? View.VISIBLE : View.GONE);

        adapter = new ForumPostAdapter(this, posts, false, null);
        listView.setAdapter(adapter);
        // Load-more is not enabled here; showPosts enables it once 20 or more posts are held.
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadTopic();
        loadPosts(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadPosts(pageIndex + 1);
    }

    private void loadTopic() {
        String loginToken = LoginSession.getLoginToken(this);
        ApiServices.forumApi.listEvents(loginToken, new TopicTimelineEventCallback(this, this));
    }

    private void loadPosts(final int pageIndex) {
        String loginToken = LoginSession.getLoginToken(this);
        // The page argument shadows the field and is passed to the callback with the request. 20
        // matches the threshold in showPosts.
        ApiServices.forumApi.listTopicPosts(loginToken, topic.getId(), pageIndex, 20, new TopicTimelineListCallback(this, this, pageIndex));
    }

    final void showPosts(int pageIndex, List<ForumPost> posts) {
        // A page of 1 starts over, so a refresh does not stack onto the old list.
        if (pageIndex == 1) {
            this.posts.clear();
        }

        this.posts.addAll(posts);
        this.pageIndex = pageIndex;

        iconNoData.setVisibility(this.posts.size() > 0 ? View.GONE : View.VISIBLE);

        if (this.posts.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        // This depends on the total count. After pages of 20 and 7, the list holds 27, so more can
        // still load, while a first page of 8 disables it.
        listView.setCanLoadMore(this.posts.size() >= 20);

        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.topic_btn_post)
    protected void onBtnPostClick() {
        CreatePostMenuDialog.showWithFirstUgcTip(this, forumEvents);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CreatePostMenuDialog.REQUEST_CODE && resultCode == RESULT_OK) {
            ForumPost post = GsonProvider.gson.fromJson(data.getStringExtra("post"), ForumPost.class);
            // The created post is shown first right away. The refresh that follows reloads page 1,
            // and showPosts then clears and refills the list.
            this.posts.add(0, post);
            adapter.notifyDataSetChanged();
            listView.setSelection(0);
            listView.startRefresh();
        }

        if (requestCode == PostActivity.REQUEST_CODE_POST && resultCode == RESULT_OK) {
            final String postId = data.getStringExtra("postId");
            // Stops at the first post whose id matches, raising its warm or like count locally
            // without asking the server.
            for (ForumPost post : posts) {
                if (post.getId().equals(postId)) {
                    if (post instanceof TextPost) {
                        TextPost tp = (TextPost) post;
                        tp.setDoWarm(new TextPostWarm());
                        tp.setWarmCount(tp.getWarmCount() + 1);
                        adapter.notifyDataSetChanged();
                    } else if (post instanceof EssayPost) {
                        EssayPost ep = (EssayPost) post;
                        ep.setDoLike(new EssayPostLike());
                        ep.setLikeCount(ep.getLikeCount() + 1);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }
}
