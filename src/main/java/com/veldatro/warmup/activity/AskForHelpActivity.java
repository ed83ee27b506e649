/*
 * Hub screen for asking for help. It reads the service configuration as JSON from the launching
 * intent and offers voice, text and phone help, sample displays and the service rules. Voice, text
 * and phone requests go through showFirstDialog and then gotoHelpPage. Phone help is allowed only
 * while the call window is active; it refetches the configuration from the server and opens the
 * call screen with the fresh call token. A first-time tip overlay is hidden and recorded as seen
 * when tapped, when the rules are opened through it, or when the screen is destroyed.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.SimpleMessageDialog;
import com.veldatro.warmup.dialog.TextHelpDisplayDialog;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.dialog.VoiceHelpDisplayDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.ConServe;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.shared.FirstTipShared;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.apache.http.Header;

public class AskForHelpActivity extends ActionBarActivity {
    
    @ViewInject(R.id.ask_for_help_btn_tip_mask)
    private View iconTipMask;
    
    @ViewInject(R.id.ask_for_help_btn_phone_help)
    private View btnPhoneHelp;
    
    @ViewInject(R.id.ask_for_help_tv_phone_help)
    private TextView tvPhoneHelp;
    
    /**
     * Parsed from the "json" extra in onCreate and replaced by the server response before phone
     * help. onResume and the click handlers dereference it without a null check, so the code
     * expects the extra to hold a valid configuration.
     */
    private ConServe conServe;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_help);
        ViewUtils.inject(this);
        conServe = ModelUtil.fromJson(getIntent().getStringExtra("json"),
                ConServe.class);
        // The overlay shows only until one of the mark calls below records that the rules tip has
        // been seen.
        iconTipMask.setVisibility(FirstTipShared.isFirstLearnServiceRules() ? View.VISIBLE
                : View.GONE);
    }
    
    @Override
    protected void onResume() {
        // Outside the active call window, the phone button gets a disabled background and its
        // label adds the window's start and end from the configuration. The button stays
        // clickable; onBtnPhoneHelpClick checks the same flag again.
        if (!conServe.getCall().isActive()) {
            btnPhoneHelp.setBackgroundResource(R.drawable.button_disable);
            tvPhoneHelp.setText("电话求助（"
                    + conServe.getCall().getActiveStart() + " - "
                    + conServe.getCall().getActiveEnd() + "）");
        }
        super.onResume();
    }
    
    @OnClick(R.id.ask_for_help_btn_service_rules)
    public void onBtnServiceRulesClick(View view) {
        startActivity(new Intent(this, ServiceRulesActivity.class));
    }
    
    @OnClick(R.id.ask_for_help_btn_rules_tip)
    public void onBtnRulesTipClick(View view) {
        // Opening the rules from the tip also counts as seeing the tip, so the overlay is hidden
        // and will not appear on later visits.
        startActivity(new Intent(this, ServiceRulesActivity.class));
        iconTipMask.setVisibility(View.GONE);
        FirstTipShared.markFirstLearnServiceRules();
    }
    
    @OnClick(R.id.ask_for_help_btn_tip_mask)
    public void onBtnTipMaskClick(View view) {
        iconTipMask.setVisibility(View.GONE);
        FirstTipShared.markFirstLearnServiceRules();
    }
    
    @Override
    protected void onDestroy() {
        // Destroying the screen marks the rules tip as seen even if it was never tapped, so the
        // overlay does not return on later visits.
        FirstTipShared.markFirstLearnServiceRules();
        super.onDestroy();
    }
    
    @OnClick(R.id.ask_for_help_btn_voice_help)
    public void onBtnVoiceHelpClick(View view) {
        showFirstDialog(VoiceHelpActivity.class);
    }
    
    @OnClick(R.id.ask_for_help_btn_voice_help_simple)
    public void onBtnVoiceHelpSimpleClick(View view) {
        // Samples open in dialogs straight from the intent's configuration, with no first-use
        // prompt and no server request.
        new VoiceHelpDisplayDialog(this, conServe.getSampleVfhelp(), "xiaonuan")
                .show();
    }
    
    @OnClick(R.id.ask_for_help_btn_text_help)
    public void onBtnTextHelpClick(View view) {
        showFirstDialog(TextHelpActivity.class);
    }
    
    @OnClick(R.id.ask_for_help_btn_text_help_simple)
    public void onBtnTextHelpSimpleClick(View view) {
        new TextHelpDisplayDialog(this, conServe.getSampleTfhelp()).show();
    }
    
    @OnClick(R.id.ask_for_help_btn_phone_help)
    public void onBtnPhoneHelpClick(View view) {
        if (conServe.getCall().isActive()) {
            showFirstDialog(CallHelpActivity.class);
        } else {
            ToastUtil.showMessage("电话求助不在服务时间段内");
        }
    }
    
    /**
     * The notice appears while isFirstAskForHelp holds. Only the OK button records it and
     * continues, so closing the dialog leaves the notice to appear again next time. gotoClz is
     * final so that the anonymous listener can capture it.
     */
    private void showFirstDialog(final Class<?> gotoClz) {
        if (FirstTipShared.isFirstAskForHelp()) {
            TwoChoicesDialog dialog = new TwoChoicesDialog(this);
            dialog.setMessage(R.string.first_ask_for_help_tip);
            dialog.setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FirstTipShared.markFirstAskForHelp();
                            gotoHelpPage(gotoClz);
                        }
                    });
            dialog.setNegativeButton(R.string.close, null);
            dialog.show();
        } else {
            gotoHelpPage(gotoClz);
        }
    }
    
    private void gotoHelpPage(Class<?> gotoClz) {
        // Phone help does not start CallHelpActivity directly, because it first needs a fresh call
        // token from the server.
        if (CallHelpActivity.class.equals(gotoClz)) {
            getConServeInfoWithDialogAsyncTask();
        } else {
            startActivity(new Intent(this, gotoClz));
        }
    }
    
    private void getConServeInfoWithDialogAsyncTask() {
        // Sent with the user's auth header and no request parameters.
        HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/conserve/info",
                UserShared.getAuthHeader(), null, new HttpWithDialogListener(
                        this) {
                    
                    @Override
                    public boolean onHandleSuccess(int statusCode,
                            Header[] headers, String response) {
                        // The fresh configuration replaces the one from the intent, so later
                        // checks on this screen use server data. Its call token reaches
                        // CallHelpActivity as the "pwd" extra.
                        conServe = ModelUtil.fromJson(response,
                                ConServe.class);
                        Intent intent = new Intent(AskForHelpActivity.this,
                                CallHelpActivity.class);
                        intent.putExtra("pwd", conServe.getCall().getToken());
                        // Called on the activity so that the overridden startActivity adds this
                        // screen's title as the previous-page title.
                        AskForHelpActivity.this.startActivity(intent);
                        return true;
                    }
                    
                    @Override
                    public boolean onHandleError(int statusCode,
                            Header[] headers, Throwable throwable,
                            JSONObject errorResponse) {
                        // Every failure shows the same no-network message with a single
                        // acknowledge button, whatever the status code or body.
                        SimpleMessageDialog dialog = new SimpleMessageDialog(
                                getContext());
                        dialog.setMessage(R.string.call_no_network);
                        dialog.setCloseButton(R.string.i_know, null);
                        dialog.show();
                        return true;
                    }
                });
    }
}
