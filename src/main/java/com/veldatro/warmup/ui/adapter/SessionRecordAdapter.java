/*
 * Lists chat session summaries, one row each. A row shows the time, the type name, an optional
 * summary, and the avatars of the signed-in user and the peer. getView reuses recycled rows
 * through the holder kept in the view tag. bind both fills the row and remembers its summary, so
 * the peer avatar's click handler can open that peer's detail page.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import java.util.List;

import app.prefs.LoginSession;

/**
 * 适配器 - 会话列表
 */
public class SessionRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<IMSummary> summaries;

    public SessionRecordAdapter(Context context, @NonNull List<IMSummary> summaries) {
        this.summaries = summaries;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            View itemView = inflater.inflate(R.layout.activity_session_record_item, parent, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
            convertView = itemView;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(position);

        return convertView;
    }

    protected class ViewHolder {

        @Bind(R.id.session_record_item_tv_time)
        protected TextView tvTime;
        @Bind(R.id.session_record_item_ula_avatar_me)
        protected UserLevelAvatar ulaAvatarMe;
        @Bind(R.id.session_record_item_ula_avatar_peer)
        protected UserLevelAvatar ulaAvatarPeer;
        @Bind(R.id.session_record_item_tv_type_name)
        protected TextView tvTypeName;
        @Bind(R.id.session_record_item_icon_deepline_summary)
        protected View iconDeeplineSummary;
        @Bind(R.id.session_record_item_tv_summary)
        protected TextView tvSummary;
        /**
         * Reassigned on every bind, so after a row is recycled it points to the summary now shown,
         * and the peer click uses that one.
         */
        private IMSummary summary;

        protected ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        protected void bind(int position) {
            summary = summaries.get(position);
            tvTime.setText(summary.getCreateAt().toString("MM月dd日 HH:mm"));

            // TextUtils.isEmpty treats null and an empty string alike, and both hide the summary
            // and its divider icon. Both branches set text and visibility, because a recycled row
            // may still show an earlier summary.
            if (TextUtils.isEmpty(summary.getSummary())) {
                tvSummary.setText(null);
                tvSummary.setVisibility(View.GONE);
                iconDeeplineSummary.setVisibility(View.GONE);
            } else {
                tvSummary.setText(summary.getSummary());
                tvSummary.setVisibility(View.VISIBLE);
                iconDeeplineSummary.setVisibility(View.VISIBLE);
            }

            // The "me" avatar always shows the signed-in user from the login session, whatever the
            // summary.
            ulaAvatarMe.setUser(LoginSession.getMeUser(context));
            ulaAvatarPeer.setUser(summary.getPeer());
            tvTypeName.setText(summary.getTypeName());
        }

        @OnClick(R.id.session_record_item_ula_avatar_me)
        protected void onBtnAvatarMeClick() {
            // Opens the signed-in user's own detail page, using the uid from the login session.
            UserDetailActivity.start(context, LoginSession.getUid(context));
        }

        @OnClick(R.id.session_record_item_ula_avatar_peer)
        protected void onBtnAvatarPeerClick() {
            // Uses the summary bound last, so the page opened is for the peer shown in this row.
            UserDetailActivity.start(context, summary.getPeer().getId());
        }
    }
}
