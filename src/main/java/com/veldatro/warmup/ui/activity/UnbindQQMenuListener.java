/*
 * Passes a tap in the account settings menu on to AccountSettingActivity, which is asked to remove
 * the QQ OAuth binding.
 */
package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.dialog.MenuDialog;

/**
 * The one item of AccountSettingActivity's menu that confirms unbinding QQ.
 */
class UnbindQQMenuListener implements MenuDialog.OnMenuItemClickListener {

    final AccountSettingActivity activity;

    UnbindQQMenuListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String text) {
        // Only position 0 unbinds; a tap at any other position leaves the binding as it is.
        if (position == 0) {
            activity.unbindOAuth(OAuth.Type.QQ);
        }
    }
}
