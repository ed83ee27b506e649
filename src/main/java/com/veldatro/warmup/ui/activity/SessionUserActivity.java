/*
 * Runs a one-to-one chat screen in one of two modes, chosen from the launching intent. Invite mode
 * is built from an "invite" JSON extra, and conversation mode from a "conversation" JSON extra;
 * having neither is a hard error. In invite mode the inviter can only wait, while the invitee can
 * reply, which accepts the invite on the server before anything is sent. In conversation mode
 * messages are listed, sent by text or recorded voice, and refreshed through broadcast receivers.
 * contentAdapter and footerViewHolder are set only in conversation mode, and inviteId only for the
 * invitee, so null checks on these fields select behaviour throughout. The activity is also a
 * Runnable that reposts itself every 500 ms to refresh the remaining-time labels.
 */
package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import net.ApiServices;
import json.GsonProvider;
import media.AudioRecorder;
import media.RecorderCallback;
import app.prefs.LoginSession;
import im.storage.WarmImStore;
import app.thread.MainThread;
import app.util.FileUtils;
import app.util.FormatUtils;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.notification.NotificationService;
import com.veldatro.warmup.ui.adapter.SessionContentAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.SessionVoiceDisplayDialog;
import com.veldatro.warmup.ui.fragment.AddKeyboardFragment;
import com.veldatro.warmup.ui.fragment.EmojiKeyboardFragment;
import com.veldatro.warmup.ui.viewholder.SessionUserFooterViewHolder;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.rockerhieu.emojicon.EmojiconUtils;

