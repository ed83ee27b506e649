package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.veldatro.warmup.model.entity.im.IMContent;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.im.IMNotice;
import com.veldatro.warmup.model.entity.im.IMSession;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.activity.SessionSummaryActivity;
import com.veldatro.warmup.ui.activity.SessionUserActivity;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import json.GsonProvider;
import app.prefs.LoginSession;
import app.thread.MainThread;
import app.util.FormatUtils;

/**
 * Adapter for invite, conversation and summary sessions. It also runs as a repeating task that
 * refreshes the countdown texts.
 */
public class MainServiceAdapter extends BaseAdapter implements Runnable {

    /**
     * Holds every holder ever created, added in the ViewHolder constructor and never removed. It
     * grows with the number of inflated rows, not the number of sessions.
     */
    private final List<ViewHolder> viewHolders = new ArrayList<>();

    private final Activity activity;

    private final LayoutInflater inflater;

    private final List<IMSession> sessions;

    private final Map<String, IMContent> contents;

    private final Map<String, Integer> unreadCounts;

    public MainServiceAdapter(@NonNull Activity activity,
                              @NonNull List<IMSession> sessions,
                              @NonNull Map<String, IMContent> contents,
                              @NonNull Map<String, Integer> unreadCounts) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);

        this.sessions = sessions;
        this.contents = contents;
        this.unreadCounts = unreadCounts;

        // Starts the refresh loop. run reposts itself, so the loop needs no other driver.
        MainThread.post(this);
    }

    // Refreshes the countdown text of all holders every 500 ms until the activity finishes or
    // MainServiceFragment cancels it in onDestroyView.
    public void run() {
        // Once the activity is finishing, the loop neither updates nor reposts.
        if (activity.isFinishing()) return;
        for (ViewHolder viewHolder : viewHolders) viewHolder.updateTypeText();
        MainThread.postDelayed(this, 500);
    }

    public int getCount() {
        return sessions.size();
    }

    public Object getItem(int i) {
        return sessions.get(i);
    }

    public long getItemId(int i) {
        // Uses position as the id, so an item's id changes when the list is reordered.
        return i;
    }

    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_main_service_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.populate(i);
        return convertView;
    }

    protected class ViewHolder {

        private IMSession session;

        @Bind(R.id.main_service_item_ula_avatar)
        protected UserLevelAvatar ulaAvatar;

        @Bind(R.id.main_service_item_tv_nickname)
        protected TextView tvNickname;

        @Bind(R.id.main_service_item_tv_tag)
        protected TextView tvTag;

        @Bind(R.id.main_service_item_tv_type)
        protected TextView tvType;

        @Bind(R.id.main_service_item_tv_last_message)
        protected TextView tvLastMessage;

        @Bind(R.id.main_service_item_tv_message_count)
        protected TextView tvMessageCount;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
            viewHolders.add(this);
        }

        protected void populate(int position) {
            session = sessions.get(position);
            if (session instanceof IMInvite) {
                IMInvite invite = (IMInvite) session;
                // If the current user sent the invite, the row shows the invitee and hides the
                // unread count. Otherwise it shows the inviter and an unread count keyed by the
                // invite id.
                if (invite.getInviter().getId().equals(LoginSession.getUid(activity))) {
                    ulaAvatar.setUser(invite.getInvitee());
                    tvNickname.setText(invite.getInvitee().getNickname());
                    tvMessageCount.setVisibility(View.GONE);
                } else {
                    ulaAvatar.setUser(invite.getInviter());
                    tvNickname.setText(invite.getInviter().getNickname());
                    setUnreadCount(tvMessageCount, invite.getId());
                }
                tvTag.setText(invite.getTag());
                // The tag is hidden when empty. The conversation and summary branches hide it too,
                // so recycled rows never keep an old tag.
                tvTag.setVisibility(!TextUtils.isEmpty(invite.getTag()) ? View.VISIBLE : View.GONE);
                tvLastMessage.setText(invite.getText());
            } else if (session instanceof IMConversation) {
                IMConversation conversation = (IMConversation) session;
                // The peer is looked up by excluding the current uid and is assumed non-null.
                IMConversation.Member peer = conversation.getFirstPeerMember(LoginSession.getUid(activity));
                ulaAvatar.setUser(peer.getUser());
                tvNickname.setText(peer.getUser().getNickname());
                tvTag.setVisibility(View.GONE);
                setLastMessage(tvLastMessage, conversation.getId());
                setUnreadCount(tvMessageCount, conversation.getId());
            } else if (session instanceof IMSummary) {
                IMSummary summary = (IMSummary) session;
                ulaAvatar.setUser(summary.getPeer());
                tvNickname.setText(summary.getPeer().getNickname());
                tvTag.setVisibility(View.GONE);
                // The summary text is fixed. updateTypeText only handles invites and
                // conversations, so ticks leave it alone.
                tvType.setText("已结束");
                setLastMessage(tvLastMessage, summary.getConversationId());
                tvMessageCount.setVisibility(View.GONE);
            }
            // Fills the countdown right away instead of waiting up to 500 ms for the next tick.
            updateTypeText();
        }

        /**
         * Runs from populate and on every tick. Invites count down to the invite's expiry,
         * conversations to their strategy's expiry.
         */
        private void updateTypeText() {
            if (session != null) {
                if (session instanceof IMInvite) {
                    IMInvite invite = (IMInvite) session;
                    if (invite.getInviter().getId().equals(LoginSession.getUid(activity))) {
                        tvType.setText("等待通过 " + FormatUtils.formatRemaining(invite.getExpireAt()));
                    } else {
                        tvType.setText("处理申请 " + FormatUtils.formatRemaining(invite.getExpireAt()));
                    }
                } else if (session instanceof IMConversation) {
                    IMConversation conversation = (IMConversation) session;
                    tvType.setText("进行中 " + FormatUtils.formatRemaining(conversation.getStrategy().getExpireAt()));
                }
            }
        }

        /**
         * contents is keyed by conversation id. A missing entry or an unhandled type clears the
         * text, so a recycled row never shows another session's message. Reward-extended text and
         * voice messages show a bracketed label instead of their content.
         */
        private void setLastMessage(TextView tvLastMessage, String conversationId) {
            IMContent content = contents.get(conversationId);
            if (content != null) {
                if (content instanceof IMMessage) {
                    IMMessage message = (IMMessage) content;
                    if (message.getType() == IMMessage.Type.text) {
                        if (message.getExtend() != null) {
                            if (message.getExtend().getType() == IMMessage.Extend.Type.reward) {
                                tvLastMessage.setText("[暖贝消息]");
                            } else {
                                tvLastMessage.setText(message.getText());
                            }
                        } else {
                            tvLastMessage.setText(message.getText());
                        }
                    } else if (message.getType() == IMMessage.Type.voice) {
                        tvLastMessage.setText("[语音消息]");
                    } else {
                        tvLastMessage.setText(null);
                    }
                } else if (content instanceof IMNotice) {
                    tvLastMessage.setText(((IMNotice) content).getText());
                } else {
                    tvLastMessage.setText(null);
                }
            } else {
                tvLastMessage.setText(null);
            }
        }

        private void setUnreadCount(TextView tvMessageCount, String conversationId) {
            Integer unreadCount = unreadCounts.get(conversationId);
            // A missing entry counts as zero, which hides the badge. For example, 150 shows "99+",
            // 7 shows "7", and 0 hides it.
            if (unreadCount == null) unreadCount = 0;
            tvMessageCount.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            tvMessageCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.main_service_item_btn_item)
        protected void onBtnItemClick() {
            if (session instanceof IMInvite) {
                IMInvite invite = (IMInvite) session;
                Intent intent = new Intent(activity, SessionUserActivity.class);
                // The session goes to the next screen as JSON under the key "invite". The
                // receiving side must read the same key.
                intent.putExtra("invite", GsonProvider.gson.toJson(invite));
                activity.startActivity(intent);
            } else if (session instanceof IMConversation) {
                IMConversation conversation = (IMConversation) session;
                Intent intent = new Intent(activity, SessionUserActivity.class);
                intent.putExtra("conversation", GsonProvider.gson.toJson(conversation));
                activity.startActivity(intent);
            } else {
                // Anything that is neither an invite nor a conversation is cast to IMSummary. Any
                // other session type throws ClassCastException here.
                IMSummary summary = (IMSummary) session;
                Intent intent = new Intent(activity, SessionSummaryActivity.class);
                intent.putExtra("summary", GsonProvider.gson.toJson(summary));
                activity.startActivity(intent);
            }
        }
    }
}
