/*
 * Lists the logged-in user's forum comments in pages of 20, with pull to refresh and automatic
 * load more. Both triggers go through loadPage, which calls listMyComments with the login token.
 * showComments takes each loaded page, replaces or appends rows, records the page and toggles the
 * empty icon. The comments list is shared with the adapter, so it is changed in place and then
 * notifyDataSetChanged is called.
 */
package com.veldatro.warmup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.prefs.LoginSession;
import net.ApiServices;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.ui.adapter.ForumCommentAdapter;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ForumActiveCommentFragment extends Fragment implements com.dorvelia.android.widget.abslistview.LoadMoreListener,
        com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.forum_active_comment_list_view) protected PullToRefreshListView listView;
    @Bind(R.id.forum_active_comment_icon_no_data) protected View iconNoData;


    private final List<ForumComment> comments = new ArrayList<>();
    private ForumCommentAdapter adapter;

    /**
     * The last page shown. It is 0 before any load, so a load-more request before the first
     * refresh asks for page 1.
     */
    private int currentPage = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_forum_active_comment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter = new ForumCommentAdapter(getActivity(), comments);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // Starts loading as soon as the view is set up, without waiting for a pull.
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadPage(1);
    }

    @Override public void onLoadMoreRequested() {
        loadPage(currentPage + 1);
    }

    private void loadPage(int page) {
        // The page size of 20 matches the 20-row threshold that showComments uses to enable load
        // more.
        ApiServices.forumApi.listMyComments(LoginSession.getLoginToken(getActivity()), page, 20, new ForumCommentListCallback(this, getActivity(), page));
    }


    void showComments(int toPage, List<ForumComment> items) {
        // Page 1 replaces the list and any other page appends. For example, page 2 with 20 items
        // after 20 rows gives 40.
        if (toPage == 1) {
            comments.clear();
        }
        comments.addAll(items);
        currentPage = toPage;

        iconNoData.setVisibility(comments.size() > 0 ? View.GONE : View.VISIBLE);

        // The load-more listener is installed only once 20 rows are held, so a first page with
        // fewer rows never enables paging.
        if (comments.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }

        // Uses the total row count, not this page's size: with 25 rows loaded, load more stays
        // enabled.
        listView.setCanLoadMore(comments.size() >= 20);
        adapter.notifyDataSetChanged();
    }
}
