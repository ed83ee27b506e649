/*
 * Looks up the message text view and close button of a MessageDialog in the given source, casts
 * them into the dialog's fields and puts a click listener on the close button; unbind only nulls
 * the two fields.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MessageDialog$$ViewBinder<T extends MessageDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_message_tv_message, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.dialog_message_tv_message, "field 'tvMessage'");
        // One lookup serves both the field and the click listener, so the description names both.
        view = finder.findRequiredView(source, R.id.dialog_message_btn_close, "field 'btnClose' and method 'onBtnCloseClick'");
        target.btnClose = finder.castView(view, R.id.dialog_message_btn_close, "field 'btnClose'");
        view.setOnClickListener(new MessageCloseClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.tvMessage = null;
        target.btnClose = null;
    }
}
