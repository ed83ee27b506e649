package com.veldatro.warmup.ui.viewholder;

import android.content.Context;

import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.dialog.FieldSelectDialog;

import java.util.List;
import java.util.Map;

import net.ProgressCallback;

import retrofit.client.Response;

/**
 * Loads the fields grouped by category for the "all" button of the feature header, then keeps and
 * shows the field select dialog.
 */
class MainFeatureFieldsCallback extends ProgressCallback<Map<String, List<Field>>> {

    final MainFeatureHeaderViewHolder holder;

    MainFeatureFieldsCallback(MainFeatureHeaderViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void deliverSuccess(Map<String, List<Field>> stringListMap, Response response) {
        holder.fieldSelectDialog = new FieldSelectDialog(holder.activity, stringListMap, false,
                new MainFeatureFieldSelectListener(holder));
        holder.fieldSelectDialog.show();
    }

}
