/*
 * Binds AlertDialog's message and button views from its content and attaches a click listener to
 * each button. Each findRequiredView call fails with its description text when the id is missing,
 * and castView converts the view to the field's type. unbind only nulls the three fields and
 * leaves the listeners on the views.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class AlertDialog$$ViewBinder<T extends AlertDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings appear only in that failure message, naming the field and handler
    // the view serves.
    view = finder.findRequiredView(source, R.id.dialog_alert_tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.dialog_alert_tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.dialog_alert_btn_positive, "field 'btnPositive' and method 'onBtnPositiveClick'");
    target.btnPositive = finder.castView(view, R.id.dialog_alert_btn_positive, "field 'btnPositive'");
    view.setOnClickListener(new AlertDialogPositiveListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_alert_btn_negative, "field 'btnNegative' and method 'onBtnNegativeClick'");
    target.btnNegative = finder.castView(view, R.id.dialog_alert_btn_negative, "field 'btnNegative'");
    view.setOnClickListener(new AlertNegativeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvMessage = null;
    target.btnPositive = null;
    target.btnNegative = null;
  }
}
