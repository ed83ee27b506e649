/*
 * Handles the long-press menu on a session text message. Option 0 copies the text to the clipboard
 * and confirms with a toast. Option 1 passes the text to the adapter's askQiu. Other options are
 * ignored.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.ui.dialog.ContextMenuPopup;
import com.veldatro.warmup.ui.widget.ToastHelper;

class SessionTextMenuListener implements ContextMenuPopup.ContextMenuItemCallback {
  final SessionContentAdapter adapter;
  final IMMessage message;
  SessionTextMenuListener(SessionContentAdapter adapter, IMMessage message) {
    this.adapter = adapter;
    this.message = message;
  }
  @Override
  public void onItemSelected(int option, String value) {
    if (option == 0) {
      // copy the message to clipboard
      ClipboardManager clipboard = (ClipboardManager)
              adapter.activity.getSystemService("clipboard");
      // The "clipboard" literal above is the value of Context.CLIPBOARD_SERVICE, so the
      // ClipboardManager cast holds; the text is stored with a null label.
      ClipData clip = ClipData.newPlainText(null, message.getText());
      clipboard.setPrimaryClip(clip);
      ToastHelper.getInstance(adapter.activity).show("已经复制文本到剪贴板");
    } else if (option == 1) {
      adapter.askQiu(message.getText());
    }
  }
}
