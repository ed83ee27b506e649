/*
 * Connects PostActivity's annotated view fields and click handlers to the views found in the
 * source. Each view is looked up by id with findRequiredView, which reports the quoted field or
 * method description if the id is absent. castView then converts the view to the field's type. The
 * share and send buttons also receive click listeners that hold this binder and the target, and
 * unbind nulls the four view fields again.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

public class PostActivity$$ViewBinder<T extends PostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.post_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.post_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.post_edt_reply, "field 'edtReply'");
    target.edtReply = finder.castView(view, R.id.post_edt_reply, "field 'edtReply'");
    view = finder.findRequiredView(source, R.id.post_btn_share, "field 'btnShare' and method 'onBtnShareClick'");
    // btnShare is declared as a plain View, so it is stored without castView.
    target.btnShare = view;
    view.setOnClickListener(new PostShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.post_btn_send, "field 'btnSend' and method 'onBtnSendClick'");
    target.btnSend = finder.castView(view, R.id.post_btn_send, "field 'btnSend'");
    view.setOnClickListener(new PostSendClickListener(this, target));
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.edtReply = null;
    target.btnShare = null;
    target.btnSend = null;
  }
}
