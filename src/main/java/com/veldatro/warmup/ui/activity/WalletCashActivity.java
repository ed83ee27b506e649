/*
 * Cash-out screen for a wallet that already has a bound account. start either shows a dialog
 * asking the user to bind one or sends the WalletDetail as JSON, which onCreate parses back to
 * fill the account and balance tip. The amount watcher enables commit only for valid input, and
 * commit submits a cash transferTrade. Results from the account-modify screen update the stored
 * account, refresh the labels and are passed on as this screen's own result.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.wallet.Trade;
import com.veldatro.warmup.model.entity.wallet.WalletDetail;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;

import json.GsonProvider;
import app.prefs.LoginSession;
import app.util.FormatUtils;
import net.ApiServices;

public class WalletCashActivity extends SwipeBackActivity {

    public static final int REQUEST_CODE_CASH = 1025;

    public static void start(Activity activity, WalletDetail walletDetail) {
        // A missing account never reaches onCreate. This matters because updateDisplay calls
        // getCashAccount() and uses the result without a null check.
        if (walletDetail.getCashAccount() == null) {
            AlertDialog dialog = new AlertDialog(activity);
            dialog.setMessage(R.string.wallet_need_bind_account_tip);
            dialog.setPositiveButton("现在绑定", new ModifyAccountDialogListener(activity));
            dialog.show();
        } else {
            final Intent intent = new Intent(activity, WalletCashActivity.class);
            intent.putExtra("walletDetail", GsonProvider.gson.toJson(walletDetail));
            activity.startActivityForResult(intent, REQUEST_CODE_CASH);
        }
    }

    private WalletDetail walletDetail;

    @Bind(R.id.wallet_cash_tv_account)
    protected TextView tvAccount;

    @Bind(R.id.wallet_cash_tv_tip)
    protected TextView tvTip;

    @Bind(R.id.wallet_cash_edt_amount)
    protected EditText edtAmount;

    @Bind(R.id.wallet_cash_btn_commit)
    protected Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_cash);
        ButterKnife.bind(this);
        walletDetail = GsonProvider.gson.fromJson(getIntent().getStringExtra("walletDetail"), WalletDetail.class);
        updateDisplay(walletDetail);

        edtAmount.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The new account comes back as JSON under the same "cashAccount" key that
        // WalletCashAccountModifyActivity.start uses. Forwarding data with RESULT_OK lets the
        // screen that started this one see the change too.
        if (requestCode == WalletCashAccountModifyActivity.REQUEST_MODIFY_CASH_ACCOUNT && resultCode == RESULT_OK) {
            WalletDetail.CashAccount cashAccount = GsonProvider.gson.fromJson(data.getStringExtra("cashAccount"), WalletDetail.CashAccount.class);
            walletDetail.setCashAccount(cashAccount);
            updateDisplay(walletDetail);
            setResult(RESULT_OK, data);
        }
    }

    private void updateDisplay(WalletDetail wallet) {
        tvAccount.setText(FormatUtils.maskContact(wallet.getCashAccount().getAccount()));
        tvTip.setText("当前可兑现暖贝量为 " + FormatUtils.formatPrice(wallet.getAmount()) + " 个（1个=1￥），每日可兑现 1 次");
    }

    public boolean isValidAmount(String s) {
        // A leading zero is allowed only before a decimal point. "05" and "0" are rejected at
        // once, while "0.5" goes on to parsing.
        if (s.startsWith("0") && !s.startsWith("0.")) {
            return false;
        }

        try {
            int cents = FormatUtils.parseCents(s);

            // The parsed value must lie between 1000 and 100000 inclusive and must not exceed
            // walletDetail.getAmount(). onBtnCommitClick later sends the value parsed from the
            // same text.
            if (cents > 100000) {
                return false;
            }

            if (cents < 1000) {
                return false;
            }

            // 提现金额不能大于当前暖贝数量
            if (cents > walletDetail.getAmount()) {
                return false;
            }

            // At most two digits may follow the point, so "12.34" passes and "12.345" fails. "12."
            // splits into one part, so parts[1] throws and the catch returns false, as it does for
            // any parse failure.
            if (s.contains(".")) {
                String[] parts = s.split("\\.");
                return parts[1].length() <= 2;
            } else {
                return true;
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    @OnClick(R.id.wallet_cash_btn_cash_account)
    protected void onBtnCashAccountClick() {
        WalletCashAccountActivity.start(this, walletDetail.getCashAccount());
    }

    @OnClick(R.id.wallet_cash_btn_commit)
    protected void onBtnCommitClick() {
        // The amount is parsed again from the field, because the watcher keeps no parsed value.
        // accInfo joins the account type, account and real name with colons, as in
        // type:account:name.
        int amount = FormatUtils.parseCents(edtAmount.getText().toString());
        final String accInfo = walletDetail.getCashAccount().getType().toString()
                + ":" + walletDetail.getCashAccount().getAccount()
                + ":" + walletDetail.getCashAccount().getRealName();

        ApiServices.walletApi.transferTrade
                (
                        LoginSession.getLoginToken(this),
                        Trade.Type.cash,
                        amount,
                        accInfo,
                        new CashApplyCallback(this, this)
                );

    }

    /**
     * Enables the commit button only while the typed amount passes isValidAmount.
     */
    private static class AmountTextWatcher implements TextWatcher {
        final WalletCashActivity activity;

        AmountTextWatcher(WalletCashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            activity.btnCommit.setEnabled(activity.isValidAmount(s.toString()));
        }
    }
}
