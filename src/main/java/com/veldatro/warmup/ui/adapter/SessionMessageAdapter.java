/*
 * Feeds a RecyclerView with one chat session. Events are read lazily by position from MessageStore
 * and cached, then each is mapped to a row type: own or peer text and voice, notice, or unknown.
 * An optional trailing row shows either remaining time or a summary form. Every holder's bindData
 * pulls its event through getEvent and reads shared adapter state. Voice playback is single-track:
 * playingPosition, voiceStates and mediaPlayer together record which row is loading or playing,
 * and stopVoice, the bubble clicks and VoiceLoadCallback move that state while notifyItemChanged
 * refreshes the affected rows.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMEvent;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.im.IMNotice;
import com.veldatro.warmup.model.entity.im.IMQiuConversation;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.lidroid.xutils.exception.HttpException;
import com.rockerhieu.emojicon.EmojiconUtils;
import com.snappydb.SnappydbException;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

import api.ApiService;
import audio.AudioLoader;
import audio.DownloadCallback;
import format.TimeFormatter;
import net.ImageLoader;
import listener.UserProfileClickListener;
import session.QiuConversationManager;
import app.prefs.LoginSession;
import storage.MessageStore;

/**
 * {@link SessionMessageAdapter} 消息会话的Adapter
 */
