/*
 * When the field list arrives, builds a focusable, full-width popup whose adapter lists an
 * "everyone" row followed by each field, with this callback as the adapter's select listener. A
 * choice stores the field id (null for everyone) and the button label on the fragment. It then
 * closes the popup, scrolls the list to the top and starts the list's refresh. The popup is kept
 * on the fragment so onClose can dismiss it.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.adapter.MainFeatureWarmerFieldAdapter;

import java.util.ArrayList;
import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * The fields of MainFeatureWarmerFragment's choice: a window over the list offers "everyone" and
 * each field; a choice filters the warmers by it and refreshes them.
 */
class WarmerFieldListCallback extends ErrorHandlingCallback<List<Field>> implements MainFeatureWarmerFieldAdapter.FieldSelectListener {
    final MainFeatureWarmerFragment fragment;
    final Context context;
    /**
     * Backs the adapter's rows, so an adapter index is also an index here; index 0 holds null.
     */
    final List<Field> fields = new ArrayList<>();

    WarmerFieldListCallback(MainFeatureWarmerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void success(List<Field> list, Response response) {
        // Index 0 stands for everyone.
        fields.add(null);
        fields.addAll(list);
        // Inflated against layoutRoot without attaching, so its layout params resolve while the
        // popup owns the view.
        View content = LayoutInflater.from(context).inflate(R.layout.activity_main_feature_warmer_field, fragment.layoutRoot, false);
        new MainFeatureWarmerFieldAdapter(context, content, fields, this);
        fragment.popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Gravity 0 with offsets 0, 0 puts the popup at the top-left of the root's window.
        fragment.popupWindow.showAtLocation(fragment.layoutRoot, 0, 0, 0);
    }

    @Override
    public void onFieldSelected(int index) {
        // Server field k sits at index k + 1, so index 2 picks the second field, and index 0
        // clears the filter with a null id.
        fragment.fieldId = index == 0 ? null : fields.get(index).getId();
        fragment.fieldButton.setText(index == 0 ? context.getString(R.string.all_people) : fields.get(index).getName());
        onClose();
        fragment.listView.setSelection(0);
        fragment.listView.startRefresh();
    }

    @Override
    public void onClose() {
        fragment.popupWindow.dismiss();
    }
}
