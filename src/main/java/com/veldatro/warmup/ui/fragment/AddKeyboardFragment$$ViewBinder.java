/*
 * Binds an AddKeyboardFragment's recyclerView field to the add_keyboard_recycler_view view in the
 * source, and nulls that field again on unbind.
 */
package com.veldatro.warmup.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class AddKeyboardFragment$$ViewBinder<T extends AddKeyboardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // If this id is missing from the source, findRequiredView fails, and the quoted field name
        // appears in its message.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.add_keyboard_recycler_view, "field 'recyclerView'"), R.id.add_keyboard_recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
