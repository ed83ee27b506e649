/*
 * Applies a fetched ask list to OHAskRuleActivity. applyFetch replaces the asks, redraws the
 * adapter, toggles the empty-state icon and ends the refresh state. On error, the inherited
 * handling runs before the refresh state is ended.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.ohreply.OHFetch;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

class OHAskRuleFetchCallback extends ErrorHandlingCallback<OHFetch> {
    final OHAskRuleActivity activity;

    OHAskRuleFetchCallback(OHAskRuleActivity ohAskRuleActivity, Context context) {
        super(context);
        this.activity = ohAskRuleActivity;
    }

    @Override
    public void success(OHFetch t, Response response) {
        applyFetch(t, response);
    }

    public void applyFetch(OHFetch fetch, Response response) {
        this.activity.asks.clear();
        this.activity.asks.addAll(fetch.getAskList());
        this.activity.adapter.notifyDataSetChanged();
        // The icon is checked after the replace, so it reflects the new data. For example, 0 asks
        // gives VISIBLE and 3 asks gives GONE.
        this.activity.iconNoData.setVisibility(this.activity.asks.size() > 0 ? View.GONE : View.VISIBLE);
        this.activity.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult error) {
        // The order here is the reverse of OHAskHomeFetchCallback: inherited handling runs first,
        // then the refresh indicator stops.
        super.handleError(error);
        this.activity.listView.finishRefresh();
    }
}
