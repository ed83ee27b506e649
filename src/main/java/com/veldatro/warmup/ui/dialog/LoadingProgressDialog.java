/*
 * A dialog with a transparent style that shows the progress layout and cannot be dismissed by
 * touching outside it.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.veldatro.warmup.R;

public class LoadingProgressDialog extends Dialog {

  public LoadingProgressDialog(Context context) {
    super(context, R.style.AppDialog_Transparent);
    setContentView(R.layout.dialog_progress);
    // Only outside touches are turned off; cancelability itself is left unchanged.
    setCanceledOnTouchOutside(false);
  }

}
