/*
 * Reports the owner's post through the owner's view holder when the dialog button is pressed; the
 * which argument is ignored, so every button given this listener reports.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.DialogInterface;

class ReportDialogClickListener implements DialogInterface.OnClickListener {

    final PostHeaderViewHolder.ReportListener owner;

    ReportDialogClickListener(PostHeaderViewHolder.ReportListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.viewHolder.reportPost(owner.post);
    }

}
