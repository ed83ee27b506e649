/*
 * Binds FieldSelectDialog's see-all button, list view and grid view, and attaches listeners to the
 * see-all and close buttons. Each view must be present in the dialog's content, or
 * findRequiredView fails with the field or method named in its description. castView gives the
 * list and grid their field types, and unbind clears the three fields while the listeners stay in
 * place.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class FieldSelectDialog$$ViewBinder<T extends FieldSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_field_select_btn_see_all, "field 'btnSeeAll' and method 'onBtnSeeAllClick'");
    // btnSeeAll is declared as a plain View, so the found view is stored without a cast.
    target.btnSeeAll = view;
    view.setOnClickListener(new FieldSelectSeeAllClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_field_select_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.dialog_field_select_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.dialog_field_select_grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.dialog_field_select_grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.dialog_field_select_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new FieldSelectCloseClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.btnSeeAll = null;
    target.listView = null;
    target.gridView = null;
  }
}
