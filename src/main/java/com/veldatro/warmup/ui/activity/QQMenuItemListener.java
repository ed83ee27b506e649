/*
 * Unbinds the QQ OAuth account through SettingActivity when a menu dialog item is picked, ignoring
 * which position or name was chosen.
 */
package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.dialog.MenuDialog;

class QQMenuItemListener implements MenuDialog.OnMenuItemClickListener {

    final SettingActivity activity;

    QQMenuItemListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos, String name) {
        activity.unbindOAuth(OAuth.Type.QQ);
    }
}
