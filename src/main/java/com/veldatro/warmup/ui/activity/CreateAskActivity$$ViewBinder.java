/*
 * Connects the create-question screen. The text field, the scroll view, the three title radio
 * buttons and the three summaries become fields. Close, help, each title, commit and the text
 * field itself get click listeners. unbind clears all four fields. Every lookup is required, so a
 * missing id makes findRequiredView fail with a description naming the field or method.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class CreateAskActivity$$ViewBinder<T extends CreateAskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_ask_edt_text, "field 'edtText' and method 'onEdtTextClick'");
    target.edtText = finder.castView(view, R.id.create_ask_edt_text, "field 'edtText'");
    // The text field is both a field and a click target, so its listener goes on the same view
    // that was just cast.
    view.setOnClickListener(new CreateAskEdtTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_ask_scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.create_ask_scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.create_ask_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new CreateAskCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_ask_btn_how_to_describe, "method 'onBtnHowToDescribeClick'");
    view.setOnClickListener(new CreateAskHowToDescribeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_ask_rb_require_title_0, "method 'onBtnRequireTitleClick'");
    // Each title button gets its own listener class, but the lookup descriptions for all three
    // name onBtnRequireTitleClick.
    view.setOnClickListener(new CreateAskRequireTitle0ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_ask_rb_require_title_1, "method 'onBtnRequireTitleClick'");
    view.setOnClickListener(new CreateAskRequireTitle1ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_ask_rb_require_title_2, "method 'onBtnRequireTitleClick'");
    view.setOnClickListener(new CreateAskRequireTitle2ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_ask_btn_commit, "method 'onBtnCommitClick'");
    view.setOnClickListener(new CreateAskCommitClickListener(this, target));
    // The title buttons are looked up a second time to fill the list. listOf keeps the order 0, 1,
    // 2, which CreateAskActivity relies on to pair each title with the summary at the same index.
    target.rbTitleList = ButterKnife.Finder.listOf(
        (RadioButton) finder.findRequiredView(source, R.id.create_ask_rb_require_title_0, "field 'rbTitleList'"), 
        (RadioButton) finder.findRequiredView(source, R.id.create_ask_rb_require_title_1, "field 'rbTitleList'"), 
        (RadioButton) finder.findRequiredView(source, R.id.create_ask_rb_require_title_2, "field 'rbTitleList'")
    );
    // The summaries are listed in the same 0, 1, 2 order as the titles, so both lists hold three
    // entries.
    target.tvSummaryList = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.create_ask_tv_require_summary_0, "field 'tvSummaryList'"), 
        (TextView) finder.findRequiredView(source, R.id.create_ask_tv_require_summary_1, "field 'tvSummaryList'"), 
        (TextView) finder.findRequiredView(source, R.id.create_ask_tv_require_summary_2, "field 'tvSummaryList'")
    );
  }

  @Override public void unbind(T target) {
    target.edtText = null;
    target.scrollView = null;
    target.rbTitleList = null;
    target.tvSummaryList = null;
  }
}
