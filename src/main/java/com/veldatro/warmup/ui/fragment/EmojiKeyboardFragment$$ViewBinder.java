package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class EmojiKeyboardFragment$$ViewBinder<T extends EmojiKeyboardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The pager is required, so a missing id fails binding and names the field.
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.emoji_keyboard_view_pager, "field 'viewPager'"), R.id.emoji_keyboard_view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
    }
}
