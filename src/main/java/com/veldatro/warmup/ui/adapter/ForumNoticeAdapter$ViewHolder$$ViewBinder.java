/*
 * Wires a ForumNoticeAdapter row holder to its layout. bind looks up each required child view in
 * source by resource id and casts it into the matching holder field. It also attaches debouncing
 * click listeners that call the holder's avatar and item handlers, and unbind later clears the
 * same field references. bind must run before the holder reads any field or handles a click.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class ForumNoticeAdapter$ViewHolder$$ViewBinder<T extends ForumNoticeAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The avatar view is both a field and a click target, so one lookup feeds both the cast
        // and the listener. The description names both uses so the error for a missing id says
        // what needed it.
        view = finder.findRequiredView(source, R.id.forum_notice_item_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        target.ulaAvatar = finder.castView(view, R.id.forum_notice_item_ula_avatar, "field 'ulaAvatar'");
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a quick
        // double tap does not reach onBtnAvatarClick twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onBtnAvatarClick();
                    }
                });
        // The badge is kept as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.forum_notice_item_badger, "field 'badger'");
        target.badger = view;
        view = finder.findRequiredView(source, R.id.forum_notice_item_tv_from, "field 'tvFrom'");
        target.tvFrom = finder.castView(view, R.id.forum_notice_item_tv_from, "field 'tvFrom'");
        view = finder.findRequiredView(source, R.id.forum_notice_item_tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.forum_notice_item_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.forum_notice_item_tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.forum_notice_item_tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.forum_notice_item_tv_ref_content, "field 'tvRefContent'");
        target.tvRefContent = finder.castView(view, R.id.forum_notice_item_tv_ref_content, "field 'tvRefContent'");
        // The item button is looked up only for its click handler and is never stored, which is
        // why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.forum_notice_item_btn_item, "method 'onBtnItemClick'");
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
     * Only the field references are dropped; the listeners set in bind stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.ulaAvatar = null;
        target.badger = null;
        target.tvFrom = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvRefContent = null;
    }
}
