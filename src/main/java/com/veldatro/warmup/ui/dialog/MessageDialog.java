/*
 * Shows a message with a single close button in the app's dialog style; the constructor inflates
 * the layout and binds its views, the setters then change the message, button text and close
 * listener, and a close click runs the listener, if any, and then dismisses.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;

public class MessageDialog extends Dialog {

    /**
     * Passed as the which argument to the close listener.
     */
    public static final int CLOSE_BUTTON_RESULT = 0;

    @Bind(R.id.dialog_message_tv_message)
    protected TextView tvMessage;

    @Bind(R.id.dialog_message_btn_close)
    protected TextView btnClose;

    private DialogInterface.OnClickListener closeListener;

    public MessageDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_message);
        // Binding must follow setContentView, because the views are looked up in that content;
        // every setter below needs these fields.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.dialog_message_btn_close)
    protected void onBtnCloseClick() {
        // With no listener set, a close click only dismisses.
        if (closeListener != null) {
            closeListener.onClick(this, CLOSE_BUTTON_RESULT);
        }
        dismiss();
    }

    public void setMessage(int message) {
        tvMessage.setText(message);
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    /**
     * The int overloads take a string resource id; this pair replaces both the text and the
     * listener, while the methods below change only one of them.
     */
    public void setCloseButton(int text, DialogInterface.OnClickListener listener) {
        btnClose.setText(text);
        this.closeListener = listener;
    }

    public void setCloseButton(CharSequence text, DialogInterface.OnClickListener listener) {
        btnClose.setText(text);
        this.closeListener = listener;
    }

    public void setCloseButtonText(int text) {
        btnClose.setText(text);
    }

    public void setCloseButtonText(CharSequence text) {
        btnClose.setText(text);
    }

    public void setCloseListener(DialogInterface.OnClickListener listener) {
        this.closeListener = listener;
    }
}
