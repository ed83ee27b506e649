/*
 * Shows the end-of-session summary footer and collects what the user enters there. The constructor
 * binds the views, loads both avatars, writes the text and voice counts for each side, and shows
 * or hides the summary box, the share checkbox and the useful toggle according to the needs the
 * summary lists. The three getters then read each control's current state, so callers read them
 * once the user is done. The toggle changes only through onBtnUsefulClick.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMSummary;

import app.prefs.LoginSession;
import net.ImageLoader;

public class SessionSummaryFooterViewHolder {

    @Bind(R.id.session_summary_footer_img_avatar_me)
    protected ImageView imgAvatarMe;

    @Bind(R.id.session_summary_footer_img_avatar_peer)
    protected ImageView imgAvatarPeer;

    @Bind(R.id.session_summary_footer_tv_text_me)
    protected TextView tvTextMe;

    @Bind(R.id.session_summary_footer_tv_text_peer)
    protected TextView tvTextPeer;

    @Bind(R.id.session_summary_footer_tv_voice_me)
    protected TextView tvVoiceMe;

    @Bind(R.id.session_summary_footer_tv_voice_peer)
    protected TextView tvVoicePeer;

    @Bind(R.id.session_summary_footer_edt_summary)
    protected EditText edtSummary;

    @Bind(R.id.session_summary_footer_cb_share)
    protected CheckBox cbShare;

    @Bind(R.id.session_summary_footer_ctv_useful)
    protected CheckedTextView ctvUseful;

    private final Activity activity;
    private final IMSummary summary;

    public SessionSummaryFooterViewHolder(@NonNull final Activity activity, @NonNull View itemView, @NonNull IMSummary summary) {
        this.activity = activity;
        this.summary = summary;
        // Binding must come first, because every view access below would otherwise hit a null
        // field.
        ButterKnife.bind(this, itemView);

        // The user's own avatar comes from the login session and the peer's from the summary, with
        // icon_image_default passed as the fallback drawable for both.
        ImageLoader.getInstance(activity).display(LoginSession.getAvatar(activity),
                R.drawable.icon_image_default, imgAvatarMe);
        ImageLoader.getInstance(activity).display(summary.getPeer().getAvatar(),
                R.drawable.icon_image_default, imgAvatarPeer);

        // String.valueOf turns each count into text, so a count of 12 shows as "12"; passing an
        // int straight to setText would be read as a string resource id instead.
        tvTextMe.setText(String.valueOf(summary.getSumData().getSelf().getText()));
        tvTextPeer.setText(String.valueOf(summary.getSumData().getPeer().getText()));
        tvVoiceMe.setText(String.valueOf(summary.getSumData().getSelf().getVoice()));
        tvVoicePeer.setText(String.valueOf(summary.getSumData().getPeer().getVoice()));

        // Highlight the last 10 characters of the hint in the accent color
        if (summary.getSummariseNeedList().contains(IMSummary.SummariseNeed.summary)) {
            edtSummary.setVisibility(View.VISIBLE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_accent));
            SpannableString spannableString = new SpannableString(activity.getString(R.string.session_summary_edt_hint));
            spannableString.setSpan(foregroundColorSpan, spannableString.length() - 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            edtSummary.setHint(spannableString);
        } else {
            edtSummary.setVisibility(View.GONE);
        }

        // The share tip gets the same ten-character accent span as the summary hint, but as the
        // checkbox's label text rather than as a hint.
        if (summary.getSummariseNeedList().contains(IMSummary.SummariseNeed.share)) {
            cbShare.setVisibility(View.VISIBLE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_accent));
            SpannableString spannableString = new SpannableString(activity.getString(R.string.session_summary_public_tip));
            spannableString.setSpan(foregroundColorSpan, spannableString.length() - 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cbShare.setText(spannableString);
        } else {
            cbShare.setVisibility(View.GONE);
        }

        // The useful toggle has no text set here; only its visibility depends on the evaluate
        // need.
        if (summary.getSummariseNeedList().contains(IMSummary.SummariseNeed.evaluate)) {
            ctvUseful.setVisibility(View.VISIBLE);
        } else {
            ctvUseful.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.session_summary_footer_ctv_useful)
    protected void onBtnUsefulClick() {
        ctvUseful.toggle();
    }

    public IMSummary.Evaluate getEvaluate() {
        // An unchecked toggle yields null rather than another Evaluate value, so callers receive
        // either good or nothing.
        return ctvUseful.isChecked() ? IMSummary.Evaluate.good : null;
    }

    public String getSummaryText() {
        // Reads the box whether or not it is visible; visibility is not checked here.
        return edtSummary.getText().toString();
    }

    public boolean isShareChecked() {
        // The same holds for the checkbox: a hidden one still reports its checked state.
        return cbShare.isChecked();
    }
}
