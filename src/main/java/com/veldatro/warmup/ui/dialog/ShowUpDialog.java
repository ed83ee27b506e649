/*
 * Asks the user to confirm a showUp API call. The dialog is reachable only through showDialog,
 * which first checks the logged-in user's saved skill list.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import app.prefs.LoginSession;
import net.ApiServices;

public class ShowUpDialog extends Dialog {

    public static void showDialog(Context context) {
        // With at least one saved skill the confirm dialog opens. With none, an AlertDialog shows
        // the skill-count tip instead, and its positive button uses GoToMyDetailClickListener.
        if (LoginSession.getSkillList(context).size() > 0) {
            new ShowUpDialog(context).show();
        } else {
            AlertDialog alertDialog = new AlertDialog(context);
            alertDialog.setMessage(R.string.show_up_but_skill_count_is_0_tip);
            alertDialog.setPositiveText(R.string.finish_create_skills);
            alertDialog.setPositiveListener(new GoToMyDetailClickListener(context));
            alertDialog.show();
        }
    }

    /**
     * Private so every caller goes through the skill check in showDialog.
     */
    private ShowUpDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_show_up);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.dialog_show_up_btn_confirm)
    protected void onBtnConfirmClick() {
        // Sends the login token to showUp with a callback bound to this dialog; the dialog stays
        // open here.
        ApiServices.skillChatApi.showUp(LoginSession.getLoginToken(getContext()), new ShowUpMarkOnlineCallback(this, getContext()));
    }

    @OnClick(R.id.dialog_show_up_btn_cancel)
    protected void onBtnCancelClick() {
        dismiss();
    }

}
