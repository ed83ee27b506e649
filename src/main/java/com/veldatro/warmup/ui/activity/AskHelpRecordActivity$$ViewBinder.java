/*
 * Connects an AskHelpRecordActivity to its layout. bind finds the list view and two marker views
 * by id in source and stores them in the activity's fields, and unbind clears those fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class AskHelpRecordActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.AskHelpRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, if the id is not present in source.
        view = finder.findRequiredView(source, R.id.ask_help_record_list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.ask_help_record_list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ask_help_record_icon_no_data, "field 'iconNoData'");
        target.iconNoData = view;
        view = finder.findRequiredView(source, R.id.ask_help_record_icon_white_line, "field 'iconWhiteLine'");
        target.iconWhiteLine = view;
    }

    @Override public void unbind(T target) {
        target.listView = null;
        target.iconNoData = null;
        target.iconWhiteLine = null;
    }
}
