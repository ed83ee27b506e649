/*
 * After a password change, returns to MainActivity. CLEAR_TOP removes the activities above an
 * existing MainActivity, SINGLE_TOP reuses that instance instead of creating another, and the
 * back-to-entry extra is set to true.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ReLoginClickListener implements DialogInterface.OnClickListener {


    final ChangePwdCallback callback;

    ReLoginClickListener(ChangePwdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 跳转至主界面
        Intent intent = new Intent(callback.activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MainActivity.EXTRA_BACK_TO_ENTRY, true);
        callback.activity.startActivity(intent);
    }
}
