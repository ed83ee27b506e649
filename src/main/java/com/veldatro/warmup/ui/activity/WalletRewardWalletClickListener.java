/*
 * Forwards each wallet-button click that gets past ButterKnife's debouncing, which drops clicks
 * arriving in quick succession, to onBtnWalletClick on the given WalletRewardActivity.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletRewardWalletClickListener extends DebouncingOnClickListener {
  final WalletRewardActivity$$ViewBinder binder;
  final WalletRewardActivity activity;

  WalletRewardWalletClickListener(WalletRewardActivity$$ViewBinder binder, WalletRewardActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBtnWalletClick();
  }
}
