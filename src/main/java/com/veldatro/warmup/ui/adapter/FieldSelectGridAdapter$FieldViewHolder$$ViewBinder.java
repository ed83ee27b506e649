/*
 * Wires a field grid cell to its holder. bind looks up four required views by id, casts each to
 * the type of the holder field it fills and assigns it, then attaches a click listener to the
 * cell's button. unbind clears the four view fields but leaves the listener on the button.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class FieldSelectGridAdapter$FieldViewHolder$$ViewBinder<T extends FieldSelectGridAdapter.FieldViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_field_select_grid_item_field_img_field, "field 'imgField'");
    target.imgField = finder.castView(view, R.id.dialog_field_select_grid_item_field_img_field, "field 'imgField'");
    // A missing view or one of the wrong type stops binding with an error that names the quoted
    // field, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.dialog_field_select_grid_item_field_img_field_boder, "field 'imgFieldBorder'");
    target.imgFieldBorder = finder.castView(view, R.id.dialog_field_select_grid_item_field_img_field_boder, "field 'imgFieldBorder'");
    view = finder.findRequiredView(source, R.id.dialog_field_select_grid_item_field_img_field_select, "field 'imgFieldSelect'");
    target.imgFieldSelect = finder.castView(view, R.id.dialog_field_select_grid_item_field_img_field_select, "field 'imgFieldSelect'");
    view = finder.findRequiredView(source, R.id.dialog_field_select_grid_item_field_tv_field, "field 'tvField'");
    target.tvField = finder.castView(view, R.id.dialog_field_select_grid_item_field_tv_field, "field 'tvField'");
    // The button is only looked up so a listener can be attached, so no holder field receives it;
    // the description names onBtnFieldClick.
    view = finder.findRequiredView(source, R.id.dialog_field_select_grid_item_field_btn_field, "method 'onBtnFieldClick'");
    // The listener is built from this binder and the target holder, so a click is tied to the
    // holder that this call bound.
    view.setOnClickListener(new FieldGridItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imgField = null;
    target.imgFieldBorder = null;
    target.imgFieldSelect = null;
    target.tvField = null;
  }
}
