/*
 * Screen for entering or changing the cash-out account. start passes an existing account as JSON;
 * if the intent holds it, the modify title is shown and the JSON is parsed back into cashAccount,
 * otherwise the bind title is shown. Submit runs local checks and then verifyPassword asks the
 * account API to check the typed password, with a VerifyPasswordCallback. bindAlipayAccount sends
 * the account and real name with PayType.alipay, the login token and a password token, and hands
 * the result to a BindCashAccountCallback.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.wallet.PayType;
import com.veldatro.warmup.model.entity.wallet.WalletDetail;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import json.GsonProvider;
import app.prefs.LoginSession;
import app.util.FormatUtils;
import net.ApiServices;

public class WalletCashAccountModifyActivity extends ActionBarActivity {

    /**
     * Request code the caller gets back in onActivityResult; WalletCashActivity matches its
     * results against this value.
     */
    public static final int REQUEST_MODIFY_CASH_ACCOUNT = 1026;

    public static void start(Activity activity, WalletDetail.CashAccount cashAccount) {
        final Intent intent = new Intent(activity, WalletCashAccountModifyActivity.class);
        if (cashAccount != null) {
            intent.putExtra("cashAccount", GsonProvider.gson.toJson(cashAccount));
        }
        activity.startActivityForResult(intent, REQUEST_MODIFY_CASH_ACCOUNT);
    }

    /**
     * Stays null when the screen is opened without an account, which is the bind-title case.
     */
    WalletDetail.CashAccount cashAccount;

    @Bind(R.id.wallet_cash_account_modify_edt_password)
    protected EditText edtPassword;

    @Bind(R.id.wallet_cash_account_modify_edt_account)
    protected EditText edtAccount;

    @Bind(R.id.wallet_cash_account_modify_edt_name)
    protected EditText edtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_cash_account_modify);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("cashAccount")) {
            setTitle(R.string.modify_cash_account);
            cashAccount = GsonProvider.gson.fromJson(getIntent().getStringExtra("cashAccount"), WalletDetail.CashAccount.class);
        } else {
            setTitle(R.string.bind_cash_account);
        }

        // Both fields strip spaces as text is entered. setFilters replaces any filters already on
        // the field, and the password field gets no filter.
        edtAccount.setFilters(new InputFilter[]{new NoSpaceFilter()});
        edtName.setFilters(new InputFilter[]{new NoSpaceFilter()});
    }

    @OnClick(R.id.wallet_cash_account_modify_btn_cancel)
    protected void onBtnCancelClick() {
        finish();
    }

    @OnClick(R.id.wallet_cash_account_modify_btn_submit)
    protected void onBtnSubmitClick() {

        // Checks run in order and stop at the first failure, which shows a toast and focuses that
        // field. The password goes to the server only when all checks pass. For example, a
        // five-character password fails here even if the other fields are empty.
        if (edtPassword.getText().length() < 6) {
            ToastHelper.getInstance(this).show("密码至少需要6位");
            edtPassword.requestFocus();
            return;
        }

        if (edtAccount.getText().length() <= 0) {
            ToastHelper.getInstance(this).show("请填写支付宝账户");
            edtAccount.requestFocus();
            return;
        }

        if (!FormatUtils.isEmailOrPhone(edtAccount.getText())) {
            ToastHelper.getInstance(this).show("请填写有效的支付宝账户");
            edtAccount.requestFocus();
            return;
        }

        if (edtName.getText().length() <= 0) {
            ToastHelper.getInstance(this).show("请填写真实姓名");
            edtName.requestFocus();
            return;
        }

        verifyPassword();
    }

    private void verifyPassword() {
        ApiServices.accountApi.checkPassword(
                LoginSession.getLoginToken(this),
                edtPassword.getText().toString(),
                new VerifyPasswordCallback(this, this)
        );
    }

    final void bindAlipayAccount(String passwordToken, String account, String realName) {
        String loginToken = LoginSession.getLoginToken(this);
        ApiServices.walletApi.updateCashAccount(loginToken, passwordToken, PayType.alipay, account, realName, new BindCashAccountCallback(this, this, account, realName));
    }

    private class NoSpaceFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only String sources lose their spaces, so a typed " a b" becomes "ab". Other
            // CharSequence types, such as spanned input, are returned unchanged.
            if (source instanceof String) {
                return source.toString().replace(" ", "");
            } else {
                return source;
            }
        }
    }
}
