/*
 * Lists forum posts fetched for one post id, in pages of 20. onCreate reads the id, attaches a
 * ForumPostAdapter over the posts list and starts a refresh. Refreshes load page 1, load-more
 * requests fetch the next page, and appendPosts merges each page, toggles the no-data icon and
 * decides whether more pages may exist. When a result with PostActivity's request code comes back
 * as RESULT_OK, the matching post gets its warm or like state and count raised locally, without a
 * reload.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.ApiServices;
import app.prefs.LoginSession;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.EssayPostLike;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.TextPostWarm;
import com.veldatro.warmup.ui.adapter.ForumPostAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PostRelativeActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.LoadMoreListener,
        com.dorvelia.android.widget.abslistview.RefreshListener {

    /**
     * Only the id is passed; the list content comes from the API.
     */
    public static void start(Activity activity, String postId) {
        Intent intent = new Intent(activity, PostRelativeActivity.class);
        intent.putExtra("postId", postId);
        activity.startActivity(intent);
    }

    private String postId;
    /**
     * Shared with the adapter, so it is only cleared and filled in place.
     */
    private final List<ForumPost> posts = new ArrayList<>();

    private BaseAdapter adapter;

    @Bind(R.id.post_relative_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.post_relative_icon_no_data)
    protected View iconNoData;
    /**
     * Last appended page; 0 before any load.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_relative);
        ButterKnife.bind(this);

        postId = getIntent().getStringExtra("postId");
        adapter = new ForumPostAdapter(this, posts, false, null);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadPage(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadPage(page + 1);
    }

    private void loadPage(int page) {
        // Requests 20 posts per page, the threshold appendPosts uses for load more; the page
        // number is also handed to PostRelatedCallback.
        ApiServices.forumApi.listForumPosts(
                LoginSession.getLoginToken(this),
                page, 20, null, postId, null, new PostRelatedCallback(this, this, page));
    }

    /**
     * Page 1 replaces the list and later pages append to it. The icon shows only while the list is
     * empty, so an empty first page shows it. Load more is enabled once the total reaches 20; a
     * first page of 15 posts leaves it off.
     */
    void appendPosts(int page, List<ForumPost> posts) {
        if (page == 1) {
            this.posts.clear();
        }
        this.posts.addAll(posts);
        this.page = page;
        iconNoData.setVisibility(this.posts.size() > 0 ? View.GONE : View.VISIBLE);
        if (this.posts.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(this.posts.size() >= 20);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for this request code with RESULT_OK, and its postId selects the post
        // to update.
        if (requestCode == PostActivity.REQUEST_CODE_POST && resultCode == RESULT_OK) {
            String postId = data.getStringExtra("postId");
            for (ForumPost post : posts) {
                if (post.getId().equals(postId)) {
                    // Only the first post with that id is changed, and the loop stops there even
                    // when that post is neither a TextPost nor an EssayPost. A TextPost with warm
                    // count 3 gets a new TextPostWarm and a count of 4.
                    if (post instanceof TextPost) {
                        ((TextPost) post).setDoWarm(new TextPostWarm());
                        ((TextPost) post).setWarmCount(((TextPost) post).getWarmCount() + 1);
                        adapter.notifyDataSetChanged();
                    } else if (post instanceof EssayPost) {
                        ((EssayPost) post).setDoLike(new EssayPostLike());
                        ((EssayPost) post).setLikeCount(((EssayPost) post).getLikeCount() + 1);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

}
