/*
 * Fills UserDetailActivity once the user record arrives: it stores the user, titles the screen
 * with the nickname, hands the user to the header, both footers and the adapter, and shows online
 * state. It then starts three follow-up loads keyed by the user's id.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.User;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

class UserDetailCallback extends ErrorHandlingCallback {

    final UserDetailActivity activity;

    UserDetailCallback(UserDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(Object result, Response response) {
        onUserLoaded((User) result, response);
    }

    public void onUserLoaded(User user, Response response) {
        activity.user = user;
        activity.setTitle(user.getNickname());
        activity.headerHolder.bindUser(user);
        activity.footerPostHolder.setUser(user);
        activity.footerCommentHolder.setUser(user);
        activity.adapter.setUser(user);
        // The online switch and label both read user.isOnline, so they always agree.
        activity.iconOnline.setChecked(user.isOnline());
        activity.tvOnline.setText(user.isOnline() ? R.string.user_online : R.string.user_offline);
        // The refresh ends once the header is filled; the posts, comment and follow state requests
        // then start with the user's id.
        activity.listView.finishRefresh();
        activity.loadPosts(user.getId());
        activity.loadLatestComment(user.getId());
        activity.loadFollowStatus(user.getId());
    }

    @Override
    public void handleError(ErrorResult error) {
        super.handleError(error);
        // On error only the refresh ends; no holder is updated and none of the follow-up loads
        // starts.
        activity.listView.finishRefresh();
    }
}
