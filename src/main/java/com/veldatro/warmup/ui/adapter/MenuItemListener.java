package com.veldatro.warmup.ui.adapter;

import com.veldatro.warmup.ui.dialog.MenuDialog;

class MenuItemListener implements MenuDialog.OnMenuItemClickListener {
  final DiaryRecordAdapter.ViewHolder holder;

  MenuItemListener(DiaryRecordAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  /**
   * Every menu item plays the diary's voice; position and text are ignored.
   */
  @Override
  public void onItemClick(int position, String text) {
    holder.adapter.playVoice(holder.diary);
  }
}
