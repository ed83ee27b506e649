/*
 * Closes SessionUserActivity, after a toast, when a broadcast reports that the conversation it is
 * showing was removed.
 */
package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.ui.widget.ToastHelper;

class ConversationRemovedReceiver extends BroadcastReceiver {

    final SessionUserActivity activity;

    ConversationRemovedReceiver(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The expected action is the removal prefix followed by this adapter's conversation id, so
        // removals of other conversations are ignored, and nothing happens before the adapter
        // exists.
        if (activity.contentAdapter != null
                && intent.getAction().equals(IMUtils.ACTION_IM_CONV_REMOVE_ + activity.contentAdapter.getConversationId())) {
            ToastHelper.getInstance(context).show("当前对话已失效");
            activity.finish();
        }
    }
}
