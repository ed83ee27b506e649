/*
 * Handles the answer to the warmer recommendation request: on success the activity's warmer list
 * is refilled and redrawn, and on either outcome the pull-to-refresh is ended.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.view.View;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.UserRecommend;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The warmers that WarmerListActivity's rule recommends: they replace the list, and its refresh
 * ends.
 */
class WarmerListCallback extends ErrorHandlingCallback<UserRecommend> {
    final WarmerListActivity activity;

    WarmerListCallback(WarmerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(UserRecommend recommend, Response response) {
        // Clearing first makes each answer replace the earlier results instead of being appended
        // to them.
        activity.warmers.clear();
        activity.warmers.addAll(recommend.getResults());
        // For example, 0 results show the icon, and 3 hide it.
        activity.iconNoData.setVisibility(activity.warmers.size() > 0 ? View.GONE : View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
        activity.listView.finishRefresh();
    }

    @Override
    public void handleError(ErrorResult result) {
        super.handleError(result);
        // Ending the refresh after an error as well keeps the refresh indicator from staying on.
        activity.listView.finishRefresh();
    }
}
