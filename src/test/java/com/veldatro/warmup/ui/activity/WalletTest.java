/*
 * Robolectric tests for the wallet reached from the Me tab: balance and records, the month picker,
 * top-up, cash-out and their rules. openWallet, bindCashAccount and MeTab.tap move between
 * screens. Results of child screens are handed back to the wallet by hand with receiveResult.
 * Balances show as text such as "50.00", while WalletIO amounts are in hundredths, so 5000 is
 * 50.00 and -2000 is a cash-out of 20.00. The test with a Config annotation replaces the Alipay
 * pay task with PaidPayTask.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.model.entity.wallet.WalletIO;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.dialog.YearMonthPickerDialog;
import com.veldatro.warmup.ui.fragment.MeTab;

import app.prefs.LoginSession;
import json.GsonProvider;

import org.joda.time.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the Me tab: the wallet with its records, a top-up through Alipay and a
 * cash-out to a bound account; then the rules under them (a bound phone, the amount limits, the
 * balance, one cash-out a day, an unpaid top-up). The seed account holds 50.00.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsTheBalanceAndTheMonthsRecords() throws Exception {
        WalletActivity wallet = openWallet();
        // The header shows the 50.00 balance.
        assertEquals("50.00", text(wallet, R.id.wallet_header_tv_amount));
        // The first adapter item is read as the latest record.
        assertEquals("收到 阿青 的打赏", ((WalletIO) wallet.adapter.getItem(0)).getSummary());

        // Scrolled down to the last row, "more".
        wallet.listView.setSelection(wallet.listView.getCount() - 1);
        Host.settle(100);
        // MeTab.tap taps the view and returns the screen it started.
        WalletRecordActivity records = MeTab.tap(wallet, R.id.wallet_item_more_btn_item);
        assertTrue(Host.settle(5000, () -> records.listView.getAdapter().getCount() > 0));
        WalletIO first = (WalletIO) records.listView.getItemAtPosition(records.listView.getHeaderViewsCount());
        // 5000 in hundredths is 50.00.
        assertEquals(5000, first.getAmount());

        // Another month, picked as a user taps it on a wallet just opened: a month, the year list and a year, then Ok.
        String lastYear = String.valueOf(new DateTime().getYear() - 1);
        WalletActivity again = openWallet();
        tapShown(again.findViewById(R.id.wallet_header_btn_date));
        // The picker is the latest dialog; Host.find locates views in it by their text.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapShown(Host.find(picker, "3月"));
        tapShown(picker.findViewById(R.id.dialog_year_month_picker_btn_year));
        tapShown(Host.find(picker, lastYear));
        tapShown(picker.findViewById(R.id.ok));
        // The month shows with a leading zero, "03月".
        assertTrue(Host.settle(5000, () -> "03月".equals(text(again, R.id.wallet_header_tv_month))));
        assertEquals(lastYear + "年", text(again, R.id.wallet_header_tv_year));

        // The picker comes back at the shown year when the system recreates the screen under it.
        ActivityController<WalletActivity> turned = Robolectric.buildActivity(WalletActivity.class, again.getIntent()).setup();
        assertTrue(Host.settle(5000, () -> turned.get().adapter.getCount() > 0));
        tapShown(turned.get().findViewById(R.id.wallet_header_btn_date));
        turned.recreate();
        Host.settle(300);
        // After recreation the picker is found by its fragment tag, so it is the dialog fragment
        // the fragment manager brought back.
        Dialog back = ((YearMonthPickerDialog) turned.get().getSupportFragmentManager().findFragmentByTag("YearMonthPickerDialog")).getDialog();
        // The year in the picker plus "年" must match the header year.
        assertEquals(text(turned.get(), R.id.wallet_header_tv_year),
                ((TextView) back.findViewById(R.id.dialog_year_month_picker_tv_year)).getText() + "年");
    }

    @Test
    public void aTopUpStaysUnpaidAndTheBalanceUnchanged() throws Exception {
        WalletActivity wallet = openWallet();
        WalletChargeActivity charge = MeTab.tap(wallet, R.id.wallet_header_btn_charge);
        charge.edtAmount.setText("10");
        charge.btnCommit.performClick();
        // Alipay's stand-in answers unpaid: the screen says so and stays.
        assertTrue(Host.settle(5000, () -> "支付失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
        // The charge screen stays open after the failure.
        assertFalse(charge.isFinishing());

        // A refresh reloads the wallet; the balance is still 50.00.
        wallet.listView.startRefresh();
        Host.settle(1000);
        assertEquals("50.00", text(wallet, R.id.wallet_header_tv_amount));
    }

    @Test
    public void cashOutBindsAnAccountAndTakesFromTheBalance() throws Exception {
        WalletActivity wallet = openWallet();
        // An account is bound first; without one, the cash button opens an alert instead of the
        // cash screen.
        bindCashAccount(wallet);

        WalletCashActivity cash = MeTab.tap(wallet, R.id.wallet_header_btn_cash);
        // The bound account shows masked.
        assertEquals("pa*@example.com", text(cash, R.id.wallet_cash_tv_account));
        WalletCashAccountActivity account = MeTab.tap(cash, R.id.wallet_cash_btn_cash_account);
        // The name shows masked too.
        assertEquals("小*", text(account, R.id.wallet_cash_account_tv_name));
        cash.edtAmount.setText("20");
        cash.btnCommit.performClick();
        // A MessageDialog is the sign of success; dismissing it finishes the cash screen.
        assertTrue(Host.settle(5000, () -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(Host.settle(1000, cash::isFinishing));

        // Handing the result back makes the wallet reload: 50.00 less 20 is 30.00.
        shadowOf(wallet).receiveResult(cash.getIntent(), Activity.RESULT_OK, null);
        assertTrue(Host.settle(5000, () -> "30.00".equals(text(wallet, R.id.wallet_header_tv_amount))));
        // The newest record is -2000 in hundredths, that is -20.00.
        assertEquals(-2000, ((WalletIO) wallet.adapter.getItem(0)).getAmount());
    }

    @Test
    public void walletNeedsABoundPhone() throws Exception {
        MainActivity main = MeTab.open();
        // The stored user goes through a Gson JSON tree so the phone key can be removed; the
        // rebuilt MeUser has no phone.
        JsonObject me = GsonProvider.gson.toJsonTree(LoginSession.getMeUser(main)).getAsJsonObject();
        me.remove("phone");
        LoginSession.setMeUser(main, GsonProvider.gson.fromJson(me, MeUser.class));

        main.findViewById(R.id.main_me_btn_wallet).performClick();
        Host.settle(100);
        // No screen is started; an AlertDialog asks for a phone instead.
        assertNull(shadowOf(main).peekNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        dialog.findViewById(R.id.dialog_alert_btn_positive).performClick();
        // Its positive button starts BindPhoneActivity.
        assertEquals(BindPhoneActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountsKeepToTheLimitsAndTheBalance() throws Exception {
        WalletActivity wallet = openWallet();
        WalletChargeActivity charge = MeTab.tap(wallet, R.id.wallet_header_btn_charge);
        // Top-up: 0.01 and 1000 are accepted; 0, 05 with its leading zero, 1000.01 above the limit
        // and 1.234 with three decimals are refused.
        assertAmounts(charge.edtAmount, charge.btnCommit, "0.01", "1000", "0", "05", "1000.01", "1.234");

        bindCashAccount(wallet);
        // Two cash-out screens, opened while the balance was 50.00.
        WalletCashActivity first = MeTab.tap(wallet, R.id.wallet_header_btn_cash);
        WalletCashActivity second = MeTab.tap(wallet, R.id.wallet_header_btn_cash);
        // Cash-out: 10 and the whole balance of 50 are accepted; 9.99 below the minimum and 50.01
        // above the balance are refused.
        assertAmounts(first.edtAmount, first.btnCommit, "10", "50", "9.99", "50.01");

        first.edtAmount.setText("40");
        // This cash-out of 40 succeeds and leaves 10.00 on the backend.
        first.btnCommit.performClick();
        assertTrue(Host.settle(5000, () -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
        // The second screen still thinks 50.00 is there: the backend has 10.00 left.
        second.edtAmount.setText("40");
        second.btnCommit.performClick();
        assertTrue(Host.settle(5000, () -> "暖贝数量不足".equals(ShadowToast.getTextOfLatestToast())));
        second.edtAmount.setText("10");
        second.btnCommit.performClick();
        // 10 fits the balance, but a second cash-out on the same day is refused.
        assertTrue(Host.settle(5000, () -> "本日兑现次数已用完".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(second.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void aTopUpThatAlipayCallsPaidIsNoSuccessWhileTheBackendHasItUnpaid() throws Exception {
        WalletChargeActivity charge = MeTab.tap(openWallet(), R.id.wallet_header_btn_charge);
        charge.edtAmount.setText("10");
        charge.btnCommit.performClick();
        // It asks the backend for the trade ten times, 500 ms apart, and gives up.
        assertTrue(Host.settle(15000, charge::isFinishing));
        assertEquals("兑现正在处理中，请稍后查看", ShadowToast.getTextOfLatestToast());
    }

    /** Wrong password first, then the right one; the wallet reloads with the account. */
    private static void bindCashAccount(WalletActivity wallet) throws Exception {
        // With no account bound yet, the cash button opens an alert whose positive button leads to
        // the account form.
        wallet.findViewById(R.id.wallet_header_btn_cash).performClick();
        Host.settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_btn_positive).performClick();
        WalletCashAccountModifyActivity modify = MeTab.next(wallet);
        modify.edtAccount.setText("pay@example.com");
        modify.edtName.setText("小暖");
        modify.edtPassword.setText("wrong-password");
        modify.findViewById(R.id.wallet_cash_account_modify_btn_submit).performClick();
        // The wrong password is refused with a toast, and the form stays open.
        assertTrue(Host.settle(5000, () -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast())));
        modify.edtPassword.setText(Screens.PASSWORD);
        modify.findViewById(R.id.wallet_cash_account_modify_btn_submit).performClick();
        assertTrue(Host.settle(5000, modify::isFinishing));
        // The form's result intent is handed back to the wallet, which then reloads with the
        // account.
        shadowOf(wallet).receiveResult(modify.getIntent(), Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        assertTrue(Host.settle(5000, () -> wallet.adapter.getCount() > 0));
    }

    /** The commit button is enabled for the first two amounts only. */
    private static void assertAmounts(EditText amount, View commit, String... amounts) {
        // Nothing typed yet: no amount to send.
        assertFalse(commit.isEnabled());
        for (int i = 0; i < amounts.length; i++) {
            amount.setText(amounts[i]);
            // The amount is the message, so a failure names it; only the first two amounts may
            // enable the button.
            assertEquals(amounts[i], i < 2, commit.isEnabled());
        }
    }

    private static WalletActivity openWallet() throws Exception {
        WalletActivity wallet = MeTab.tap(MeTab.open(), R.id.main_me_btn_wallet);
        // The wallet is ready once its records have loaded.
        assertTrue(Host.settle(5000, () -> wallet.adapter.getCount() > 0));
        return wallet;
    }

    /** Taps a view that shows on screen. */
    private static void tapShown(View view) throws InterruptedException {
        // getGlobalVisibleRect returns false for a view not on screen, which fails the test before
        // the tap.
        assertTrue(view.getGlobalVisibleRect(new Rect()));
        Forum.tap(view);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
