/*
 * Wires a FieldSettingActivity.HeaderViewHolder to the views of the field-setting header. bind
 * looks up each required view under source, stores the single views and the three-element slot
 * lists on the holder, and attaches debounced click listeners that forward to the holder's click
 * methods; unbind nulls the stored fields. Every list is built in slot order 0, 1, 2, and the
 * holder's setSkills and selectSkill rely on index i of each list naming the same slot.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class FieldSettingActivity$HeaderViewHolder$$ViewBinder<T extends FieldSettingActivity.HeaderViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.field_setting_header_layout_field, "field 'layoutField'");
		target.layoutField = finder.castView(view, R.id.field_setting_header_layout_field, "field 'layoutField'");
		// The two layouts that setSkills switches between: layoutField while there are skills,
		// layoutNoField when the list is empty.
		view = finder.findRequiredView(source, R.id.field_setting_header_layout_no_field, "field 'layoutNoField'");
		target.layoutNoField = finder.castView(view, R.id.field_setting_header_layout_no_field, "field 'layoutNoField'");
		view = finder.findRequiredView(source, R.id.field_setting_header_tv_field_summary, "field 'tvFieldSummary'");
		target.tvFieldSummary = finder.castView(view, R.id.field_setting_header_tv_field_summary, "field 'tvFieldSummary'");
		// The three border views serve twice: here as click targets for onBtnFieldClick, and below
		// as the iconFieldBoderList entries whose visibility setSkills toggles.
		view = finder.findRequiredView(source, R.id.field_setting_header_img_field_boder_0, "method 'onBtnFieldClick'");
		// DebouncingOnClickListener lets a quick double tap through only once, and hands the
		// clicked view on so the holder can switch on its id.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onBtnFieldClick(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.field_setting_header_img_field_boder_1, "method 'onBtnFieldClick'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onBtnFieldClick(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.field_setting_header_img_field_boder_2, "method 'onBtnFieldClick'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onBtnFieldClick(p0);
					}
				});
		// The delete buttons likewise both forward to onBtnDeleteClick and make up
		// btnFieldDeleteList; the holder maps the clicked view's id back to a slot index.
		view = finder.findRequiredView(source, R.id.field_setting_header_btn_field_delete_0, "method 'onBtnDeleteClick'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onBtnDeleteClick(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.field_setting_header_btn_field_delete_1, "method 'onBtnDeleteClick'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onBtnDeleteClick(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.field_setting_header_btn_field_delete_2, "method 'onBtnDeleteClick'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onBtnDeleteClick(p0);
					}
				});
		// Finder.listOf keeps argument order, so imgFieldList.get(1) is the _img_field_1 view;
		// every lookup here is required, so a header layout missing any of these ids fails
		// binding.
		target.imgFieldList = Finder.listOf(
				finder.<ImageView>findRequiredView(source, R.id.field_setting_header_img_field_0, "field 'imgFieldList'"),
				finder.<ImageView>findRequiredView(source, R.id.field_setting_header_img_field_1, "field 'imgFieldList'"),
				finder.<ImageView>findRequiredView(source, R.id.field_setting_header_img_field_2, "field 'imgFieldList'"));
		target.iconFieldBoderList = Finder.listOf(
				finder.<View>findRequiredView(source, R.id.field_setting_header_img_field_boder_0, "field 'iconFieldBoderList'"),
				finder.<View>findRequiredView(source, R.id.field_setting_header_img_field_boder_1, "field 'iconFieldBoderList'"),
				finder.<View>findRequiredView(source, R.id.field_setting_header_img_field_boder_2, "field 'iconFieldBoderList'"));
		target.iconFieldSelectList = Finder.listOf(
				finder.<View>findRequiredView(source, R.id.field_setting_header_img_field_select_0, "field 'iconFieldSelectList'"),
				finder.<View>findRequiredView(source, R.id.field_setting_header_img_field_select_1, "field 'iconFieldSelectList'"),
				finder.<View>findRequiredView(source, R.id.field_setting_header_img_field_select_2, "field 'iconFieldSelectList'"));
		target.btnFieldDeleteList = Finder.listOf(
				finder.<View>findRequiredView(source, R.id.field_setting_header_btn_field_delete_0, "field 'btnFieldDeleteList'"),
				finder.<View>findRequiredView(source, R.id.field_setting_header_btn_field_delete_1, "field 'btnFieldDeleteList'"),
				finder.<View>findRequiredView(source, R.id.field_setting_header_btn_field_delete_2, "field 'btnFieldDeleteList'"));
		// Name labels that setSkills fills for each slot that has a skill.
		target.tvFieldList = Finder.listOf(
				finder.<TextView>findRequiredView(source, R.id.field_setting_header_tv_field_0, "field 'tvFieldList'"),
				finder.<TextView>findRequiredView(source, R.id.field_setting_header_tv_field_1, "field 'tvFieldList'"),
				finder.<TextView>findRequiredView(source, R.id.field_setting_header_tv_field_2, "field 'tvFieldList'"));
		// Kept apart from imgFieldList: selectSkill shows only the selected slot's entry of this
		// list, while setSkills controls the images.
		target.iconFieldList = Finder.listOf(
				finder.<View>findRequiredView(source, R.id.field_setting_header_icon_field_0, "field 'iconFieldList'"),
				finder.<View>findRequiredView(source, R.id.field_setting_header_icon_field_1, "field 'iconFieldList'"),
				finder.<View>findRequiredView(source, R.id.field_setting_header_icon_field_2, "field 'iconFieldList'"));
	}

	/**
	 * Only the field references are cleared; the click listeners set in bind stay attached to
	 * their views.
	 */
	@Override
	public void unbind(T target) {
		target.layoutField = null;
		target.layoutNoField = null;
		target.tvFieldSummary = null;
		target.imgFieldList = null;
		target.iconFieldBoderList = null;
		target.iconFieldSelectList = null;
		target.btnFieldDeleteList = null;
		target.tvFieldList = null;
		target.iconFieldList = null;
	}
}
