/*
 * Connects a session record row to its holder. It finds the time, type name and summary text
 * views, the divider view and both avatars, and stores each in the holder. Each avatar also gets a
 * click listener made from this binder and the target. unbind sets all six fields back to null.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionRecordAdapter$ViewHolder$$ViewBinder<T extends SessionRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.session_record_item_tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.session_record_item_tv_time, "field 'tvTime'");
        // The description names both the field and the click method because this one view serves
        // both; the description appears only in the failure message.
        view = finder.findRequiredView(source, R.id.session_record_item_ula_avatar_me, "field 'ulaAvatarMe' and method 'onBtnAvatarMeClick'");
        target.ulaAvatarMe = finder.castView(view, R.id.session_record_item_ula_avatar_me, "field 'ulaAvatarMe'");
        view.setOnClickListener(new AvatarMeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.session_record_item_ula_avatar_peer, "field 'ulaAvatarPeer' and method 'onBtnAvatarPeerClick'");
        target.ulaAvatarPeer = finder.castView(view, R.id.session_record_item_ula_avatar_peer, "field 'ulaAvatarPeer'");
        view.setOnClickListener(new AvatarPeerClickListener(this, target));
        view = finder.findRequiredView(source, R.id.session_record_item_tv_type_name, "field 'tvTypeName'");
        target.tvTypeName = finder.castView(view, R.id.session_record_item_tv_type_name, "field 'tvTypeName'");
        view = finder.findRequiredView(source, R.id.session_record_item_icon_deepline_summary, "field 'iconDeeplineSummary'");
        // Stored as a plain View with no cast, matching the field's View type.
        target.iconDeeplineSummary = view;
        view = finder.findRequiredView(source, R.id.session_record_item_tv_summary, "field 'tvSummary'");
        target.tvSummary = finder.castView(view, R.id.session_record_item_tv_summary, "field 'tvSummary'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.ulaAvatarMe = null;
        target.ulaAvatarPeer = null;
        target.tvTypeName = null;
        target.iconDeeplineSummary = null;
        target.tvSummary = null;
    }
}
