/*
 * Lists asks in a pull-to-refresh list with a header and a create-ask button. Each refresh
 * requests the fetch rules and up to 50 replies through ApiServices.ohReplyApi, with callbacks
 * built from this activity. Results from child screens remove asks from the shared asks list that
 * the adapter displays. Every removed id is collected in clearedIds and returned as a JSON array
 * under "clearIdList", so the caller learns of all removals made during this visit.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ohreply.OHRAsk;
import com.veldatro.warmup.ui.adapter.OHAskItemAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.viewholder.OHAskHomeHeaderViewHolder;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.ApiServices;
import json.GsonProvider;
import app.prefs.LoginSession;

public class OHAskHomeActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.oh_ask_home_list_view)
    protected PullToRefreshListView listView;

    OHAskItemAdapter adapter;
    OHAskHomeHeaderViewHolder headerViewHolder;
    /**
     * The adapter receives this same list instance, so code changes it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    final List<OHRAsk> asks = new ArrayList<OHRAsk>();

    /**
     * Grows over the activity's lifetime, and each setResult carries the whole list. The latest
     * result therefore includes every earlier removal.
     */
    private final List<String> clearedIds = new ArrayList<String>();

    public static final int REQUEST_CODE_DELETE_ASK = 1024;
    public static final int REQUEST_CODE_CLEAR_ASKS = 2048;

    /**
     * asksCount travels as an int extra; onCreate reads it back with a default of 0 when it is
     * missing.
     */
    public static void start(Activity activity, int asksCount) {
        Intent intent = new Intent(activity, OHAskHomeActivity.class);
        intent.putExtra("asksCount", asksCount);
        activity.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oh_ask_home);
        ButterKnife.bind(this);

        int asksCount = getIntent().getIntExtra("asksCount", 0);
        // The header is inflated against listView but not attached, so its layout params resolve
        // while addHeaderView decides where it goes.
        View header = LayoutInflater.from(this).inflate(R.layout.activity_oh_ask_home_header, listView, false);
        headerViewHolder = new OHAskHomeHeaderViewHolder(this, header, listView, asksCount);
        // Null data and false make the header row non-selectable.
        listView.addHeaderView(header, null, false);

        adapter = new OHAskItemAdapter(this, asks);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // The adapter and refresh listener are both set before this call, so the first load starts
        // with both in place.
        listView.startRefresh();
    }

    @OnClick(R.id.oh_ask_home_btn_create_ask)
    protected void onBtnCreateAskClick() {
        startActivity(new Intent(this, CreateAskActivity.class));
    }

    @Override
    public void onRefreshRequested() {
        // Two independent requests; this code does not fix the order in which they complete.
        loadFetchRules();
        loadAskList();
    }

    private void loadFetchRules() {
        ApiServices.ohReplyApi.listFetchRules(LoginSession.getLoginToken(this),
                new OHAskHomeRulesCallback(this, this));
    }

    private void loadAskList() {
        // A null rule id here, where OHAskRuleActivity passes rule.getId(); both screens pass 50.
        ApiServices.ohReplyApi.fetchReplies(
                LoginSession.getLoginToken(this),
                null, 50,
                new OHAskHomeFetchCallback(this, this));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and unknown request codes, leave the list and the result
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DELETE_ASK) {
                String askId = data.getStringExtra("askId");
                // Only an ask that is still listed updates the result
                for (OHRAsk ask : asks) {
                    // Returns right after the remove, so the for-each iterator is never advanced
                    // over the modified list. An id that is not listed leaves the result
                    // untouched.
                    if (ask.getId().equals(askId)) {
                        asks.remove(ask);
                        adapter.notifyDataSetChanged();
                        clearedIds.add(askId);
                        Intent it = new Intent();
                        it.putExtra("clearIdList", GsonProvider.gson.toJson(clearedIds));
                        setResult(Activity.RESULT_OK, it);
                        return;
                    }
                }
            } else if (requestCode == REQUEST_CODE_CLEAR_ASKS) {
                // The child sends its ids as a JSON string array, which is parsed with the type
                // from ClearIdListTypeToken.
                List<String> ids = GsonProvider.gson.fromJson(
                        data.getStringExtra("clearIdList"),
                        new ClearIdListTypeToken(this).getType());
                for (String id : ids) {
                    for (OHRAsk ask : asks) {
                        if (ask.getId().equals(id)) {
                            asks.remove(ask);
                            // The break leaves the inner loop before it iterates the modified list
                            // again, so each id removes at most one ask. For example, ids
                            // ["a","b"] against asks a, b, c leave only c.
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // All received ids are recorded, including ones that matched nothing here, unlike
                // the delete path.
                clearedIds.addAll(ids);
                Intent it = new Intent();
                it.putExtra("clearIdList", GsonProvider.gson.toJson(clearedIds));
                setResult(Activity.RESULT_OK, it);
            }
        }
    }
}
