/*
 * Fetches the IM home from the API using the login token. On success it compares the new
 * conversation list with the locally saved sessions, and each saved conversation whose id is
 * missing from the new list gets its own removal broadcast. The new home is then saved and a
 * home-change broadcast is sent. On failure the error is only logged and local data stays as it
 * was.
 */
package com.veldatro.warmup.notification;

import android.content.Context;
import android.text.TextUtils;

import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMHome;
import com.veldatro.warmup.model.entity.im.IMSession;

import net.ApiServices;
import net.SimpleCallback;

import app.prefs.LoginSession;

import app.util.LogUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class WarmIMHandler {

    private static final String TAG = "WarmIMHandler";

    private WarmIMHandler() {
    }

    public static void syncIMHome(final Context context) {

        ApiServices.imApi.getImHome(LoginSession.getLoginToken(context), new SimpleCallback<IMHome>() {
            @Override
            public void success(IMHome imHome, Response response) {

                /* 判断本地会话列表是否有删除对象，有广播通知 */
                for (IMSession session : LoginSession.getImSessions(context)) {
                    // Only conversation sessions are checked; other session kinds never produce a
                    // removal broadcast.
                    if (session instanceof IMConversation) {
                        IMConversation conversation = (IMConversation) session;
                        boolean removed = true;
                        for (IMConversation homeConversation : imHome.getConversationList()) {
                            if (TextUtils.equals(homeConversation.getId(), conversation.getId())) {
                                removed = false;
                                break;
                            }
                        }
                        if (removed)
                            IMUtils.sendBroadcast(context, IMUtils.ACTION_IM_CONV_REMOVE_ + conversation.getId());
                    }
                }

                // The home is saved only after the comparison, so the loop above diffs against the
                // previous saved list rather than the new one.
                LoginSession.saveImHome(context, imHome);

                IMUtils.sendBroadcast(context, IMUtils.ACTION_IM_HOME_CHANGE);

                LogUtils.debug(TAG, "syncIMHome success");
            }

            @Override
            public void failure(RetrofitError error) {
                LogUtils.error(TAG, "syncIMHome failure", error);
            }
        });

    }

}
