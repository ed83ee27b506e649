/*
 * Finds the related-content block, its tip text and its view-all button inside the given source,
 * stores them on the target, and sets them back to null on unbind.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class PostHeaderViewHolder$$ViewBinder<T extends PostHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks this id, and castView then checks that the
        // found view matches the field's declared type.
        view = finder.findRequiredView(source, R.id.post_item_relative_layout_relative, "field 'layoutRelative'");
        target.layoutRelative = finder.castView(view, R.id.post_item_relative_layout_relative, "field 'layoutRelative'");
        view = finder.findRequiredView(source, R.id.post_item_relative_tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.post_item_relative_tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.post_item_relative_btn_all, "field 'btnAll'");
        // btnAll is declared as a plain View, so it is stored without a cast.
        target.btnAll = view;
    }

    @Override public void unbind(T target) {
        target.layoutRelative = null;
        target.tvTip = null;
        target.btnAll = null;
    }
}
