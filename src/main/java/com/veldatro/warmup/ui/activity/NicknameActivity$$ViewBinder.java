/*
 * Binds NicknameActivity's nickname input to edtNickname and makes the submit button call
 * onBtnSubmitClick through a debounced listener, so a quick double tap submits once; unbind clears
 * only the input reference.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class NicknameActivity$$ViewBinder<T extends NicknameActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// The lookup fails with the quoted field name if the layout has no such view.
		view = finder.findRequiredView(source, R.id.nickname_edt_nickname, "field 'edtNickname'");
		target.edtNickname = finder.castView(view, R.id.nickname_edt_nickname, "field 'edtNickname'");
		view = finder.findRequiredView(source, R.id.nickname_btn_submit, "method 'onBtnSubmitClick'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onBtnSubmitClick();
					}
				});
	}

	@Override
	public void unbind(T target) {
		target.edtNickname = null;
	}
}
