/*
 * Shows one message and a single close button. A click calls the close listener, if one is set,
 * with BUTTON_CLOSE and then dismisses. Text and listener can be set together or separately at any
 * time after construction.
 */
package com.veldatro.warmup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.R;

public class SimpleMessageDialog extends Dialog {

	/**
	 * Passed as the which argument to the close listener.
	 */
	public static final int BUTTON_CLOSE = 0;

	private OnClickListener closeListener;

	private TextView tvMessage;

	private TextView btnClose;

	public SimpleMessageDialog(Context context) {
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.dialog_simple_message);

		tvMessage = (TextView) findViewById(R.id.dialog_simple_message_tv_message);
		tvMessage.setText("");

		btnClose = (TextView) findViewById(R.id.dialog_simple_message_btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (closeListener != null) {
					closeListener.onClick(SimpleMessageDialog.this, BUTTON_CLOSE);
				}
				dismiss();
			}
		});

		setCanceledOnTouchOutside(false);
		// With cancel disabled, back presses and outside touches are ignored, so the close button
		// is the user's only way to dismiss the dialog.
		setCancelable(false);
	}

	public void setMessage(int messageId) {
		tvMessage.setText(messageId);
	}

	public void setMessage(CharSequence message) {
		tvMessage.setText(message);
	}

	public void setCloseButton(int textId, OnClickListener listener) {
		btnClose.setText(textId);
		closeListener = listener;
	}

	public void setCloseButton(CharSequence text, OnClickListener listener) {
		btnClose.setText(text);
		closeListener = listener;
	}

	/**
	 * Replaces only the listener; the button keeps the text set earlier.
	 */
	public void setCloseButtonListener(OnClickListener listener) {
		closeListener = listener;
	}

	public void setCloseButtonText(int textId) {
		btnClose.setText(textId);
	}

	public void setCloseButtonText(CharSequence text) {
		btnClose.setText(text);
	}

}
