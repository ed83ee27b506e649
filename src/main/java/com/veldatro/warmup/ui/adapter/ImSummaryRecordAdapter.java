/*
 * Shows a list of instant-message summary records, one row each, with the record's time, optional
 * summary text, and avatars for the current user and the peer. getView recycles rows through
 * ViewHolder, whose bind reads the summary at that position and remembers it so the peer avatar's
 * click handler can open the right profile. Both avatar taps go through UserProfileClickListener,
 * using the session user id for the current user and the peer's id for the peer.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import java.util.List;

import android.support.annotation.NonNull;
import app.prefs.LoginSession;
import listener.UserProfileClickListener;

public class ImSummaryRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<IMSummary> summaries;

    private Context context;

    /**
     * getCount calls size with no null check, so the list must not be null.
     */
    public ImSummaryRecordAdapter(Context context, @NonNull List<IMSummary> summaries) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.summaries = summaries;
    }

    @Override
    public int getCount() {
        return summaries.size();
    }

    @Override
    public Object getItem(int position) {
        return summaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.activity_im_summary_record_item, parent, false);
            v.setTag(holder = new ViewHolder(v));
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.bind(position);
        return v;
    }

    /**
     * Holds one row's views and the summary it last bound; ButterKnife fills the view fields in
     * the constructor.
     */
    protected class ViewHolder {

        @Bind(R.id.im_summary_record_item_tv_time)
        protected TextView tvTime;

        @Bind(R.id.im_summary_record_item_ula_avatar_me)
        protected UserLevelAvatar ulaAvatarMe;

        @Bind(R.id.im_summary_record_item_ula_avatar_peer)
        protected UserLevelAvatar ulaAvatarPeer;

        @Bind(R.id.im_summary_record_item_icon_deepline_summary)
        protected View iconDeeplineSummary;

        @Bind(R.id.im_summary_record_item_tv_summary)
        protected TextView tvSummary;

        private IMSummary summary;

        protected ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        protected void bind(int position) {
            summary = summaries.get(position);
            // Formats the creation time as two-digit month and day with their unit characters,
            // then 24-hour hour and minute.
            tvTime.setText(summary.getCreateAt().toString("MM月dd日 HH:mm"));
            // isEmpty is true for both null and "", and in either case the text and its divider
            // icon are hidden together. The text is also cleared so a recycled row holds no old
            // summary.
            if (TextUtils.isEmpty(summary.getSummary())) {
                tvSummary.setText(null);
                tvSummary.setVisibility(View.GONE);
                iconDeeplineSummary.setVisibility(View.GONE);
            } else {
                tvSummary.setText(summary.getSummary());
                tvSummary.setVisibility(View.VISIBLE);
                iconDeeplineSummary.setVisibility(View.VISIBLE);
            }

            // The current user's avatar is read from the login session on every bind rather than
            // stored in the adapter.
            ulaAvatarMe.setUser(LoginSession.getMeUser(context));
            ulaAvatarPeer.setUser(summary.getPeer());
        }

        @OnClick(R.id.im_summary_record_item_ula_avatar_me)
        protected void onBtnAvatarMeClick(View v) {
            new UserProfileClickListener(context, LoginSession.getUid(context)).onClick(v);
        }

        @OnClick(R.id.im_summary_record_item_ula_avatar_peer)
        protected void onBtnAvatarPeerClick(View v) {
            // Uses the summary from the most recent bind, which matches the row being tapped.
            new UserProfileClickListener(context, summary.getPeer().getId()).onClick(v);
        }

    }

}
