package com.veldatro.warmup.ui.adapter;

import android.content.DialogInterface;

/**
 * The positive button of the report confirmation dialog.
 */
class OHAskReportConfirmListener implements DialogInterface.OnClickListener {
    final OHAskItemMenuListener menuListener;

    OHAskReportConfirmListener(OHAskItemMenuListener oHAskItemMenuListener) {
        this.menuListener = oHAskItemMenuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ask id is read from the holder at confirm time.
        this.menuListener.holder.adapter.sendReply(this.menuListener.holder.ask.getId());
    }
}
