/*
 * Wires an ImSummaryRecordAdapter.ViewHolder to its row: each required view is found by id and
 * cast into its field. The two avatar views get debouncing click listeners that pass the tapped
 * view to onBtnAvatarMeClick or onBtnAvatarPeerClick. unbind nulls the five view fields and leaves
 * the listeners attached.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class ImSummaryRecordAdapter$ViewHolder$$ViewBinder<T extends ImSummaryRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_summary_record_item_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.im_summary_record_item_tv_time, "field 'tvTime'");
    // A single lookup serves both the field and the click handler, so the description names both
    // for the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.im_summary_record_item_ula_avatar_me, "field 'ulaAvatarMe' and method 'onBtnAvatarMeClick'");
    target.ulaAvatarMe = finder.castView(view, R.id.im_summary_record_item_ula_avatar_me, "field 'ulaAvatarMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            // The clicked view is forwarded because the holder's handler passes it on to
            // UserProfileClickListener.
            target.onBtnAvatarMeClick(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.im_summary_record_item_ula_avatar_peer, "field 'ulaAvatarPeer' and method 'onBtnAvatarPeerClick'");
    target.ulaAvatarPeer = finder.castView(view, R.id.im_summary_record_item_ula_avatar_peer, "field 'ulaAvatarPeer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onBtnAvatarPeerClick(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.im_summary_record_item_icon_deepline_summary, "field 'iconDeeplineSummary'");
    // The divider icon is kept as a plain View because the holder only toggles its visibility.
    target.iconDeeplineSummary = view;
    view = finder.findRequiredView(source, R.id.im_summary_record_item_tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.im_summary_record_item_tv_summary, "field 'tvSummary'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.ulaAvatarMe = null;
    target.ulaAvatarPeer = null;
    target.iconDeeplineSummary = null;
    target.tvSummary = null;
  }
}
