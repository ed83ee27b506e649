/*
 * Completes the bind-or-modify cash account flow of WalletCashAccountModifyActivity. On success it
 * builds the account locally from the values the user typed, with its type fixed to
 * PayType.alipay. It returns that account to the caller as JSON under the "cashAccount" extra with
 * RESULT_OK, then finishes. On error it maps known codes to a toast and moves focus to the field
 * at fault, and anything else falls back to ProgressCallback's handling.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.wallet.PayType;
import com.veldatro.warmup.model.entity.wallet.WalletDetail;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import json.GsonProvider;
import retrofit.client.Response;

class BindCashAccountCallback extends ProgressCallback<Void> {

    final WalletCashAccountModifyActivity activity;
    final String account, realName;

    BindCashAccountCallback(WalletCashAccountModifyActivity activity, Context context,
                            String account, String realName) {
        super(context);
        this.activity = activity;
        this.account = account;
        this.realName = realName;
    }

    @Override
    public void deliverSuccess(Void param, Response response) {
        // A null cashAccount on the activity means no account existed before, so the toast says
        // bound rather than modified.
        if (activity.cashAccount == null) {
            ToastHelper.getInstance(activity).show("绑定账户成功");
        } else {
            ToastHelper.getInstance(activity).show("修改账户成功");
        }
        // The result comes from the constructor's account and realName, because the reply has no
        // body (Void) to read it from.
        WalletDetail.CashAccount cashAccount = new WalletDetail.CashAccount();
        cashAccount.setType(PayType.alipay);
        cashAccount.setAccount(account);
        cashAccount.setRealName(realName);
        Intent data = new Intent();
        // Serialized with the shared Gson instance, so the caller must parse the same
        // "cashAccount" key back into WalletDetail.CashAccount.
        data.putExtra("cashAccount", GsonProvider.gson.toJson(cashAccount));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case PASSTK_ERROR:
                ToastHelper.getInstance(activity).show("密码令牌错误");
                activity.edtPassword.requestFocus();
                break;
            case ARGS_ERROR:
                // The server's message starts with the field name. For example, "account:..."
                // focuses the account field, and a message with neither prefix goes to the default
                // handling.
                if (error.getMessage().startsWith("account:")) {
                    ToastHelper.getInstance(activity).show("请填写有效的支付宝账户");
                    activity.edtAccount.requestFocus();
                } else if (error.getMessage().startsWith("real_name:")) {
                    ToastHelper.getInstance(activity).show("请填写正确的真实姓名");
                    activity.edtName.requestFocus();
                } else {
                    super.deliverError(error);
                }

                break;
            default:
                super.deliverError(error);
                break;
        }
    }

}
