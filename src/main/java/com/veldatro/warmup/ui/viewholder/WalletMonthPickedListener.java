package com.veldatro.warmup.ui.viewholder;

import android.text.TextUtils;

import com.veldatro.warmup.ui.dialog.YearMonthPickerDialog;

class WalletMonthPickedListener implements YearMonthPickerDialog.OnYearMonthSelectedListener {

    final WalletHeaderViewHolder viewHolder;

    WalletMonthPickedListener(WalletHeaderViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onYearMonthSelected(YearMonthPickerDialog dialog, int year, int month) {
        // Month is zero-padded to two digits, so month 3 becomes "03" after the year and a dash.
        String selectedDate = String.format("%d-%02d", year, month);
        // reload only when another month was picked
        if (!TextUtils.equals(viewHolder.selectedMonth, selectedDate)) {
            // Stored before the refresh, so anything the refresh reads from viewHolder.selectedMonth already
            // holds the new month.
            viewHolder.selectedMonth = selectedDate;
            viewHolder.activity.getListView().startRefresh();
        }
    }

}
