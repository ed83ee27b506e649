/*
 * Attaches the summary row's views to a SummaryViewHolder: two avatar images, text and voice
 * labels for the user and the peer, the comment field and the public checkbox. It also hooks a
 * commit button whose clicks call onBtnCommitClick. The holder extends BaseViewHolder, so this
 * binder has no parent binding to call, and unbind only nulls the eight fields it assigned.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class SessionMessageAdapter$SummaryViewHolder$$ViewBinder<T extends SessionMessageAdapter.SummaryViewHolder>
  implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup throws when the id is missing from the inflated summary layout.
    // castView then checks the view type and uses the field description in its error.
    target.imgAvatarMe = finder.<ImageView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_summary_img_avatar_me, "field 'imgAvatarMe'"),
        R.id.session_item_summary_img_avatar_me, "field 'imgAvatarMe'");
    target.imgAvatarPeer = finder.<ImageView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_summary_img_avatar_peer, "field 'imgAvatarPeer'"),
        R.id.session_item_summary_img_avatar_peer, "field 'imgAvatarPeer'");
    target.tvTextMe = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_summary_tv_text_me, "field 'tvTextMe'"),
        R.id.session_item_summary_tv_text_me, "field 'tvTextMe'");
    target.tvTextPeer = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_summary_tv_text_peer, "field 'tvTextPeer'"),
        R.id.session_item_summary_tv_text_peer, "field 'tvTextPeer'");
    target.tvVoiceMe = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_summary_tv_voice_me, "field 'tvVoiceMe'"),
        R.id.session_item_summary_tv_voice_me, "field 'tvVoiceMe'");
    target.tvVoicePeer = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_summary_tv_voice_peer, "field 'tvVoicePeer'"),
        R.id.session_item_summary_tv_voice_peer, "field 'tvVoicePeer'");
    target.edtText = finder.<EditText>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_summary_edt_text, "field 'edtText'"),
        R.id.session_item_summary_edt_text, "field 'edtText'");
    target.cbPublic = finder.<CheckBox>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_summary_cb_public, "field 'cbPublic'"),
        R.id.session_item_summary_cb_public, "field 'cbPublic'");
    View view;
    // The commit button is found only to hook its click; it is not stored in a field.
    view = (View) finder.findRequiredView(source,
        R.id.session_item_summary_btn_commit, "method 'onBtnCommitClick'");
    // Debouncing drops clicks arriving in rapid succession, so a quick double tap reaches
    // onBtnCommitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCommitClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgAvatarMe = null;
    target.imgAvatarPeer = null;
    target.tvTextMe = null;
    target.tvTextPeer = null;
    target.tvVoiceMe = null;
    target.tvVoicePeer = null;
    target.edtText = null;
    target.cbPublic = null;
  }
}