public class SessionMessageAdapter extends RecyclerView.Adapter<SessionMessageAdapter.BaseViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Any value
     * not listed there also falls to the unknown layout.
     */
    private static final int TYPE_PEER_TEXT = 0;
    private static final int TYPE_PEER_VOICE = 1;
    private static final int TYPE_USER_TEXT = 2;
    private static final int TYPE_USER_VOICE = 3;
    private static final int TYPE_NOTICE = 4;
    private static final int TYPE_REST_TIME = 5;
    private static final int TYPE_SUMMARY = 6;
    private static final int TYPE_UNKNOWN = 7;

    /**
     * Values stored in voiceStates per event id. The loading icon shows only for LOADING_STATE,
     * and bubble clicks are ignored while a message holds it.
     */
    private static final String LOADING_STATE = "loading";
    private static final String PLAYING_STATE = "playing";

    Activity activity;
    private String sessionId;
    /**
     * restTime and summary are set only in the constructor. When either is non-null the list gets
     * one extra last row, and a non-null restTime also hides date headers and switches peer text
     * away from HTML.
     */
    private DateTime restTime;
    private IMSummary summary;
    /**
     * Number of stored events. It is refreshed only by the constructor and reloadMessages, and
     * left unchanged (zero at start) if the store read fails.
     */
    private int messageCount;
    /**
     * Loaded on first use by getQiuConversation.
     */
    private IMQiuConversation qiuConversation;

    /**
     * At most one player exists at a time. stopVoice and a failed load both release it and set it
     * back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * 事件的缓存
     */
    private Map<String, IMEvent> eventCache = new HashMap<>();
    private LayoutInflater inflater;

    /**
     * Shared by every avatar of a message sent by Qiu or with no sender.
     */
    private final View.OnClickListener qiuClickListener = new QiuAvatarClickListener(this);
    /**
     * One profile listener per user id, created on demand by getUserClickListener.
     */
    private Map<String, View.OnClickListener> userClickListeners = new HashMap<>();

    /**
     * Maps event id to LOADING_STATE or PLAYING_STATE; an absent id means the message is idle.
     */
    Map<String, String> voiceStates = new HashMap<>();
    /**
     * Position whose voice is loading or playing, or -1 when none. It is set on a bubble click
     * before the download starts, so a callback can tell whether its row is still the current one.
     */
    int playingPosition = -1;

    public SessionMessageAdapter(@NonNull Activity activity, @NonNull String sessionId, DateTime restTime, IMSummary summary) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.sessionId = sessionId;
        this.restTime = restTime;
        this.summary = summary;

        try {
            // A failed count read is swallowed, leaving messageCount at 0 and an empty message
            // list.
            messageCount = MessageStore.getEventCount(activity, sessionId);
        } catch (SnappydbException e) {
        }
    }

    /**
     * A store failure returns null without caching. A null read is stored as null, which the next
     * call sees as a miss and reads again. Nothing in this class removes entries, so a position
     * keeps its first successfully loaded event.
     */
    final IMEvent getEvent(int position) {
        String k = "POSITION:" + position;
        IMEvent event = eventCache.get(k);
        if (event == null) {
            try {
                event = MessageStore.getEvent(activity, sessionId, position);
                eventCache.put(k, event);
            } catch (SnappydbException e) {
            }
        }
        return event;
    }

    private IMQiuConversation getQiuConversation() {
        // If the manager returns null, the next call asks again.
        if (qiuConversation == null) {
            qiuConversation = QiuConversationManager.getConversation(activity);
        }
        return qiuConversation;
    }

    /**
     * Reuses one listener per id, so rebinding rows does not create a new listener each time.
     */
    private View.OnClickListener getUserClickListener(String userId) {
        View.OnClickListener listener = userClickListeners.get(userId);
        if (listener == null) {
            listener = new UserProfileClickListener(activity, userId);
            userClickListeners.put(userId, listener);
        }
        return listener;
    }

    /**
     * Releases the player first, then clears the state of the row that was loading or playing and
     * asks it to rebind so its animation and loading icon reset. A pending download for that row
     * is left to finish, but its success callback will find playingPosition is -1 and do nothing.
     */
    public void stopVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingPosition != -1) {
            voiceStates.remove(getEvent(playingPosition).getId());
            notifyItemChanged(playingPosition);
            // Reset last, after getEvent and notifyItemChanged have used the old position.
            playingPosition = -1;
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Only the count is refreshed; cached events at existing positions are kept, and
     * notifyDataSetChanged makes every row rebind.
     */
    public void reloadMessages() {
        try {
            messageCount = MessageStore.getEventCount(activity, sessionId);
        } catch (SnappydbException e) {
        }
        notifyDataSetChanged();
    }

    /**
     * 剩余时间或总结作为最后一项显示
     */
    @Override
    public int getItemCount() {
        // With 5 stored events and restTime set, the list has 6 rows and position 5 is the
        // rest-time row. With both restTime and summary null, it has 5.
        return restTime == null && summary == null ? messageCount : messageCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // restTime is checked first, so if both restTime and summary are set the last row is the
        // rest-time row and the summary never shows.
        if (restTime != null && position == getItemCount() - 1) {
            return TYPE_REST_TIME;
        }

        if (summary != null && position == getItemCount() - 1) {
            return TYPE_SUMMARY;
        }

        // Positions below messageCount map directly to store events; an event that cannot be read
        // renders as the unknown row.
        IMEvent event = getEvent(position);
        if (event == null) return TYPE_UNKNOWN;
        if (event instanceof IMMessage) {
            IMMessage message = (IMMessage) event;
            switch (message.getType()) {
                case text:
                    // A message counts as the user's own only when it is not from Qiu, has a
                    // sender, and LoginSession recognises that sender's id. Everything else,
                    // including sender-less messages, uses the peer layout.
                    return !message.isSenderIsQiu() && message.getSender() != null &&
                            LoginSession.isMe(activity, message.getSender().getId())
                            ? TYPE_USER_TEXT : TYPE_PEER_TEXT;
                case voice:
                    return !message.isSenderIsQiu() && message.getSender() != null &&
                            LoginSession.isMe(activity, message.getSender().getId())
                            ? TYPE_USER_VOICE : TYPE_PEER_VOICE;
                // Message types other than text and voice get the unknown row.
                default:
                    return TYPE_UNKNOWN;
            }
        } else if (event instanceof IMNotice) {
            return TYPE_NOTICE;
        }

        return TYPE_UNKNOWN;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each type inflates its own layout without attaching it to parent, as RecyclerView
        // expects. Unexpected types get a BaseViewHolder, whose bindData does nothing.
        switch (viewType) {
            case TYPE_PEER_TEXT:
                view = inflater.inflate(R.layout.activity_session_item_peer_text, parent, false);
                return new PeerTextViewHolder(view);
            case TYPE_PEER_VOICE:
                view = inflater.inflate(R.layout.activity_session_item_peer_voice, parent, false);
                return new PeerVoiceViewHolder(view);
            case TYPE_USER_TEXT:
                view = inflater.inflate(R.layout.activity_session_item_user_text, parent, false);
                return new UserTextViewHolder(view);
            case TYPE_USER_VOICE:
                view = inflater.inflate(R.layout.activity_session_item_user_voice, parent, false);
                return new UserVoiceViewHolder(view);
            case TYPE_NOTICE:
                view = inflater.inflate(R.layout.activity_session_item_notice, parent, false);
                return new NoticeViewHolder(view);
            case TYPE_REST_TIME:
                view = inflater.inflate(R.layout.activity_session_item_rest_time, parent, false);
                return new RestTimeViewHolder(view);
            case TYPE_SUMMARY:
                view = inflater.inflate(R.layout.activity_session_item_summary, parent, false);
                return new SummaryViewHolder(view);
            default:
                view = inflater.inflate(R.layout.activity_session_item_unknow, parent, false);
                return new BaseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // All per-row logic lives in the holders' bindData, which may read shared adapter state
        // such as playingPosition and voiceStates.
        holder.bindData(position);
    }

    /**
     * 消息由Qiu发出或没有发送者时显示Qiu的头像, 否则显示发送者的头像和等级
     */
    private void bindAvatar(@NonNull IMMessage message, @NonNull UserLevelAvatar view) {
        if (message.isSenderIsQiu() || message.getSender() == null) {
            view.setAvatarWithoutLevel(getQiuConversation().getQiu().getAvatar());
            view.setOnClickListener(qiuClickListener);
        } else {
            view.setUser(message.getSender());
            view.setOnClickListener(getUserClickListener(message.getSender().getId()));
        }
    }

    /**
     * The whole-second count plus one sets the label. The same count, clamped to 1..60, sets how
     * many '0' characters pad the bubble, one per three seconds. For 7.5 seconds, s is 8, the
     * label reads 8" and the blank gets 8 / 3 = 2 characters; the padding never exceeds 20
     * characters.
     */
    private void bindVoiceLength(float second, TextView tvVoiceLength, TextView tvBlank) {
        int s = (int) second + 1;
        if (s <= 0) s = 1;
        if (s > 60) s = 60;
        tvVoiceLength.setText(((int) second + 1) + "\"");

        String blank = "";
        for (int i = 0; i < s / 3; i++) {
            blank += "0";
        }
        tvBlank.setText(blank);
    }

    /**
     * Download callback tied to the row position that was clicked; it plays only if that row is
     * still the current one when the file arrives.
     */
    class VoiceLoadCallback extends DownloadCallback {

        final int position;

        protected VoiceLoadCallback(int position) {
            this.position = position;
        }

        @Override
        public void onDownloadSuccess(File audio) {
            // A callback whose row is no longer playingPosition, because stopVoice ran or another
            // bubble was tapped, is ignored. The null check also keeps a second callback for the
            // same row from starting a second player.
            if (position == playingPosition && mediaPlayer == null) {
                try {
                    mediaPlayer = new MediaPlayer();
                    FileInputStream input = new FileInputStream(audio);
                    // The stream is closed in finally once setDataSource has its descriptor, so it
                    // is closed even if setDataSource throws.
                    try {
                        mediaPlayer.setDataSource(input.getFD());
                    } finally {
                        input.close();
                    }
                    mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this));
                    // prepare is synchronous, so start can follow directly.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // Replacing LOADING_STATE with PLAYING_STATE hides the loading icon on the
                    // rebind that follows. The animation shows because the row still equals
                    // playingPosition.
                    voiceStates.put(getEvent(position).getId(), PLAYING_STATE);
                    notifyItemChanged(position);
                } catch (Exception e) {
                    // Any failure in creating, preparing or starting the player releases it, shows
                    // a toast and returns the row to idle. playingPosition is reset only if it
                    // still points at this row.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = null;
                    ToastHelper.getInstance(activity).show("音频文件加载失败");
                    voiceStates.remove(getEvent(position).getId());
                    if (playingPosition == position) {
                        playingPosition = -1;
                    }
                    notifyItemChanged(position);
                }
            }
        }

        @Override
        public void onDownloadFailure(HttpException error) {
            // Unlike success, failure is not gated on playingPosition: the toast shows and the
            // row's state is cleared even if the user has moved on.
            ToastHelper.getInstance(activity).show("音频文件下载失败，请检查网络");
            voiceStates.remove(getEvent(position).getId());
            if (playingPosition == position) {
                playingPosition = -1;
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Voice bubble for the user's own messages. position and message are kept from the last
     * bindData so the click handler can act on them.
     */
    protected class UserVoiceViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_user_voice_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.session_item_user_voice_tv_voice_length)
        protected TextView tvVoiceLength;
        @Bind(R.id.session_item_user_voice_tv_blank)
        protected TextView tvBlank;
        @Bind(R.id.session_item_user_voice_icon_loading)
        protected View iconLoading;
        @Bind(R.id.session_item_user_voice_img_voice_anim)
        protected ImageView imgVoiceAnim;

        private int position;
        private IMMessage message;

        protected UserVoiceViewHolder(View view) {
            super(view);
            // Binds the extra fields and tvTime, which TimeViewHolder's own constructor leaves
            // unbound.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position) {
            bindTime(position);

            this.position = position;
            // The cast holds because getItemViewType gives this type only to IMMessage events of
            // voice type.
            this.message = (IMMessage) getEvent(position);

            bindAvatar(message, ulaAvatar);
            bindVoiceLength(message.getVoice().getDuration(), tvVoiceLength, tvBlank);
            // The loading icon is visible only while this message's state is LOADING_STATE.
            iconLoading.setVisibility(LOADING_STATE.equals(voiceStates.get(message.getId())) ? View.VISIBLE : View.GONE);
            // The animation is chosen by position, not by voiceStates, so a row that is still
            // loading also animates once it is rebound. Otherwise the static icon shows.
            if (position == playingPosition) {
                imgVoiceAnim.setImageResource(R.drawable.session_icon_voice_user_anim);
                ((AnimationDrawable) imgVoiceAnim.getDrawable()).start();
            } else {
                imgVoiceAnim.setImageResource(R.drawable.session_icon_voice_user_3);
            }
        }

        @OnClick(R.id.session_item_user_voice_btn_bubble)
        protected void onBtnClick() {
            // Taps are ignored while this message is loading, and tapping the playing row stops
            // it. Any other tap first stops the current voice, which resets the old row and
            // playingPosition. It then marks this row loading and sets playingPosition before the
            // download, so the callback can match it.
            if (!LOADING_STATE.equals(voiceStates.get(message.getId()))) {
                if (position == playingPosition) {
                    stopVoice();
                } else {
                    stopVoice();
                    // Shown directly because no notifyItemChanged is issued for this row here.
                    iconLoading.setVisibility(View.VISIBLE);
                    voiceStates.put(message.getId(), LOADING_STATE);
                    playingPosition = position;
                    AudioLoader.getInstance(activity).load(message.getVoice().getUrl(), new VoiceLoadCallback(position));
                }
            }
        }
    }

    /**
     * Same playback flow as the user voice holder, plus an unread badge backed by the read flag in
     * MessageStore.
     */
    protected class PeerVoiceViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_peer_voice_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.session_item_peer_voice_tv_voice_length)
        protected TextView tvVoiceLength;
        @Bind(R.id.session_item_peer_voice_tv_blank)
        protected TextView tvBlank;
        @Bind(R.id.session_item_peer_voice_icon_loading)
        protected View iconLoading;
        @Bind(R.id.session_item_peer_voice_img_voice_anim)
        protected ImageView imgVoiceAnim;
        @Bind(R.id.session_item_peer_voice_badger)
        protected View badger;

        private int position;
        private IMMessage message;

        protected PeerVoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position) {
            bindTime(position);

            this.position = position;
            this.message = (IMMessage) getEvent(position);

            bindAvatar(message, ulaAvatar);
            bindVoiceLength(message.getVoice().getDuration(), tvVoiceLength, tvBlank);
            iconLoading.setVisibility(LOADING_STATE.equals(voiceStates.get(message.getId())) ? View.VISIBLE : View.GONE);
            if (position == playingPosition) {
                imgVoiceAnim.setImageResource(R.drawable.session_icon_voice_system_anim);
                ((AnimationDrawable) imgVoiceAnim.getDrawable()).start();
            } else {
                imgVoiceAnim.setImageResource(R.drawable.session_icon_voice_system_3);
            }
            // The badge shows until MessageStore reports this message's voice as read.
            badger.setVisibility(MessageStore.isVoiceRead(activity, message.getId()) ? View.GONE : View.VISIBLE);
        }

        @OnClick(R.id.session_item_peer_voice_btn_bubble)
        protected void onBtnClick() {
            if (!LOADING_STATE.equals(voiceStates.get(message.getId()))) {
                if (position == playingPosition) {
                    stopVoice();
                } else {
                    stopVoice();
                    iconLoading.setVisibility(View.VISIBLE);
                    voiceStates.put(message.getId(), LOADING_STATE);
                    playingPosition = position;
                    AudioLoader.getInstance(activity).load(message.getVoice().getUrl(), new VoiceLoadCallback(position));
                    // Hidden and recorded as read as soon as the download starts, not when
                    // playback succeeds.
                    badger.setVisibility(View.GONE);
                    MessageStore.markVoiceRead(activity, message.getId());
                }
            }
        }
    }

    /**
     * Text bubble for the user's own messages; the text passes through EmojiconUtils.decode before
     * display.
     */
    protected class UserTextViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_user_text_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.session_item_user_text_tv_content)
        protected TextView tvContent;

        private IMMessage message;

        protected UserTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position) {
            bindTime(position);

            message = (IMMessage) getEvent(position);

            bindAvatar(message, ulaAvatar);
            tvContent.setText(EmojiconUtils.decode(message.getText()));
        }
    }

    /**
     * Text bubble for messages shown with the peer layout, including those from Qiu or with no
     * sender.
     */
    protected class PeerTextViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_peer_text_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.session_item_peer_text_tv_content)
        protected TextView tvContent;

        private IMMessage message;

        protected PeerTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Link clicking is enabled only when the list has neither a rest-time nor a summary
            // row. The check runs once per holder, and neither field changes after construction in
            // this class.
            if (restTime == null && summary == null)
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void bindData(int position) {
            bindTime(position);

            message = (IMMessage) getEvent(position);

            bindAvatar(message, ulaAvatar);

            // With restTime set, the text is shown emoji-decoded. Otherwise TimeFormatter.toHtml
            // converts it and Html.fromHtml renders it, so its links respond when
            // LinkMovementMethod was set.
            if (restTime != null) {
                tvContent.setText(EmojiconUtils.decode(message.getText()));
            } else {
                tvContent.setText(Html.fromHtml(TimeFormatter.toHtml(message.getText())));
            }
        }
    }

    /**
     * Form row shown last when a summary was passed in; bindData reads only summary and login
     * data, not the position.
     */
    protected class SummaryViewHolder extends BaseViewHolder {

        @Bind(R.id.session_item_summary_img_avatar_me)
        protected ImageView imgAvatarMe;
        @Bind(R.id.session_item_summary_img_avatar_peer)
        protected ImageView imgAvatarPeer;
        @Bind(R.id.session_item_summary_tv_text_me)
        protected TextView tvTextMe;
        @Bind(R.id.session_item_summary_tv_text_peer)
        protected TextView tvTextPeer;
        @Bind(R.id.session_item_summary_tv_voice_me)
        protected TextView tvVoiceMe;
        @Bind(R.id.session_item_summary_tv_voice_peer)
        protected TextView tvVoicePeer;
        @Bind(R.id.session_item_summary_edt_text)
        protected EditText edtText;
        @Bind(R.id.session_item_summary_cb_public)
        protected CheckBox cbPublic;

        protected SummaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position) {
            ImageLoader.getInstance(activity).display(
                    LoginSession.getAvatar(activity), R.drawable.icon_image_default, imgAvatarMe);
            ImageLoader.getInstance(activity).display(
                    summary.getPeer().getAvatar(), R.drawable.icon_image_default, imgAvatarPeer);
            // String concatenation hands each value to setText as text.
            tvTextMe.setText(summary.getSumData().getSelf().getText() + "");
            tvTextPeer.setText(summary.getSumData().getPeer().getText() + "");
            tvVoiceMe.setText(summary.getSumData().getSelf().getVoice() + "");
            tvVoicePeer.setText(summary.getSumData().getPeer().getVoice() + "");

            // One span object is applied to both the hint and the checkbox label.
            ForegroundColorSpan spanStyle = new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.color_accent));

            SpannableString edtHint = new SpannableString(activity.getString(R.string.session_summary_edt_hint));
            // Colors the last 17 characters of the hint; the string resource must be at least that
            // long or setSpan rejects the range.
            edtHint.setSpan(spanStyle, edtHint.length() - 17, edtHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            edtText.setHint(edtHint);

            SpannableString cbText = new SpannableString(activity.getString(R.string.session_summary_public_tip));
            // Likewise colors the last 10 characters of the checkbox label, which must be at least
            // that long.
            cbText.setSpan(spanStyle, cbText.length() - 10, cbText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cbPublic.setText(cbText);
        }

        @OnClick(R.id.session_item_summary_btn_commit)
        protected void onBtnCommitClick() {
            // Sends the login token, summary id, typed text and public flag; SummaryCommitCallback
            // receives the result.
            ApiService.summaryApi.commitSummary(LoginSession.getLoginToken(activity),
                    summary.getId(), edtText.getText().toString(), cbPublic.isChecked(),
                    new SummaryCommitCallback(this, activity));
        }
    }

    /**
     * Rest-time row; it ignores position and formats the adapter's restTime.
     */
    protected class RestTimeViewHolder extends BaseViewHolder {

        @Bind(R.id.session_item_rest_time_tv_time)
        protected TextView tvTime;

        protected RestTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position) {
            tvTime.setText("剩余 " + TimeFormatter.formatRestTime(restTime));
        }
    }

    /**
     * Centered system notice row that shares the date header logic of TimeViewHolder.
     */
    protected class NoticeViewHolder extends TimeViewHolder {

        @Bind(R.id.session_item_notice_tv_text)
        protected TextView tvText;

        private IMNotice notice;

        protected NoticeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position) {
            bindTime(position);

            // The cast holds because TYPE_NOTICE is given only to IMNotice events.
            notice = (IMNotice) getEvent(position);
            tvText.setText(notice.getText());

        }
    }

    /**
     * Base for rows that may show a date header; subclasses bind tvTime with ButterKnife in their
     * own constructors.
     */
    protected class TimeViewHolder extends BaseViewHolder {

        @Bind(R.id.session_item_tv_time)
        protected TextView tvTime;

        protected TimeViewHolder(View view) {
            super(view);
        }

        /**
         * Headers appear only when restTime is null. The first row shows its event's date; a later
         * row shows its date only when its yyyy-MM-dd string differs from the previous event's, so
         * consecutive events on one day share a single header. A missing event on either side
         * hides the header.
         */
        protected void bindTime(int position) {
            if (restTime == null) {
                if (position == 0) {
                    IMEvent event = getEvent(position);
                    if (event != null) {
                        tvTime.setText(event.getCreateAt().toString("yyyy-MM-dd"));
                        tvTime.setVisibility(View.VISIBLE);
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }
                } else {
                    IMEvent prevEvent = getEvent(position - 1);
                    IMEvent thisEvent = getEvent(position);
                    if (prevEvent != null && thisEvent != null) {
                        String prevDate = prevEvent.getCreateAt().toString("yyyy-MM-dd");
                        String thisDate = thisEvent.getCreateAt().toString("yyyy-MM-dd");
                        if (!prevDate.equals(thisDate)) {
                            tvTime.setText(thisDate);
                            tvTime.setVisibility(View.VISIBLE);
                        } else {
                            tvTime.setVisibility(View.GONE);
                        }
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }
                }
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Root holder type. Its empty bindData serves the unknown layout, and each subclass overrides
     * it to fill its views.
     */
    protected class BaseViewHolder extends RecyclerView.ViewHolder {

        protected BaseViewHolder(View itemView) {
            super(itemView);
        }

        protected void bindData(int position) {
        }

    }

}
