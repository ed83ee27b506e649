/*
 * Copies the message's text to the system clipboard as plain text, then confirms with a toast.
 * This happens whichever context-menu item is chosen, since option and value are not checked.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;
import com.veldatro.warmup.ui.dialog.ContextMenuPopup;
import com.veldatro.warmup.ui.widget.ToastHelper;

class QiuMessageMenuListener implements ContextMenuPopup.ContextMenuItemCallback {
  final SessionQiuAdapter adapter;
  final QiuIMMessage message;
  QiuMessageMenuListener(SessionQiuAdapter adapter, QiuIMMessage message) {
    this.adapter = adapter;
    this.message = message;
  }
  @Override
  public void onItemSelected(int option, String value) {
    // copy the message to clipboard
    ClipboardManager clipboard = (ClipboardManager)
            adapter.activity.getSystemService("clipboard");
    // The "clipboard" literal above is the value of Context.CLIPBOARD_SERVICE, which is why the
    // ClipboardManager cast holds; the clip label here is null.
    ClipData clip = ClipData.newPlainText(null, message.getText());
    clipboard.setPrimaryClip(clip);
    ToastHelper.getInstance(adapter.activity).show("已经复制文本到剪贴板");
  }
}
