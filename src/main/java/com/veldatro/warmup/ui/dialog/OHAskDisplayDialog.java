/*
 * Shows one ask's user avatar, nickname, requirement and text in the app's dialog style; tapping
 * the avatar dismisses the dialog and opens that user's detail screen, and the close button only
 * dismisses.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ohreply.OHRAsk;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class OHAskDisplayDialog extends Dialog {

    @Bind(R.id.dialog_oh_ask_display_ula_avatar)
    protected UserLevelAvatar ulaAvatar;

    @Bind(R.id.dialog_oh_ask_display_tv_nickname)
    protected TextView tvNickname;

    @Bind(R.id.dialog_oh_ask_display_tv_text_require)
    protected TextView tvRequire;

    @Bind(R.id.dialog_oh_ask_display_tv_text_content)
    protected TextView tvTextContent;

    /**
     * Kept for the avatar click, which needs the user's id after construction.
     */
    private final OHRAsk ask;

    public OHAskDisplayDialog(Context context, OHRAsk ask) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_oh_ask_display);
        ButterKnife.bind(this);

        this.ask = ask;

        // The ask and its user must be non-null, since the views are filled straight from them
        // during construction.
        ulaAvatar.setUser(ask.getUser());
        tvNickname.setText(ask.getUser().getNickname());
        tvRequire.setText(ask.getRequire());
        tvTextContent.setText(ask.getText());
    }

    @OnClick(R.id.dialog_oh_ask_display_ula_avatar)
    protected void onBtnAvatarClick() {
        // Dismissed before the detail screen starts, and the dialog's own context is used to start
        // it.
        dismiss();
        UserDetailActivity.start(getContext(), ask.getUser().getId());
    }

    @OnClick(R.id.dialog_oh_ask_display_btn_close)
    protected void onBtnCloseClick() {
        dismiss();
    }


}
