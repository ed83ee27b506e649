/*
 * Shows one month's wallet summary: the balance plus that month's in and out totals. Its buttons
 * open the charge screen, the cash screen or a month picker. The constructor binds the views, then
 * bindDetail stores the detail and either hides the root or fills the texts. Each button handler
 * checks the stored detail first, so clicks before data arrives do nothing. The date button reads
 * the same month id as bindDetail to seed the picker.
 */
package com.veldatro.warmup.ui.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.wallet.WalletDetail;
import com.veldatro.warmup.ui.activity.WalletActivity;
import com.veldatro.warmup.ui.activity.WalletCashActivity;
import com.veldatro.warmup.ui.activity.WalletChargeActivity;
import com.veldatro.warmup.ui.dialog.YearMonthPickerDialog;

import org.joda.time.DateTime;

import app.util.FormatUtils;

/**
 * 钱包概况head
 * 内容包括:
 * <p/>
 * 1.月度月结信息
 * 2.余额信息
 * 3.提现和充值按钮
 */
public class WalletHeaderViewHolder {

    // 布局
    @Bind(R.id.wallet_header_layout_root)
    protected ViewGroup layoutRoot;
    @Bind(R.id.wallet_header_tv_amount)
    protected TextView tvAmount;
    @Bind(R.id.wallet_header_tv_year)
    protected TextView tvYear;
    @Bind(R.id.wallet_header_tv_month)
    protected TextView tvMonth;
    @Bind(R.id.wallet_header_tv_wallet_in)
    protected TextView tvWalletIn;
    @Bind(R.id.wallet_header_tv_wallet_out)
    protected TextView tvWalletOut;

    // 依赖
    final WalletActivity activity;

    // 数据
    private WalletDetail detail;


    /**
     * Starts null and changes only through setSelectedMonth.
     */
    String selectedMonth = null;
    public WalletHeaderViewHolder(@NonNull WalletActivity activity,
                                  @NonNull View view) {
        this.activity = activity;
        ButterKnife.bind(this, view);

        // The header starts hidden until a detail arrives.
        bindDetail(null);
    }

    public void bindDetail(WalletDetail detail) {
        // The detail is stored even when null, which turns every button handler below into a
        // no-op.
        this.detail = detail;
        if (detail == null) {
            layoutRoot.setVisibility(View.GONE);
        } else {
            layoutRoot.setVisibility(View.VISIBLE);
            tvAmount.setText(FormatUtils.formatPrice(detail.getAmount()));
            // The month id is split on '-' into year and month. For example, "2015-07" shows 2015年
            // and 07月. An id without '-' throws on monthParts[1].
            String[] monthParts = detail.getMonth().getId().split("-");
            tvYear.setText(monthParts[0] + "年");
            tvMonth.setText(monthParts[1] + "月");
            tvWalletIn.setText(FormatUtils.formatPrice(detail.getMonth().getIn()));
            tvWalletOut.setText(FormatUtils.formatPrice(detail.getMonth().getOut()));
        }
    }

    public String getSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedMonth(String selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    @OnClick(R.id.wallet_header_btn_charge)
    protected void onBtnChargeClick() {
        if (detail != null) {
            WalletChargeActivity.start(activity);
        }
    }

    @OnClick(R.id.wallet_header_btn_cash)
    protected void onBtnCashClick() {
        if (detail != null) {
            // The cash screen receives the whole detail, while the charge screen gets only the
            // activity.
            WalletCashActivity.start(activity, detail);
        }
    }

    @OnClick(R.id.wallet_header_btn_date)
    protected void onBtnDateClick() {
        if (detail != null) {
            // Example: an id of 2016-03 gives year 2016 and month 3, because parseInt drops the
            // leading zero; a non-numeric part throws NumberFormatException.
            String[] monthParts = detail.getMonth().getId().split("-");
            int year = Integer.parseInt(monthParts[0]);
            int month = Integer.parseInt(monthParts[1]);
            // The picker gets the shown year and month, the current year from DateTime and the
            // fixed value 2015. Picks go to a WalletMonthPickedListener that holds this holder.
            YearMonthPickerDialog.newInstance(new WalletMonthPickedListener(this),
                    year, month, new DateTime().getYear(), 2015)
                    .show(activity.getSupportFragmentManager(), "YearMonthPickerDialog");
        }
    }
}
