/*
 * Binds a MainServiceAdapter row holder to its layout. bind finds each required child view by id
 * in source and casts it into the holder's avatar, nickname, tag, type, last-message and
 * message-count fields. It then hooks the row button to onBtnItemClick through a debouncing
 * listener, and unbind clears those six fields. The fields are usable only between bind and
 * unbind.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class MainServiceAdapter$ViewHolder$$ViewBinder<T extends MainServiceAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Unlike the forum notice row, the avatar here is only a field, so it gets no click
        // listener.
        view = finder.findRequiredView(source, R.id.main_service_item_ula_avatar, "field 'ulaAvatar'");
        target.ulaAvatar = finder.castView(view, R.id.main_service_item_ula_avatar, "field 'ulaAvatar'");
        view = finder.findRequiredView(source, R.id.main_service_item_tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.main_service_item_tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.main_service_item_tv_tag, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.main_service_item_tv_tag, "field 'tvTag'");
        view = finder.findRequiredView(source, R.id.main_service_item_tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.main_service_item_tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.main_service_item_tv_last_message, "field 'tvLastMessage'");
        target.tvLastMessage = finder.castView(view, R.id.main_service_item_tv_last_message, "field 'tvLastMessage'");
        view = finder.findRequiredView(source, R.id.main_service_item_tv_message_count, "field 'tvMessageCount'");
        target.tvMessageCount = finder.castView(view, R.id.main_service_item_tv_message_count, "field 'tvMessageCount'");
        // A missing id makes findRequiredView fail with this description in its error instead of
        // returning null.
        view = finder.findRequiredView(source, R.id.main_service_item_btn_item, "method 'onBtnItemClick'");
        // The button is reached only to attach this listener, so no field holds it and unbind
        // leaves it alone.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onBtnItemClick();
                    }
                });
    }

    /**
     * Only the six field references are cleared; the click listener stays on the button.
     */
    @Override public void unbind(T target) {
        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvTag = null;
        target.tvType = null;
        target.tvLastMessage = null;
        target.tvMessageCount = null;
    }
}
