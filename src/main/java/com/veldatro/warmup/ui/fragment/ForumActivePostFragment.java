/*
 * Shows a pull-to-refresh list of forum posts fetched through listMyPosts, 20 per page. A refresh
 * asks for page 1, which replaces the posts list. Load-more asks for the page after the current
 * one, and those results are appended. onPostsLoaded merges each delivered page, records its
 * number in page, then calls onPostChanged to update the empty icon, the load-more state and the
 * adapter. When a post screen returns OK, the matching post's warm or like count is bumped locally
 * instead of reloading.
 */
package com.veldatro.warmup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.adapter.ForumPostAdapter;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ForumActivePostFragment extends Fragment implements ForumPostAdapter.OnPostChangeListener, LoadMoreListener, RefreshListener {
    private ForumPostAdapter adapter;
    @Bind({R.id.forum_active_post_icon_no_data})
    protected View iconNoData;
    @Bind({R.id.forum_active_post_list_view})
    protected PullToRefreshListView listView;
    /**
     * Number of the last page merged into posts. It is 0 until the first load, so load-more after
     * page 1 asks for page 2.
     */
    private int page = 0;
    /**
     * This same list instance is handed to the adapter, so it is only mutated, never reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private final List<ForumPost> posts = new ArrayList();

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_forum_active_post, container, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        this.adapter = new ForumPostAdapter(this, this.posts, true, this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnRefreshListener(this);
        this.listView.startRefresh();
    }

    private void loadPage(int pageNum) {
        String token = LoginSession.getLoginToken(getActivity());
        // The page size of 20 matches the threshold onPostChanged uses to decide whether more
        // pages may exist. The callback carries pageNum so the results can be merged by page.
        ApiServices.forumApi.listMyPosts(token, pageNum, 20, new ForumPostListCallback(this, getActivity(), pageNum));
    }

    /**
     * Page 1 replaces the list as a refresh does, and any other page is appended. The method is
     * not private, so other classes in this package can deliver results.
     */
    void onPostsLoaded(int pageNum, List<ForumPost> posts) {
        if (pageNum == 1) {
            this.posts.clear();
        }
        this.posts.addAll(posts);
        this.page = pageNum;
        onPostChanged();
    }

    @Override // com.veldatro.warmup.ui.adapter.ForumPostAdapter.OnPostChangeListener
    public void onPostChanged() {
        this.iconNoData.setVisibility(this.posts.size() <= 0 ? View.VISIBLE : View.GONE);
        // The check is on the total list size, not on the last page. For example, 20 posts
        // followed by a page of 5 gives 25, so load-more stays enabled.
        if (this.posts.size() >= 20) {
            // The listener is attached only once the threshold is reached and is never removed.
            // The setCanLoadMore call below is what turns load-more off when the list holds fewer
            // than 20 posts.
            this.listView.setOnLoadMoreListener(this);
            this.listView.setAutoLoadMore(true);
        }
        this.listView.setCanLoadMore(this.posts.size() >= 20);
        this.adapter.notifyDataSetChanged();
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ForumPost post;
        super.onActivityResult(requestCode, resultCode, data);
        // A post opened from this list was warmed or liked; mirror that locally
        if (requestCode == PostActivity.REQUEST_CODE_POST && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK answer is expected to carry the id of the post that was opened in the
            // "postId" extra.
            String postId = data.getStringExtra("postId");
            // Linear search for the first post whose id equals postId. If none matches, post ends
            // up null and the method returns without any change.
            Iterator<ForumPost> it = this.posts.iterator();
            while (true) {
                if (it.hasNext()) {
                    post = it.next();
                    if (post.getId().equals(postId)) {
                        break;
                    }
                } else {
                    post = null;
                    break;
                }
            }
            if (post == null) {
                return;
            }
            // A TextPost gets a warm marker and an EssayPost a like marker, each with its count
            // raised by one. Any other post kind is left unchanged and the list is not redrawn.
            if (post instanceof TextPost) {
                TextPost textPost = (TextPost) post;
                textPost.setDoWarm(new TextPostWarm());
                textPost.setWarmCount(textPost.getWarmCount() + 1);
                this.adapter.notifyDataSetChanged();
            } else if (post instanceof EssayPost) {
                EssayPost essayPost = (EssayPost) post;
                essayPost.setDoLike(new EssayPostLike());
                essayPost.setLikeCount(essayPost.getLikeCount() + 1);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override // com.dorvelia.android.widget.abslistview.RefreshListener
    public void onRefreshRequested() {
        loadPage(1);
    }

    @Override // com.dorvelia.android.widget.abslistview.LoadMoreListener
    public void onLoadMoreRequested() {
        // With page 3 loaded, this asks for page 4. The page field itself only advances when
        // onPostsLoaded runs.
        loadPage(this.page + 1);
    }
}
