/*
 * Binds CreatePostTextFragment's edtContent to its view by id and clears it again on unbind.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class CreatePostTextFragment$$ViewBinder<T extends CreatePostTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires the id to be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.create_post_text_edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.create_post_text_edt_content, "field 'edtContent'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the fragment release the view it bound.
    target.edtContent = null;
  }
}
