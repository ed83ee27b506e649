/*
 * Debounced click handler for the text help display dialog that calls
 * TextHelpDisplayDialog.onBtnCloseClick for each click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextHelpCloseClickListener extends DebouncingOnClickListener {
  final TextHelpDisplayDialog$$ViewBinder binder;
  final TextHelpDisplayDialog dialog;

  TextHelpCloseClickListener(TextHelpDisplayDialog$$ViewBinder binder, TextHelpDisplayDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // How closing works is decided by the dialog.
    dialog.onBtnCloseClick();
  }
}
