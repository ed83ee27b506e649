/*
 * Pages through IM summaries with status "done" in a pull-to-refresh list, twenty per request. A
 * refresh loads page 1 and replaces the summaries list the adapter displays; load-more asks for
 * the page after the last one merged. onSummariesLoaded merges each page, records its number,
 * switches between the no-data icon and the white line, and turns load-more on or off by whether
 * the page came back full.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.adapter.ImSummaryRecordAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;
import com.veldatro.warmup.model.api.client.ApiClient;
import app.prefs.LoginSession;

import java.util.ArrayList;
import java.util.List;

public class ImSummaryRecordActivity extends SwipeBackActivity
		implements LoadMoreListener,
		RefreshListener {

	private ImSummaryRecordAdapter adapter;

	@Bind(R.id.im_summary_record_list_view)
	protected PullToRefreshListView listView;

	@Bind(R.id.im_summary_record_icon_no_data)
	protected View iconNoData;

	@Bind(R.id.im_summary_record_icon_white_line)
	protected View iconWhiteLine;

	/**
	 * The adapter displays this same list object, so changes appear only after
	 * notifyDataSetChanged.
	 */
	private List<IMSummary> summaries = new ArrayList<>();
	/**
	 * Number of the last page merged, 0 until the first one arrives.
	 */
	private int page = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_summary_record);
		ButterKnife.bind(this);

		adapter = new ImSummaryRecordAdapter(this, summaries);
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
		// Example: once pages 1 and 2 have been merged, page is 2 and this requests page 3.
		loadPage(page + 1);
	}

	private void loadPage(final int page) {
		ApiClient.im.getSummaryList(LoginSession.getLoginToken(this), page, 20, "done",
				new ImSummaryListCallback(this, this, page));
	}

	/**
	 * Page 1 clears first, so a refresh replaces the rows while later pages append. Example: a
	 * refresh returning 20 items gives 20 rows and enables loading more; a following page of 7
	 * brings 27 rows and switches it off.
	 */
	final void onSummariesLoaded(int page, List<IMSummary> result) {
		if (page == 1) {
			summaries.clear();
		}
		summaries.addAll(result);
		this.page = page;

		iconNoData.setVisibility(summaries.size() > 0 ? View.GONE : View.VISIBLE);
		iconWhiteLine.setVisibility(summaries.size() > 0 ? View.VISIBLE : View.GONE);

		// Uses this page's size, not the running total. A page shorter than twenty means there is
		// nothing more to load.
		if (result.size() >= 20) {
			// The load-more listener is attached only once some page has come back full, so a
			// first page under twenty never registers it.
			listView.setOnLoadMoreListener(this);
			listView.setAutoLoadMore(true);
		}

		listView.setCanLoadMore(result.size() >= 20);
		adapter.notifyDataSetChanged();
	}
}
