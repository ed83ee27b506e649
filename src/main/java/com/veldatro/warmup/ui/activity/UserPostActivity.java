/*
 * Shows the forum posts of one user as a paged pull-to-refresh list; the user's id comes from the
 * "userId" extra. A refresh asks for page 1 and a load-more asks for the page after currentPage.
 * showPosts merges each page into the posts list that the adapter draws, and enables load-more
 * once 20 posts are held. When PostActivity returns RESULT_OK, onActivityResult updates the
 * matching post in place and redraws it without reloading.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.EssayPostLike;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.TextPostWarm;
import com.veldatro.warmup.ui.adapter.ForumPostAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import app.prefs.LoginSession;
import net.ApiServices;

import java.util.ArrayList;
import java.util.List;

public class UserPostActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.LoadMoreListener, com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.user_post_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.user_post_icon_no_data)
    protected View iconNoData;

    /**
     * Typed as BaseAdapter since only notifyDataSetChanged is called on it; it is a
     * ForumPostAdapter over the posts list.
     */
    private BaseAdapter adapter;
    private final List<ForumPost> posts = new ArrayList<>();
    private int currentPage = 0;

    private String userId;

    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, UserPostActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_post);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra("userId");

        adapter = new ForumPostAdapter(this, posts, false, null);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadPosts(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadPosts(currentPage + 1);
    }

    private void loadPosts(int page) {
        String token = LoginSession.getLoginToken(this);

        // Filters by userId at 20 per page. The page number travels in the callback so that
        // showPosts knows whether to replace or append.
        ApiServices.forumApi.listForumPosts(token, page, 20, userId, null, null, new UserPostListCallback(this, this, page));
    }

    void showPosts(int page, List<ForumPost> newPosts) {
        // Page 1 replaces the list, as after a refresh; any other page is appended.
        if (page == 1) {
            posts.clear();
        }

        posts.addAll(newPosts);

        this.currentPage = page;

        iconNoData.setVisibility(posts.size() > 0 ? View.GONE : View.VISIBLE);
        // With 20 or more posts held, auto load-more is switched on and its listener attached. The
        // listener is never removed here, while setCanLoadMore below follows the current size.
        if (posts.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(posts.size() >= 20);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Mark the first post with the returned id as warmed or liked
        if (requestCode == PostActivity.REQUEST_CODE_POST
                && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from PostActivity must carry an intent with a "postId" extra.
            String postId = intent.getStringExtra("postId");
            for (ForumPost post : posts) {
                if (post.getId().equals(postId)) {
                    // A TextPost gets a new TextPostWarm marker and its warm count goes up by one,
                    // for example 4 to 5. An EssayPost gets an EssayPostLike and one more like.
                    if (post instanceof TextPost) {
                        TextPost tPost = (TextPost) post;
                        tPost.setDoWarm(new TextPostWarm());
                        tPost.setWarmCount(tPost.getWarmCount() + 1);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    if (post instanceof EssayPost) {
                        EssayPost ePost = (EssayPost) post;
                        ePost.setDoLike(new EssayPostLike());
                        ePost.setLikeCount(ePost.getLikeCount() + 1);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    // A post of any other type is matched but left unchanged, and the search stops
                    // there too.
                    break;
                }
            }
        }
    }

}
