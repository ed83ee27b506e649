/*
 * Connects the session summary footer's views to a SessionSummaryFooterViewHolder for ButterKnife
 * and routes taps on the useful toggle to the holder. bind looks up each required id under source,
 * casts the view to the field's type and stores it. unbind clears those fields but does not remove
 * the click listener from the view.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class SessionSummaryFooterViewHolder$$ViewBinder<T extends SessionSummaryFooterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.session_summary_footer_img_avatar_me, "field 'imgAvatarMe'");
        target.imgAvatarMe = finder.castView(view, R.id.session_summary_footer_img_avatar_me, "field 'imgAvatarMe'");
        view = finder.findRequiredView(source, R.id.session_summary_footer_img_avatar_peer, "field 'imgAvatarPeer'");
        target.imgAvatarPeer = finder.castView(view, R.id.session_summary_footer_img_avatar_peer, "field 'imgAvatarPeer'");
        view = finder.findRequiredView(source, R.id.session_summary_footer_tv_text_me, "field 'tvTextMe'");
        target.tvTextMe = finder.castView(view, R.id.session_summary_footer_tv_text_me, "field 'tvTextMe'");
        view = finder.findRequiredView(source, R.id.session_summary_footer_tv_text_peer, "field 'tvTextPeer'");
        target.tvTextPeer = finder.castView(view, R.id.session_summary_footer_tv_text_peer, "field 'tvTextPeer'");
        view = finder.findRequiredView(source, R.id.session_summary_footer_tv_voice_me, "field 'tvVoiceMe'");
        target.tvVoiceMe = finder.castView(view, R.id.session_summary_footer_tv_voice_me, "field 'tvVoiceMe'");
        view = finder.findRequiredView(source, R.id.session_summary_footer_tv_voice_peer, "field 'tvVoicePeer'");
        target.tvVoicePeer = finder.castView(view, R.id.session_summary_footer_tv_voice_peer, "field 'tvVoicePeer'");
        view = finder.findRequiredView(source, R.id.session_summary_footer_edt_summary, "field 'edtSummary'");
        target.edtSummary = finder.castView(view, R.id.session_summary_footer_edt_summary, "field 'edtSummary'");
        view = finder.findRequiredView(source, R.id.session_summary_footer_cb_share, "field 'cbShare'");
        target.cbShare = finder.castView(view, R.id.session_summary_footer_cb_share, "field 'cbShare'");
        // The lookup message names both the field and the handler because this one view serves
        // both; a missing id fails here.
        view = finder.findRequiredView(source, R.id.session_summary_footer_ctv_useful, "field 'ctvUseful' and method 'onBtnUsefulClick'");
        target.ctvUseful = finder.castView(view, R.id.session_summary_footer_ctv_useful, "field 'ctvUseful'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled, so a very quick double tap toggles the check only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Calls into the holder, which flips ctvUseful; target is final so the
                        // anonymous listener can capture it.
                        target.onBtnUsefulClick(
                        );
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; unlike the vote-header binder, there is no parent binder
        // to call first.
        target.imgAvatarMe = null;
        target.imgAvatarPeer = null;
        target.tvTextMe = null;
        target.tvTextPeer = null;
        target.tvVoiceMe = null;
        target.tvVoicePeer = null;
        target.edtSummary = null;
        target.cbShare = null;
        target.ctvUseful = null;
    }
}
