/*
 * A dialog for choosing a year and a month. The choice lives in selectedYear and selectedMonth.
 * The twelve month views set the month, and a year list, opened by the year button, sets the year
 * and updates the header label. OK hands both values to the listener and dismisses, and cancel
 * only dismisses. The year range and the initial choice come in through newInstance and the
 * arguments bundle, which onCreate reads back before the view is built.
 */
package com.veldatro.warmup.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;

import java.util.List;

public class YearMonthPickerDialog extends DialogFragment {

    @Bind(R.id.dialog_year_month_picker_tv_year)
    protected TextView tvYear;

    @Bind(R.id.dialog_year_month_picker_recycler_view)
    protected RecyclerView recyclerView;

    /**
     * The views are listed in m1..m12 order, so index i is month i + 1.
     */
    @Bind({
            R.id.dialog_year_month_picker_m1,
            R.id.dialog_year_month_picker_m2,
            R.id.dialog_year_month_picker_m3,
            R.id.dialog_year_month_picker_m4,
            R.id.dialog_year_month_picker_m5,
            R.id.dialog_year_month_picker_m6,
            R.id.dialog_year_month_picker_m7,
            R.id.dialog_year_month_picker_m8,
            R.id.dialog_year_month_picker_m9,
            R.id.dialog_year_month_picker_m10,
            R.id.dialog_year_month_picker_m11,
            R.id.dialog_year_month_picker_m12
    })
    protected List<CheckedTextView> mList;

    /**
     * selectedMonth counts from 1; a value outside 1..12 makes onViewCreated throw when it indexes
     * mList.
     */
    private int selectedYear;
    private int selectedMonth;

    /**
     * endYear is the newest year and heads the list; startYear is the oldest year and the last
     * row.
     */
    private int endYear;
    private int startYear;

    private OnYearMonthSelectedListener listener;

    /**
     * setParams stores the values in fields and the numbers in the arguments too, which a dialog
     * that the system recreates gets back. The listener is not kept: it may be null, in which case
     * OK only dismisses.
     */
    public static YearMonthPickerDialog newInstance(OnYearMonthSelectedListener listener,
                                                    int selectedYear,
                                                    int selectedMonth,
                                                    int endYear,
                                                    int startYear) {
        YearMonthPickerDialog dialog = new YearMonthPickerDialog();
        dialog.setParams(listener, selectedYear, selectedMonth, endYear, startYear);
        return dialog;
    }

    private void setParams(OnYearMonthSelectedListener listener,
                           int selectedYear,
                           int selectedMonth,
                           int endYear,
                           int startYear) {
        this.listener = listener;
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.endYear = endYear;
        this.startYear = startYear;
        Bundle args = new Bundle();
        // The array positions are selectedYear, selectedMonth, endYear, startYear; onCreate reads
        // them back by the same positions, so both places must change together.
        args.putIntArray("params", new int[]{selectedYear, selectedMonth, endYear, startYear});
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is the only source of these values after recreation. A dialog created other
        // than through newInstance has no arguments, and this line throws.
        int[] params = getArguments().getIntArray("params");
        selectedYear = params[0];
        selectedMonth = params[1];
        endYear = params[2];
        startYear = params[3];
        // STYLE_NO_TITLE removes the title area; theme 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the view itself.
        return inflater.inflate(R.layout.dialog_year_month_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the lines below use the bound fields.
        ButterKnife.bind(this, view);

        // For example, selectedMonth 3 checks mList index 2, which is the m3 view.
        mList.get(selectedMonth - 1).setChecked(true);

        tvYear.setText(String.valueOf(selectedYear));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ListAdapter());
        // Rows run from endYear downward, so this position shows selectedYear; for example,
        // endYear 2020 and selectedYear 2015 scroll to row 5.
        recyclerView.scrollToPosition(endYear - selectedYear);
    }

    @OnClick(R.id.ok)
    protected void onBtnOkClick() {
        if (listener != null) {
            listener.onYearMonthSelected(this, selectedYear, selectedMonth);
        }
        dismiss();
    }

    @OnClick(R.id.cancel)
    protected void onBtnCancelClick() {
        dismiss();
    }

    @OnClick({
            R.id.dialog_year_month_picker_m1,
            R.id.dialog_year_month_picker_m2,
            R.id.dialog_year_month_picker_m3,
            R.id.dialog_year_month_picker_m4,
            R.id.dialog_year_month_picker_m5,
            R.id.dialog_year_month_picker_m6,
            R.id.dialog_year_month_picker_m7,
            R.id.dialog_year_month_picker_m8,
            R.id.dialog_year_month_picker_m9,
            R.id.dialog_year_month_picker_m10,
            R.id.dialog_year_month_picker_m11,
            R.id.dialog_year_month_picker_m12
    })
    protected void onBtnMClick(CheckedTextView checkedTextView) {
        // Every other month is unchecked, so only the clicked one stays checked. The loop compares
        // ids, not references; for example, tapping m9 matches at i = 8 and sets selectedMonth to
        // 9.
        for (int i = 0; i < mList.size(); i++) {
            CheckedTextView ctv = mList.get(i);
            if (ctv.getId() == checkedTextView.getId()) {
                ctv.setChecked(true);
                selectedMonth = i + 1;
            } else {
                ctv.setChecked(false);
            }
        }
    }

    @OnClick(R.id.dialog_year_month_picker_btn_year)
    protected void onBtnYearClick() {
        // A row click in ViewHolder.onBtnYearClick hides the list again.
        recyclerView.setVisibility(View.VISIBLE);
    }

    public interface OnYearMonthSelectedListener {
        void onYearMonthSelected(YearMonthPickerDialog dialog, int year, int month);
    }

    protected class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        private LayoutInflater inflater;

        private ListAdapter() {
            // This constructor needs getActivity(), so the adapter must be built while the dialog
            // is attached, as onViewCreated does.
            inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(R.layout.dialog_year_month_picker_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            // There is one row per year, with both ends included: endYear 2020 and startYear 1950
            // give 71 rows. endYear must not be below startYear.
            return endYear - startYear + 1;
        }

        protected class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.dialog_year_month_picker_item_tv_year)
            protected CheckedTextView tvYear;

            /**
             * Set on each bind, so a recycled holder always knows which year its row shows when
             * clicked.
             */
            private int year;

            protected ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            protected void bind(int position) {
                // Years are listed from endYear downward
                year = endYear - position;
                tvYear.setText(String.valueOf(year));
                // Only the row whose year equals selectedYear is checked.
                tvYear.setChecked(selectedYear == year);
            }

            @OnClick(R.id.dialog_year_month_picker_item_tv_year)
            protected void onBtnYearClick() {
                selectedYear = year;
                // The outer class must be named here because this holder's own tvYear shadows the
                // dialog's header field.
                YearMonthPickerDialog.this.tvYear.setText(String.valueOf(year));
                // Picking a year closes the list and leaves selectedMonth unchanged.
                recyclerView.setVisibility(View.GONE);
            }

        }

    }

}
