/*
 * Passes a field picked in the grid on to the dialog's listener, together with the dialog itself.
 * If no listener is set, the pick is dropped.
 */
package com.veldatro.warmup.ui.dialog;

import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.adapter.FieldSelectGridAdapter;

class FieldSelectItemListener implements FieldSelectGridAdapter.OnFieldSelectedListener {

    final FieldSelectDialog dialog;

    FieldSelectItemListener(FieldSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFieldSelected(Field field) {
        if (dialog.listener != null) {
            dialog.listener.onFieldSelected(dialog, field);
        }
    }

}
