/*
 * Connects a CreateInviteActivity to its layout. bind fetches each view by id from source and
 * fails on a missing id. It fills the edtText and scrollView fields and wires clicks on the text
 * box, the close and how-to-describe buttons, the three title radio buttons and the commit button
 * to the activity's handlers. It then gathers the three radio buttons and the three summary texts
 * into two lists in the same 0, 1, 2 order, and unbind clears the four fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class CreateInviteActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.CreateInviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.create_invite_edt_text, "field 'edtText' and method 'onEdtTextClick'");
        target.edtText = finder.castView(view, R.id.create_invite_edt_text, "field 'edtText'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
        // been handled, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onEdtTextClick();
            }
        });
        view = finder.findRequiredView(source, R.id.create_invite_scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.create_invite_scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.create_invite_btn_close, "method 'onBtnCloseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnCloseClick();
            }
        });
        view = finder.findRequiredView(source, R.id.create_invite_btn_how_to_describe, "method 'onBtnHowToDescribeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnHowToDescribeClick();
            }
        });
        // All three radio buttons go to one handler, which recomputes every summary's visibility
        // rather than being told which button was clicked.
        view = finder.findRequiredView(source, R.id.create_invite_rb_require_title_0, "method 'onBtnRequireTitleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnRequireTitleClick();
            }
        });
        view = finder.findRequiredView(source, R.id.create_invite_rb_require_title_1, "method 'onBtnRequireTitleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnRequireTitleClick();
            }
        });
        view = finder.findRequiredView(source, R.id.create_invite_rb_require_title_2, "method 'onBtnRequireTitleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnRequireTitleClick();
            }
        });
        view = finder.findRequiredView(source, R.id.create_invite_btn_commit, "method 'onBtnCommitClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnCommitClick();
            }
        });
        // Each radio button is looked up a second time for this list. Its order must match
        // tvSummaryList, because updateSummaryVisibility pairs the two lists by index.
        target.rbTitleList = ButterKnife.Finder.listOf(
            finder.<RadioButton>findRequiredView(source, R.id.create_invite_rb_require_title_0, "field 'rbTitleList'"), 
            finder.<RadioButton>findRequiredView(source, R.id.create_invite_rb_require_title_1, "field 'rbTitleList'"), 
            finder.<RadioButton>findRequiredView(source, R.id.create_invite_rb_require_title_2, "field 'rbTitleList'"));
        target.tvSummaryList = ButterKnife.Finder.listOf(
            finder.<TextView>findRequiredView(source, R.id.create_invite_tv_require_summary_0, "field 'tvSummaryList'"), 
            finder.<TextView>findRequiredView(source, R.id.create_invite_tv_require_summary_1, "field 'tvSummaryList'"), 
            finder.<TextView>findRequiredView(source, R.id.create_invite_tv_require_summary_2, "field 'tvSummaryList'"));
    }

    /**
     * Nulls the four view fields so the activity no longer holds these views after unbinding.
     */
    @Override public void unbind(T target) {
        target.edtText = null;
        target.scrollView = null;
        target.rbTitleList = null;
        target.tvSummaryList = null;
    }
}
