/*
 * Top-up screen. The amount watcher enables commit only for valid input, and commit asks the
 * wallet API to create a charge trade, handing the response to an AlipayTradeCallback.
 * fetchTradeStatus then queries that trade by tradeId through a TradeStatusCallback. tradeId,
 * progressDialog, pollCount and pollRunnable are package-visible, so classes in the same package,
 * such as the callbacks that are given this activity, can reach them.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.wallet.Trade;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;

import app.prefs.LoginSession;
import app.util.FormatUtils;
import net.ApiServices;

public class WalletChargeActivity extends SwipeBackActivity {

    private static final String TAG = "WalletChargeActivity";
    public static final int REQUEST_CODE_CHARGE = 1024;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, WalletChargeActivity.class), REQUEST_CODE_CHARGE);
    }

    @Bind(R.id.wallet_charge_edt_amount)
    protected EditText edtAmount;

    @Bind(R.id.wallet_charge_btn_commit)
    protected Button btnCommit;

    String tradeId;
    /**
     * Set as not cancelable in onCreate, so the back key cannot dismiss it while it is shown.
     */
    LoadingProgressDialog progressDialog;
    int pollCount = 10;

    final Runnable pollRunnable = new PollTradeRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_charge);
        ButterKnife.bind(this);
        edtAmount.addTextChangedListener(new ChargeAmountWatcher(this));
        progressDialog = new LoadingProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    public boolean isValidAmount(String s) {
        // Uses the same leading-zero and two-decimal rules as the cash screen, but requires only a
        // positive value no greater than 100000. So "0" and "0.00" are rejected, while "0.01"
        // passes if parseCents gives a positive value.
        if (s.startsWith("0") && !s.startsWith("0.")) {
            return false;
        }

        try {
            int cents = FormatUtils.parseCents(s);
            if (cents > 100000) {
                return false;
            }

            if (cents <= 0) {
                return false;
            }

            if (s.contains(".")) {
                // Input ending in a point, such as "5.", has no parts[1], so the exception is
                // caught and false is returned.
                String[] parts = s.split("\\.");
                return parts[1].length() <= 2;
            } else {
                return true;
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    @OnClick(R.id.wallet_charge_btn_commit)
    protected void onBtnCommitClick() {
        // The field is parsed again here, because the watcher only enables the button and keeps no
        // parsed value.
        int amount = FormatUtils.parseCents(edtAmount.getText().toString());

        ApiServices.walletApi.createTrade
                (
                        LoginSession.getLoginToken(this),
                        Trade.Type.charge,
                        amount,
                        new AlipayTradeCallback(this, this)
                );
    }

    final void fetchTradeStatus() {
        // tradeId must already hold the trade to query, and it is not assigned within this class.
        Log.d(TAG, "getTradeAsyncTask - start");

        ApiServices.walletApi.getTrade
                (
                        LoginSession.getLoginToken(this),
                        tradeId,
                        new TradeStatusCallback(this, this)
                );
    }

    /**
     * Enables the commit button only while the typed amount passes isValidAmount.
     */
    private static class ChargeAmountWatcher implements TextWatcher {
        final WalletChargeActivity activity;

        ChargeAmountWatcher(WalletChargeActivity activity) {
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
