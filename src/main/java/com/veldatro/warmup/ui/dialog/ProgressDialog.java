/*
 * Shows a modal progress layout in a transparent dialog style; tapping outside it does not dismiss
 * it.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.veldatro.warmup.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.Widget_WarmUp_Dialog_Transparent);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
    }

}
