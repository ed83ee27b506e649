/*
 * Screen listing skill recommendations for one field in a pull-to-refresh list. launch passes the
 * field as JSON, and onCreate restores it, sets the title, adds a footer and starts a refresh.
 * Each refresh reaches loadRecommendations through onRefreshRequested, and the refresh button
 * scrolls up and refreshes again. The request result goes to WarmerRuleRecommendCallback.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import app.prefs.LoginSession;
import json.GsonProvider;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.model.entity.skillchat.SCRecommend;
import net.ApiServices;
import com.veldatro.warmup.ui.adapter.WarmerItemAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.viewholder.WarmerRuleFooterViewHolder;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class WarmerRuleActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.RefreshListener {

    public static void launch(@NonNull Activity activity, @NonNull Field field) {
        Intent intent = new Intent(activity, WarmerRuleActivity.class);
        // Serialized with the shared Gson instance, which onCreate uses again to rebuild the
        // Field.
        intent.putExtra("field", GsonProvider.gson.toJson(field));
        activity.startActivity(intent);
    }

    @Bind(R.id.warmer_rule_list_view)
    protected PullToRefreshListView listView;
    @Bind(R.id.warmer_rule_icon_no_data)
    protected View iconNoData;

    /**
     * Built once from the inflated footer and kept for the activity's lifetime.
     */
    private WarmerRuleFooterViewHolder footerViewHolder;

    final List<SCRecommend.Result> recommendations = new ArrayList<>();
    WarmerItemAdapter adapter;

    private Field field;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warmer_rule);
        ButterKnife.bind(this);

        // Precondition: the screen must be opened through launch; without the extra, fromJson of
        // null yields null and getName throws.
        field = GsonProvider.gson.fromJson(getIntent().getStringExtra("field"), Field.class);
        setTitle(field.getName());

        View footerView = LayoutInflater.from(this).inflate(R.layout.activity_warmer_rule_footer, listView, false);
        footerViewHolder = new WarmerRuleFooterViewHolder(this, footerView);
        // Added with isSelectable false, so the footer does not act as a clickable list item.
        listView.addFooterView(footerView, null, false);

        adapter = new WarmerItemAdapter(this, recommendations);
        listView.setAdapter(adapter);
        // The activity itself is the listener, and onRefreshRequested runs loadRecommendations.
        listView.setOnRefreshListener(this);
        // The first load starts right away through the listener registered above.
        listView.startRefresh();
    }

    @OnClick(R.id.warmer_rule_btn_refresh)
    protected void onBtnRefreshClick() {
        // Scrolls back to the top before startRefresh() runs again.
        listView.setSelection(0);
        listView.startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        loadRecommendations();
    }

    private void loadRecommendations() {
        // Sends the field's name, a null argument and 100 to recommendSkills, with this activity
        // as both owner and context of the callback.
        ApiServices.skillChatApi.recommendSkills(LoginSession.getLoginToken(this), field.getName(), null, 100, new WarmerRuleRecommendCallback(this, this));
    }
}
