/*
 * Connects an OHAskDisplayDialog: it stores the avatar, nickname, requirement and content views in
 * the dialog's fields, and puts click listeners on the avatar and the close button; unbind only
 * nulls the four fields.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class OHAskDisplayDialog$$ViewBinder<T extends OHAskDisplayDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The avatar lookup serves both a field and a click listener, hence the combined
        // description used if the view is missing.
        view = finder.findRequiredView(source, R.id.dialog_oh_ask_display_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        // castView fails, naming the field, if the view is not a UserLevelAvatar.
        target.ulaAvatar = finder.<UserLevelAvatar>castView(view, R.id.dialog_oh_ask_display_ula_avatar, "field 'ulaAvatar'");
        view.setOnClickListener(new OHAskAvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.dialog_oh_ask_display_tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.<TextView>castView(view, R.id.dialog_oh_ask_display_tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.dialog_oh_ask_display_tv_text_require, "field 'tvRequire'");
        target.tvRequire = finder.<TextView>castView(view, R.id.dialog_oh_ask_display_tv_text_require, "field 'tvRequire'");
        view = finder.findRequiredView(source, R.id.dialog_oh_ask_display_tv_text_content, "field 'tvTextContent'");
        target.tvTextContent = finder.<TextView>castView(view, R.id.dialog_oh_ask_display_tv_text_content, "field 'tvTextContent'");
        // The close button only gets a listener and is not kept in a field.
        view = finder.findRequiredView(source, R.id.dialog_oh_ask_display_btn_close, "method 'onBtnCloseClick'");
        view.setOnClickListener(new OHAskCloseClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvRequire = null;
        target.tvTextContent = null;
    }
}
