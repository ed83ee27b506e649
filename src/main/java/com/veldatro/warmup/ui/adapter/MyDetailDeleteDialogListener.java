/*
 * Runs when the delete confirmation dialog's button is pressed. It asks the row's adapter to
 * delete the skill held by the ViewHolder, reading the skill's id at click time.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.DialogInterface;

class MyDetailDeleteDialogListener implements DialogInterface.OnClickListener {
    final MyDetailAdapter.ViewHolder holder;

    MyDetailDeleteDialogListener(MyDetailAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.holder.adapter.deleteSkill(this.holder.skill.getId());
    }
}
