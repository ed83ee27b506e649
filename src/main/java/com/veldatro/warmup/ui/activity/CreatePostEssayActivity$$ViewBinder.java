/*
 * Binds the essay editor's views to the activity. It looks up the title field and the rich content
 * editor by id and assigns them to the target. It then attaches a click listener to each of four
 * views: close, submit, the blank area below the editor, and insert photo. Every lookup goes
 * through findRequiredView, so binding throws as soon as one id is absent from the layout.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class CreatePostEssayActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.CreatePostEssayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each lookup's result is consumed before the next
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.create_post_essay_edt_title, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.create_post_essay_edt_title, "field 'edtTitle'");
    view = finder.findRequiredView(source, R.id.create_post_essay_redt_content, "field 'redtContent'");
    target.redtContent = finder.castView(view, R.id.create_post_essay_redt_content, "field 'redtContent'");
    // The quoted text only names the handler in error messages; the listener itself gets this
    // binder and the target.
    view = finder.findRequiredView(source, R.id.create_post_essay_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new CreatePostEssayCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_post_essay_btn_submit, "method 'onBtnSubmitClick'");
    view.setOnClickListener(new CreatePostEssaySubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_post_essay_edt_blank, "method 'onBtnEdtScrollViewClick'");
    view.setOnClickListener(new CreatePostEssayScrollViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_post_essay_btn_insert_photo, "method 'onBtnToolInsertPhotoClick'");
    view.setOnClickListener(new CreatePostEssayInsertPhotoClickListener(this, target));
  }

  /**
   * Only the two fields are cleared here; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.edtTitle = null;
    target.redtContent = null;
  }
}
