/*
 * On a successful request, builds a field selection dialog from the returned map of field lists.
 * It stores the dialog in the detail header holder's skillDialog, with the holder's
 * skillDialogCallback as its listener, and shows it. Errors fall to ProgressCallback, since no
 * error method is overridden here.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.Context;

import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.dialog.FieldSelectDialog;

import java.util.List;
import java.util.Map;

import net.ProgressCallback;

import retrofit.client.Response;

class FieldListCallback extends ProgressCallback<Map<String, List<Field>>> {

    final MyDetailHeaderViewHolder holder;

    FieldListCallback(MyDetailHeaderViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void deliverSuccess(Map<String, List<Field>> stringListMap, Response response) {
        holder.skillDialog = new FieldSelectDialog(holder.activity, stringListMap, false,
                holder.skillDialogCallback);
        holder.skillDialog.show();
    }

}
