/*
 * Lists finished conversation summaries in pages of 20. A pull to refresh asks for page 1, and a
 * load-more asks for the page after currentPage. Both go through loadPage to the IM API, whose
 * callback is built with the page number. onSummariesLoaded resets the list on page 1 and appends
 * on later pages. It also records the page and updates the empty-state icons and the load-more
 * switches.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.adapter.SessionRecordAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import app.prefs.LoginSession;
import net.ApiServices;

public class SessionRecordActivity extends SwipeBackActivity
        implements com.dorvelia.android.widget.abslistview.LoadMoreListener, com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.session_record_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.session_record_icon_no_data)
    protected View iconNoData;
    @Bind(R.id.session_record_icon_white_line)
    protected View iconWhiteLine;

    private SessionRecordAdapter adapter;
    private List<IMSummary> summaries = new ArrayList<>();
    /**
     * Zero until the first page arrives. It is set only from onSummariesLoaded, so load-more asks
     * for the page after the last one that came back.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_session_record);
        ButterKnife.bind(this);

        adapter = new SessionRecordAdapter(this, summaries);

        listView.setAdapter(adapter);
        // The refresh listener is set before startRefresh. The load-more listener is added later,
        // and only once 20 rows exist.
        listView.setOnRefreshListener(this);

        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadPage(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadPage(currentPage + 1);
    }

    private void loadPage(int page) {
        ApiServices.imApi.listSummaries(LoginSession.getLoginToken(this),
                page, 20, IMSummary.Status.done, new SessionRecordLoadCallback(this, this, page));
    }

    final void onSummariesLoaded(int page, List<IMSummary> datas) {
        if (page == 1) {
            summaries.clear();
        }
        summaries.addAll(datas);
        currentPage = page;

        iconNoData.setVisibility(summaries.size() > 0 ? View.GONE : View.VISIBLE);
        iconWhiteLine.setVisibility(summaries.size() > 0 ? View.VISIBLE : View.GONE);

        // Load-more turns on once the list holds at least 20 rows, e.g. after a full first page of
        // 20. It stays off after a first page of 19.
        if (summaries.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }

        listView.setCanLoadMore(summaries.size() >= 20);

        adapter.notifyDataSetChanged();
    }
}
