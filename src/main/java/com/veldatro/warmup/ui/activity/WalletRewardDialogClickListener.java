package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class WalletRewardDialogClickListener implements DialogInterface.OnClickListener {

    final WalletRewardActivity activity;

    WalletRewardDialogClickListener(WalletRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every dialog button submits the reward; the button index is ignored.
        activity.submitReward();
    }

}
