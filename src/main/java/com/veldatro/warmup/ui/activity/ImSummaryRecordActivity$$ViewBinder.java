/*
 * Binds ImSummaryRecordActivity's list view and its two indicator views from the layout on bind,
 * failing with the quoted field name if any id is absent, and clears all three references on
 * unbind.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

public class ImSummaryRecordActivity$$ViewBinder<T extends ImSummaryRecordActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.im_summary_record_list_view, "field 'listView'");
		target.listView = finder.castView(view, R.id.im_summary_record_list_view, "field 'listView'");
		// The indicators are stored as plain View, so unlike the list view they need no cast.
		view = finder.findRequiredView(source, R.id.im_summary_record_icon_no_data, "field 'iconNoData'");
		target.iconNoData = view;
		view = finder.findRequiredView(source, R.id.im_summary_record_icon_white_line, "field 'iconWhiteLine'");
		target.iconWhiteLine = view;
	}

	@Override
	public void unbind(T target) {
		target.listView = null;
		target.iconNoData = null;
		target.iconWhiteLine = null;
	}
}
