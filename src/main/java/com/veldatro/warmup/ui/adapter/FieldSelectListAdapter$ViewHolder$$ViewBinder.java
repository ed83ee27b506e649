/*
 * Connects a category list row's views to its holder: bind assigns the colour strip and the
 * checked text view, then attaches a click listener, built from this binder and the holder, to the
 * row button. unbind clears the two view fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class FieldSelectListAdapter$ViewHolder$$ViewBinder<T extends FieldSelectListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_field_select_list_item_icon_color, "field 'iconColor'");
    // The holder field is typed View, so the found view is stored without a cast.
    target.iconColor = view;
    view = finder.findRequiredView(source, R.id.dialog_field_select_list_item_ctv_category, "field 'ctvCategory'");
    target.ctvCategory = finder.castView(view, R.id.dialog_field_select_list_item_ctv_category, "field 'ctvCategory'");
    // The button is found only to carry the listener; no holder field keeps it.
    view = finder.findRequiredView(source, R.id.dialog_field_select_list_item_btn_category, "method 'onBtnCategoryClick'");
    view.setOnClickListener(new FieldCategoryClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.iconColor = null;
    target.ctvCategory = null;
  }
}
