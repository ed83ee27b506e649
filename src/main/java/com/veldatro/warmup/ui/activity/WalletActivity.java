/*
 * Shows monthly wallet detail in a list under a header view holder. start opens the screen only
 * when the user's own profile is cached and a phone is bound. Otherwise it shows a toast and
 * fetches the profile, or offers phone binding in a dialog. Each refresh asks for the detail of
 * the month selected in the header. Results from the charge, cash and account-modify screens clear
 * the shown detail and refresh.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.adapter.WalletAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.viewholder.WalletHeaderViewHolder;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import app.prefs.LoginSession;
import net.ApiServices;

public class WalletActivity extends SwipeBackActivity implements com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.wallet_list_view)
    protected PullToRefreshListView listView;

    WalletHeaderViewHolder headerHolder;
    WalletAdapter adapter;

    public static void start(Activity activity) {
        // Without a cached profile the screen is not opened here; MeUserLoadCallback receives the
        // fetched profile.
        if (LoginSession.getMeUser(activity) == null) {
            ToastHelper.getInstance(activity).show("正在获取用户数据...");
            String token = LoginSession.getLoginToken(activity);
            ApiServices.userApi.getMe(token, new MeUserLoadCallback(activity, activity));
        } else {
            // TextUtils.isEmpty treats a null phone and an empty one alike, and both lead to the
            // bind-phone dialog.
            if (TextUtils.isEmpty(LoginSession.getPhone(activity))) {
                AlertDialog dialog = new AlertDialog(activity);
                dialog.setMessage(R.string.wallet_need_bind_phone_tip);
                dialog.setPositiveButton(R.string.bind_phone, new BindPhoneDialogListener(activity));
                dialog.show();
            } else {
                activity.startActivity(new Intent(activity, WalletActivity.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

        View header = LayoutInflater.from(this)
                .inflate(R.layout.activity_wallet_header, listView, false);
        headerHolder = new WalletHeaderViewHolder(this, header);
        // Added before setAdapter and as non-selectable, so taps on the header are not list item
        // clicks.
        listView.addHeaderView(header, null, false);

        adapter = new WalletAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.startRefresh();
    }

    @OnClick(R.id.wallet_btn_faq)
    protected void onBtnFaqClick() {
        WebViewActivity.startWalletFaq(this);
    }

    public PullToRefreshListView getListView() {
        return listView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A RESULT_OK from any of these codes
        // clears the header and list detail, then runs listView.startRefresh() again as onCreate does.
        if (resultCode == RESULT_OK
                && (requestCode == WalletChargeActivity.REQUEST_CODE_CHARGE
                || requestCode == WalletCashActivity.REQUEST_CODE_CASH
                || requestCode == WalletCashAccountModifyActivity.REQUEST_MODIFY_CASH_ACCOUNT)) {
            // Clearing first keeps the old figures from showing while the new request is running.
            headerHolder.bindDetail(null);
            adapter.setDetail(null);
            adapter.notifyDataSetChanged();
            listView.startRefresh();
        }
    }

    @Override
    public void onRefreshRequested() {
        // The month is read from headerHolder at call time, so the month the header shows is the
        // one fetched.
        ApiServices.walletApi.getWalletDetail(LoginSession.getLoginToken(this), headerHolder.getSelectedMonth(), new WalletDetailCallback(this, this));
    }
}
