/*
 * Acts on the choice made in an ask row's menu. Position 0 opens the text reply screen, 1 opens
 * the voice reply screen and 2 opens a report confirmation dialog. Both reply screens get the ask
 * as JSON in the "ask" extra and are started for a result from the adapter's activity. Confirming
 * a report is left to OHAskReportConfirmListener, which reaches the holder through this listener.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Intent;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.activity.OHAskHomeActivity;
import com.veldatro.warmup.ui.activity.ReplyAskTextActivity;
import com.veldatro.warmup.ui.activity.ReplyAskVoiceActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.MenuDialog;

import json.GsonProvider;

class OHAskItemMenuListener implements MenuDialog.OnMenuItemClickListener {
    final OHAskItemAdapter.ViewHolder holder;

    OHAskItemMenuListener(OHAskItemAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onItemClick(int position, String title) {
        // Dispatch goes by menu position, not title, so the menu's item order must match these
        // cases.
        switch (position) {
            case 0:
                Intent intent = new Intent(this.holder.adapter.activity, ReplyAskTextActivity.class);
                // The ask is serialized when the item is picked, so the reply screen gets its
                // state at that moment.
                intent.putExtra("ask", GsonProvider.gson.toJson(this.holder.ask));
                // Both reply paths use REQUEST_CODE_DELETE_ASK, so the result code alone cannot tell
                // text from voice.
                this.holder.adapter.activity.startActivityForResult(intent, OHAskHomeActivity.REQUEST_CODE_DELETE_ASK);
                return;
            case 1:
                intent = new Intent(this.holder.adapter.activity, ReplyAskVoiceActivity.class);
                intent.putExtra("ask", GsonProvider.gson.toJson(this.holder.ask));
                this.holder.adapter.activity.startActivityForResult(intent, OHAskHomeActivity.REQUEST_CODE_DELETE_ASK);
                return;
            case 2:
                AlertDialog confirmDialog = new AlertDialog(this.holder.adapter.activity);
                confirmDialog.setMessage("\u4f60\u786e\u5b9a\u8981\u4e3e\u62a5\u8fd9\u6761\u6c42\u52a9\u5417\uff1f");
                confirmDialog.setPositiveText(R.string.confirm_to_report);
                // Passing this listener lets the confirm step reach the same ViewHolder and its
                // ask.
                confirmDialog.setPositiveListener(new OHAskReportConfirmListener(this));
                confirmDialog.show();
                return;
            // Any other position is ignored.
            default:
                return;
        }
    }
}
