/*
 * Lists help requests picked by a fetch rule that arrives as JSON in the "rule" intent extra. Each
 * refresh asks the openhelp API for up to 50 items under the rule's id. When a screen started from
 * here returns a deletion, the matching row is removed. This screen's own result is then set to
 * every id removed so far.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.model.entity.openhelp.OHFetchRule;
import com.veldatro.warmup.ui.adapter.MainFeatureAskAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.fragment.MainFeatureAskFragment;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.veldatro.warmup.model.api.client.ApiClient;
import json.GsonProvider;
import app.prefs.LoginSession;

public class AskListActivity extends SwipeBackActivity implements MainFeatureAskAdapter.OnChangeListener, RefreshListener {

    @Bind(R.id.ask_list_list_view)
    protected PullToRefreshListView listView;

    @Bind(R.id.ask_list_icon_no_data)
    protected View iconNoData;

    BaseAdapter adapter;
    List<OHAsk> asks = new ArrayList<>();

    private OHFetchRule rule;
    /**
     * Ids removed during this screen's life, in order. The whole list goes into each result, so
     * deleting "a" then "b" returns ["a","b"].
     */
    private List<String> clearedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_list);
        ButterKnife.bind(this);

        rule = GsonProvider.gson.fromJson(getIntent().getStringExtra("rule"), OHFetchRule.class);
        setTitle(rule.getName());

        adapter = new MainFeatureAskAdapter(this, asks, this);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(this);
        // trigger the initial refresh
        listView.startRefresh();
    }

    @Override
    public void onChange() {
        listView.setSelection(0);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        fetchAsks();
    }

    private void fetchAsks() {
        // Asks for at most 50 items under the rule's id; there is no page number and no load-more
        // here.
        ApiClient.openhelp.createFetch(LoginSession.getLoginToken(this), rule.getId(), 50, new AskListFetchCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with REQUEST_DELETE_ASK (1024) that carry an "askId" extra remove a row.
        if (resultCode == RESULT_OK && requestCode == MainFeatureAskFragment.REQUEST_DELETE_ASK) {
            String askId = data.getStringExtra("askId");
            for (int i = 0; i < asks.size(); i++) {
                OHAsk ask = asks.get(i);
                // The first ask whose id equals askId is removed and the loop stops, so a second
                // row with the same id stays. A null or unmatched askId changes nothing and leaves
                // the result as it was.
                if (ask.getId().equals(askId)) {
                    asks.remove(ask);
                    iconNoData.setVisibility(asks.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    clearedIds.add(askId);
                    Intent intent = new Intent();
                    intent.putExtra("clearIdList", GsonProvider.gson.toJson(clearedIds));
                    setResult(RESULT_OK, intent);
                    break;
                }
            }
        }
    }
}
