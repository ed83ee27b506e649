/*
 * Acts on a tap in an ask's menu: position 2 reports the holder's ask with the login token, and
 * any other position opens a reply screen with the ask passed as JSON.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Intent;

import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.ui.activity.ReplyAskTextActivity;
import com.veldatro.warmup.ui.activity.ReplyAskVoiceActivity;

import app.prefs.LoginSession;
import json.GsonProvider;
import net.ApiServices;

/**
 * The menu of an ask in MainFeatureAskAdapter: answer it by text or by voice, whose screen gives
 * back the answered ask's id under request code 1024, or report it.
 */
class AskMenuItemListener implements com.veldatro.warmup.ui.dialog.MenuDialog.OnMenuItemClickListener {
    final MainFeatureAskAdapter.NormalViewHolder holder;

    AskMenuItemListener(MainFeatureAskAdapter.NormalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position, String text) {
        MainFeatureAskAdapter adapter = holder.adapter();
        OHAsk ask = holder.ask;
        if (position == 2) {
            // The report's outcome is shown by AskReportCallback, and the early return keeps a
            // reply screen from opening.
            ApiServices.ohReplyApi.reportAsk(LoginSession.getLoginToken(adapter.context), ask.getId(),
                    new AskReportCallback(adapter.context));
            return;
        }
        // Position 0 picks the text reply screen, and every other position, 1 included, picks
        // voice.
        Intent intent = new Intent(adapter.context, position == 0 ? ReplyAskTextActivity.class : ReplyAskVoiceActivity.class);
        intent.putExtra("ask", GsonProvider.gson.toJson(ask));
        // The reply is started from the adapter's activity when one is set, else from its
        // fragment, so that component's onActivityResult gets request code 1024.
        if (adapter.activity != null) {
            adapter.activity.startActivityForResult(intent, 1024);
        } else {
            adapter.fragment.startActivityForResult(intent, 1024);
        }
    }
}
