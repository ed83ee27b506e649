/*
 * Shows one topic's posts in a pull-to-refresh list, with the topic passed in as a JSON extra and
 * pages of 20. A refresh requests the forum events and page 1 from listForumPosts filtered by the
 * topic id. Load-more requests the page after pageIndex. showPosts takes a loaded page and either
 * replaces or extends posts before updating paging. onActivityResult patches posts in place after
 * a post is created or marked warmed or liked.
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

public class TopicPostActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.LoadMoreListener,
        com.dorvelia.android.widget.abslistview.RefreshListener {

    /**
     * Protected so the view binder in this package can assign them.
     */
    @Bind(R.id.topic_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.topic_btn_post)
    protected View btnPost;
    @Bind(R.id.topic_icon_no_data)
    protected View iconNoData;

    private Topic topic;
    /**
     * The one list the adapter reads. It is final and changed only in place, so the adapter keeps
     * seeing the current contents.
     */
    private final List<ForumPost> posts = new ArrayList<ForumPost>();
    private BaseAdapter adapter;
    /**
     * Starts null and is passed as it stands to the create-post dialog. It is package-private so
     * code in this package can set it.
     */
    List<ForumEvent> forumEvents;
    /**
     * Last page shown, 0 before any page arrives; onLoadMoreRequested asks for pageIndex + 1.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);

        topic = GsonProvider.gson.fromJson(getIntent().getStringExtra("topic"), Topic.class);
        setTitle(topic.getName());

        btnPost.setVisibility(topic.isUserAddable() ? View.VISIBLE : View.GONE);

        adapter = new ForumPostAdapter(this, posts, false, null);
        listView.setAdapter(adapter);
        // Only the refresh listener is set here. The load-more listener is attached in showPosts
        // once at least 20 posts are held.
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
        ApiServices.forumApi.listEvents(loginToken, new TopicPostEventCallback(this, this));
    }

    private void loadPosts(final int pageIndex) {
        String loginToken = LoginSession.getLoginToken(this);
        // The parameter shadows the field. The requested page number travels with the callback,
        // and 20 is the page size that showPosts compares against.
        ApiServices.forumApi.listForumPosts(loginToken, pageIndex, 20, null, null, topic.getId(), new TopicPostListCallback(this, this, pageIndex));
    }

    final void showPosts(int pageIndex, List<ForumPost> posts) {
        // Page 1 replaces the list so a refresh drops old posts; any later page is appended.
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
        // The test uses the total held, not the size of the last page. Pages of 20 and then 5 give
        // 25 posts, so loading stays on, while a first page of 12 turns it off.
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
            // The new post appears at the top at once. The refresh started next reloads page 1,
            // which clears the list when showPosts receives it.
            this.posts.add(0, post);
            adapter.notifyDataSetChanged();
            listView.setSelection(0);
            listView.startRefresh();
        }

        if (requestCode == PostActivity.REQUEST_CODE_POST && resultCode == RESULT_OK) {
            final String postId = data.getStringExtra("postId");
            // Only the first post with the returned id is changed, and its count is raised locally
            // without a reload.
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
