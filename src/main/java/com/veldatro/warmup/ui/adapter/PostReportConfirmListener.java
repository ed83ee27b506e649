/*
 * Reports the comment held by the menu listener's holder once the confirmation dialog's positive
 * button is pressed. The which argument is not checked.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.DialogInterface;

class PostReportConfirmListener implements DialogInterface.OnClickListener {
  final PostMenuItemListener parentListener;
  PostReportConfirmListener(PostMenuItemListener parentListener) {
    this.parentListener = parentListener;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    parentListener.holder.adapter.reportComment(parentListener.holder.comment);
  }
}
