package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MainServiceFragment$$ViewBinder<T extends MainServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The list is required, so a missing id fails binding and names the field.
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.main_service_list_view, "field 'listView'"), R.id.main_service_list_view, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
