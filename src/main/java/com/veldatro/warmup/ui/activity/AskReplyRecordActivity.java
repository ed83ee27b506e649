/*
 * Shows the replies the signed-in user has written, as a paged list with pull-to-refresh and
 * load-more. Refresh requests page 1 and load-more requests the page after pageIndex. Each request
 * carries a callback built with its page number. onPageLoaded folds a page into replies, sets the
 * empty-state views and switches load-more. Playback in the adapter is stopped whenever the screen
 * pauses or the list is refreshed.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.openhelp.OHReplyMine;
import com.veldatro.warmup.ui.adapter.AskReplyRecordAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.veldatro.warmup.model.api.client.ApiClient;
import app.prefs.LoginSession;

public class AskReplyRecordActivity extends SwipeBackActivity implements LoadMoreListener, RefreshListener {

    @Bind(R.id.ask_reply_record_list_view)
    protected PullToRefreshListView listView;

    @Bind(R.id.ask_reply_record_icon_no_data)
    protected View iconNoData;

    @Bind(R.id.ask_reply_record_icon_white_line)
    protected View iconWhiteLine;

    private AskReplyRecordAdapter adapter;
    private List<OHReplyMine> replies = new ArrayList<>();

    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_reply_record);
        ButterKnife.bind(this);

        adapter = new AskReplyRecordAdapter(this, replies);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // trigger the initial refresh
        listView.startRefresh();
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause so nothing keeps playing once the screen leaves the front.
        adapter.stopPlayback();
        super.onPause();
    }

    @Override
    public void onRefreshRequested() {
        // Playback stops before the reload, since the rows may be replaced when page 1 arrives.
        adapter.stopPlayback();
        loadPage(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadPage(pageIndex + 1);
    }

    private void loadPage(int page) {
        // 20 per page, matching the full-page test in onPageLoaded. pageIndex starts at 0, so a
        // load-more before any page would ask for page 1.
        ApiClient.openhelp.getMyReplyList(LoginSession.getLoginToken(this), page, 20, new AskReplyRecordPageCallback(this, this, page));
    }

    final void onPageLoaded(int page, List<OHReplyMine> list) {
        if (page == 1) {
            // Page 1 replaces all replies and higher pages append, so pages of 20 and 5 give 25
            // rows and turn load-more off.
            replies.clear();
        }
        replies.addAll(list);
        pageIndex = page;
        iconNoData.setVisibility(replies.size() > 0 ? View.GONE : View.VISIBLE);
        iconWhiteLine.setVisibility(replies.size() > 0 ? View.VISIBLE : View.GONE);
        // The load-more listener is attached once at least 20 replies are held, for example after
        // one full page of 20. Load-more stays on only while the last page arrived full.
        if (replies.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(list.size() >= 20);
        adapter.notifyDataSetChanged();
    }
}
