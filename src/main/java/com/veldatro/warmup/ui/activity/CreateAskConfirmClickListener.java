/*
 * When the confirmation dialog's button is pressed, submits the question with the activity's
 * currently checked title and the text in its edtText field at that moment.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class CreateAskConfirmClickListener implements DialogInterface.OnClickListener {

    final CreateAskActivity activity;

    CreateAskConfirmClickListener(CreateAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitQuestion(activity.getCheckedTitle(), activity.edtText.getText().toString());
    }
}
