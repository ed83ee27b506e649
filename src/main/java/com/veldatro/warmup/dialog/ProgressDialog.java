/*
 * Shows a progress layout in a transparent style; outside touches do nothing, though back can
 * still cancel it.
 */
package com.veldatro.warmup.dialog;

import android.app.Dialog;
import android.content.Context;

import com.veldatro.warmup.R;

public class ProgressDialog extends Dialog {

	public ProgressDialog(Context context) {
		super(context, R.style.Widget_WarmUp_Dialog_Transparent);
		setContentView(R.layout.old_dialog_progress);
		setCanceledOnTouchOutside(false);
	}

}