import java.io.File;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class SessionUserActivity extends SwipeBackActivity implements Runnable {

    private static final int TEXT_INPUT_MAX_LENGTH = 800; //Maximum length of text input

    /**
     * Upper bound of the level passed to updateRecordLevel. VoiceRecordCallback passes elapsed
     * whole seconds, and VOICE_RECORD_MAX_TIME is 60 * 1000 = 60000 ms, so the level reaches 60
     * exactly when the recorder's cap is hit.
     */
    private final static float MICROPHONE_LEVEL_MAX = 60f;
    private final static int VOICE_RECORD_MAX_TIME = 60 * 1000;

    /**
     * Focus and the text, emoji and add handlers set this value. onBackPressed intercepts the back
     * key only for values 2 and 3.
     */
    int inputMode = 0; //Keyboard state. 0:CLOSE, 1:SOFT_KEYBOARD, 2:EMOJI_KEYBOARD, 3:ADD_KEYBOARD;

    /**
     * Posted after a refresh in refreshMessages.
     */
    private final Runnable refreshRunnable = new ScrollToBottomRunnable(this);

    private InputMethodManager inputMethodManager;

    @Bind(R.id.session_user_layout_peer_list)
    protected ViewGroup layoutPeerList;
    @Bind(R.id.session_item_user_text_ula_avatar)
    protected UserLevelAvatar ulaUserAvatar;
    @Bind(R.id.session_item_user_text_tv_text)
    protected TextView tvUserInviteText;
    @Bind(R.id.session_user_tv_peer_rest_time)
    protected TextView tvPeerRestTime;

    @Bind(R.id.session_user_layout_user_list)
    protected ViewGroup layoutUserList;
    @Bind(R.id.session_item_peer_text_ula_avatar)
    protected UserLevelAvatar ulaPeerAvatar;
    @Bind(R.id.session_item_peer_text_tv_text)
    protected TextView tvPeerInviteText;
    @Bind(R.id.session_user_tv_user_rest_time)
    protected TextView tvUserRestTime;

    @Bind(R.id.session_user_list_view)
    protected ListView listView;
    @Bind(R.id.session_user_icon_waiting_for_peer_reply)
    protected View iconWaitingForPeerReply;

    @Bind(R.id.session_user_layout_input_box)
    protected ViewGroup layoutInputBox;

    @Bind(R.id.session_user_layout_text_input_box)
    protected ViewGroup layoutTextInputBox;
    @Bind(R.id.session_user_layout_voice_input_box)
    protected ViewGroup layoutVoiceInputBox;

    @Bind(R.id.session_user_layout_recording)
    protected ViewGroup layoutRecording;
    @Bind(R.id.session_user_icon_micro_content)
    protected ImageView imgMicroContent;

    @Bind(R.id.session_user_edt_text)
    protected EditText edtText;
    @Bind(R.id.session_user_btn_add)
    protected ImageView btnAdd;
    @Bind(R.id.session_user_btn_send_text)
    protected ImageView btnSendText;
    @Bind(R.id.session_user_btn_voice_input)
    protected TextView btnVoiceInput;

    @Bind(R.id.session_user_icon_connect_offline)
    protected View iconConnectOffline;

    AddKeyboardFragment addKeyboardFragment;
    EmojiKeyboardFragment emojiKeyboardFragment;

    private AudioRecorder voiceRecorder;
    private Bitmap micBitmap;
    private String voiceFilePath;

    /**
     * Time of the last recording start or stop. It begins at 0, so the first press always passes
     * the 1000 ms gap check in onBtnVoiceInputTouch.
     */
    private long lastRecordTime;

    /**
     * Set in onDestroy and checked by run(), so the 500 ms countdown stops reposting itself once
     * the activity is gone.
     */
    private boolean destroyed;

    /**
     * Set only when the current user is the invitee. When present, sends go through
     * acceptInviteAndSend and the ignore button takes effect.
     */
    String inviteId;
    private User peerUser;

    /**
     * The parsed invite in invite mode, or null in conversation mode; run() reads its expiry on
     * each tick.
     */
    IMInvite invite;

    /**
     * These four receivers are registered in onCreate only in conversation mode, and unregistered
     * in onDestroy under the matching contentAdapter check.
     */
    BroadcastReceiver newMessageReceiver = new WarmMessageReceiver(this);
    BroadcastReceiver conversationRemovedReceiver = new ConversationRemovedReceiver(this);
    BroadcastReceiver onlineReceiver = new OnlineStatusReceiver(this);
    BroadcastReceiver offlineReceiver = new OfflineStatusReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_user);
        // Must come after setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        addKeyboardFragment = (AddKeyboardFragment) getSupportFragmentManager().findFragmentById(R.id.session_user_fragment_add_keyboard);
        emojiKeyboardFragment = (EmojiKeyboardFragment)getSupportFragmentManager().findFragmentById(R.id.session_user_fragment_emoji_keyboard);
        // Both keyboard panels start hidden. They only appear through the delayed runnables posted
        // by the emoji and add buttons.
        getSupportFragmentManager().beginTransaction().hide(emojiKeyboardFragment).hide(addKeyboardFragment).commit();

        emojiKeyboardFragment.setEditText(edtText);

        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        micBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.session_icon_micro_content);

        // Replaces the field's filters with the newline stripper followed by the layout's first
        // existing filter. edtText must already have at least one filter, or indexing [0] throws,
        // and any filters after the first are dropped.
        edtText.setFilters(new InputFilter[]{new NewlineStripFilter(), edtText.getFilters()[0]});
        edtText.addTextChangedListener(new UserInputTextWatcher(this));

        String inviteJson = getIntent().getStringExtra("invite");
        String conversationJson = getIntent().getStringExtra("conversation");

        // The invite extra is checked first, so when both extras are present the conversation
        // extra is ignored.
        if (!TextUtils.isEmpty(inviteJson)) {

            invite = GsonProvider.gson.fromJson(getIntent().getStringExtra("invite"), IMInvite.class);

            // peer got an invite and has not handle it yet
            if (LoginSession.isMe(this, invite.getInviter().getId())) {
                // The current user is the inviter, so the peer is the invitee. The input box and
                // message list are hidden, and only the waiting icon, the user's own invite with
                // its text, and the remaining time are shown.
                peerUser = invite.getInvitee();
                layoutInputBox.setVisibility(View.GONE);
                iconWaitingForPeerReply.setVisibility(View.VISIBLE);
                layoutPeerList.setVisibility(View.VISIBLE);
                layoutUserList.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);

                ulaUserAvatar.setUser(invite.getInviter());
                ulaUserAvatar.setOnClickListener(new InviterProfileClickListener(this));

                tvUserInviteText.setText(invite.getRequireAndText());
                tvPeerRestTime.setText(FormatUtils.formatRemaining(invite.getExpireAt()));

            } else { // user get a invite and is thinking
                // The current user is the invitee, so the peer is the inviter. The inviter's
                // avatar and request are shown next to the input box so the user can reply.
                peerUser = invite.getInviter();
                layoutInputBox.setVisibility(View.VISIBLE);
                iconWaitingForPeerReply.setVisibility(View.GONE);
                layoutPeerList.setVisibility(View.GONE);
                layoutUserList.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);

                ulaPeerAvatar.setUser(invite.getInviter());
                ulaPeerAvatar.setOnClickListener(new InviterAvatarClickListener(this));

                tvPeerInviteText.setText(invite.getRequireAndText());
                tvUserRestTime.setText(FormatUtils.formatRemaining(invite.getExpireAt()));

                // This is the only place inviteId is set, so accepting or ignoring an invite works
                // only for the invitee.
                inviteId = invite.getId();

                // show send button, hide add button
                btnSendText.setImageResource(R.drawable.ic_send_grey600_36dp);
                btnSendText.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);

                WarmImStore.markInviteRead(this, invite.getId());
            }

        } else if (!TextUtils.isEmpty(conversationJson)) {

            IMConversation conversation = GsonProvider.gson.fromJson(getIntent().getStringExtra("conversation"), IMConversation.class);

            peerUser = conversation.getFirstPeerMember(LoginSession.getUid(this)).getUser();
            layoutInputBox.setVisibility(View.VISIBLE);
            iconWaitingForPeerReply.setVisibility(View.GONE);
            layoutPeerList.setVisibility(View.GONE);
            layoutUserList.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            // The footer is inflated against listView without being attached. It is then added as
            // a non-selectable footer before setAdapter, which older ListView versions require. It
            // receives the conversation's expiry so that run() can refresh it through updateTime.
            View footerView = LayoutInflater.from(this).inflate(R.layout.activity_session_user_footer, listView, false);
            footerViewHolder = new SessionUserFooterViewHolder(this, footerView, conversation.getStrategy().getExpireAt());
            listView.addFooterView(footerView, null, false);
            contentAdapter = new SessionContentAdapter(this, conversation.getId(), conversation.getMemberList(), false);
            listView.setAdapter(contentAdapter);
            listView.setSelection(contentAdapter.getCount()); // scroll to buttom

            addKeyboardFragment.setConversation(conversation);

            // Opening the conversation marks all of its messages read.
            WarmImStore.markAllMessageRead(this, contentAdapter.getConversationId());

            IMUtils.registerReceiver(this, IMUtils.ACTION_IM_WARM_MESSAGE, newMessageReceiver);
            // The removal action carries this conversation's id as a suffix, so only the removal
            // of this conversation reaches conversationRemovedReceiver.
            IMUtils.registerReceiver(this, IMUtils.ACTION_IM_CONV_REMOVE_ + conversation.getId(), conversationRemovedReceiver);

            IMUtils.registerReceiver(this, IMUtils.ACTION_CONNECT_WARM_ONLINE, onlineReceiver);
            IMUtils.registerReceiver(this, IMUtils.ACTION_CONNECT_WARM_OFFLINE, offlineReceiver);

        } else {
            // With neither extra the activity cannot choose a mode, so it fails at once instead of
            // showing an empty screen.
            throw new RuntimeException("wtf!");
        }

        // Every branch that reaches this line has set peerUser.
        setTitle(peerUser.getNickname());

        // Starts the run() countdown loop. It reposts itself every 500 ms until the activity is
        // finishing or destroyed.
        MainThread.post(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy. A run() call that was already posted sees the flag and does
        // not repost itself.
        destroyed = true;

        // contentAdapter is non-null exactly when onCreate registered the receivers, so this check
        // matches registration with unregistration.
        if (contentAdapter != null) {
            IMUtils.unregisterReceiver(this, newMessageReceiver);
            IMUtils.unregisterReceiver(this, conversationRemovedReceiver);

            IMUtils.unregisterReceiver(this, onlineReceiver);
            IMUtils.unregisterReceiver(this, offlineReceiver);
        }
    }

    /**
     * Does nothing in invite mode, because contentAdapter is null there. Otherwise it redraws the
     * list, marks every message read while the screen is open, and then posts refreshRunnable.
     */
    final void refreshMessages() {

        if (contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
            WarmImStore.markAllMessageRead(this, contentAdapter.getConversationId());
            MainThread.post(refreshRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (contentAdapter != null) {
            // Stops any voice playback in the list when the screen leaves the foreground.
            contentAdapter.stopPlaying();
        }
    }

    @OnClick(R.id.session_user_btn_people)
    protected void onBtnInfoClick() {
        // The conversation id is added only in conversation mode. The peer is always sent as JSON.
        Intent intent = new Intent(this, SessionInfoActivity.class);
        if (contentAdapter != null) {
            intent.putExtra("conversationId", contentAdapter.getConversationId());
        }
        intent.putExtra("user", GsonProvider.gson.toJson(peerUser));
        startActivity(intent);
    }

    @OnClick(R.id.session_user_btn_ignore_invite)
    protected void onBtnIgnoreInviteClick() {
        // Without inviteId, as for the inviter or in conversation mode, a tap does nothing.
        // InviteCallback handles the server's reply.
        if (!TextUtils.isEmpty(inviteId)) {

            ApiServices.imApi.handleInvite(LoginSession.getLoginToken(this), inviteId, IMInvite.HandleType.ignore,
                    new InviteCallback(this, this));
        }
    }

    /**
     * Accepting and sending start as one server call. handleInvite is called with accept, and uri,
     * text and displayDialog are passed to SessionConversationCallback, which handles the reply.
     * Without inviteId nothing is sent.
     */
    protected void acceptInviteAndSend(String uri, String text, SessionVoiceDisplayDialog displayDialog) {
        if (!TextUtils.isEmpty(inviteId)) {

            ApiServices.imApi.handleInvite(LoginSession.getLoginToken(this), inviteId, IMInvite.HandleType.accept,
                    new SessionConversationCallback(this, this, uri, text, displayDialog));

        }
    }

    /**
     * Registering a click listener makes the recording overlay clickable, so taps on it land here
     * and do nothing.
     */
    @OnClick(R.id.session_user_layout_recording)
    protected void onBtnLayoutRecordingClick() {
    }

    @OnClick(R.id.session_user_btn_voice)
    protected void onBtnVoiceClick() {
        // Switches to voice input. It swaps the boxes, hides both panels and the soft keyboard,
        // and drops focus from the text field.
        layoutVoiceInputBox.setVisibility(View.VISIBLE);
        layoutTextInputBox.setVisibility(View.GONE);

        getSupportFragmentManager().beginTransaction().hide(emojiKeyboardFragment)
                .hide(addKeyboardFragment)
                .commit();

        edtText.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(edtText.getApplicationWindowToken(), 0);
    }

    @OnClick(R.id.session_user_btn_text)
    protected void onBtnTextClick() {
        layoutTextInputBox.setVisibility(View.VISIBLE);
        layoutVoiceInputBox.setVisibility(View.GONE);

        getSupportFragmentManager().beginTransaction().hide(emojiKeyboardFragment)
                .hide(addKeyboardFragment)
                .commit();

        // Switching to text input focuses the field and requests the soft keyboard, which puts the
        // state at 1.
        edtText.requestFocus();
        inputMethodManager.showSoftInput(edtText, 0);
        inputMode = 1;
    }

    @OnClick(R.id.session_user_btn_emoji)
    protected void onBtnEmojiClick() {
        // Pressing emoji while the emoji panel is open switches back to the soft keyboard.
        // Otherwise the soft keyboard is hidden first, and ShowEmojiKeyboardRunnable shows the
        // panel 200 ms later.
        if(inputMode == 2){
            getSupportFragmentManager().beginTransaction().hide(emojiKeyboardFragment)
                    .hide(addKeyboardFragment)
                    .commit();

            edtText.requestFocus();
            inputMethodManager.showSoftInput(edtText, 0);
            inputMode = 1;
        }else {
            edtText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(edtText.getApplicationWindowToken(), 0);
            MainThread.postDelayed(new ShowEmojiKeyboardRunnable(this), 200);
        }
    }

    @OnClick(R.id.session_user_btn_add)
    protected void onBtnAddClick() {
        // Works the same way as the emoji toggle, but for the add panel and state 3.
        if(inputMode == 3){
            getSupportFragmentManager().beginTransaction().hide(emojiKeyboardFragment)
                    .hide(addKeyboardFragment)
                    .commit();

            edtText.requestFocus();
            inputMethodManager.showSoftInput(edtText, 0);
            inputMode = 1;
        }else{
            edtText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(edtText.getApplicationWindowToken(), 0);
            MainThread.postDelayed(new ShowAddKeyboardRunnable(this),200);
        }
    }

    @Override
    public void onBackPressed() {
        // When a panel is open, back closes it and resets the state to 0 instead of leaving. In
        // states 0 and 1 the activity handles back as usual.
        if(inputMode==2||inputMode==3){
            getSupportFragmentManager().beginTransaction().hide(emojiKeyboardFragment)
                    .hide(addKeyboardFragment)
                    .commit();

            edtText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(edtText.getApplicationWindowToken(), 0);
            inputMode = 0;
        }else{
            super.onBackPressed();
        }
    }

    @OnFocusChange(R.id.session_user_edt_text)
    protected void onEditTextFocusChanged(boolean hasFocus) {
        // Gaining focus hides both panels and sets state 1. Losing focus changes nothing.
        if (hasFocus) {
            getSupportFragmentManager().beginTransaction().hide(emojiKeyboardFragment)
                    .hide(addKeyboardFragment)
                    .commit();
            inputMode = 1;
        }
    }

    @OnClick(R.id.session_user_btn_send_text)
    protected void onBtnSendTextClick() {
        // Emoji are encoded before the length check, so the 800-character limit applies to the
        // encoded text. The warning toast therefore blames too many emoji.
        String text = EmojiconUtils.encode(edtText.getText().toString());

        if (text.length() > TEXT_INPUT_MAX_LENGTH) {
            ToastHelper.getInstance(this).show("文本中包含太多的表情，减少一些再发送吧");

        } else if (!TextUtils.isEmpty(text.trim())) {
            if (!TextUtils.isEmpty(inviteId)) {
                acceptInviteAndSend("text", null, null);

            } else {
                sendTextMessage();
            }

            // After a send both panels and the soft keyboard close. The text field itself is not
            // cleared here.
            getSupportFragmentManager().beginTransaction().hide(emojiKeyboardFragment)
                    .hide(addKeyboardFragment)
                    .commit();

            edtText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(edtText.getApplicationWindowToken(), 0);
            inputMode = 0;
        }
    }

    final void sendTextMessage() {
        // Sends the field's raw text rather than the encoded form checked in onBtnSendTextClick.
        // contentAdapter must be non-null, so this works only in conversation mode.
        ApiServices.imApi.sendMessage(LoginSession.getLoginToken(this), contentAdapter.getConversationId(),
                IMMessage.Type.text, edtText.getText().toString(), null,
                new UserMessageSendCallback(this, this));
    }

    @OnTouch({R.id.session_user_btn_voice_input})
    protected boolean onBtnVoiceInputTouch(TextView view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press is ignored unless at least 1000 ms have passed since the last start or
                // stop. For example, a release at 5000 ms and a press at 5600 ms leave a gap of
                // 600 ms, so no recording starts.
                if (System.currentTimeMillis() - lastRecordTime >= 1000) {
                    lastRecordTime = System.currentTimeMillis();
                    startRecording();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both release and cancel end the recording. stopRecording ignores the call if no
                // recorder is active.
                stopRecording();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }

    /**
     * Sets the microphone level image from the level. A negative level hides it, 60 or more shows
     * the full bitmap, and levels in between show a cropped bitmap.
     */
    private void updateRecordLevel(int level) {
        if (level < 0) {
            imgMicroContent.setVisibility(View.GONE);
        } else if (level >= MICROPHONE_LEVEL_MAX) { // 已经到达上限
            imgMicroContent.setVisibility(View.VISIBLE);
            imgMicroContent.setImageBitmap(micBitmap);
        } else { // 按比例进行高度缩小
            imgMicroContent.setVisibility(View.VISIBLE);
            // Cuts the top level/60 of the image away and keeps the rest. For example, a bitmap
            // 120 px high at level 15 starts at y = 30 and keeps 90 px.
            Bitmap bitmap = Bitmap.createBitmap(micBitmap, 0, (int) ((level / MICROPHONE_LEVEL_MAX) * micBitmap.getHeight()), micBitmap.getWidth(),
                    (int) ((MICROPHONE_LEVEL_MAX - level) / MICROPHONE_LEVEL_MAX * micBitmap.getHeight()));
            imgMicroContent.setImageBitmap(bitmap);
        }
    }

    private class VoiceRecordCallback implements RecorderCallback {
        @Override
        public void onStart(AudioRecorder recorder) {
            updateRecordLevel(0);
        }

        @Override
        public void onProgress(AudioRecorder recorder) {
            // The (int) cast applies to the elapsed time before the division, so the level is
            // whole seconds; 15999 ms gives 15.
            updateRecordLevel((int) recorder.getElapsedTime() / 1000);
        }

        @Override
        public void onStop(AudioRecorder recorder) {
            // A recording shorter than one second only shows a "too short" toast. A longer one
            // opens the playback dialog. The button, overlay and recorder are reset in both cases.
            if (recorder.getElapsedTime() < 1000) {
                ToastHelper.getInstance(SessionUserActivity.this).show("录音过短");
            } else {
                showVoiceDisplayDialog();
            }

            btnVoiceInput.setBackgroundResource(R.drawable.corner_background_undertint_normal);
            layoutRecording.setVisibility(View.GONE);
            voiceRecorder = null;
        }
    }

    private void startRecording() {
        try {
            // A new recorder is created for every press, capped at 60 s. The temp file path stays
            // in voiceFilePath for showVoiceDisplayDialog.
            voiceRecorder = new AudioRecorder();
            voiceRecorder.setMaxDuration(VOICE_RECORD_MAX_TIME);

            voiceFilePath = FileUtils.createVoiceTempFile(this);
            voiceRecorder.setOutputFile(voiceFilePath);
            voiceRecorder.setListener(new VoiceRecordCallback());

            voiceRecorder.prepare();
            voiceRecorder.start();

            btnVoiceInput.setBackgroundResource(R.drawable.corner_background_undertint_pressed);
            layoutRecording.setVisibility(View.VISIBLE);

        } catch (Exception ignored) {
            // Any failure during setup or start discards the recorder and shows a toast that
            // preparing the recording failed.
            voiceRecorder = null;
            ToastHelper.getInstance(this).show("录音准备失败...");
        }
    }

    private void stopRecording() {
        if (voiceRecorder != null) {
            voiceRecorder.stop();
            voiceRecorder = null;

            // Updating this on stop means the next press must wait a further second before a new
            // recording can start.
            lastRecordTime = System.currentTimeMillis();
        }
    }

    private void showVoiceDisplayDialog() {
        // Uses the file from the most recent startRecording. VoiceSelectListener handles the
        // dialog's send action.
        SessionVoiceDisplayDialog dialog = new SessionVoiceDisplayDialog(this, voiceFilePath);
        dialog.setSendListener(new VoiceSelectListener(this, dialog));
        dialog.show();
    }

    final void uploadVoice(String voiceFilePath, SessionVoiceDisplayDialog dialog) {
        // upload voice asynchronously.
        ApiServices.mediaApi.uploadVoice(LoginSession.getLoginToken(this), new TypedString("amr"),
                new TypedFile("application/octet-stream", new File(voiceFilePath)),
                new VoiceSendCallback(this, this, dialog));
    }

    /**
     * Requires conversation mode, like sendTextMessage.
     */
    final void sendVoiceMessage(String uri, SessionVoiceDisplayDialog dialog) {
        ApiServices.imApi.sendMessage(LoginSession.getLoginToken(this), contentAdapter.getConversationId(), IMMessage.Type.voice,
                null, uri, new VoiceMessageCallback(this, this, dialog));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the notification service every time the screen comes back to the foreground.
        NotificationService.start(this);
    }

    @Override
    public void run() {
        // Stops rescheduling once the activity is finishing or destroyed. Otherwise the loop runs every 500 ms.
        if (!isFinishing() && !destroyed) {
            // In conversation mode the footer refreshes its own countdown. In invite mode both
            // remaining-time labels are rewritten from the invite's expiry.
            if (footerViewHolder != null) {
                footerViewHolder.updateTime();
            } else if (invite != null) {
                tvPeerRestTime.setText(FormatUtils.formatRemaining(invite.getExpireAt()));
                tvUserRestTime.setText(FormatUtils.formatRemaining(invite.getExpireAt()));
            }

            MainThread.postDelayed(this, 500);
        }
    }


    /**
     * Strips newlines from typed or pasted text. When a newline is removed, the replacement is a
     * plain String, so any spans in the inserted text are dropped.
     */
    private class NewlineStripFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Any source containing a line break is rewritten, e.g. "a\nb" becomes "ab". Text
            // without line breaks is accepted as it is.
            String text = source.subSequence(start, end).toString();
            return text.indexOf('\n') < 0 ? null : text.replace("\n", "");

        }

    }

    /**
     * footerViewHolder and contentAdapter are null in invite mode. The null checks on them
     * elsewhere serve as the conversation-mode test.
     */
    SessionUserFooterViewHolder footerViewHolder;
    SessionContentAdapter contentAdapter;
}
