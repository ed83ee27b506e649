/*
 * Finishes setting up a conversation before a pending first message is sent. On success it
 * registers the activity's IM receivers and switches from the invite layout to the chat list. It
 * then builds the list footer and message adapter for the returned conversation, marks its
 * messages read and clears the invite id. Last, it sends the pending payload as text or voice. An
 * EXPIRED error toasts and closes the screen.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.ui.adapter.SessionContentAdapter;
import com.veldatro.warmup.ui.dialog.SessionVoiceDisplayDialog;
import com.veldatro.warmup.ui.viewholder.SessionUserFooterViewHolder;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;
import im.storage.WarmImStore;
import net.ProgressCallback;

class SessionConversationCallback extends ProgressCallback<IMConversation> {
    final SessionUserActivity activity;
    final String type;
    final String payload;
    final SessionVoiceDisplayDialog dialog;

    SessionConversationCallback(SessionUserActivity activity, Context context, String type, String payload, SessionVoiceDisplayDialog dialog) {
        super(context);
        this.activity = activity;
        this.type = type;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public void deliverSuccess(IMConversation conv, Response response) {
        // The removal action has the conversation id appended, so the removed receiver only hears
        // about this conversation.
        IMUtils.registerReceiver(activity, IMUtils.ACTION_IM_WARM_MESSAGE, activity.newMessageReceiver);
        IMUtils.registerReceiver(activity, IMUtils.ACTION_IM_CONV_REMOVE_ + conv.getId(), activity.conversationRemovedReceiver);
        IMUtils.registerReceiver(activity, IMUtils.ACTION_CONNECT_WARM_ONLINE, activity.onlineReceiver);
        IMUtils.registerReceiver(activity, IMUtils.ACTION_CONNECT_WARM_OFFLINE, activity.offlineReceiver);

        activity.layoutInputBox.setVisibility(View.VISIBLE);
        activity.iconWaitingForPeerReply.setVisibility(View.GONE);
        activity.layoutPeerList.setVisibility(View.GONE);
        activity.layoutUserList.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);

        // The footer is inflated against the list for its layout params but not attached. It is
        // then added as a non-selectable footer that gets the conversation's expiry time.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.activity_session_user_footer, activity.listView, false);
        activity.footerViewHolder = new SessionUserFooterViewHolder(activity, footerView, conv.getStrategy().getExpireAt());
        activity.listView.addFooterView(footerView, null, false);

        // The adapter is built only here, from the conversation's id and members.
        // UserInputTextWatcher switches to its add/send button mode once this is non-null.
        activity.contentAdapter = new SessionContentAdapter(activity, conv.getId(), conv.getMemberList(), false);
        activity.listView.setAdapter(activity.contentAdapter);
        // Selecting position count puts the list at its last row.
        activity.listView.setSelection(activity.contentAdapter.getCount());

        activity.addKeyboardFragment.setConversation(conv);
        WarmImStore.markAllMessageRead(activity, activity.contentAdapter.getConversationId());
        // Clearing the id before sending makes later voice sends in VoiceSelectListener go
        // straight to uploadVoice rather than through acceptInviteAndSend again.
        activity.inviteId = null;
        // Any type other than "text" is treated as voice, and the payload is passed to uploadVoice
        // as the file path.
        if ("text".equals(type)) {
            activity.sendTextMessage();
        } else {
            activity.uploadVoice(payload, dialog);
        }
    }

    @Override
    public void deliverError(ErrorResult errorResult) {
        // Only EXPIRED is handled here. Other codes use the base ProgressCallback handling.
        switch (errorResult.getErrorCode()) {
            case EXPIRED:
                ToastHelper.getInstance(activity).show("邀请已过期");
                activity.finish();
                break;
            default:
                super.deliverError(errorResult);
                break;
        }
    }
}
