/*
 * Connects SessionQiuActivity's list, input box, offline icon and send button to the layout, and
 * wires the send and setting buttons to listeners built from this binder and target. unbind clears
 * the four fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionQiuActivity$$ViewBinder<T extends SessionQiuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.session_qiu_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.session_qiu_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.session_qiu_edt_text, "field 'edtText'");
    target.edtText = finder.castView(view, R.id.session_qiu_edt_text, "field 'edtText'");
    view = finder.findRequiredView(source, R.id.session_qiu_icon_connect_offline, "field 'iconConnectOffline'");
    // The offline icon field is a plain View, so the found view is stored without a cast.
    target.iconConnectOffline = view;
    // The send button is both kept as a field and given a click listener, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.session_qiu_btn_send, "field 'btnSend' and method 'onBtnSendClick'");
    target.btnSend = finder.castView(view, R.id.session_qiu_btn_send, "field 'btnSend'");
    view.setOnClickListener(
      new SessionQiuSendClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.session_qiu_btn_setting, "method 'onBtnSettingClick'");
    view.setOnClickListener(
      new SessionQiuSettingClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.edtText = null;
    target.iconConnectOffline = null;
    target.btnSend = null;
  }
}
