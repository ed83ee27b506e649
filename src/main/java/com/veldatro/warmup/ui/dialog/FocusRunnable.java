/*
 * Runnable that focuses the summary field of FieldSettingSummaryInputDialog and asks the input
 * method to show the keyboard for it.
 */
package com.veldatro.warmup.ui.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Puts the cursor in the summary field of FieldSettingSummaryInputDialog and opens the keyboard.
 */
class FocusRunnable implements Runnable {
    final FieldSettingSummaryInputDialog dialog;
    final Context context;

    FocusRunnable(FieldSettingSummaryInputDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void run() {
        // Focus is requested first because showSoftInput acts on the focused editor; SHOW_IMPLICIT
        // marks the request as not coming directly from the user.
        dialog.edtSummary.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(dialog.edtSummary, InputMethodManager.SHOW_IMPLICIT);
    }
}
