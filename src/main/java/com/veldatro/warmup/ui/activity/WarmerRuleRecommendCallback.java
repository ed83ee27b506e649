/*
 * Loads recommendations for WarmerRuleActivity. On success it replaces the activity's list
 * contents with the result list, shows the no-data icon only when the list is empty, and refreshes
 * the adapter. Success and error both end the list view's refresh state.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.view.View;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.skillchat.SCRecommend;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

class WarmerRuleRecommendCallback extends ErrorHandlingCallback<SCRecommend> {

    final WarmerRuleActivity activity;

    WarmerRuleRecommendCallback(WarmerRuleActivity act, Context context) {
        super(context);
        activity = act;
    }

    @Override
    public void success(SCRecommend scRecommend, Response response) {
        // Clearing first makes each reply replace the earlier results rather than add to them.
        activity.recommendations.clear();
        activity.recommendations.addAll(scRecommend.getResultList());
        activity.iconNoData.setVisibility(activity.recommendations.size() > 0 ? View.GONE : View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
        activity.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult error) {
        super.handleError(error);
        activity.listView.finishRefresh();
    }

}
