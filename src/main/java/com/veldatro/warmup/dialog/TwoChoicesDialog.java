/*
 * Shows a message with positive and negative buttons. Each click calls that button's listener, if
 * set, with DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, then dismisses. Texts and
 * listeners are stored separately, so setters can change either one alone. Outside touches are
 * ignored, but back still cancels, and a cancel calls neither listener.
 */
package com.veldatro.warmup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.R;

public class TwoChoicesDialog extends Dialog {

	/**
	 * Either listener may stay null; a click on that button then only dismisses.
	 */
	private OnClickListener positiveListener;
	private OnClickListener negativeListener;

	private TextView tvMessage;

	private TextView btnPositive;
	private TextView btnNegative;

	public TwoChoicesDialog(Context context) {
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.dialog_two_choices);

		tvMessage = (TextView) findViewById(R.id.dialog_two_choices_tv_message);
		// Cleared so the layout's text does not show until setMessage is called.
		tvMessage.setText("");

		btnPositive = (TextView) findViewById(R.id.dialog_two_choices_btn_positive);
		btnNegative = (TextView) findViewById(R.id.dialog_two_choices_btn_negative);

		btnPositive.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so it receives the dialog while it is still
				// showing.
				if (positiveListener != null) {
					positiveListener.onClick(TwoChoicesDialog.this, DialogInterface.BUTTON_POSITIVE);
				}
				dismiss();
			}
		});

		btnNegative.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// As with the positive button, the listener is called before the dialog closes.
				if (negativeListener != null) {
					negativeListener.onClick(TwoChoicesDialog.this, DialogInterface.BUTTON_NEGATIVE);
				}
				dismiss();
			}
		});

		setCanceledOnTouchOutside(false);
	}

	public void setMessage(int messageId) {
		tvMessage.setText(messageId);
	}

	public void setMessage(CharSequence message) {
		tvMessage.setText(message);
	}

	public void setPositiveButton(int textId, OnClickListener listener) {
		btnPositive.setText(textId);
		positiveListener = listener;
	}

	public void setPositiveButton(CharSequence text, OnClickListener listener) {
		btnPositive.setText(text);
		positiveListener = listener;
	}

	public void setPositiveButtonListener(OnClickListener listener) {
		positiveListener = listener;
	}

	public void setPositiveButtonText(int textId) {
		btnPositive.setText(textId);
	}

	public void setPositiveButtonText(CharSequence text) {
		btnPositive.setText(text);
	}

	public void setNegativeButton(int textId, OnClickListener listener) {
		btnNegative.setText(textId);
		negativeListener = listener;
	}

	public void setNegativeButton(CharSequence text, OnClickListener listener) {
		btnNegative.setText(text);
		negativeListener = listener;
	}

	public void setNegativeButtonListener(OnClickListener listener) {
		negativeListener = listener;
	}

	public void setNegativeButtonText(int textId) {
		btnNegative.setText(textId);
	}

	public void setNegativeButtonText(CharSequence text) {
		btnNegative.setText(text);
	}

}
