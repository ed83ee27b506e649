/*
 * Backs a list of one conversation's messages by reading each row's content from WarmImStore by
 * position and keeping it in a map held by the adapter. getItemViewType sorts each row into one of
 * eight kinds: the current user's or a peer's text, voice or reward message, a notice, or anything
 * else. getView inflates the matching layout once per recycled view and hands the position to that
 * row's holder. Voice rows share playingPosition, playStates and one MediaPlayer. A bubble click
 * marks its message loading and starts a download, VoiceDownloadCallback plays the file only if
 * that row is still the chosen one, and stopPlaying tears playback down.
 */
package com.veldatro.warmup.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import app.prefs.LoginSession;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMContent;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.im.IMNotice;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.dialog.ContextMenuPopup;
import com.veldatro.warmup.ui.viewholder.PositionViewHolder;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.lidroid.xutils.exception.HttpException;
import com.rockerhieu.emojicon.EmojiconUtils;
import com.snappydb.SnappydbException;

import net.ApiServices;
import net.DownloadManager;
import net.FileDownloadCallback;
import im.storage.WarmImStore;
import app.util.FormatUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionContentAdapter extends BaseAdapter {

    /**
     * These are the eight row kinds, numbered 0 to 7. getViewTypeCount returns 8, so every value
     * getItemViewType returns stays below it, as list recycling requires.
     */
    private static final int PEER_TEXT_TYPE = 0;
    private static final int USER_TEXT_TYPE = 1;
    private static final int PEER_VOICE_TYPE = 2;
    private static final int USER_VOICE_TYPE = 3;
    private static final int PEER_REWARD_TYPE = 4;
    private static final int USER_REWARD_TYPE = 5;
    private static final int NOTICE_TYPE = 6;
    private static final int UNKNOWN_TYPE = 7;

    /**
     * These values are stored in playStates per message id. A message with no entry is idle.
     */
    private static final String LOADING_STATE = "loading";
    private static final String PLAYING_STATE = "playing";

    private final LayoutInflater inflater;
    private final List<IMConversation.Member> members;

    final Activity activity;
    final String conversationId;

    /**
     * Row count, read from the store at construction and on every notifyDataSetChanged. It keeps
     * 0, or its last value, when the store throws.
     */
    private int itemCount;

    /**
     * Content per position, under keys such as "POSITION:3". Entries are added only by getContent.
     */
    private Map<String, IMContent> contentCache = new HashMap<>();

    /**
     * At most one player exists at a time. It is created in VoiceDownloadCallback.onDownloaded and
     * released in stopPlaying or when a start fails.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Maps a message id to LOADING_STATE or PLAYING_STATE. Voice rows read it in bind to show the
     * loading icon, and bubble clicks are ignored while their own message is loading.
     */
    Map<String, String> playStates = new HashMap<>();
    /**
     * Holds the voice row chosen for playback, or -1 when there is none. It is set as soon as the
     * download is asked for, before any audio plays.
     */
    int playingPosition = -1;
    /**
     * When true, the long-press menu offers only its first label.
     */
    private final boolean copyOnly;

    public SessionContentAdapter(@NonNull Activity activity, @NonNull String conversationId, @NonNull List<IMConversation.Member> members, boolean copyOnly) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.conversationId = conversationId;
        this.members = members;
        this.copyOnly = copyOnly;
        // A store failure leaves itemCount at 0, so the list shows no rows until a later refresh
        // succeeds.
        try { this.itemCount = WarmImStore.getMessageCount(activity, conversationId); } catch (SnappydbException ignore) {}
    }

    /**
     * Tries contentCache first, then the store for this conversation. A store failure returns null
     * and caches nothing, so the next call for that position tries the store again.
     */
    IMContent getContent(int position) {
        String key = "POSITION:" + position;
        IMContent content = contentCache.get(key);
        if (content == null) {
            try { content = WarmImStore.getMessage(activity, conversationId, position); contentCache.put(key, content); } catch (SnappydbException ignore) {}
        }
        return content;
    }

    /**
     * Stops and releases any player, then clears the chosen row's play state and redraws so its
     * animation and loading icon reset. The two checks are separate because during a download
     * playingPosition is set while mediaPlayer is still null. Resetting playingPosition here makes
     * the pending onDownloaded see a different position and skip playback.
     */
    public void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingPosition != -1) {
            playStates.remove(getContent(playingPosition).getId());
            notifyDataSetChanged();
            playingPosition = -1;
        }
    }

    public String getConversationId() {
        return conversationId;
    }

    @Override
    public void notifyDataSetChanged() {
        try { itemCount = WarmImStore.getMessageCount(activity, conversationId); } catch (SnappydbException ignore) {}
        super.notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // One per type constant, 0 to 7.
        return 8;
    }

    /**
     * Example: a text message whose extend has type reward and whose sender LoginSession.isMe
     * accepts gives USER_REWARD_TYPE (5), and the same message from anyone else gives
     * PEER_REWARD_TYPE (4). Text with no extend, or with another extend type, becomes plain text
     * split by sender. Voice is split by sender too. Other message types, non-message content and
     * a null lookup all give UNKNOWN_TYPE.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        IMContent content = getContent(position);
        if (content != null) {
            if (content instanceof IMMessage) {
                IMMessage message = (IMMessage) content;
                if (message.getType() == IMMessage.Type.text) {
                    // Only a reward extend changes the row kind. The reward holders rely on this
                    // check when they cast the extend to RewardExtend.
                    if (message.getExtend() != null) {
                        if (message.getExtend().getType() == IMMessage.Extend.Type.reward) {
                            if (LoginSession.isMe(activity, message.getSenderId())) {
                                type = USER_REWARD_TYPE;
                            } else {
                                type = PEER_REWARD_TYPE;
                            }
                        } else {
                            if (LoginSession.isMe(activity, message.getSenderId())) {
                                type = USER_TEXT_TYPE;
                            } else {
                                type = PEER_TEXT_TYPE;
                            }
                        }
                    } else {
                        if (LoginSession.isMe(activity, message.getSenderId())) {
                            type = USER_TEXT_TYPE;
                        } else {
                            type = PEER_TEXT_TYPE;
                        }
                    }
                } else if (message.getType() == IMMessage.Type.voice) {
                    if (LoginSession.isMe(activity, message.getSenderId())) {
                        type = USER_VOICE_TYPE;
                    } else {
                        type = PEER_VOICE_TYPE;
                    }
                } else {
                    type = UNKNOWN_TYPE;
                }
            } else if (content instanceof IMNotice) {
                type = NOTICE_TYPE;
            } else {
                type = UNKNOWN_TYPE;
            }
        } else {
            // A row whose content failed to load still gets a view: the unknown layout.
            type = UNKNOWN_TYPE;
        }
        return type;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return getContent(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a message's id changes whenever its position does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convert;
        PositionViewHolder holder;
        // A view is inflated only when the list offers none to reuse. The holder is kept in the
        // view's tag so a reused view brings its holder back.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case PEER_TEXT_TYPE:
                    convert = inflater.inflate(R.layout.activity_session_item_peer_text, parent, false);
                    holder = new PeerTextViewHolder(convert);
                    break;
                case USER_TEXT_TYPE:
                    convert = inflater.inflate(R.layout.activity_session_item_user_text, parent, false);
                    holder = new UserTextViewHolder(convert);
                    break;
                case PEER_VOICE_TYPE:
                    convert = inflater.inflate(R.layout.activity_session_item_peer_voice, parent, false);
                    holder = new PeerVoiceViewHolder(convert);
                    break;
                case USER_VOICE_TYPE:
                    convert = inflater.inflate(R.layout.activity_session_item_user_voice, parent, false);
                    holder = new UserVoiceViewHolder(convert);
                    break;
                case PEER_REWARD_TYPE:
                    convert = inflater.inflate(R.layout.activity_session_item_peer_reward, parent, false);
                    holder = new PeerRewardViewHolder(convert);
                    break;
                case USER_REWARD_TYPE:
                    convert = inflater.inflate(R.layout.activity_session_item_user_reward, parent, false);
                    holder = new UserRewardViewHolder(convert);
                    break;
                case NOTICE_TYPE:
                    convert = inflater.inflate(R.layout.activity_session_item_notice, parent, false);
                    holder = new NoticeViewHolder(convert);
                    break;
                case UNKNOWN_TYPE:
                default:
                    convert = inflater.inflate(R.layout.activity_session_item_unknow, parent, false);
                    // Unknown items get a plain PositionViewHolder; bind is still called on it at every
                    // getView.
                    holder = new PositionViewHolder();
                    break;
            }
            convert.setTag(holder);
        } else {
            convert = convertView;
            // The list hands back only views made for the same type as this position, so the
            // holder in the tag fits this row.
            holder = (PositionViewHolder) convert.getTag();
        }
        // Every row, new or reused, is refilled from the content at this position.
        holder.bind(position);
        return convert;
    }

    private void showMessageMenu(View view, IMMessage message) {
        // With copyOnly the menu has one label, otherwise two.
        String[] menuRes = copyOnly ? new String[]{"复制"} : new String[]{"复制", "问小丘"};
        // Selections go to SessionTextMenuListener, which receives this adapter and the pressed
        // message.
        ContextMenuPopup popup = new ContextMenuPopup(activity, menuRes, new SessionTextMenuListener(this, message));
        popup.showAboveView(view);
    }

    void askQiu(String text) {
        // Sends the text together with the current login token. The reply goes to
        // AiAssistCallback, which is given this adapter and the activity.
        ApiServices.imApi.askAiAssist(LoginSession.getLoginToken(activity), text, new AiAssistCallback(this, activity));
    }

    // ==================================================================================== //
    //                                      VIEW HOLDER                                     //
    // ==================================================================================== //

    protected class PeerTextViewHolder extends PositionViewHolder {

        /**
         * Reassigned on every bind call, so the click handlers act on the message this recycled
         * view currently shows.
         */
        private IMMessage message;

        /**
         * These fields are filled by ButterKnife.bind in the constructor, using the ids given
         * here.
         */
        @Bind(R.id.session_item_peer_text_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.session_item_peer_text_tv_text)
        protected TextView tvText;

        /**
         * Looks up the annotated views under root and wires the click and long-click handlers. It
         * must run before bind, which writes into those views.
         */
        protected PeerTextViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void bind(int position) {
            // The cast holds because getView creates this holder only for rows that
            // getItemViewType classifies as peer text messages.
            message = (IMMessage) getContent(position);
            bindAvatar(ulaAvatar, message.getSenderId());
            // The stored text is passed through EmojiconUtils.decode before it is shown.
            tvText.setText(EmojiconUtils.decode(message.getText()));
        }

        @OnClick(R.id.session_item_peer_text_ula_avatar)
        protected void onBtnAvatarClick() {
            // Uses the message from the latest bind, so a recycled row opens the profile of the
            // sender it currently shows.
            UserDetailActivity.start(activity, message.getSenderId());
        }

        @OnLongClick(R.id.session_item_peer_text_tv_text)
        protected boolean onBtnTextLongClick() {
            showMessageMenu(tvText, message);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }

    }

    /**
     * Works the same as PeerTextViewHolder, but for the current user's text layout and its view
     * ids.
     */
    protected class UserTextViewHolder extends PositionViewHolder {

        private IMMessage message;

        @Bind(R.id.session_item_user_text_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.session_item_user_text_tv_text)
        protected TextView tvText;

        protected UserTextViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void bind(int position) {
            // The cast holds because only text messages from the current user get USER_TEXT_TYPE.
            message = (IMMessage) getContent(position);
            bindAvatar(ulaAvatar, message.getSenderId());
            tvText.setText(EmojiconUtils.decode(message.getText()));
        }

        @OnClick(R.id.session_item_user_text_ula_avatar)
        protected void onBtnAvatarClick() {
            UserDetailActivity.start(activity, message.getSenderId());
        }

        @OnLongClick(R.id.session_item_user_text_tv_text)
        protected boolean onBtnTextLongClick() {
            showMessageMenu(tvText, message);
            return true;
        }

    }

    protected class PeerVoiceViewHolder extends PositionViewHolder {

        /**
         * Position from the latest bind. Bubble clicks compare it with playingPosition and pass it
         * to the download callback.
         */
        private int position;
        private IMMessage message;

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

        protected PeerVoiceViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void bind(int position) {
            this.position = position;
            message = (IMMessage) getContent(position);
            bindAvatar(ulaAvatar, message.getSenderId());
            // Sets both the seconds label and the filler text; setVoiceDuration shows the
            // arithmetic.
            setVoiceDuration(message.getVoice().getDuration(), tvVoiceLength, tvBlank);
            // The loading icon follows playStates rather than playingPosition, so it shows only
            // until playback starts.
            iconLoading.setVisibility(LOADING_STATE.equals(playStates.get(message.getId())) ? View.VISIBLE : View.GONE);
            // Only the chosen row animates, whether it is still loading or already playing. Every
            // other row shows the still frame.
            if (position == playingPosition) {
                imgVoiceAnim.setImageResource(R.drawable.session_icon_voice_system_anim);
                // The cast relies on that drawable resource being an animation list.
                AnimationDrawable anim = (AnimationDrawable) imgVoiceAnim.getDrawable();
                anim.start();
            } else {
                imgVoiceAnim.setImageResource(R.drawable.session_icon_voice_system_3);
            }
            // The badge marks voice messages the store has not recorded as read, and it hides
            // after the first bubble click.
            badger.setVisibility(WarmImStore.isMessageRead(activity, message.getId()) ? View.GONE : View.VISIBLE);
        }

        @OnClick(R.id.session_item_peer_voice_ula_avatar)
        protected void onBtnAvatarClick() {
            UserDetailActivity.start(activity, message.getSenderId());
        }

        @OnClick(R.id.session_item_peer_voice_btn_bubble)
        protected void onBtnBubbleClick() {
            // Taps while this message is loading do nothing, so at most one download per message
            // is pending at a time.
            if (!LOADING_STATE.equals(playStates.get(message.getId()))) {
                // Tapping the chosen row again stops it.
                if (position == playingPosition) {
                    stopPlaying();
                } else {
                    // Otherwise any other playback or pending download is cancelled first, so only
                    // one row is ever chosen.
                    stopPlaying();
                    // The icon is shown at once rather than waiting for a redraw. The playStates
                    // entry keeps it shown on later binds.
                    iconLoading.setVisibility(View.VISIBLE);
                    playStates.put(message.getId(), LOADING_STATE);
                    playingPosition = position;
                    // The callback carries the position, so when the file arrives it can tell
                    // whether this row is still the chosen one.
                    DownloadManager.getInstance(activity).download(message.getVoice().getUrl(), new VoiceDownloadCallback(position));
                    badger.setVisibility(View.GONE);
                    // The message is recorded as read when playback is requested, whether or not
                    // the download later succeeds.
                    WarmImStore.markMessageRead(activity, message.getId());
                }
            }
        }

    }

    /**
     * Follows the same flow as PeerVoiceViewHolder, using the current user's layout and animation,
     * with no unread badge and no read marking.
     */
    protected class UserVoiceViewHolder extends PositionViewHolder {

        private int position;
        private IMMessage message;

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

        protected UserVoiceViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void bind(int position) {
            this.position = position;
            message = (IMMessage) getContent(position);
            bindAvatar(ulaAvatar, message.getSenderId());
            setVoiceDuration(message.getVoice().getDuration(), tvVoiceLength, tvBlank);
            // The loading icon shows only while this message's state is loading.
            iconLoading.setVisibility(LOADING_STATE.equals(playStates.get(message.getId())) ? View.VISIBLE : View.GONE);
            if (position == playingPosition) {
                imgVoiceAnim.setImageResource(R.drawable.session_icon_voice_user_anim);
                AnimationDrawable anim = (AnimationDrawable) imgVoiceAnim.getDrawable();
                anim.start();
            } else {
                imgVoiceAnim.setImageResource(R.drawable.session_icon_voice_user_3);
            }
        }

        @OnClick(R.id.session_item_user_voice_ula_avatar)
        protected void onBtnAvatarClick() {
            UserDetailActivity.start(activity, message.getSenderId());
        }

        @OnClick(R.id.session_item_user_voice_btn_bubble)
        protected void onBtnBubbleClick() {
            if (!LOADING_STATE.equals(playStates.get(message.getId()))) {
                if (position == playingPosition) {
                    stopPlaying();
                } else {
                    stopPlaying();
                    iconLoading.setVisibility(View.VISIBLE);
                    playStates.put(message.getId(), LOADING_STATE);
                    playingPosition = position;
                    // Downloads the voice for this position. Playback starts in
                    // VoiceDownloadCallback only if the row is still chosen when the file arrives.
                    DownloadManager.getInstance(activity).download(message.getVoice().getUrl(), new VoiceDownloadCallback(position));
                }
            }
        }

    }

    /**
     * Shows a reward message received from a peer: the sender's avatar, the extend's note and the
     * amount.
     */
    protected class PeerRewardViewHolder extends PositionViewHolder {

        private IMMessage message;

        @Bind(R.id.session_item_peer_reward_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.session_item_peer_reward_tv_message)
        protected TextView tvMessage;
        @Bind(R.id.session_item_peer_reward_tv_amount)
        protected TextView tvAmount;

        protected PeerRewardViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void bind(int position) {
            message = (IMMessage) getContent(position);
            // getItemViewType gives reward rows only when the extend type is reward, so the extend
            // is read as RewardExtend here.
            IMMessage.RewardExtend extend = (IMMessage.RewardExtend) message.getExtend();
            bindAvatar(ulaAvatar, message.getSenderId());
            // An empty or null note falls back to the default string resource.
            if (TextUtils.isEmpty(extend.getMessage())) {
                tvMessage.setText(R.string.session_item_reward_default_message);
            } else {
                tvMessage.setText(extend.getMessage());
            }
            // The amount goes through FormatUtils.formatPrice and is placed inside fixed text.
            tvAmount.setText("送暖贝啦：" + FormatUtils.formatPrice(extend.getAmount()) + "个");
        }

        @OnClick(R.id.session_item_peer_reward_ula_avatar)
        protected void onBtnAvatarClick() {
            UserDetailActivity.start(activity, message.getSenderId());
        }

    }

    /**
     * Works the same as PeerRewardViewHolder, for rewards sent by the current user.
     */
    protected class UserRewardViewHolder extends PositionViewHolder {

        private IMMessage message;

        @Bind(R.id.session_item_user_reward_ula_avatar)
        protected UserLevelAvatar ulaAvatar;
        @Bind(R.id.session_item_user_reward_tv_message)
        protected TextView tvMessage;
        @Bind(R.id.session_item_user_reward_tv_amount)
        protected TextView tvAmount;

        protected UserRewardViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void bind(int position) {
            message = (IMMessage) getContent(position);
            // The cast relies on the reward check in getItemViewType.
            IMMessage.RewardExtend extend = (IMMessage.RewardExtend) message.getExtend();
            bindAvatar(ulaAvatar, message.getSenderId());
            if (TextUtils.isEmpty(extend.getMessage())) {
                tvMessage.setText(R.string.session_item_reward_default_message);
            } else {
                tvMessage.setText(extend.getMessage());
            }
            tvAmount.setText("送暖贝啦：" + FormatUtils.formatPrice(extend.getAmount()) + "个");
        }

        @OnClick(R.id.session_item_user_reward_ula_avatar)
        protected void onBtnAvatarClick() {
            UserDetailActivity.start(activity, message.getSenderId());
        }

    }

    /**
     * Shows a notice's text. The cast in bind holds because only IMNotice content gets
     * NOTICE_TYPE.
     */
    protected class NoticeViewHolder extends PositionViewHolder {

        private IMNotice notice;

        @Bind(R.id.session_item_notice_tv_text)
        protected TextView tvText;

        protected NoticeViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void bind(int position) {
            notice = (IMNotice) getContent(position);
            tvText.setText(notice.getText());
        }

    }

    // ==================================================================================== //
    //                                      CALLBACK                                        //
    // ==================================================================================== //

    class VoiceDownloadCallback extends FileDownloadCallback {

        /**
         * Reference to the enclosing adapter, reachable by code that is given this callback, such
         * as the completion listener created in onDownloaded.
         */
        final SessionContentAdapter adapter = SessionContentAdapter.this;

        /**
         * The row this download was started for. It is compared with playingPosition when the file
         * arrives.
         */
        final int position;

        protected VoiceDownloadCallback(int position) {
            this.position = position;
        }

        @Override
        public void onDownloaded(File file) {
            // The file plays only if the user has not since stopped playback or chosen another
            // row, and no player exists yet. Otherwise the file is dropped, and stopPlaying has
            // already cleared this row's state.
            if (position == playingPosition && mediaPlayer == null) {
                try {
                    mediaPlayer = new MediaPlayer();
                    FileInputStream in = new FileInputStream(file);
                    // The player gets the file descriptor, and the stream is closed right after,
                    // whether or not setDataSource succeeds.
                    try { mediaPlayer.setDataSource(in.getFD()); } finally { in.close(); }
                    mediaPlayer.setOnCompletionListener(new VoicePlaybackCompletionListener(this));
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // The state moves from loading to playing, so the redraw hides the loading
                    // icon while the animation keeps running.
                    playStates.put(getContent(position).getId(), PLAYING_STATE);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    if (mediaPlayer != null) { mediaPlayer.release(); }
                    mediaPlayer = null;
                    ToastHelper.getInstance(activity).show("音频文件加载失败");
                    playStates.remove(getContent(position).getId());
                    // playingPosition is cleared only if it still points at this row.
                    if (playingPosition == position) { playingPosition = -1; }
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onDownloadError(HttpException error) {
            // Removes this row's play state whatever row is currently chosen. playingPosition is
            // reset only if it still matches this row.
            ToastHelper.getInstance(activity).show("音频文件下载失败，请检查网络");
            playStates.remove(getContent(position).getId());
            if (playingPosition == position) { playingPosition = -1; }
            notifyDataSetChanged();
        }

    }

    // ==================================================================================== //
    //                                       UTILS                                          //
    // ==================================================================================== //

    private void bindAvatar(UserLevelAvatar avatar, String userId) {
        // Linear search over the conversation's members. The first member whose user id matches is
        // shown.
        for (IMConversation.Member member : members) {
            if (TextUtils.equals(member.getUser().getId(), userId)) {
                avatar.setUser(member.getUser());
                return;
            }
        }
        // A sender who is not among the members gets setUser(null).
        avatar.setUser(null);
    }

    /**
     * length is the shown seconds clamped to the range 1 to 60, and it only sets how long the
     * filler is; the label uses the unclamped value. Example: 7.8 gives length 8, the label 8" and
     * the filler "00" (8 / 3 = 2). 100.0 gives the label 101" but a length of 60 and twenty zeros.
     */
    private void setVoiceDuration(float duration, TextView tvVoiceLength, TextView tvBlank) {
        int length = 1 + (int) duration;
        if (length <= 0) { length = 1; } else if (length > 60) { length = 60; }
        tvVoiceLength.setText(1 + (int) duration + "\"");
        StringBuilder blank = new StringBuilder();
        // The filler gets one character per full three units of length.
        for (int i = 0; i < length / 3; i++) {
            blank.append("0");
        }
        tvBlank.setText(blank);
    }

}
