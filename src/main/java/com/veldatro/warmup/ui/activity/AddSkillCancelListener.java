/*
 * Dialog click listener that finishes AddSkillActivity. The pressed button is ignored, so any
 * button it is attached to closes the screen.
 */
package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

class AddSkillCancelListener implements DialogInterface.OnClickListener {
    final AddSkillActivity activity;

    AddSkillCancelListener(AddSkillActivity addSkillActivity) {
        this.activity = addSkillActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
