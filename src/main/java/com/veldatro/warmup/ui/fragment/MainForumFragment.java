package com.veldatro.warmup.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;
import app.prefs.LoginSession;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.EssayPostLike;
import com.veldatro.warmup.model.entity.forum.ForumEvent;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.TextPostWarm;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.ui.activity.ForumActiveActivity;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.adapter.ForumPostAdapter;
import com.veldatro.warmup.ui.adapter.MainPagerAdapter;
import com.veldatro.warmup.ui.dialog.CreatePostMenuDialog;
import com.veldatro.warmup.ui.viewholder.MainForumHeaderViewHolder;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is the forum tab: a header holding events, banners and topics, followed by posts in pages
 * of 20.
 */
public class MainForumFragment extends MainPagerAdapter.BaseMainFragment implements LoadMoreListener, RefreshListener {
    private LayoutInflater inflater;
    @Bind({R.id.main_forum_badger_history})
    protected View badgerHistory;
    MainForumHeaderViewHolder headerHolder;
    private ForumPostAdapter adapter;
    /**
     * Assigned only by MainForumEventCallback. It is passed unchanged to CreatePostMenuDialog.
     */
    List<ForumEvent> events;
    @Bind({R.id.main_forum_list_view})
    protected PullToRefreshListView listView;
    /**
     * Holds the last page applied. It starts at 0, so a load-more before any response asks for
     * page 1.
     */
    private int page = 0;
    BroadcastReceiver unreadReceiver = new MainForumNoticeReceiver(this);
    private final List<ForumPost> posts = new ArrayList();

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.activity_main_forum, container, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        View headerView = this.inflater.inflate(R.layout.activity_main_forum_header, this.listView, false);
        this.headerHolder = new MainForumHeaderViewHolder(getActivity(), this, headerView);
        this.listView.addHeaderView(headerView, null, false);
        // Shares the posts list instance and passes false with no change listener, unlike the
        // active-post list.
        this.adapter = new ForumPostAdapter(this, this.posts, false, null);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnRefreshListener(this);
        this.listView.startRefresh();
    }

    @Override // com.veldatro.warmup.ui.adapter.MainPagerAdapter.BaseMainFragment
    public void refresh() {
        this.listView.setSelection(0);
        this.listView.startRefresh();
    }

    @Override // com.dorvelia.android.widget.abslistview.RefreshListener
    public void onRefreshRequested() {
        loadEvents();
        loadBanners();
        loadTopics();
        loadPage(1);
    }

    @Override // com.dorvelia.android.widget.abslistview.LoadMoreListener
    public void onLoadMoreRequested() {
        loadPage(this.page + 1);
    }

    private void loadEvents() {
        String token = LoginSession.getLoginToken(getActivity());
        ApiServices.forumApi.listEvents(token, new MainForumEventCallback(this, getContext()));
    }

    private void loadBanners() {
        String token = LoginSession.getLoginToken(getContext());
        ApiServices.forumApi.listBanners(token, new MainForumBannerCallback(this, getActivity()));
    }

    private void loadTopics() {
        String token = LoginSession.getLoginToken(getContext());
        ApiServices.forumApi.listTopics(token, new MainForumTopicCallback(this, getContext()));
    }

    private void loadPage(final int pageNum) {
        String token = LoginSession.getLoginToken(getContext());
        // pageNum travels with the callback so the response is applied as the page that was
        // requested.
        ApiServices.forumApi.listRecommendedPosts(token, pageNum, 20, new MainForumPostCallback(this, getContext(), pageNum));
    }

    /**
     * Page 1 replaces the list and later pages append. Example: 20 posts followed by 15 leave page
     * at 2 and 35 posts held. This class shows no empty-state view.
     */
    void onPostsLoaded(int pageNum, List<ForumPost> posts) {
        if (pageNum == 1) {
            this.posts.clear();
        }
        this.posts.addAll(posts);
        this.page = pageNum;
        // The load-more listener is attached at 20 or more posts and never removed here.
        // setCanLoadMore is what gates further loads.
        if (this.posts.size() >= 20) {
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
            // Only request code 1024 with RESULT_OK (-1) reaches here. The first matching id is
            // used, and no match changes nothing.
            String postId = data.getStringExtra("postId");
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
            if (post != null) {
                // The count goes up by one locally, with no reload. Other post types are ignored.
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
    }

    @OnClick({R.id.main_forum_btn_history})
    protected void onBtnHistoryClick() {
        startActivity(new Intent(getContext(), ForumActiveActivity.class));
    }

    @OnClick({R.id.main_forum_btn_post})
    protected void onBtnPostClick() {
        // Hands over the events field exactly as it is.
        CreatePostMenuDialog.showWithFirstUgcTip(getActivity(), this.events);
    }

    void setBadgerVisible(boolean visible) {
        this.badgerHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private boolean isBadgerViewVisible() {
        return this.badgerHistory.getVisibility() == View.VISIBLE;
    }

    final boolean isBadgerVisible() {
        return isBadgerViewVisible();
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause() with the same receiver instance.
        IMUtils.registerReceiver(getActivity(), IMUtils.ACTION_BADGER_FORUM_NOTICE_UNREAD, this.unreadReceiver);
        // The badge shows only for a stored unread count above zero, and the bottom bar follows
        // it.
        setBadgerVisible(LoginSession.getForumNoticeUnreadChange(getActivity()) > 0);
        setForumBadgeVisible(isBadgerVisible());
    }

    @Override // android.support.v4.app.Fragment
    public void onPause() {
        super.onPause();
        IMUtils.unregisterReceiver(getActivity(), this.unreadReceiver);
    }
}
