/*
 * Shows a cash account with its account and real name masked; the account arrives as a Gson JSON
 * string in the "cashAccount" extra. The modify button opens WalletCashAccountModifyActivity with
 * the current account. An OK result with the REQUEST_MODIFY code carries the new account JSON,
 * which replaces the field, is shown and is passed back as this screen's own result.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.wallet.WalletDetail;
import com.veldatro.warmup.ui.base.SwipeBackActivity;

import app.util.FormatUtils;
import json.GsonProvider;

public class WalletCashAccountActivity extends SwipeBackActivity {

    /**
     * Used both when start launches this screen for a result and when this screen checks the
     * result from the modify screen.
     */
    public static final int REQUEST_MODIFY = 1026;

    @Bind(R.id.wallet_cash_account_tv_account)
    protected TextView tvAccount;
    @Bind(R.id.wallet_cash_account_tv_name)
    protected TextView tvName;

    private WalletDetail.CashAccount cashAccount;

    public static void start(Activity activity, WalletDetail.CashAccount cashAccount) {
        Intent intent = new Intent(activity, WalletCashAccountActivity.class);
        intent.putExtra("cashAccount", GsonProvider.gson.toJson(cashAccount));
        activity.startActivityForResult(intent, REQUEST_MODIFY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_cash_account);
        ButterKnife.bind(this);

        // Parsed with the same Gson instance that start used to serialize it.
        cashAccount = GsonProvider.gson.fromJson(getIntent().getStringExtra("cashAccount"), WalletDetail.CashAccount.class);
        showAccount(cashAccount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODIFY && resultCode == RESULT_OK) {
            cashAccount = GsonProvider.gson.fromJson(data.getStringExtra("cashAccount"), WalletDetail.CashAccount.class);
            showAccount(cashAccount);
            // Forwarding the same intent hands the caller the updated "cashAccount" JSON together
            // with RESULT_OK.
            setResult(RESULT_OK, data);
        }
    }

    private void showAccount(WalletDetail.CashAccount cashAccount) {
        tvAccount.setText(FormatUtils.maskContact(cashAccount.getAccount()));
        tvName.setText(FormatUtils.maskContact(cashAccount.getRealName()));
    }

    @OnClick(R.id.wallet_cash_account_btn_account_modify)
    protected void onBtnAccountModifyClick() {
        WalletCashAccountModifyActivity.start(this, cashAccount);
    }
}
