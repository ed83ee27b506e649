/*
 * Connects SessionSummaryActivity's list to the layout and gives the people and commit buttons
 * listeners built from this binder and target. unbind clears only the list field.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionSummaryActivity$$ViewBinder<T extends SessionSummaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.session_summary_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.session_summary_list_view, "field 'listView'");
    // The people button's id differs from its handler name, onBtnInfoClick, which the description
    // quotes.
    view = finder.findRequiredView(source, R.id.session_summary_btn_people, "method 'onBtnInfoClick'");
    view.setOnClickListener(
      new SummaryInfoClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.session_summary_btn_commit, "method 'onBtnCommitClick'");
    view.setOnClickListener(
      new SummaryCommitClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
