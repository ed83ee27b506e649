package com.veldatro.warmup.ui.viewholder;

import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.activity.WarmerRuleActivity;
import com.veldatro.warmup.ui.dialog.FieldSelectDialog;

/**
 * A field picked in the feature header's field dialog opens its warmer list, as a field shortcut
 * of the header does.
 */
class MainFeatureFieldSelectListener implements FieldSelectDialog.OnFieldSelectListener {

    final MainFeatureHeaderViewHolder holder;

    MainFeatureFieldSelectListener(MainFeatureHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFieldSelected(FieldSelectDialog fieldSelectDialog, Field field) {
        // The dialog is dismissed before the null check, so a null field just closes it.
        fieldSelectDialog.dismiss();
        if (field != null) {
            WarmerRuleActivity.launch(holder.activity, field);
        }
    }
}
