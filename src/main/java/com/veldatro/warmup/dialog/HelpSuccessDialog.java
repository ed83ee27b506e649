/*
 * Shows a fixed help-success message whose OK button sends the activity back to its main page. The
 * base dialog then dismisses itself, and since it is not cancelable, OK is the only way out.
 */
package com.veldatro.warmup.dialog;

import android.content.DialogInterface;

import com.veldatro.warmup.R;
import com.veldatro.warmup.activity.BaseActivity;

public class HelpSuccessDialog extends SimpleMessageDialog {

	public HelpSuccessDialog(final BaseActivity context) {
		super(context);
		setMessage(R.string.help_success_tip);
		setCloseButton(R.string.ok, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				context.backToMainPage();
			}
		});
	}

}
