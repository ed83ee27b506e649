/*
 * Opens the rule screen for one fetch rule from the ask home header. It passes the rule as JSON
 * and asks for a result under the clear-asks request code.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.Intent;
import android.view.View;

import com.veldatro.warmup.model.entity.ohreply.OHFetchRule;
import com.veldatro.warmup.ui.activity.OHAskHomeActivity;
import com.veldatro.warmup.ui.activity.OHAskRuleActivity;

import json.GsonProvider;

/**
 * 点击查看规则
 */
class HotRuleClickListener implements View.OnClickListener {

    final OHFetchRule rule;

    final OHAskHomeHeaderViewHolder holder;

    HotRuleClickListener(OHAskHomeHeaderViewHolder holder, OHFetchRule rule) {
        this.holder = holder;
        this.rule = rule;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, OHAskRuleActivity.class);
        // The rule is serialized with the shared Gson instance under the key "rule". The receiving
        // activity must read that key and parse it into a matching type.
        intent.putExtra("rule", GsonProvider.gson.toJson(rule));
        // The activity's result handling must match REQUEST_CODE_CLEAR_ASKS to tell this result apart.
        holder.activity.startActivityForResult(intent, OHAskHomeActivity.REQUEST_CODE_CLEAR_ASKS);
    }
}
