/*
 * Shows one help request in a dialog: the asker's avatar, nickname, requirement text and body
 * text. The constructor inflates the layout, binds the views, and fills them from the OHAsk at
 * once. Tapping the avatar opens the asker's profile and closes the dialog, while the close button
 * only dismisses it.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import listener.UserProfileClickListener;

/**
 * 求助内容显示对话框
 */
public class AskHelpDisplayDialog extends Dialog {

	@Bind(R.id.dialog_ask_help_display_ula_avatar)
	protected UserLevelAvatar ulaAvatar;

	@Bind(R.id.dialog_ask_help_display_tv_nickname)
	protected TextView tvNickname;

	@Bind(R.id.dialog_ask_help_display_tv_text_require)
	protected TextView tvRequire;

	@Bind(R.id.dialog_ask_help_display_tv_text_content)
	protected TextView tvTextContent;

	private OHAsk ask;

	public AskHelpDisplayDialog(Context context, OHAsk ask) {
		super(context, R.style.AppDialog);

		setContentView(R.layout.dialog_ask_help_display);
		// Must follow setContentView, because binding finds views in the inflated layout; the
		// bound fields are null until this runs.
		ButterKnife.bind(this);

		this.ask = ask;
		// ask and its user must be non-null, or the constructor throws before the dialog is shown.
		ulaAvatar.setUser(ask.getUser());
		tvNickname.setText(ask.getUser().getNickname());
		tvRequire.setText(ask.getRequire());
		tvTextContent.setText(ask.getText());
	}

	@OnClick(R.id.dialog_ask_help_display_ula_avatar)
	protected void onBtnAvatarClick(View avatar) {
		// The profile is opened first and the dialog dismissed after it, using the same user id
		// that filled the header.
		new UserProfileClickListener(getContext(),
									 ask.getUser().getId()).onClick(avatar);
		dismiss();
	}

	@OnClick(R.id.dialog_ask_help_display_btn_close)
	protected void onBtnCloseClick() {
		dismiss();
	}
}
