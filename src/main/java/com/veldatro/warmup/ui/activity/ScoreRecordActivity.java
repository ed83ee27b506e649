/*
 * Shows the paged history of score gains, 20 per request: the first page loads on create and on
 * every refresh, later pages on load more, and all results are merged into one list backed by the
 * adapter. The callback is given the requested page number, and showRecords uses it to decide
 * whether to replace or append.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import app.prefs.LoginSession;
import com.veldatro.warmup.model.entity.score.ScoreGain;
import com.veldatro.warmup.ui.adapter.ScoreRecordAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import net.ApiServices;

public class ScoreRecordActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.LoadMoreListener,
        com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.score_record_list_view) protected PullToRefreshListView listView;
    @Bind(R.id.score_record_icon_no_data) protected View iconNoData;

    private BaseAdapter adapter;
    private List<ScoreGain> records = new ArrayList<>();
    /**
     * Last page shown, 0 before any; load more asks for currentPage + 1.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score_record);
        ButterKnife.bind(this);

        adapter = new ScoreRecordAdapter(this, records);
        listView.setAdapter(adapter);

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
        String token = LoginSession.getLoginToken(this);
        ApiServices.scoreApi.listScoreGains(token, page, 20, new ScoreRecordCallback(this, this, page));
    }

    final void showRecords(int page, List<ScoreGain> records) {
        // Page 1 replaces the list and other pages append, e.g. a refresh after three pages drops
        // all 60 items before adding the new ones.
        if (page == 1) {
            this.records.clear();
        }
        this.records.addAll(records);
        currentPage = page;

        iconNoData.setVisibility(this.records.size() > 0 ? View.GONE : View.VISIBLE);

        // The load-more listener is attached only once 20 or more records exist, while
        // setCanLoadMore is recomputed each time: a first page of 12 leaves loading more off, one
        // of 20 turns it on.
        if (this.records.size() >= 20) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        }
        listView.setCanLoadMore(this.records.size() >= 20);

        adapter.notifyDataSetChanged();
    }

}
