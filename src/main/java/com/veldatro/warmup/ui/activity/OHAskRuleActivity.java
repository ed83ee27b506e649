/*
 * Shows, in a pull-to-refresh list, the asks matched by one fetch rule, which arrives as JSON
 * under the "rule" intent extra. Each refresh requests up to 50 replies for that rule's id, and a
 * refresh button jumps to the top before refreshing again. Deleting an ask in a child screen
 * removes it from the list, updates the no-data icon, and returns every id removed so far as JSON
 * under "clearIdList".
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ohreply.OHFetchRule;
import com.veldatro.warmup.model.entity.ohreply.OHRAsk;
import com.veldatro.warmup.ui.adapter.OHAskItemAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.ApiServices;
import json.GsonProvider;
import app.prefs.LoginSession;

public class OHAskRuleActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.oh_ask_rule_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.oh_ask_rule_icon_no_data)
    protected View iconNoData;

    OHAskItemAdapter adapter;
    final List<OHRAsk> asks = new ArrayList<OHRAsk>();
    private OHFetchRule rule;

    private final List<String> clearedIds = new ArrayList<String>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oh_ask_rule);
        ButterKnife.bind(this);

        // The rule extra must be present, because getName is used at once and getId on every
        // refresh.
        rule = GsonProvider.gson.fromJson(getIntent().getStringExtra("rule"), OHFetchRule.class);
        setTitle(rule.getName());

        adapter = new OHAskItemAdapter(this, asks);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @OnClick(R.id.oh_ask_rule_btn_refresh)
    protected void onBtnRefreshClick() {
        // Jumps to the first row before refreshing, so the list starts from the top.
        listView.setSelection(0);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        fetchAsks();
    }

    private void fetchAsks() {
        // Same request as the home screen, but filtered by this rule's id.
        ApiServices.ohReplyApi.fetchReplies(LoginSession.getLoginToken(this),
                rule.getId(), 50,
                new OHAskRuleFetchCallback(this, this));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Reuses the home screen's request code, and only delete results are handled here.
            if (requestCode == OHAskHomeActivity.REQUEST_CODE_DELETE_ASK) {
                String askId = data.getStringExtra("askId");
                // Only an ask that is still listed updates the result
                for (OHRAsk ask : asks) {
                    if (ask.getId().equals(askId)) {
                        asks.remove(ask);
                        // After the last ask is removed, size is 0 and the icon becomes VISIBLE;
                        // otherwise it is GONE.
                        iconNoData.setVisibility(asks.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        clearedIds.add(askId);
                        Intent it = new Intent();
                        it.putExtra("clearIdList", GsonProvider.gson.toJson(clearedIds));
                        setResult(Activity.RESULT_OK, it);
                        return;
                    }
                }
            }
        }
    }
}
