/*
 * Binds WarmerListActivity's list view and no-data icon from the layout, failing with the quoted
 * field name if either is absent, and clears both references on unbind.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

public class WarmerListActivity$$ViewBinder<T extends WarmerListActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.warmer_list_list_view, "field 'listView'");
		target.listView = finder.castView(view, R.id.warmer_list_list_view, "field 'listView'");
		// The icon stays a plain View, so it is assigned without a cast.
		view = finder.findRequiredView(source, R.id.warmer_list_icon_no_data, "field 'iconNoData'");
		target.iconNoData = view;
	}

	@Override
	public void unbind(T target) {
		target.listView = null;
		target.iconNoData = null;
	}
}
