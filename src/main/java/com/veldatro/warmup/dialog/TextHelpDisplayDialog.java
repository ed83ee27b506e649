/*
 * Displays a help text with a close button that only dismisses; outside touches are ignored.
 */
package com.veldatro.warmup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.R;

public class TextHelpDisplayDialog extends Dialog {

	private TextView tvContent;

	private TextView btnClose;

	public TextHelpDisplayDialog(Context context, String content) {
		super(context, R.style.Widget_WarmUp_Dialog);
		setContentView(R.layout.old_dialog_text_help_display);

		tvContent = (TextView) findViewById(R.id.dialog_text_help_display_tv_content);
		// String.valueOf turns null content into the text "null". Each line break is doubled, so
		// "a\nb" shows as "a", a blank line, then "b".
		tvContent.setText(String.valueOf(content).replace("\n", "\n\n"));

		btnClose = (TextView) findViewById(R.id.dialog_text_help_display_btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		setCanceledOnTouchOutside(false);
	}

}
