/*
 * Connects the summary input dialog's text box to its field and its commit and close buttons to
 * the dialog's handlers. bind casts the required EditText into edtSummary and attaches debouncing
 * listeners to both buttons. unbind clears only edtSummary.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class FieldSettingSummaryInputDialog$$ViewBinder<T extends FieldSettingSummaryInputDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.edtSummary = finder.castView((View) finder.findRequiredView(source, R.id.dialog_field_setting_summary_input_edt_summary, "field 'edtSummary'"), R.id.dialog_field_setting_summary_input_edt_summary, "field 'edtSummary'");
        View commitView;
        // The commit button is only given a listener and is not stored, since the dialog never
        // refers to it.
        commitView = finder.findRequiredView(source, R.id.dialog_field_setting_summary_input_btn_commit, "method 'onBtnPositiveClick'");
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPositiveClick();
            }
        });
        View closeView;
        closeView = finder.findRequiredView(source, R.id.dialog_field_setting_summary_input_btn_close, "method 'onBtnNegativeClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnNegativeClick();
            }
        });
    }

    /**
     * The button listeners stay on their views; only the text field reference is cleared.
     */
    @Override
    public void unbind(T target) {
        target.edtSummary = null;
    }
}
