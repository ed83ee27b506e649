package com.veldatro.warmup.ui.adapter;

import com.veldatro.warmup.ui.dialog.MenuDialog;

class DiaryDeleteMenuListener implements MenuDialog.OnMenuItemClickListener {
  final DiaryRecordAdapter.ViewHolder holder;

  DiaryDeleteMenuListener(DiaryRecordAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  /**
   * Every menu item deletes the diary; position and text are ignored.
   */
  @Override
  public void onItemClick(int position, String text) {
    holder.adapter.deleteDiary(holder.diary);
  }
}
