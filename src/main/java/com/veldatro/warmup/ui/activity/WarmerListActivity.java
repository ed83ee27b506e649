/*
 * Shows a refreshable list of recommended users for one rule. The rule arrives as JSON in the
 * "rule" intent extra; onCreate parses it, uses its name as the title and starts a refresh. Every
 * refresh, including one started by a change click from the adapter, sends a recommendation
 * request for the rule's id, answered by a WarmerListCallback, while the adapter displays the
 * warmers list.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.model.entity.user.UserRecommendRule;
import com.veldatro.warmup.ui.adapter.MainFeatureWarmerAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;
import json.GsonProvider;
import com.veldatro.warmup.model.api.client.ApiClient;
import app.prefs.LoginSession;

import java.util.ArrayList;
import java.util.List;

public class WarmerListActivity extends SwipeBackActivity implements MainFeatureWarmerAdapter.OnChangeClickListener,
		RefreshListener {

	private UserRecommendRule rule;
	/**
	 * The same list object is handed to MainFeatureWarmerAdapter, so the adapter shows whatever
	 * this list holds.
	 */
	List<User> warmers = new ArrayList<>();
	@Bind(R.id.warmer_list_list_view)
	protected PullToRefreshListView listView;
	BaseAdapter adapter;
	@Bind(R.id.warmer_list_icon_no_data)
	protected View iconNoData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_warmer_list);
		ButterKnife.bind(this);
		// Has to run before anything that reads rule; the title and every request depend on it.
		rule = GsonProvider.gson.fromJson(getIntent().getStringExtra("rule"), UserRecommendRule.class);
		setTitle(rule.getName());
		adapter = new MainFeatureWarmerAdapter(this, warmers, this);

		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.startRefresh();
	}

	/**
	 * Called by MainFeatureWarmerAdapter, which received this activity as its change listener in
	 * onCreate.
	 */
	@Override
	public void onChangeClick() {
		// Jumps back to the top before startRefresh() is called again.
		listView.setSelection(0);
		listView.startRefresh();
	}

	@Override
	public void onRefreshRequested() {
		loadWarmers();
	}

	private void loadWarmers() {
		// The same token, rule id and fixed arguments go out on every refresh, so each refresh
		// repeats one request.
		ApiClient.user.createUserRecommend(LoginSession.getLoginToken(this), null, rule.getId(), 100,
				new WarmerListCallback(this, this));
	}
}
