package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.ui.dialog.FieldSettingSummaryInputDialog;

/**
 * A field's summary saved from FieldSettingActivity's dialog: the skills are loaded again.
 */
class SkillSummaryInputListener implements FieldSettingSummaryInputDialog.SummaryListener {
    final FieldSettingActivity activity;

    SkillSummaryInputListener(FieldSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmitted() {
        activity.loadSkills();
    }
}
