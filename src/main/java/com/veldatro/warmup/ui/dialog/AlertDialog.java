/*
 * Two-button alert with a message line. The constructor inflates dialog_alert and binds its views,
 * the setters change texts and store DialogInterface click listeners, and each button click calls
 * its listener, if any, before dismissing. The setters can be called any time after construction,
 * because the views are bound before the constructor returns.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;

public class AlertDialog extends Dialog {

    @Bind(R.id.dialog_alert_tv_message)
    protected TextView tvMessage;

    @Bind(R.id.dialog_alert_btn_positive)
    protected TextView btnPositive;

    @Bind(R.id.dialog_alert_btn_negative)
    protected TextView btnNegative;

    /**
     * Either listener may be null; the matching button then only dismisses the dialog.
     */
    private OnClickListener positiveListener;

    private OnClickListener negativeListener;

    public AlertDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_alert);
        // Binding must follow setContentView so the views exist, and every setter below
        // dereferences these fields.
        ButterKnife.bind(this);
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.dialog_alert_btn_positive)
    protected void onBtnPositiveClick() {
        if (positiveListener != null) {
            // The listener runs before dismiss, so it gets the dialog while it is still showing,
            // with DialogInterface.BUTTON_POSITIVE as the which argument.
            positiveListener.onClick(this, BUTTON_POSITIVE);
        }
        dismiss();
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.dialog_alert_btn_negative)
    protected void onBtnNegativeClick() {
        if (negativeListener != null) {
            negativeListener.onClick(this, BUTTON_NEGATIVE);
        }
        dismiss();
    }

    public void setMessage(int resId) {
        tvMessage.setText(resId);
    }

    public void setMessage(CharSequence text) {
        tvMessage.setText(text);
    }

    /**
     * Sets text and listener together; setPositiveText and setPositiveListener each change only
     * one of them, and passing null here removes an earlier listener.
     */
    public void setPositiveButton(int resId, OnClickListener listener) {
        btnPositive.setText(resId);
        positiveListener = listener;
    }

    public void setPositiveButton(CharSequence text, OnClickListener listener) {
        btnPositive.setText(text);
        positiveListener = listener;
    }

    public void setPositiveText(int resId) {
        btnPositive.setText(resId);
    }

    public void setPositiveText(CharSequence text) {
        btnPositive.setText(text);
    }

    public void setPositiveListener(OnClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeButton(int resId, OnClickListener listener) {
        btnNegative.setText(resId);
        negativeListener = listener;
    }

    public void setNegativeButton(CharSequence text, OnClickListener listener) {
        btnNegative.setText(text);
        negativeListener = listener;
    }

    public void setNegativeText(int resId) {
        btnNegative.setText(resId);
    }

    public void setNegativeText(CharSequence text) {
        btnNegative.setText(text);
    }

    public void setNegativeListener(OnClickListener listener) {
        negativeListener = listener;
    }

}
