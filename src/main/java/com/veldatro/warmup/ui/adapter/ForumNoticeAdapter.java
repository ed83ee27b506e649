/*
 * Lists forum notices for a ListView-style adapter, one row per notice with the sender's avatar
 * and nickname, a relative time, the text, optional quoted text and an unread badge. getView
 * inflates a row only when none is recycled, keeps a ViewHolder in the view's tag and refills it
 * through populate. populate also records which notice the row's click handlers act on. Tapping
 * the row opens the linked post, or shows a toast when the post id is empty, and then asks the
 * forum API to mark an unread notice as read. Tapping the avatar opens the sender's profile.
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
import com.veldatro.warmup.model.entity.forum.ForumNotice;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import java.util.List;

import net.ApiServices;
import app.prefs.LoginSession;
import app.util.FormatUtils;

public class ForumNoticeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ForumNotice> notices;

    public ForumNoticeAdapter(Context context, List<ForumNotice> notices) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.notices = notices;
    }

    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position in that case.
        return notices == null ? 0 : notices.size();
    }

    public Object getItem(int i) {
        return notices.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view is inflated and bound once; a recycled one already carries its holder in
        // the tag, which skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_forum_notice_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.populate(i);
        return convertView;
    }

    /**
     * Sends the login token and notice id; the reply goes to ForumNoticeReadCallback, which
     * receives this adapter, the context and the notice.
     */
    private void markAsRead(ForumNotice notice) {
        ApiServices.forumApi.markNoticeRead(LoginSession.getLoginToken(context), notice.getId(),
                new ForumNoticeReadCallback(this, context, notice));
    }

    protected class ViewHolder {

        /**
         * Reassigned on every populate, so after a row is recycled its click handlers act on the
         * notice it currently shows.
         */
        private ForumNotice notice;

        @Bind(R.id.forum_notice_item_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.forum_notice_item_badger)
        protected View badger;

        @Bind(R.id.forum_notice_item_tv_from)
        protected TextView tvFrom;

        @Bind(R.id.forum_notice_item_tv_time)
        protected TextView tvTime;

        @Bind(R.id.forum_notice_item_tv_content)
        protected TextView tvContent;

        @Bind(R.id.forum_notice_item_tv_ref_content)
        protected TextView tvRefContent;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        protected void populate(int position) {
            notice = notices.get(position);
            ulaAvatar.setUser(notice.getFromUser());
            tvFrom.setText(notice.getFromUser().getNickname());
            // Unread notices show the badge and read ones hide it.
            badger.setVisibility(notice.isRead() ? View.GONE : View.VISIBLE);
            tvTime.setText(FormatUtils.timeAgo(notice.getCreateAt()));
            tvContent.setText(notice.getContent());
            // TextUtils.isEmpty also treats null as empty. The else branch is required because a
            // recycled row may still be showing the quoted text of the notice it held before.
            if (!TextUtils.isEmpty(notice.getRefContent())) {
                tvRefContent.setText(notice.getRefContent());
                tvRefContent.setVisibility(View.VISIBLE);
            } else {
                tvRefContent.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.forum_notice_item_btn_item)
        protected void onBtnItemClick() {
            // An empty post id means there is no post to open, so a toast says the original post
            // has been deleted.
            if (!TextUtils.isEmpty(notice.getPostId())) {
                PostActivity.startWithPostId(context, notice.getPostId());
            } else {
                ToastHelper.getInstance(context).show("原帖已经被删除了");
            }
            // The notice is marked read whether or not the post could be opened. The isRead check
            // keeps repeat taps from sending the request again.
            if (!notice.isRead()) markAsRead(notice);
        }

        @OnClick(R.id.forum_notice_item_ula_avatar)
        protected void onBtnAvatarClick() {
            // Guards against a tap before any populate call and against a notice with no sender.
            if (notice != null && notice.getFromUser() != null)
                UserDetailActivity.start(context, notice.getFromUser().getId());
        }
    }
}
