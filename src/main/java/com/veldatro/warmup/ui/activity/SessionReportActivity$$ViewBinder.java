/*
 * Connects SessionReportActivity's summary box and four reason radio buttons to the layout. It
 * also gives the close and commit buttons click listeners built from this binder and target.
 * unbind clears the summary field and the reason list.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionReportActivity$$ViewBinder<T extends SessionReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.session_report_edt_summary, "field 'edtSummary'");
    target.edtSummary = finder.castView(view, R.id.session_report_edt_summary, "field 'edtSummary'");
    view = finder.findRequiredView(source, R.id.session_report_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(
      new ReportCloseClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.session_report_btn_commit, "method 'onBtnCommitClick'");
    view.setOnClickListener(
      new ReportCommitClickListener(this, target)
    );
    // The list follows ids 0 to 3, which is also the order getCheckedReason scans.
    target.rbReasonList = ButterKnife.Finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.session_report_rb_season_0, "field 'rbReasonList'"), 
        finder.<RadioButton>findRequiredView(source, R.id.session_report_rb_season_1, "field 'rbReasonList'"), 
        finder.<RadioButton>findRequiredView(source, R.id.session_report_rb_season_2, "field 'rbReasonList'"), 
        finder.<RadioButton>findRequiredView(source, R.id.session_report_rb_season_3, "field 'rbReasonList'")
    );
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views after unbind.
   */
  @Override public void unbind(T target) {
    target.edtSummary = null;
    target.rbReasonList = null;
  }
}
