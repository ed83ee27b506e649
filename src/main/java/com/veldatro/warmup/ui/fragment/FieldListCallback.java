/*
 * Success callback for the field list request that hands the fields to the fragment's
 * headerHolder. Only success is overridden, so failures are left to ErrorHandlingCallback.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.field.Field;

import net.ErrorHandlingCallback;

import java.util.List;

import retrofit.client.Response;

/**
 * Field list of the feature tab; fills the header's field shortcuts.
 */
class FieldListCallback extends ErrorHandlingCallback<List<Field>> {

    final MainFeatureFragment fragment;

    FieldListCallback(MainFeatureFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void success(List<Field> fields, Response response) {
        // headerHolder is read when the response arrives, not when the callback is built.
        fragment.headerHolder.showFields(fields);
    }
}
