/*
 * Acts on the option picked in a comment's menu. Option 0 makes the comment author the reply
 * target, 1 thanks the comment, and 2 asks for confirmation before reporting it. Any other option
 * does nothing.
 */
package com.veldatro.warmup.ui.adapter;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.MenuDialog;

class PostMenuItemListener implements MenuDialog.OnMenuItemClickListener {
  final PostAdapter.ViewHolder holder;
  PostMenuItemListener(PostAdapter.ViewHolder holder) {
    this.holder = holder;
  }
  @Override
  public void onItemClick(int option, String value) {
    final String mention;
    switch (option) {
      case 0:
      mention = holder.comment.getAuthor().getId();
      // For example, an author nicknamed Ann yields the prefix "回复 Ann：" alongside Ann's id as the
      // mention.
      final String text = "回复 " + holder.comment.getAuthor().getNickname() + "：";
      holder.adapter.activity.setReplyTarget(mention, text);
        break;
      case 1:
      holder.adapter.thankComment(holder.comment);
        break;
      case 2:
      final AlertDialog alertDialog = new AlertDialog(holder.adapter.activity);
      alertDialog.setMessage(R.string.report_forum_content_tip);
      // The report is sent by PostReportConfirmListener only when the positive button is pressed;
      // dismissing the dialog sends nothing.
      alertDialog.setPositiveButton(R.string.confirm_to_report, new PostReportConfirmListener(this));
      alertDialog.show();
        break;
    }
  }
}
