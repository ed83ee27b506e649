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
import com.veldatro.warmup.model.entity.ohreply.OHRReply;
import com.veldatro.warmup.ui.adapter.OHRecordReplyAdapter;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Record tab of the user's own replies, in pages of 20 with pull to refresh and load more. A playing voice reply stops when the tab is paused.
 */
public class OHRecordReplyFragment extends Fragment implements LoadMoreListener, RefreshListener {

    @Bind(R.id.oh_record_reply_list_view) protected PullToRefreshListView listView;
    @Bind(R.id.oh_record_reply_icon_no_data) protected View iconNoData;

    private final List<OHRReply> replies = new ArrayList<>();
    OHRecordReplyAdapter adapter;

    /**
     * Stays 0 until the first page is shown; the next load asks for currentPage + 1.
     */
    private int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_oh_record_reply, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter = new OHRecordReplyAdapter(getActivity(), replies);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.stopPlaying();
    }

    @Override
    public void onRefreshRequested() {
        // Always starts from page 1, whose result replaces the whole list.
        loadPage(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadPage(currentPage + 1);
    }

    private void loadPage(int page) {
        // Page size 20, the same number show uses as its threshold.
        ApiServices.ohReplyApi.listReplies(LoginSession.getLoginToken(getActivity()), page, 20, new OHRecordReplyListCallback(this, getActivity(), page));
    }

    /**
     * Page 1 replaces the list and later pages append. Load more opens once 20 or more items are
     * held in total.
     */
    void show(int toPage, List<OHRReply> items) {
        if (toPage == 1) {
            replies.clear();
        }
        replies.addAll(items);
        currentPage = toPage;

        iconNoData.setVisibility(replies.size() > 0 ? View.GONE : View.VISIBLE);

        if (replies.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }

        listView.setCanLoadMore(replies.size() >= 20);
        adapter.notifyDataSetChanged();
    }
}
