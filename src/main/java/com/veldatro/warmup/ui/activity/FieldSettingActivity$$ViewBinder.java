/*
 * Connects FieldSettingActivity's listView field to the list view in the inflated layout on bind,
 * and drops that reference again on unbind.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

public class FieldSettingActivity$$ViewBinder<T extends FieldSettingActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description if the layout lacks this id, so
		// the activity never runs on with a null listView.
		view = finder.findRequiredView(source, R.id.field_setting_list_view, "field 'listView'");
		target.listView = finder.castView(view, R.id.field_setting_list_view, "field 'listView'");
	}

	@Override
	public void unbind(T target) {
		target.listView = null;
	}
}
