/*
 * When the report dialog is confirmed, asks the ask row's adapter to report the ask held by the
 * menu listener's ViewHolder. The ask's id is read at click time.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.DialogInterface;

class OHAskReportConfirmListener implements DialogInterface.OnClickListener {
    final OHAskItemMenuListener menuListener;

    OHAskReportConfirmListener(OHAskItemMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.menuListener.holder.adapter.reportAsk(this.menuListener.holder.ask.getId());
    }
}
