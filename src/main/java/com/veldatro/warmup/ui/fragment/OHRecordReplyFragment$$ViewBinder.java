/*
 * Binds the reply record fragment's list and no-data icon, and nulls both on unbind so the
 * fragment holds no views after its layout goes.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class OHRecordReplyFragment$$ViewBinder<T extends OHRecordReplyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Both views are required, so a missing id fails binding and names the field.
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.oh_record_reply_list_view, "field 'listView'"), R.id.oh_record_reply_list_view, "field 'listView'");
        // The icon is only shown or hidden, so it stays a plain View with no narrower cast.
        target.iconNoData = (View) finder.findRequiredView(source, R.id.oh_record_reply_icon_no_data, "field 'iconNoData'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.iconNoData = null;
    }
}
