/*
 * Shows the signed-in user's own help requests as a paged list with pull-to-refresh and, once
 * enough rows are held, load-more. A refresh asks for page 1 and load-more asks for the page after
 * pageIndex. Each request goes to the openhelp API with a callback built with that page number.
 * onPageLoaded merges a delivered page into records, updates the empty-state views and decides
 * whether load-more stays on.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.openhelp.OHAskMine;
import com.veldatro.warmup.ui.adapter.AskHelpRecordAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.veldatro.warmup.model.api.client.ApiClient;
import app.prefs.LoginSession;

public class AskHelpRecordActivity extends SwipeBackActivity implements LoadMoreListener, RefreshListener {

    @Bind(R.id.ask_help_record_list_view)
    protected PullToRefreshListView listView;

    @Bind(R.id.ask_help_record_icon_no_data)
    protected View iconNoData;

    @Bind(R.id.ask_help_record_icon_white_line)
    protected View iconWhiteLine;

    private AskHelpRecordAdapter adapter;
    private List<OHAskMine> records = new ArrayList<>();

    /**
     * Number of the last page merged; a refresh brings it back to 1.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_help_record);
        ButterKnife.bind(this);

        adapter = new AskHelpRecordAdapter(this, records);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // trigger the initial refresh
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadPage(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadPage(pageIndex + 1);
    }

    private void loadPage(int page) {
        // Asks for 20 items per page, the same size onPageLoaded treats as a full page.
        ApiClient.openhelp.getMyAskList(LoginSession.getLoginToken(this), page, 20, null, new AskHelpRecordPageCallback(this, this, page));
    }

    final void onPageLoaded(int page, List<OHAskMine> list) {
        // Page 1 replaces the list, so on refresh the old rows stay until the new page is merged.
        // Later pages append, e.g. 20 rows then a page of 7 gives 27.
        if (page == 1) {
            records.clear();
        }
        records.addAll(list);
        pageIndex = page;
        // With no records the no-data icon shows and the white line hides; with any record it is
        // the reverse.
        iconNoData.setVisibility(records.size() > 0 ? View.GONE : View.VISIBLE);
        iconWhiteLine.setVisibility(records.size() > 0 ? View.VISIBLE : View.GONE);
        // The load-more listener is attached once 20 or more records are held in total, and
        // load-more stays enabled only while the last page arrived full. A full first page of 20
        // turns it on; a first page of 12 leaves it off.
        if (records.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(list.size() >= 20);
        adapter.notifyDataSetChanged();
    }
}
