/*
 * Connects the chat screen's layout views to the activity's fields and routes its UI events to the
 * activity's handler methods. bind runs one fixed sequence: for each view it looks the view up by
 * id in source through the finder, casts it to the field's declared type, and stores it on the
 * target. For views that also have a handler, it attaches a click, focus or touch listener that
 * calls back into the target. unbind clears the same field references later. The binder keeps no
 * state of its own between the two calls.
 */
package com.veldatro.warmup.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

/**
 * The generic parameter lets one binder serve this activity and any subclass. The class has no
 * fields, so one instance can bind or unbind any number of targets.
 */
public class SessionUserActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.SessionUserActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    public SessionUserActivity$$ViewBinder() {
    }

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The descriptive string only names the field, and the method where there is one, in the
        // exception ButterKnife raises when source has no view with this id. castView reuses the
        // same text when the view is not of the declared type.
        view = (View) finder.findRequiredView(source, R.id.session_user_layout_peer_list, "field \'layoutPeerList\'");
        target.layoutPeerList = (ViewGroup) finder.castView(view, R.id.session_user_layout_peer_list, "field \'layoutPeerList\'");
        view = (View) finder.findRequiredView(source, R.id.session_item_user_text_ula_avatar, "field \'ulaUserAvatar\'");
        target.ulaUserAvatar = (UserLevelAvatar) finder.castView(view, R.id.session_item_user_text_ula_avatar, "field \'ulaUserAvatar\'");
        view = (View) finder.findRequiredView(source, R.id.session_item_user_text_tv_text, "field \'tvUserInviteText\'");
        target.tvUserInviteText = (TextView) finder.castView(view, R.id.session_item_user_text_tv_text, "field \'tvUserInviteText\'");
        view = (View) finder.findRequiredView(source, R.id.session_user_tv_peer_rest_time, "field \'tvPeerRestTime\'");
        target.tvPeerRestTime = (TextView) finder.castView(view, R.id.session_user_tv_peer_rest_time, "field \'tvPeerRestTime\'");
        view = (View) finder.findRequiredView(source, R.id.session_user_layout_user_list, "field \'layoutUserList\'");
        target.layoutUserList = (ViewGroup) finder.castView(view, R.id.session_user_layout_user_list, "field \'layoutUserList\'");
        view = (View) finder.findRequiredView(source, R.id.session_item_peer_text_ula_avatar, "field \'ulaPeerAvatar\'");
        target.ulaPeerAvatar = (UserLevelAvatar) finder.castView(view, R.id.session_item_peer_text_ula_avatar, "field \'ulaPeerAvatar\'");
        view = (View) finder.findRequiredView(source, R.id.session_item_peer_text_tv_text, "field \'tvPeerInviteText\'");
        target.tvPeerInviteText = (TextView) finder.castView(view, R.id.session_item_peer_text_tv_text, "field \'tvPeerInviteText\'");
        view = (View) finder.findRequiredView(source, R.id.session_user_tv_user_rest_time, "field \'tvUserRestTime\'");
        target.tvUserRestTime = (TextView) finder.castView(view, R.id.session_user_tv_user_rest_time, "field \'tvUserRestTime\'");
        view = (View) finder.findRequiredView(source, R.id.session_user_list_view, "field \'listView\'");
        target.listView = (ListView) finder.castView(view, R.id.session_user_list_view, "field \'listView\'");
        // iconWaitingForPeerReply and, further down, iconConnectOffline are declared as plain
        // View, so the found view is stored without going through castView.
        view = (View) finder.findRequiredView(source, R.id.session_user_icon_waiting_for_peer_reply, "field \'iconWaitingForPeerReply\'");
        target.iconWaitingForPeerReply = view;
        view = (View) finder.findRequiredView(source, R.id.session_user_layout_input_box, "field \'layoutInputBox\'");
        target.layoutInputBox = (ViewGroup) finder.castView(view, R.id.session_user_layout_input_box, "field \'layoutInputBox\'");
        view = (View) finder.findRequiredView(source, R.id.session_user_layout_text_input_box, "field \'layoutTextInputBox\'");
        target.layoutTextInputBox = (ViewGroup) finder.castView(view, R.id.session_user_layout_text_input_box, "field \'layoutTextInputBox\'");
        view = (View) finder.findRequiredView(source, R.id.session_user_layout_voice_input_box, "field \'layoutVoiceInputBox\'");
        target.layoutVoiceInputBox = (ViewGroup) finder.castView(view, R.id.session_user_layout_voice_input_box, "field \'layoutVoiceInputBox\'");
        // This view backs both a field and a click handler, so it is looked up once and the same
        // object is cast for the field and given the listener.
        view = (View) finder.findRequiredView(source, R.id.session_user_layout_recording, "field \'layoutRecording\' and method \'onBtnLayoutRecordingClick\'");
        target.layoutRecording = (ViewGroup) finder.castView(view, R.id.session_user_layout_recording, "field \'layoutRecording\'");
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // dispatching the current one, so a rapid double tap reaches onBtnLayoutRecordingClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnLayoutRecordingClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.session_user_icon_micro_content, "field \'imgMicroContent\'");
        target.imgMicroContent = (ImageView) finder.castView(view, R.id.session_user_icon_micro_content, "field \'imgMicroContent\'");
        view = (View) finder.findRequiredView(source, R.id.session_user_edt_text, "field \'edtText\' and method \'onEditTextFocusChanged\'");
        target.edtText = (EditText) finder.castView(view, R.id.session_user_edt_text, "field \'edtText\'");
        // Focus changes are not debounced. Every gain or loss of focus is forwarded, with hasFocus
        // passed through unchanged.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onEditTextFocusChanged(hasFocus);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.session_user_btn_add, "field \'btnAdd\' and method \'onBtnAddClick\'");
        target.btnAdd = (ImageView) finder.castView(view, R.id.session_user_btn_add, "field \'btnAdd\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnAddClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.session_user_btn_send_text, "field \'btnSendText\' and method \'onBtnSendTextClick\'");
        target.btnSendText = (ImageView) finder.castView(view, R.id.session_user_btn_send_text, "field \'btnSendText\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSendTextClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.session_user_btn_voice_input, "field \'btnVoiceInput\' and method \'onBtnVoiceInputTouch\'");
        target.btnVoiceInput = (TextView) finder.castView(view, R.id.session_user_btn_voice_input, "field \'btnVoiceInput\'");
        // castParam casts the listener's View argument to the TextView that onBtnVoiceInputTouch
        // declares; the extra arguments only describe the call in an error if the cast fails. The
        // handler's boolean goes straight back to the framework and decides whether the touch
        // counts as consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onBtnVoiceInputTouch(finder.<TextView>castParam(v, "onTouch", 0, "onBtnVoiceInputTouch", 0), event);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.session_user_icon_connect_offline, "field \'iconConnectOffline\'");
        target.iconConnectOffline = view;
        // This view and the four after it get only a listener, because no field on target refers
        // to them, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.session_user_btn_people, "method \'onBtnInfoClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnInfoClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.session_user_btn_ignore_invite, "method \'onBtnIgnoreInviteClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnIgnoreInviteClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.session_user_btn_voice, "method \'onBtnVoiceClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnVoiceClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.session_user_btn_text, "method \'onBtnTextClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnTextClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.session_user_btn_emoji, "method \'onBtnEmojiClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnEmojiClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutPeerList = null;
        target.ulaUserAvatar = null;
        target.tvUserInviteText = null;
        target.tvPeerRestTime = null;
        target.layoutUserList = null;
        target.ulaPeerAvatar = null;
        target.tvPeerInviteText = null;
        target.tvUserRestTime = null;
        target.listView = null;
        target.iconWaitingForPeerReply = null;
        target.layoutInputBox = null;
        target.layoutTextInputBox = null;
        target.layoutVoiceInputBox = null;
        target.layoutRecording = null;
        target.imgMicroContent = null;
        target.edtText = null;
        target.btnAdd = null;
        target.btnSendText = null;
        target.btnVoiceInput = null;
        target.iconConnectOffline = null;
    }
}
