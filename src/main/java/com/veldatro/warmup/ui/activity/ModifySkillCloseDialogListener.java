package com.veldatro.warmup.ui.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that leaves the modify-skill screen without saving.
 */
class ModifySkillCloseDialogListener implements DialogInterface.OnClickListener {
    final ModifySkillActivity activity;

    ModifySkillCloseDialogListener(ModifySkillActivity modifySkillActivity) {
        this.activity = modifySkillActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
