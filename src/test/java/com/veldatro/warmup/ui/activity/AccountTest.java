/*
 * Drives the account screens through Robolectric one step at a time. Each test starts a screen
 * with Host.start, fills fields with type and presses buttons with click. It then calls next,
 * which waits for the intent the screen started, checks its target class and starts that screen.
 * Dialogs are answered through closeDialog, and toasts and switch states are polled with
 * Host.settle until they appear. Accounts come from the screens themselves or from newUser, which
 * posts straight to the backend's HTTP API, and SMS codes come from SmsInbox.smsCode. Tests share
 * only the Random and the two system properties cleared after each test.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.SmsInbox;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.account.LoginInfo;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.MenuDialog;
import com.veldatro.warmup.ui.dialog.MessageDialog;

import app.prefs.LoginSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

import static com.veldatro.warmup.SmsInbox.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens, from EntryActivity and SettingActivity as a person
 * reaches them, against the backend stand-in. Each test uses phones and Weibo/QQ accounts of its
 * own; the SMS codes are read where the stand-in prints them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Shared by every newPhone call and unseeded, so the phone numbers differ from run to run.
     */
    private static final Random random = new Random();

    static {
        // Runs once when the class loads, before any test, so smsCode can later find the code for
        // any phone the tests use.
        SmsInbox.listen();
    }

    /**
     * System properties are JVM-wide, so a value one test sets for umeng.social.uid or
     * umeng.social.cancel would otherwise carry into the tests that run after it.
     */
    @After
    public void signInServiceAnswersAgain() {
        System.clearProperty("umeng.social.uid");
        System.clearProperty("umeng.social.cancel");
    }

    // ---------------------------------------------------------------- jobs from EntryActivity

    @Test
    public void registerWithAnSmsCodeThenLogInWithWhatWasChosen() throws Exception {
        String phone = newPhone();
        // register ends on the login form, which must already hold the phone just registered.
        EntryActivity entry = register(phone, "mypass1");
        assertEquals(phone, text(entry, R.id.entry_login_edt_phone));
        // A new account has no first-run profile yet, so sign-in leads to FirstActivity rather
        // than MainActivity.
        assertEquals(FirstActivity.class.getName(), Host.signIn(phone, "mypass1").getComponent().getClassName());
    }

    @Test
    public void firstRunProfileLeadsToMain() throws Exception {
        String phone = newPhone();
        newUser(phone, "mypass1");
        // FirstActivity is started with the exact intent signIn returned, so it gets the same
        // extras a real sign-in would give it.
        FirstActivity first = Host.start(FirstActivity.class, Host.signIn(phone, "mypass1"));
        click(first, R.id.first_btn_sex_female);
        click(first, R.id.first_btn_age_range_after_90s);
        next(first, MainActivity.class);
        // The age range is read back from the session's user, which shows it was stored and not
        // only displayed.
        assertEquals("90后", LoginSession.getMeUser(first).getAgeRange().toString());
        // Done once: the next sign-in goes straight to main.
        assertEquals(MainActivity.class.getName(), Host.signIn(phone, "mypass1").getComponent().getClassName());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        String phone = newPhone();
        newUser(phone, "oldpass1");
        EntryActivity entry = Host.start(EntryActivity.class, null);
        // The phone typed on the login form must carry over into ForgotPwdActivity, which is
        // checked on the next screen.
        type(entry, R.id.entry_login_edt_phone, phone);
        click(entry, R.id.entry_login_btn_forgot_pwd);
        ForgotPwdActivity forgot = next(entry, ForgotPwdActivity.class);
        assertEquals(phone, text(forgot, R.id.forgot_pwd_edt_phone));
        click(forgot, R.id.forgot_pwd_btn_next_step);
        ForgotPwdNextActivity forgotNext = next(forgot, ForgotPwdNextActivity.class);
        // The code is read only after the forgot flow asked for it, so smsCode must find the code
        // sent for this reset.
        type(forgotNext, R.id.forgot_pwd_next_edt_veri_code, smsCode(phone));
        type(forgotNext, R.id.forgot_pwd_next_edt_pwd, "newpass1");
        click(forgotNext, R.id.forgot_pwd_next_btn_confirm);
        EntryActivity login = next(forgotNext, EntryActivity.class);
        assertEquals(phone, text(login, R.id.entry_login_edt_phone));
        // The new password signs in, and it lands on FirstActivity because newUser set no profile.
        assertEquals(FirstActivity.class.getName(), Host.signIn(phone, "newpass1").getComponent().getClassName());
    }

    @Test
    public void weiboAndQqSignInMakeAnAccountThatSignsInAgainAndCanBeCancelled() throws Exception {
        // A fresh random number is used only as a unique value for umeng.social.uid, so this
        // test's social accounts can't match another test's.
        System.setProperty("umeng.social.uid", newPhone());
        EntryActivity entry = Host.start(EntryActivity.class, null);
        click(entry, R.id.entry_btn_qq_login);
        next(entry, FirstActivity.class);
        // This is the uid saved after the first QQ sign-in; the second QQ sign-in must give the
        // same uid, which shows it reached the same account.
        String uid = LoginSession.getUid(entry);

        EntryActivity again = Host.start(EntryActivity.class, null);
        click(again, R.id.entry_btn_qq_login);
        next(again, FirstActivity.class);
        assertEquals(uid, LoginSession.getUid(again));
        // Weibo is another account.
        EntryActivity weibo = Host.start(EntryActivity.class, null);
        click(weibo, R.id.entry_btn_weibo_login);
        next(weibo, FirstActivity.class);
        assertNotEquals(uid, LoginSession.getUid(weibo));

        // With umeng.social.cancel set, the QQ button must start nothing and leave no dialog
        // showing. Settle runs with 1000 first so that a late start would still be seen.
        System.setProperty("umeng.social.cancel", "true");
        EntryActivity cancelled = Host.start(EntryActivity.class, null);
        click(cancelled, R.id.entry_btn_qq_login);
        Host.settle(1000);
        assertNull(shadowOf(cancelled).peekNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- jobs from SettingActivity

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        String phone = newPhone();
        newUser(phone, "oldpass1");
        // openSetting fills in the first-run profile, so the final sign-in goes straight to
        // MainActivity.
        SettingActivity setting = openSetting(phone, "oldpass1");
        click(setting, R.id.setting_btn_change_password);
        ChangePwdActivity change = next(setting, ChangePwdActivity.class);
        type(change, R.id.change_pwd_edt_old_pwd, "oldpass1");
        type(change, R.id.change_pwd_edt_new_pwd, "newpass1");
        click(change, R.id.change_pwd_btn_confirm);
        closeDialog(MessageDialog.class, R.id.dialog_message_btn_close);
        // After the success dialog closes, the screen returns through main to the login screen.
        backToEntry(change);
        assertEquals(MainActivity.class.getName(), Host.signIn(phone, "newpass1").getComponent().getClassName());
    }

    @Test
    public void bindAPhoneToAQqAccountThenLogInWithIt() throws Exception {
        System.setProperty("umeng.social.uid", newPhone());
        EntryActivity entry = Host.start(EntryActivity.class, null);
        click(entry, R.id.entry_btn_qq_login);
        // firstRun returns the intent that FirstActivity starts, and openSetting uses it to start
        // main.
        SettingActivity setting = openSetting(firstRun(next(entry, FirstActivity.class)));
        // A QQ-only account has no phone, so the state label shows the bind_phone text and the
        // bind button leads to BindPhoneActivity rather than CheckPwdActivity.
        assertEquals(setting.getString(R.string.bind_phone), text(setting, R.id.setting_tv_phone_state));
        String uid = LoginSession.getUid(setting);

        String phone = newPhone();
        click(setting, R.id.setting_btn_bind_phone);
        BindPhoneActivity bind = next(setting, BindPhoneActivity.class);
        type(bind, R.id.bind_phone_edt_phone, phone);
        click(bind, R.id.bind_phone_btn_next_step);
        // The AlertDialog must be showing before Forum.tapInDialog is called on it.
        assertTrue(Host.settle(10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Forum.tapInDialog("确定");
        BindPhoneNextActivity bindNext = next(bind, BindPhoneNextActivity.class);
        type(bindNext, R.id.bind_phone_next_edt_veri_code, smsCode(phone));
        type(bindNext, R.id.bind_phone_next_edt_pwd, "mypass1");
        click(bindNext, R.id.bind_phone_next_btn_confirm);
        closeDialog(MessageDialog.class, R.id.dialog_message_btn_close);
        SettingActivity back = next(bindNext, SettingActivity.class);
        assertEquals(phone, text(back, R.id.setting_tv_phone_num));

        Host.signIn(phone, "mypass1");
        // Signing in with the newly bound phone must give the QQ account's uid, so the phone was
        // attached to that account and no new account was made.
        assertEquals(uid, LoginSession.getUid(back));
    }

    @Test
    public void changePhoneThenLogInWithTheNewOne() throws Exception {
        String phone = newPhone();
        String newPhone = newPhone();
        newUser(phone, "mypass1");
        SettingActivity setting = openSetting(phone, "mypass1");
        click(setting, R.id.setting_btn_bind_phone);
        // An account that already has a phone goes through CheckPwdActivity first, unlike the
        // QQ-only account above.
        CheckPwdActivity check = next(setting, CheckPwdActivity.class);
        type(check, R.id.check_pwd_edt_pwd, "mypass1");
        click(check, R.id.check_pwd_btn_next_step);
        ChangePhoneActivity change = next(check, ChangePhoneActivity.class);
        type(change, R.id.change_phone_edt_phone, newPhone);
        click(change, R.id.change_phone_btn_next_step);
        closeDialog(AlertDialog.class, R.id.dialog_alert_btn_positive);
        ChangePhoneNextActivity changeNext = next(change, ChangePhoneNextActivity.class);
        // The code is the one sent to the new number, not to the old one.
        type(changeNext, R.id.change_phone_next_edt_veri_code, smsCode(newPhone));
        click(changeNext, R.id.change_phone_next_btn_confirm);
        closeDialog(MessageDialog.class, R.id.dialog_message_btn_close);
        backToEntry(changeNext);
        assertEquals(MainActivity.class.getName(), Host.signIn(newPhone, "mypass1").getComponent().getClassName());
    }

    @Test
    public void bindWeiboThenSignInWithItThenUnbind() throws Exception {
        String phone = newPhone();
        newUser(phone, "mypass1");
        // The phone is reused only as a unique value for umeng.social.uid; both the Weibo bind and
        // the later Weibo sign-in run with it.
        System.setProperty("umeng.social.uid", phone);
        SettingActivity setting = openSetting(phone, "mypass1");
        String uid = LoginSession.getUid(setting);
        click(setting, R.id.setting_btn_bind_weibo);
        // The switch is polled because it turns on only after the bind has gone through.
        assertTrue(Host.settle(10000, () -> ((android.widget.CompoundButton) setting.findViewById(R.id.setting_switch_weibo)).isChecked()));
        assertEquals("微博用户", text(setting, R.id.setting_tv_name_weibo));

        EntryActivity entry = Host.start(EntryActivity.class, null);
        click(entry, R.id.entry_btn_weibo_login);
        next(entry, MainActivity.class);
        // Weibo sign-in now reaches the same uid and skips first-run, since openSetting already
        // filled the profile for this account.
        assertEquals(uid, LoginSession.getUid(entry));

        // An empty intent is enough here; the wait in openSetting on getMeUser shows main found
        // the user from the saved session.
        SettingActivity again = openSetting(new Intent());
        click(again, R.id.setting_btn_bind_weibo);
        // Pressing bind on an account that already has Weibo bound opens a MenuDialog, and its
        // item button is pressed to unbind.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof MenuDialog);
        menu.findViewById(R.id.dialog_menu_item_btn).performClick();
        assertTrue(Host.describe(again), Host.settle(10000, () -> text(again, R.id.setting_tv_name_weibo).equals(again.getString(R.string.have_not_oauth))));
        // Unbound on the stand-in too: Weibo now signs in a new account.
        EntryActivity newAccount = Host.start(EntryActivity.class, null);
        click(newAccount, R.id.entry_btn_weibo_login);
        next(newAccount, FirstActivity.class);
    }

    @Test
    public void logOutFromSettings() throws Exception {
        // Screens.PHONE and Screens.PASSWORD name an account that exists before any test runs,
        // unlike the random phones used elsewhere.
        SettingActivity setting = openSetting(Screens.PHONE, Screens.PASSWORD);
        click(setting, R.id.setting_btn_logout);
        closeDialog(AlertDialog.class, R.id.dialog_alert_btn_positive);
        // The saved token is cleared by the logout itself, before the screen moves on.
        assertNull(LoginSession.getLoginToken(setting));
        backToEntry(setting);
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void sessionExpiredOpensTheErrorScreenThenEntry() throws Exception {
        SettingActivity setting = openSetting(Screens.PHONE, Screens.PASSWORD);
        // The stand-in no longer knows the saved token.
        LoginSession.login(setting, new Gson().fromJson("{\"uid\":\"1\",\"login_token\":\"expired\"}", LoginInfo.class));
        click(setting, R.id.setting_btn_bind_phone);
        CheckPwdActivity check = next(setting, CheckPwdActivity.class);
        type(check, R.id.check_pwd_edt_pwd, Screens.PASSWORD);
        click(check, R.id.check_pwd_btn_next_step);
        // Any request sent with the unknown token must end on AuthErrorActivity and clear the
        // saved token. The password check is just the first call that sends it.
        AuthErrorActivity error = next(check, AuthErrorActivity.class);
        assertNull(LoginSession.getLoginToken(check));
        // Closing the error screen leads through main back to the login screen.
        click(error, R.id.auth_error_btn_close);
        backToEntry(error);
    }

    @Test
    public void wrongPasswordIsRefusedOnLoginAndBeforeAChange() throws Exception {
        EntryActivity entry = Host.start(EntryActivity.class, null);
        type(entry, R.id.entry_login_edt_phone, Screens.PHONE);
        type(entry, R.id.entry_login_edt_pwd, "wrongpass");
        click(entry, R.id.entry_login_btn_login);
        // The toast is polled because it appears only after the sign-in reply, and no screen may
        // be started after it.
        assertTrue(Host.settle(10000, () -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(entry).peekNextStartedActivity());

        // The same account hits the old-password check on the change screen, which has its own
        // toast text.
        SettingActivity setting = openSetting(Screens.PHONE, Screens.PASSWORD);
        click(setting, R.id.setting_btn_change_password);
        ChangePwdActivity change = next(setting, ChangePwdActivity.class);
        type(change, R.id.change_pwd_edt_old_pwd, "wrongpass");
        type(change, R.id.change_pwd_edt_new_pwd, "newpass1");
        click(change, R.id.change_pwd_btn_confirm);
        assertTrue(Host.settle(10000, () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(change).peekNextStartedActivity());
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneStillWorks() throws Exception {
        String phone = newPhone();
        RegisterNextActivity registerNext = registerUpToTheCode(phone);
        String code = smsCode(phone);
        // Adding one modulo a million always differs from the real code while keeping six digits:
        // code 012345 gives 012346, and code 999999 wraps to 000000.
        type(registerNext, R.id.register_next_edt_veri_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        type(registerNext, R.id.register_next_edt_pwd, "mypass1");
        click(registerNext, R.id.register_next_btn_confirm);
        assertTrue(Host.settle(10000, () -> "验证码错误，请重新获取验证码".equals(ShadowToast.getTextOfLatestToast())));
        // The success MessageDialog must not appear. The same screen then accepts the real code,
        // so a wrong try does not spend it.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        type(registerNext, R.id.register_next_edt_veri_code, code);
        click(registerNext, R.id.register_next_btn_confirm);
        closeDialog(MessageDialog.class, R.id.dialog_message_btn_close);
    }

    @Test
    public void aPhoneAlreadyUsedCannotRegisterAgain() throws Exception {
        EntryActivity entry = Host.start(EntryActivity.class, null);
        type(entry, R.id.entry_register_edt_phone, Screens.PHONE);
        click(entry, R.id.entry_register_btn_next_step);
        // A phone that is already registered is refused with a toast, and the AlertDialog that
        // registerUpToTheCode must close for a new phone never appears.
        assertTrue(Host.settle(10000, () -> "该手机号已经注册".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    // ---------------------------------------------------------------- helpers

    private static String newPhone() {
        // nextInt(100000000) gives 0 to 99999999, padded to eight digits; for example 4521 becomes
        // 13700004521, always eleven digits.
        return "137" + String.format("%08d", random.nextInt(100000000));
    }

    /** Registers on EntryActivity's register form; ends on the login form it returns to. */
    private static EntryActivity register(String phone, String password) throws Exception {
        RegisterNextActivity registerNext = registerUpToTheCode(phone);
        type(registerNext, R.id.register_next_edt_veri_code, smsCode(phone));
        type(registerNext, R.id.register_next_edt_pwd, password);
        click(registerNext, R.id.register_next_btn_confirm);
        closeDialog(MessageDialog.class, R.id.dialog_message_btn_close);
        // The success dialog leads back to EntryActivity, on its login form.
        return next(registerNext, EntryActivity.class);
    }

    private static RegisterNextActivity registerUpToTheCode(String phone) throws Exception {
        // The extra opens EntryActivity on its register form instead of the login form.
        Intent intent = new Intent().putExtra(EntryActivity.KEY_CURRENT_FRAGMENT, EntryActivity.FRAGMENT_REGISTER);
        EntryActivity entry = Host.start(EntryActivity.class, intent);
        type(entry, R.id.entry_register_edt_phone, phone);
        click(entry, R.id.entry_register_btn_next_step);
        // For a new phone, the screen asks for confirmation in an AlertDialog before the code is
        // sent.
        closeDialog(AlertDialog.class, R.id.dialog_alert_btn_positive);
        return next(entry, RegisterNextActivity.class);
    }

    /** Registers a phone account straight on the stand-in, as another device would. */
    private static void newUser(String phone, String password) throws Exception {
        // Three calls run in order: ask for a code, trade that code for a phone_token, then sign
        // up with the token in the PhoneToken header. Each call fails the test on a bad status.
        post("/account/phone/" + phone + "/req-check", null, null);
        // The phone is digits only, so only the password needs URL-encoding.
        Map<?, ?> token = new Gson().fromJson(post("/account/phone/" + phone + "/check", null, "phone_veri=" + smsCode(phone)), Map.class);
        post("/account/signup", (String) token.get("phone_token"),
                "phone=" + phone + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8.name()));
    }

    private static String post(String path, String phoneToken, String form) throws Exception {
        // The base URL comes from the warmup.api.url system property, so that property must be set
        // before any test posts.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("warmup.api.url") + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (phoneToken != null) {
            http.setRequestProperty("PhoneToken", phoneToken);
        }
        // A null form still writes an empty body, since doOutput is on.
        http.getOutputStream().write(form == null ? new byte[0] : form.getBytes(StandardCharsets.UTF_8));
        // Any status of 300 or more fails with the path as the message; the body is read as UTF-8
        // only after that check passes.
        assertTrue(path, http.getResponseCode() < 300);
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs in, fills in the first-run profile where it shows, and opens settings from main. */
    private static SettingActivity openSetting(String phone, String password) throws Exception {
        Intent next = Host.signIn(phone, password);
        // Only an account without a profile lands on FirstActivity; firstRun then swaps in the
        // intent it starts, which leads to main.
        if (next.getComponent().getClassName().equals(FirstActivity.class.getName())) {
            next = firstRun(Host.start(FirstActivity.class, next));
        }
        return openSetting(next);
    }

    private static Intent firstRun(FirstActivity first) throws Exception {
        click(first, R.id.first_btn_sex_male);
        click(first, R.id.first_btn_age_range_after_80s);
        Host.settle(10000, () -> shadowOf(first).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the shadow's queue, so a later peek on
        // first will not see it again.
        return shadowOf(first).getNextStartedActivity();
    }

    /** Main's "me" tab, then its settings button; main keeps the user it loads. */
    private static SettingActivity openSetting(Intent mainIntent) throws Exception {
        MainActivity main = Host.start(MainActivity.class, mainIntent);
        // Waits until LoginSession holds the user before pressing the settings button.
        assertTrue(Host.settle(10000, () -> LoginSession.getMeUser(main) != null));
        click(main, R.id.main_me_btn_setting);
        return next(main, SettingActivity.class);
    }

    /** The screen goes back to main, which goes on to the login screen. */
    private static void backToEntry(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The screen must have started main; creating main alone then starts EntryActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Created only: main finishes at once, and Android resumes no finishing activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        assertTrue(main.isFinishing());
        assertEquals(EntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Waits until the screen has started something, takes that intent off the queue, checks its
     * class, and starts the target with the same intent so its extras pass through. Because each
     * call consumes one started intent, two calls on the same activity see two different intents.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        assertTrue("nothing opened after " + Host.describe(from),
                Host.settle(10000, () -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Host.start(type, intent);
    }

    private static void closeDialog(Class<? extends Dialog> type, int button) throws Exception {
        // Both the type and isShowing are checked, because getLatestDialog can still return an
        // older or dismissed dialog.
        assertTrue("no " + type.getSimpleName(), Host.settle(10000, () ->
                type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static void click(Activity activity, int id) throws Exception {
        // Settles briefly before every click, so work queued by the step before can run first.
        Host.settle(50);
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
