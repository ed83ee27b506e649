/*
 * Reacts to a field picked in the selection dialog. It dismisses the dialog and ignores a null
 * field. It shows a warning toast when the field's name is already in the session's skill name
 * list, and otherwise opens AddSkillActivity for that field.
 */
package com.veldatro.warmup.ui.viewholder;

import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.activity.AddSkillActivity;
import com.veldatro.warmup.ui.dialog.FieldSelectDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import app.prefs.LoginSession;

class FieldSelectListener implements FieldSelectDialog.OnFieldSelectListener {

    final MyDetailHeaderViewHolder holder;

    FieldSelectListener(MyDetailHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFieldSelected(FieldSelectDialog fieldSelectDialog, Field field) {
        // Dismissing first closes the dialog even when no field was chosen.
        fieldSelectDialog.dismiss();
        if (field != null) {
            if (LoginSession.getSkillNameList(holder.activity).contains(field.getName()))
                ToastHelper.getInstance(holder.activity).show("该擅长领域已经存在了");
            else
                AddSkillActivity.start(holder.activity, field);
        }
    }
}
