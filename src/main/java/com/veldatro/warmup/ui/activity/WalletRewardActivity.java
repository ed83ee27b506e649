/*
 * Screen for sending a reward of the wallet currency to another user. launch does not open the
 * screen itself: it asks for wallet details and hands target and source to
 * WalletDetailRewardCallback. The screen reads them back from the "target" and "src" extras and
 * rechecks the typed amount on every edit and every resume. Commit asks for confirmation, and
 * submitReward then creates a reward trade.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import app.prefs.LoginSession;
import app.util.FormatUtils;
import com.veldatro.warmup.model.entity.wallet.Trade;
import net.ApiServices;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;

import java.util.Random;

public class WalletRewardActivity extends ActionBarActivity {

    /**
     * The calling activity serves as both owner and context of the callback, and the details
     * request passes a null second argument.
     */
    public static void launch(Activity activity, String target, String source) {
        ApiServices.walletApi.getWalletDetail(LoginSession.getLoginToken(activity), null, new WalletDetailRewardCallback(activity, activity, target, source));
    }

    @Bind(R.id.wallet_reward_tv_tip)
    protected TextView tvTip;
    @Bind(R.id.wallet_reward_edt_amount)
    protected EditText edtAmount;
    @Bind(R.id.wallet_reward_edt_message)
    protected EditText edtMessage;
    @Bind(R.id.wallet_reward_btn_commit)
    protected Button btnCommit;
    @Bind(R.id.wallet_reward_tv_message)
    protected TextView tvMessage;

    private InputMethodManager inputMethodManager;

    /**
     * Read once in onCreate from the "target" and "src" extras, null when an extra is absent, and
     * passed unchanged to createTargetTrade.
     */
    private String target;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_reward);
        ButterKnife.bind(this);

        target = getIntent().getStringExtra("target");
        source = getIntent().getStringExtra("src");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The watcher rechecks the amount after every edit so the commit button follows the text.
        edtAmount.addTextChangedListener(new AmountTextWatcher(this));

        Random random = new Random();
        // A new random tip is picked each time the screen is created.
        tvMessage.setText(tips[Math.abs(random.nextInt()) % tips.length]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is read from LoginSession on every resume, and the button is rechecked
        // because isValidAmount compares against that same balance.
        tvTip.setText("当前剩余暖贝数量为 " + FormatUtils.formatPrice(LoginSession.getWallet(this)) + " 个");
        btnCommit.setEnabled(isValidAmount(edtAmount.getText().toString()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getCurrentFocus is null when no view holds focus, and then there is no window token to
        // hide the keyboard from.
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // Positive, at most 100000 and the wallet balance, with no leading zero and at most two decimals
    public boolean isValidAmount(String cents) {
        // Rejects a leading zero such as "05" but lets "0.5" through; anything else, the empty
        // string included, goes on to the parse.
        if (cents.startsWith("0") && !cents.startsWith("0.")) return false;
        try {
            int amount = FormatUtils.parseCents(cents);
            // The parsed value must be above 0 and at most both 100000 and the LoginSession wallet
            // value. For "3.456" the decimals test fails on three digits; for "12." the split
            // yields one part, so index 1 throws and the catch returns false.
            return amount <= 100000 && amount > 0 && amount <= LoginSession.getWallet(this) && (cents.contains(".") ? cents.split("\\.")[1].length() <= 2 : true);
        } catch (Exception e) {
            // Any exception from parsing or splitting counts as invalid.
            return false;
        }
    }

    @OnClick(R.id.wallet_reward_btn_close)
    protected void onBtnCloseClick() {
        finish();
    }

    @OnClick(R.id.wallet_reward_btn_wallet)
    protected void onBtnWalletClick() {
        // Opens the wallet screen without finishing this one, so onResume refreshes the balance on
        // return.
        WalletActivity.start(this);
    }

    @OnClick(R.id.wallet_reward_btn_commit)
    protected void onBtnCommitClick() {
        // The dialog quotes the raw field text, not the parsed amount.
        String message = "谢谢你对互助价值的肯定。系统将直接从你的暖贝余数中扣除 " + edtAmount.getText().toString() + " 个送给对方，此行为不可撤销。你确认送出么？";
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.confirm_to_reward, new WalletRewardDialogClickListener(this));
        // Nothing is sent here; this method only opens the confirmation dialog.
        dialog.show();
    }

    /**
     * Re-parses the field rather than reusing an earlier check, so the amount is whatever the
     * field holds when this is called. A blank message is trimmed to empty and sent as null.
     */
    final void submitReward() {
        int amount = FormatUtils.parseCents(edtAmount.getText().toString());
        String message = edtMessage.getText().toString().trim();
        // The parsed amount is also handed to WalletRewardTradeCallback along with this activity
        // as owner and context.
        ApiServices.walletApi.createTargetTrade(LoginSession.getLoginToken(this), Trade.Type.reward, target, amount, TextUtils.isEmpty(message) ? null : message, source, new WalletRewardTradeCallback(this, this, amount));
    }

    /**
     * Pool of encouraging lines; onCreate shows one at random in tvMessage.
     */
    private static final String[] tips = new String[]{
            "求助是勇者的行为，致谢是仁者的实践",
            "每一个暖意都值得我们去鼓励与保护",
            "鱼知水恩，乃幸福之源也",
            "天意怜幽草，人间重晚情",
            "送暖贝还不是因为心里暖呗",
            "致谢让互助更美好",
            "Tips: 送暖贝的时候可以捎带句温馨的话哦",
            "Tips: 可以送个有意义又好玩儿的数字，耶",
            "暖贝补充正能量 :)",
            "送一个暖贝，感谢远方的温暖",
            "感谢温暖的TA，送个可爱的小暖贝吧"
    };

    /**
     * Enables the commit button only while the typed amount passes isValidAmount.
     */
    private static class AmountTextWatcher implements TextWatcher {
        final WalletRewardActivity activity;

        AmountTextWatcher(WalletRewardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change, including programmatic ones, with the complete new text.
            activity.btnCommit.setEnabled(activity.isValidAmount(s.toString()));
        }
    }
}
