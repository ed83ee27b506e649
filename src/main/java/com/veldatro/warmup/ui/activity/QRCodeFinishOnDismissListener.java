/*
 * Dismiss listener that finishes QRCodeActivity once its dialog closes, however the dialog was
 * dismissed.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class QRCodeFinishOnDismissListener implements DialogInterface.OnDismissListener {
    final QRCodeActivity activity;

    QRCodeFinishOnDismissListener(QRCodeActivity qRCodeActivity) {
        this.activity = qRCodeActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
