package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

/**
 * Each button gets its own listener instance. The listener class numbers do not follow button
 * order, so match each listener by the id on its own line.
 */
public class EmojiKeyboardAdapter$ViewHolder$$ViewBinder<T extends EmojiKeyboardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string names the member this id serves, for the message thrown when the id is
        // missing.
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_1, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener1(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_2, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener12(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_3, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener14(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_4, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener15(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_5, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener16(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_6, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener17(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_7, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener18(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_8, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyboardButtonClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_9, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyboardTextClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_10, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener2(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_11, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener3(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_12, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener4(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_13, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener5(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_14, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener6(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_15, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener7(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_16, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener8(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_17, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener9(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_18, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener10(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_19, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener11(this, target, finder));
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_20, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new EmojiKeyClickListener13(this, target, finder));
        // Backspace only gets a click listener and is not part of btnList.
        view = finder.findRequiredView(source, R.id.emoji_keyboard_page_btn_backspace, "method 'onBtnBackspaceClick'");
        ((View) view).setOnClickListener(new EmojiBackspaceClickListener(this, target));

        // The same views are looked up again here. The order btn_1 to btn_20 decides which array
        // entry labels each button in the ViewHolder constructor.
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

    @Override public void unbind(T target) {
        // Only the list is cleared; the click listeners stay attached to the views.
        target.btnList = null;
    }
}
