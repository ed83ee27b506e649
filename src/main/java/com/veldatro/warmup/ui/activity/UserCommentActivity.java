/*
 * Shows the forum comments of one user as a paged pull-to-refresh list; the user's id comes from
 * the "userId" extra. A refresh asks for page 1 and a load-more asks for the page after
 * currentPage. Both go through loadComments, which hands the page number to a
 * UserCommentsCallback. showComments merges a page into the comments list that the adapter draws,
 * updates currentPage and the empty icon, and decides whether more pages can be loaded.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.ui.adapter.ForumCommentAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import app.prefs.LoginSession;
import net.ApiServices;

import java.util.ArrayList;
import java.util.List;

public class UserCommentActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.LoadMoreListener, com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.user_comment_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.user_comment_icon_no_data)
    protected View iconNoData;

    private ForumCommentAdapter adapter;
    /**
     * The adapter is built over this same list, so the list is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<ForumComment> comments = new ArrayList<>();
    private int currentPage = 0;

    private String userId;

    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, UserCommentActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comment);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra("userId");

        adapter = new ForumCommentAdapter(this, comments);
        listView.setAdapter(adapter);
        // Only the refresh listener is set here; the load-more listener is attached in
        // showComments once 20 comments are held.
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadComments(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadComments(currentPage + 1);
    }

    private void loadComments(int page) {
        String token = LoginSession.getLoginToken(this);

        // Asks for 20 comments per page, the same number showComments uses as its load-more
        // threshold.
        ApiServices.forumApi.listForumComments(token, page, 20, userId, new UserCommentsCallback(this, this, page));
    }

    void showComments(int page, List<ForumComment> newComments) {
        // Page 1 replaces everything held, as after a refresh; any other page is appended.
        if (page == 1) {
            comments.clear();
        }

        comments.addAll(newComments);

        this.currentPage = page;

        iconNoData.setVisibility(comments.size() > 0 ? View.GONE : View.VISIBLE);
        // The threshold uses the total held, not the size of the newest page: 20 on page 1 and
        // then 5 on page 2 gives 25, so loading more stays enabled.
        if (comments.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(comments.size() >= 20);
        adapter.notifyDataSetChanged();
    }
}
