/*
 * Connects a category grid cell's views to its holder: bind finds the one required text view by id
 * and stores it on the holder, and unbind clears that field again.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class FieldSelectGridAdapter$CategoryViewHolder$$ViewBinder<T extends FieldSelectGridAdapter.CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the holder field and appears in the error raised when no view
    // has this id.
    view = finder.findRequiredView(source, R.id.dialog_field_select_grid_item_category_tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.dialog_field_select_grid_item_category_tv_category, "field 'tvCategory'");
  }

  @Override public void unbind(T target) {
    target.tvCategory = null;
  }
}
