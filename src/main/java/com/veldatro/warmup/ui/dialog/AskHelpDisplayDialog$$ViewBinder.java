/*
 * Connects the help dialog's layout views to its annotated fields and click handlers, and later
 * clears those fields. bind looks up each required view by id in the source and casts it into the
 * target's field. It then gives the avatar and close views debouncing click listeners that forward
 * to the dialog's handler methods. unbind nulls the four view fields and leaves the listeners on
 * the views.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class AskHelpDisplayDialog$$ViewBinder<T extends AskHelpDisplayDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View avatarView;
        // The description names both the field and the method, so a missing view reports every
        // member that needed it; the one lookup serves both the cast and the listener.
        avatarView = finder.findRequiredView(source, R.id.dialog_ask_help_display_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        target.ulaAvatar = finder.castView(avatarView, R.id.dialog_ask_help_display_ula_avatar, "field 'ulaAvatar'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap runs onBtnAvatarClick only once.
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnAvatarClick(p0);
            }
        });
        target.tvNickname = finder.castView((View) finder.findRequiredView(source, R.id.dialog_ask_help_display_tv_nickname, "field 'tvNickname'"), R.id.dialog_ask_help_display_tv_nickname, "field 'tvNickname'");
        target.tvRequire = finder.castView((View) finder.findRequiredView(source, R.id.dialog_ask_help_display_tv_text_require, "field 'tvRequire'"), R.id.dialog_ask_help_display_tv_text_require, "field 'tvRequire'");
        target.tvTextContent = finder.castView((View) finder.findRequiredView(source, R.id.dialog_ask_help_display_tv_text_content, "field 'tvTextContent'"), R.id.dialog_ask_help_display_tv_text_content, "field 'tvTextContent'");
        View closeView;
        // The close button is only looked up to attach its listener and is not kept in a field, so
        // unbind has nothing to clear for it.
        closeView = finder.findRequiredView(source, R.id.dialog_ask_help_display_btn_close, "method 'onBtnCloseClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCloseClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the click listeners set in bind stay attached to
        // the views.
        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvRequire = null;
        target.tvTextContent = null;
    }
}
