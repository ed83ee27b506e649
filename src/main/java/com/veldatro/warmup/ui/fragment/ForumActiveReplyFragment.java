/*
 * Shows one user's forum replies in a pull-to-refresh list, 20 per page. newInstance stores the
 * filter id in the arguments, onCreate reads it back, and onViewCreated binds the views, attaches
 * the adapter over the shared comments list and starts a refresh. A refresh asks for page 1 and a
 * load-more asks for the page after pageIndex, both through loadReplies, which hands the page
 * number to a ForumActiveReplyCallback. showReplies merges a page into comments and records
 * pageIndex.
 */
package com.veldatro.warmup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import net.ApiServices;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.ui.adapter.ForumReplyAdapter;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.prefs.LoginSession;

public class ForumActiveReplyFragment extends Fragment implements LoadMoreListener, RefreshListener {

    private String filterId;
    private ForumReplyAdapter adapter;
    private List<ForumComment> comments = new ArrayList<>();
    private int pageIndex = 0;

    @Bind(R.id.forum_active_reply_icon_no_data)
    protected View iconNoData;
    @Bind(R.id.forum_active_reply_list_view)
    protected PullToRefreshListView listView;

    public static ForumActiveReplyFragment newInstance(@NonNull String filterId) {
        ForumActiveReplyFragment fragment = new ForumActiveReplyFragment();
        // Set here for immediate use too, but onCreate overwrites it from the arguments.
        fragment.filterId = filterId;
        Bundle args = new Bundle();
        args.putString("filterId", filterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments outlive a fragment that the system recreates; the field does not.
        filterId = getArguments().getString("filterId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_forum_active_reply, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        adapter = new ForumReplyAdapter(getActivity(), comments);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadReplies(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadReplies(pageIndex + 1);
    }

    private void loadReplies(int pageIndex) {
        ForumActiveReplyCallback callback = new ForumActiveReplyCallback(this, getActivity(), pageIndex);
        // The current user's own replies are requested without an id
        if (LoginSession.isMe(getActivity(), filterId)) {
            ApiServices.forumApi.listMyComments(LoginSession.getLoginToken(getActivity()), pageIndex, 20, callback);
        } else {
            ApiServices.forumApi.listForumComments(LoginSession.getLoginToken(getActivity()), pageIndex, 20, filterId, callback);
        }
    }

    /**
     * Expects the page number that produced impending: page 1 replaces the list, later pages
     * append, and pageIndex moves to that page. Example: page 1 with 20 replies turns on auto
     * load-more and leaves more pages possible; page 2 with 7 makes 27 in total and stops further
     * loading. A first page of 0 shows the no-data icon.
     */
    void showReplies(int pageIndex, List<ForumComment> impending) {
        if (pageIndex == 1) {
            comments.clear();
        }
        comments.addAll(impending);

        this.pageIndex = pageIndex;

        iconNoData.setVisibility(comments.size() > 0 ? View.GONE : View.VISIBLE);
        // The load-more listener is attached only once a full page has been seen, so a first page
        // under 20 never enables it.
        if (comments.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(impending.size() >= 20);

        adapter.notifyDataSetChanged();
    }

}
