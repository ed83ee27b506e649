/*
 * Shows one ask passed in as JSON and lets the user write a text reply to it. onCreate parses the
 * "ask" extra with Gson and fills the avatar, nickname, relative time, sex and age tag,
 * requirement and body. The parsed ask is then reused by the avatar tap, the reply request and
 * finishWithAskId. Commit requires at least 10 characters before sending, and
 * ReplyAskTextReplyCallback handles the server result.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import app.util.FormatUtils;
import app.prefs.LoginSession;
import json.GsonProvider;
import com.veldatro.warmup.model.entity.ohreply.OHRAsk;
import com.veldatro.warmup.model.entity.ohreply.OHRReply;
import net.ApiServices;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.UserViewHelper;

public class ReplyAskTextActivity extends ActionBarActivity {

    @Bind(R.id.reply_ask_text_ula_avatar)
    protected UserLevelAvatar ulaAvatar;

    @Bind(R.id.reply_ask_text_tv_nickname)
    protected TextView tvNickname;

    @Bind(R.id.reply_ask_text_tv_time)
    protected TextView tvTime;

    @Bind(R.id.reply_ask_text_tv_age_range)
    protected TextView tvAgeRange;

    @Bind(R.id.reply_ask_text_tv_require)
    protected TextView tvRequire;

    @Bind(R.id.reply_ask_text_tv_content)
    protected TextView tvContent;

    @Bind(R.id.reply_ask_text_edt_reply_text)
    protected EditText edtReplyText;

    private OHRAsk ask;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_ask_text);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String askJson = intent.getStringExtra("ask");
        // The caller must supply the "ask" extra: Gson returns null for a null string, and the
        // lines below dereference ask.
        ask = GsonProvider.gson.fromJson(askJson, OHRAsk.class);

        ulaAvatar.setUser(ask.getUser());
        tvNickname.setText(ask.getUser().getNickname());
        tvTime.setText(FormatUtils.timeAgo(ask.getCreateAt()));
        UserViewHelper.setSexTagAndAge(ask.getUser(), tvAgeRange);
        tvRequire.setText(ask.getRequire());
        tvContent.setText(ask.getText());
    }

    @OnClick(R.id.reply_ask_text_btn_close)
    protected void onBtnCloseClick() {
        this.finish();
    }

    @OnClick(R.id.reply_ask_text_ula_avatar)
    protected void onBtnAvatarClick() {
        UserDetailActivity.start(this, ask.getUser().getId());
    }

    @OnClick(R.id.reply_ask_text_btn_commit)
    protected void onBtnCommitClick() {
        // length() counts every character of the current text, whitespace included, so 9
        // characters are rejected and 10 pass.
        if (edtReplyText.length() < 10) {
            ToastHelper.getInstance(ReplyAskTextActivity.this).show("回复不够10个字符");
        } else {
            sendReply(edtReplyText.getText().toString());
        }
    }

    private void sendReply(final String text) {
        // The login token is read from LoginSession at send time, not cached when the page opens.
        ApiServices.ohReplyApi.createReply(
                LoginSession.getLoginToken(this), ask.getId(), OHRReply.Type.text, text, null,
                new ReplyAskTextReplyCallback(this, this)
        );
    }

    // Returns the answered ask's id to the caller and closes the page
    final void finishWithAskId(){
        Intent data = new Intent();
        data.putExtra("askId", ask.getId());
        // The result is set before finish so the calling screen receives RESULT_OK along with the
        // askId.
        setResult(RESULT_OK, data);
        finish();
    }
}
