/*
 * Button handler for a platform dialog that opens MyDetailActivity using the context it was
 * created with.
 */
package com.veldatro.warmup.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldatro.warmup.ui.activity.MyDetailActivity;

final class GoToMyDetailClickListener implements DialogInterface.OnClickListener {

  final Context context;

  GoToMyDetailClickListener(Context context) {
    this.context = context;
  }

  /**
   * The which argument is ignored, so every dialog button routed here starts the same activity
   * with an explicit intent.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    context.startActivity(new Intent(context, MyDetailActivity.class));
  }
}
