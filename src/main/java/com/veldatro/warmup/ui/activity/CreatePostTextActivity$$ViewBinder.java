/*
 * Binds the text-post screen's views to the activity. It assigns the content field, the forum
 * event panel and the flow layout inside that panel. It then attaches listeners to the close
 * button, the submit button and the button that closes the event panel. Each lookup uses
 * findRequiredView, so a layout without one of these ids fails at bind time. unbind clears the
 * three field references and leaves the listeners on their views.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class CreatePostTextActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.CreatePostTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_post_text_edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.create_post_text_edt_content, "field 'edtContent'");
    // The panel and its inner flow layout are bound separately: onCreate hides or shows the panel
    // and adds tags to the inner layout.
    view = finder.findRequiredView(source, R.id.create_post_text_layout_forum_event, "field 'layoutForumEvent'");
    target.layoutForumEvent = finder.castView(view, R.id.create_post_text_layout_forum_event, "field 'layoutForumEvent'");
    view = finder.findRequiredView(source, R.id.create_post_text_layout_forum_event_content, "field 'layoutForumEventContent'");
    target.layoutForumEventContent = finder.castView(view, R.id.create_post_text_layout_forum_event_content, "field 'layoutForumEventContent'");
    view = finder.findRequiredView(source, R.id.create_post_text_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new CreatePostTextCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_post_text_btn_submit, "method 'onBtnSubmitClick'");
    view.setOnClickListener(new CreatePostTextSubmitClickListener(this, target));
    // This listener targets the handler that only hides the event panel.
    view = finder.findRequiredView(source, R.id.create_post_text_btn_close_layout_forum_event, "method 'onBtnCloseLayoutForumEventClick'");
    view.setOnClickListener(new CreatePostTextCloseEventLayoutClickListener(this, target));
  }

  /**
   * Clearing these fields drops the activity's references to views from its layout.
   */
  @Override
  public void unbind(T target) {
    target.edtContent = null;
    target.layoutForumEvent = null;
    target.layoutForumEventContent = null;
  }
}
