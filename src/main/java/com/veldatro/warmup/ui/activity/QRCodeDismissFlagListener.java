/*
 * Dismiss listener that sets QRCodeActivity.hasHandledCode back to false whenever its dialog
 * closes.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class QRCodeDismissFlagListener implements DialogInterface.OnDismissListener {
    final QRCodeActivity activity;

    QRCodeDismissFlagListener(QRCodeActivity qRCodeActivity) {
        this.activity = qRCodeActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.hasHandledCode = false;
    }
}
