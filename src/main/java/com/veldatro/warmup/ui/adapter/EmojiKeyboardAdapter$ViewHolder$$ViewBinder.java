/*
 * Connects one emoji keyboard page to an EmojiKeyboardAdapter.ViewHolder. Each of the twenty
 * numbered buttons and the backspace button gets a click listener, and then the same twenty
 * buttons are gathered into the holder's btnList. Because every lookup resolves the view with its
 * id from the same source, the listeners and the list refer to the same views. unbind drops only
 * the list.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

/**
 * Each button gets its own listener instance. Each listener class is numbered after the button
 * id it is bound to.
 */
public class EmojiKeyboardAdapter$ViewHolder$$ViewBinder<T extends EmojiKeyboardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails with its quoted description if the id is missing from the page
     * layout, so the layout must contain all twenty-one buttons.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each numbered id is looked up twice, once here to attach its listener and again below to
        // fill btnList.
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_1, "method 'onBtnClick'");
        // Each numbered listener receives this binder, the holder and the finder; the description
        // names onBtnClick, the holder method that takes the clicked TextView.
        view.setOnClickListener(new EmojiKeyBtn1ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_2, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn2ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_3, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn3ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_4, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn4ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_5, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn5ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_6, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn6ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_7, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn7ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_8, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn8ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_9, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn9ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_10, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn10ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_11, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn11ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_12, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn12ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_13, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn13ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_14, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn14ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_15, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn15ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_16, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn16ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_17, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn17ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_18, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn18ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_19, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn19ClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_20, "method 'onBtnClick'");
        view.setOnClickListener(new EmojiKeyBtn20ClickListener(this, target, finder));
        // The backspace listener is built without the finder, matching onBtnBackspaceClick, which
        // takes no view argument; backspace is also left out of btnList.
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_backspace, "method 'onBtnBackspaceClick'");
        view.setOnClickListener(new EmojiBackspaceClickListener(this, target));

        // List order runs from btn_1 to btn_20, so index i holds button i+1. ViewHolder relies on
        // this to give index i the emoji at position i of its page's array; for example, btn_3
        // sits at index 2 and gets entry 2.
        target.btnList = ButterKnife.Finder.listOf(
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_1, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_2, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_3, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_4, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_5, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_6, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_7, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_8, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_9, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_10, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_11, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_12, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_13, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_14, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_15, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_16, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_17, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_18, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_19, "field 'btnList'"), 
            finder.<TextView>findRequiredView(source, R.id.emoji_keyboard_page_btn_20, "field 'btnList'"));
    }

    /**
     * Only the list is cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.btnList = null;
    }
}
