package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class ReportDialogClickListener implements DialogInterface.OnClickListener {
    final SessionReportActivity activity;

    ReportDialogClickListener(SessionReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Any dialog button, whatever index arrives, just submits the report.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.submitReport();
    }
}
