/*
 * Shows the author's avatar and nickname and the text of an ask in a dialog. The user can open the
 * author's profile, close the dialog, or pick a text or voice reply. It can be built from an
 * Activity or a Fragment, and the reply handlers launch the reply screen from whichever one was
 * given. They use request code MainWarmerFragment.REQUEST_REPLY and pass the ask serialized to
 * JSON under the extra "ask". Every handler ends by dismissing the dialog.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import net.ImageLoader;
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.model.gson.GsonWrapper;
import com.veldatro.warmup.ui.activity.ReplyAskTextActivity;
import com.veldatro.warmup.ui.activity.ReplyAskVoiceActivity;
import com.veldatro.warmup.ui.fragment.MainWarmerFragment;
import listener.UserProfileClickListener;

public class AskReplyTypeSelectDialog extends Dialog {

    @Bind(R.id.dialog_ask_reply_type_select_display_img_avatar)
    protected ImageView imgAvatar;
    @Bind(R.id.dialog_ask_reply_type_select_display_tv_nickname)
    protected TextView tvNickname;
    @Bind(R.id.dialog_ask_reply_type_select_display_tv_text_content)
    protected TextView tvTextContent;

    /**
     * Which constructor ran decides which of activity and fragment is set; the other stays null.
     */
    private Activity activity;
    private Fragment fragment;
    private OHAsk ask;

    public AskReplyTypeSelectDialog(@NonNull Activity activity, @NonNull OHAsk ask) {
        super(activity, R.style.Widget_WarmUp_Dialog);
        setContentView(R.layout.dialog_ask_reply_type_select_display);
        // Binding must follow setContentView so the layout's views exist, and the three view
        // fields are filled before the lines below use them.
        ButterKnife.bind(this);
        this.ask = ask;
        this.activity = activity;

        ImageLoader.getInstance(activity).display(ask.getUser().getAvatar(), R.drawable.icon_image_default, imgAvatar);
        tvNickname.setText(ask.getUser().getNickname());
        tvTextContent.setText(ask.getRequireAndText());
    }

    public AskReplyTypeSelectDialog(@NonNull Fragment fragment, @NonNull OHAsk ask) {
        // The dialog takes the fragment's context for its window and the image loader.
        super(fragment.getContext(), R.style.Widget_WarmUp_Dialog);
        setContentView(R.layout.dialog_ask_reply_type_select_display);
        ButterKnife.bind(this);
        this.ask = ask;
        this.fragment = fragment;

        ImageLoader.getInstance(fragment.getContext()).display(ask.getUser().getAvatar(), R.drawable.icon_image_default, imgAvatar);
        tvNickname.setText(ask.getUser().getNickname());
        tvTextContent.setText(ask.getRequireAndText());
    }

    @OnClick(R.id.dialog_ask_reply_type_select_display_img_avatar)
    protected void onBtnAvatarClick(View view) {
        // Opens the profile of the ask's author through the shared click listener, then closes the
        // dialog.
        new UserProfileClickListener(getContext(), ask.getUser().getId()).onClick(view);
        dismiss();
    }

    @OnClick(R.id.dialog_ask_reply_type_select_display_btn_close)
    protected void onBtnCloseClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_ask_reply_type_select_display_btn_text_reply)
    protected void onBtnTextReplyClick() {
        // The activity is checked first, and the caller that starts the screen receives the
        // result. When a fragment is used, the result reaches that fragment's onActivityResult,
        // where MainWarmerFragment's REQUEST_REPLY case removes the answered ask.
        if (activity != null) {
            Intent intent = new Intent(activity, ReplyAskTextActivity.class);
            intent.putExtra("ask", GsonWrapper.gson.toJson(ask));
            activity.startActivityForResult(intent, MainWarmerFragment.REQUEST_REPLY);
        } else if (fragment != null) {
            Intent intent = new Intent(fragment.getActivity(), ReplyAskTextActivity.class);
            intent.putExtra("ask", GsonWrapper.gson.toJson(ask));
            fragment.startActivityForResult(intent, MainWarmerFragment.REQUEST_REPLY);
        }
        // The dialog is dismissed after the reply screen is launched.
        dismiss();
    }

    @OnClick(R.id.dialog_ask_reply_type_select_display_btn_voice_reply)
    protected void onBtnVoiceReplyClick() {
        // Works like onBtnTextReplyClick but opens the voice reply screen, with the same extra and
        // request code.
        if (activity != null) {
            Intent intent = new Intent(activity, ReplyAskVoiceActivity.class);
            intent.putExtra("ask", GsonWrapper.gson.toJson(ask));
            activity.startActivityForResult(intent, MainWarmerFragment.REQUEST_REPLY);
        } else if (fragment != null) {
            Intent intent = new Intent(fragment.getActivity(), ReplyAskVoiceActivity.class);
            intent.putExtra("ask", GsonWrapper.gson.toJson(ask));
            fragment.startActivityForResult(intent, MainWarmerFragment.REQUEST_REPLY);
        }
        dismiss();
    }

}
