/*
 * Drives the older entry, password, registration and settings screens under Robolectric, so that
 * each server error reaches the screen that triggered it. Each test types into views by id,
 * clicks, and then waits for the expected toast or dialog. It then checks what was kept: the login
 * token in UserShared, a started screen, or the QQ binding. The QQ test sets a JVM-wide system
 * property, and the @After method clears it.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.SimpleMessageDialog;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.shared.UserShared;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.veldatro.warmup.activity.OldScreens.click;
import static com.veldatro.warmup.activity.OldScreens.dialog;
import static com.veldatro.warmup.activity.OldScreens.menu;
import static com.veldatro.warmup.activity.OldScreens.next;
import static com.veldatro.warmup.SmsInbox.smsCode;
import static com.veldatro.warmup.activity.OldScreens.text;
import static com.veldatro.warmup.activity.OldScreens.toast;
import static com.veldatro.warmup.activity.OldScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account server's and API server's error codes (1101-1302) as the older http layer and
 * screens handle them, and the rules of an account without a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class OldErrorCodesTest {

    /**
     * System properties outlive a test in the same JVM, so without this the uid set by the QQ test
     * would still be present in any later test.
     */
    @After
    public void signInServiceAnswersAgain() {
        System.clearProperty("umeng.social.uid");
    }

    /** 1103 and 1202: an unknown phone and a wrong password sign in nowhere. */
    @Test
    public void unknownPhoneAndWrongPasswordOnLogin() throws Exception {
        // A null intent opens the entry screen on its default form, which is the login form whose
        // ids are used below.
        EntryActivity entry = Host.start(EntryActivity.class, null);
        // The fresh phone is expected to be unregistered, so the server answers 1103 and its toast
        // follows.
        type(entry, R.id.entry_login_edt_phone, OldScreens.newPhone());
        type(entry, R.id.entry_login_edt_pwd, OldScreens.PASSWORD);
        click(entry, R.id.entry_btn_login);
        toast("手机号不存在");
        // The same form is reused: typing replaces both fields, and the known phone with a bad
        // password now yields 1202.
        type(entry, R.id.entry_login_edt_phone, OldScreens.PHONE);
        type(entry, R.id.entry_login_edt_pwd, "wrongpass");
        click(entry, R.id.entry_btn_login);
        toast("密码错误");
        // Neither failure may open a screen or store a token, so the token stays empty.
        assertNull(shadowOf(entry).peekNextStartedActivity());
        assertEquals("", UserShared.getLoginToken());
    }

    /** 1202 where the signed-in account's password is checked: before a change and before a new phone. */
    @Test
    public void wrongPasswordBeforeAChange() throws Exception {
        // Signing in first gives a token, because both checks below verify the password of the
        // signed-in account.
        OldScreens.signInToMain(OldScreens.PHONE, OldScreens.PASSWORD);
        ChangePwdActivity change = Host.start(ChangePwdActivity.class, null);
        type(change, R.id.change_pwd_edt_old_pwd, "wrongpass");
        type(change, R.id.change_pwd_edt_new_pwd, "newpass1");
        click(change, R.id.change_pwd_btn_confirm);
        // On the change form the same 1202 is worded as a wrong old password, not as the login's
        // wrong password.
        toast("原密码错误");
        CheckPwdActivity check = Host.start(CheckPwdActivity.class, null);
        type(check, R.id.check_pwd_edt_pwd, "wrongpass");
        click(check, R.id.check_pwd_btn_next_step);
        toast("密码错误");
        assertNull(shadowOf(check).peekNextStartedActivity());
        // A wrong password here keeps the session, unlike the 1302 case, where the token is
        // cleared.
        assertTrue(!UserShared.getLoginToken().isEmpty());
    }

    /** 1102, then 1101: a wrong code is refused; so is a phone that another device took meanwhile. */
    @Test
    public void wrongSmsCodeThenPhoneTaken() throws Exception {
        String phone = OldScreens.newPhone();
        // The extra opens the entry screen on its register form instead of login.
        EntryActivity entry = Host.start(EntryActivity.class, new Intent().putExtra(EntryActivity.CURRENT_FRAGMENT, EntryActivity.FRAGMENT_REGISTER));
        type(entry, R.id.entry_register_edt_phone, phone);
        click(entry, R.id.entry_register_btn_next_step);
        TwoChoicesDialog send = dialog(TwoChoicesDialog.class);
        // Another device registers the phone while the dialog asks.
        OldScreens.newUser(phone, "other11");
        // The phone was registered elsewhere while the confirm dialog was still open, so the code
        // is sent for a phone that is already taken.
        send.findViewById(R.id.dialog_two_choices_btn_positive).performClick();
        CheckPhoneActivity check = next(entry, CheckPhoneActivity.class);
        String code = smsCode(phone);
        // Adding one modulo a million and padding to six digits always gives a different six-digit
        // code, for example "012345" becomes "012346" and "999999" wraps to "000000".
        type(check, R.id.check_phone_edt_veri_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        type(check, R.id.check_phone_edt_pwd, "mypass1");
        click(check, R.id.check_phone_btn_confirm);
        toast("验证码错误，请重新获取验证码");
        // With the right code the answer changes to 1101, so the server checks the code before it
        // checks whether the phone is taken.
        type(check, R.id.check_phone_edt_veri_code, code);
        click(check, R.id.check_phone_btn_confirm);
        toast("手机号被占用，请重新注册");
        assertNull(shadowOf(check).peekNextStartedActivity());
    }

    /** 1302: a login token the server no longer knows logs out, and the dialog leads to the login screen. */
    @Test
    public void badTokenLogsOut() throws Exception {
        OldScreens.signInToMain(OldScreens.PHONE, OldScreens.PASSWORD);
        // Replacing the token with a value the server does not know makes the next API call answer
        // 1302.
        UserShared.setLoginToken("expired");
        SettingActivity setting = Host.start(SettingActivity.class, null);
        click(setting, R.id.setting_left_btn_sex);
        // Picking the sex that is not shown makes the tap a real change, so a request is sent
        // whatever the current value is.
        menu("男".equals(text(setting, R.id.setting_left_btn_sex)) ? "女" : "男");
        SimpleMessageDialog dialog = dialog(SimpleMessageDialog.class);
        // The token is already empty while the dialog is still open, so logging out does not wait
        // for the close button.
        assertEquals("", UserShared.getLoginToken());
        dialog.findViewById(R.id.dialog_simple_message_btn_close).performClick();
        OldSettingJobsTest.backToEntry(setting);
    }

    /** 1003 on unbinding the only way to sign in; without a phone the password can't be changed. */
    @Test
    public void aQqOnlyAccountKeepsQqAndHasNoPasswordToChange() throws Exception {
        // A fresh value for the uid that the QQ sign-in answers with gives an account that has
        // only QQ and no phone.
        System.setProperty("umeng.social.uid", OldScreens.newPhone());
        EntryActivity entry = Host.start(EntryActivity.class, null);
        click(entry, R.id.entry_btn_qq_login);
        // A new account lands on FirstActivity, so the main screen is started by hand to load its
        // info.
        next(entry, FirstActivity.class);
        Host.start(MainActivity.class, null);
        // settle returns whether the condition held within 10000 ms; both the user info and the QQ
        // OAuth entry must have loaded before settings are opened.
        assertTrue(Host.settle(10000, () -> UserShared.getUserInfo() != null && UserShared.getOAuthInfo("QQ") != null));
        SettingActivity setting = Host.start(SettingActivity.class, null);
        click(setting, R.id.setting_btn_tab_right);
        click(setting, R.id.setting_right_btn_change_password);
        toast("您还未绑定手机，无法修改密码");
        assertNull(shadowOf(setting).peekNextStartedActivity());

        // Confirming the unbind gets 1003 because QQ is the only sign-in method, and the QQ
        // binding stays stored.
        click(setting, R.id.setting_right_btn_bind_qq);
        menu("确定");
        toast("不能取消唯一的登录方式哦");
        assertTrue(UserShared.getOAuthInfo("QQ") != null);
    }
}
