/*
 * Fetches the wallet before a reward. On success it saves the returned amount as the stored wallet
 * balance, then opens WalletRewardActivity with the target and source ids passed as the extras
 * "target" and "src".
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.model.entity.wallet.WalletDetail;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * Retrieve wallet detail callback.
 */
final class WalletDetailRewardCallback extends ProgressCallback<WalletDetail> {

    final Activity activity;
    final String source, target;

    /**
     * Note the argument order: the destination id comes before the source id.
     */
    WalletDetailRewardCallback(Context context, Activity act, String dstId, String srcId) {
        super(context);
        activity = act;
        target = dstId;
        source = srcId;
    }

    @Override
    public void deliverSuccess(WalletDetail walletDetail, Response response) {
        LoginSession.setWallet(activity, walletDetail.getAmount());

        Intent intent = new Intent(activity, WalletRewardActivity.class);
        intent.putExtra("target", target);
        intent.putExtra("src", source);
        activity.startActivity(intent);
    }
}
