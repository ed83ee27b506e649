/*
 * Binds a ViewHolder's icon and name views from its item view, and routes taps on the icon to the
 * holder through an AddKeyboardItemClickListener. Unbind nulls both fields, but the listener stays
 * on the icon view.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class AddKeyboardFragment$ViewHolder$$ViewBinder<T extends AddKeyboardFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single lookup serves both the imgIcon field and the click handler, so the view stored
        // in the field is the one that gets the listener.
        View view = (View) finder.findRequiredView(source, R.id.add_keyboard_item_img_icon, "field 'imgIcon' and method 'onBtnItemClick'");
        target.imgIcon = finder.castView(view, R.id.add_keyboard_item_img_icon, "field 'imgIcon'");
        view.setOnClickListener(new AddKeyboardItemClickListener(this, target));
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.add_keyboard_item_tv_name, "field 'tvName'"), R.id.add_keyboard_item_tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.imgIcon = null;
        target.tvName = null;
    }
}
