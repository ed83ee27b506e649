/*
 * Unbinds the Weibo OAuth account through SettingActivity when a menu dialog item is picked,
 * ignoring which position or name was chosen.
 */
package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.dialog.MenuDialog;

class WeiboMenuItemListener implements MenuDialog.OnMenuItemClickListener {

    final SettingActivity activity;

    WeiboMenuItemListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos, String name) {
        activity.unbindOAuth(OAuth.Type.WEIBO);
    }
}
