/*
 * Hands the fetched list of OHFetchRule items to the activity's header view holder, which binds
 * them as its hot list. Success goes through applyRules.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ohreply.OHFetchRule;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * There is no error override, so failures get only the inherited ErrorHandlingCallback behaviour
 * and the header keeps its previous rules.
 */
class OHAskHomeRulesCallback extends ErrorHandlingCallback<List<OHFetchRule>> {
    final OHAskHomeActivity activity;

    OHAskHomeRulesCallback(OHAskHomeActivity ohAskHomeActivity, Context context) {
        super(context);
        this.activity = ohAskHomeActivity;
    }

    @Override
    public void success(List<OHFetchRule> t, Response response) {
        applyRules(t, response);
    }

    public void applyRules(List<OHFetchRule> rules, Response response) {
        this.activity.headerViewHolder.bindHotList(rules);
    }
}
