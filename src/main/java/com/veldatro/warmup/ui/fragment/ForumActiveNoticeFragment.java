package com.veldatro.warmup.ui.fragment;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.prefs.LoginSession;
import net.ApiServices;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumNotice;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.ui.adapter.ForumNoticeAdapter;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of forum notices with the same paging as the comment list. It adds a header whose
 * mark-all-read button follows the unread count.
 */
public class ForumActiveNoticeFragment extends Fragment implements com.dorvelia.android.widget.abslistview.LoadMoreListener,
        com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.forum_active_notice_list_view) protected PullToRefreshListView listView;
    @Bind(R.id.forum_active_notice_icon_no_data) protected View iconNoData;


    final List<ForumNotice> notices = new ArrayList<>();
    BaseAdapter adapter;
    private int currentPage = 0;


    View readAllButton;
    View deepLineView;
    /**
     * Comes from newInstance and is toggled together with the header, so it must be set before
     * updateHeaderVisibility runs.
     */
    View unreadView;
    private LayoutInflater inflater;
    BroadcastReceiver unreadReceiver = new NoticeUnreadReceiver(this);


    /**
     * A fragment made with the plain constructor leaves unreadView null.
     */
    public static ForumActiveNoticeFragment newInstance(@android.support.annotation.NonNull View unreadView) {
        ForumActiveNoticeFragment fragment = new ForumActiveNoticeFragment();
        fragment.unreadView = unreadView;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so onViewCreated can inflate the list header.
        this.inflater = inflater;
        return inflater.inflate(R.layout.activity_forum_active_notice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Header
        View header = inflater.inflate(R.layout.activity_forum_notice_item_header, listView, false);
        // The header's parts start hidden; updateHeaderVisibility reveals them when notices are
        // unread.
        deepLineView = ButterKnife.findById(header, R.id.forum_notice_item_header_deep_line);
        deepLineView.setVisibility(View.GONE);
        readAllButton = ButterKnife.findById(header, R.id.forum_notice_item_header_btn_read_all);
        readAllButton.setVisibility(View.GONE);
        readAllButton.setOnClickListener(new MarkAllReadClickListener(this));

        // The false argument makes the header not selectable. It sits ahead of the notices in the
        // list.
        listView.addHeaderView(header, null, false);
        adapter = new ForumNoticeAdapter(getActivity(), notices);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    /**
     * MarkAllReadCallback handles the result.
     */
    void markAllRead() {
        ApiServices.forumApi.markNoticesRead(LoginSession.getLoginToken(getActivity()), new MarkAllReadCallback(this, getActivity()));
    }

    @Override
    public void onRefreshRequested() {
        loadPage(1);
    }

    @Override public void onLoadMoreRequested() {
        loadPage(currentPage + 1);
    }

    private void loadPage(int page) {
        // Page size 20, matching the threshold in showNotices.
        ApiServices.forumApi.listNotices(LoginSession.getLoginToken(getActivity()), page, 20, new ForumNoticeListCallback(this, getActivity(), page));
    }


    /**
     * Page 1 replaces the list and later pages append. Load more opens once 20 or more notices are
     * held in total.
     */
    void showNotices(int toPage, List<ForumNotice> items) {
        if (toPage == 1) {
            notices.clear();
        }
        notices.addAll(items);
        currentPage = toPage;

        iconNoData.setVisibility(notices.size() > 0 ? View.GONE : View.VISIBLE);

        if (notices.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }

        listView.setCanLoadMore(notices.size() >= 20);
        adapter.notifyDataSetChanged();
    }


    /**
     * Any unread count above zero shows the read-all button, its divider line and the external
     * unread marker together. Zero or less hides all three.
     */
    final void updateHeaderVisibility() {
        if (LoginSession.getForumNoticeUnreadChange(getActivity()) > 0) {
            readAllButton.setVisibility(View.VISIBLE);
            deepLineView.setVisibility(View.VISIBLE);
            // Requires unreadView from newInstance; a null here throws.
            unreadView.setVisibility(View.VISIBLE);
        } else {
            readAllButton.setVisibility(View.GONE);
            deepLineView.setVisibility(View.GONE);
            unreadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unread
        IMUtils.registerReceiver(getActivity(), IMUtils.ACTION_BADGER_FORUM_NOTICE_UNREAD, unreadReceiver);
        // Broadcasts sent while the receiver was unregistered are never seen, so the header is
        // refreshed directly here.
        updateHeaderVisibility();
    }

    /**
     * Unregisters the receiver that onResume() registers, so the two calls must stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Unread
        IMUtils.unregisterReceiver(getActivity(), unreadReceiver);
    }
}
