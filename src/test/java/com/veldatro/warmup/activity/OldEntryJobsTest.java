package com.veldatro.warmup.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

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
import static com.veldatro.warmup.activity.OldScreens.next;
import static com.veldatro.warmup.SmsInbox.smsCode;
import static com.veldatro.warmup.activity.OldScreens.text;
import static com.veldatro.warmup.activity.OldScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older screens' sign-in, sign-up and first-run profile, each from its screen, against the backend stand-in (their start: OldScreensStartTest). */
@RunWith(RobolectricTestRunner.class)
public class OldEntryJobsTest {

    @After
    public void signInServiceAnswersAgain() {
        // The property set by the social sign-in tests is cleared so it does not carry into the
        // next test.
        System.clearProperty("umeng.social.uid");
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        // OldScreens.signIn returns the intent of the screen opened after signing in, which must
        // be main.
        Intent main = OldScreens.signIn(OldScreens.PHONE, OldScreens.PASSWORD);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(UserShared.getLoginToken().isEmpty());
        assertEquals("nopwd", UserShared.getLockScreenPwd());
    }

    /** A new Weibo/QQ account goes to the first-run screen, a known one to main. */
    @Test
    public void logInWithQqThenWeibo() throws Exception {
        // A phone number never used before serves as the social uid, so the first QQ sign-in
        // creates a new account.
        System.setProperty("umeng.social.uid", OldScreens.newPhone());
        EntryActivity entry = Host.start(EntryActivity.class, null);
        click(entry, R.id.entry_btn_qq_login);
        next(entry, FirstActivity.class);
        String uid = UserShared.getUid();

        // Signing in with QQ again under the same uid finds the account already known: main opens
        // and the uid stays the same.
        EntryActivity again = Host.start(EntryActivity.class, null);
        click(again, R.id.entry_btn_qq_login);
        next(again, MainActivity.class);
        assertEquals(uid, UserShared.getUid());

        // Weibo with the same uid property still yields another account, which goes through the
        // first-run screen again.
        EntryActivity weibo = Host.start(EntryActivity.class, null);
        click(weibo, R.id.entry_btn_weibo_login);
        next(weibo, FirstActivity.class);
        assertNotEquals(uid, UserShared.getUid());
    }

    /** The login form gets the phone back, and its first sign-in opens the first-run screen. */
    @Test
    public void registerWithAnSmsCode() throws Exception {
        String phone = OldScreens.newPhone();
        // The extra opens the entry screen directly on its register fragment.
        EntryActivity entry = Host.start(EntryActivity.class, new Intent().putExtra(EntryActivity.CURRENT_FRAGMENT, EntryActivity.FRAGMENT_REGISTER));
        type(entry, R.id.entry_register_edt_phone, phone);
        click(entry, R.id.entry_register_btn_next_step);
        // Sending the code asks for confirmation first; the positive button reads "确定".
        TextView send = dialog(TwoChoicesDialog.class).findViewById(R.id.dialog_two_choices_btn_positive);
        assertEquals("确定", send.getText().toString());
        send.performClick();
        CheckPhoneActivity check = next(entry, CheckPhoneActivity.class);
        type(check, R.id.check_phone_edt_veri_code, smsCode(phone));
        type(check, R.id.check_phone_edt_pwd, "mypass1");
        click(check, R.id.check_phone_btn_confirm);
        // Closing the success message sends the user back to the entry screen.
        dialog(SimpleMessageDialog.class).findViewById(R.id.dialog_simple_message_btn_close).performClick();

        // Back on top of the stack, the entry screen gets the intent anew.
        Intent back = shadowOf(check).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), back.getComponent().getClassName());
        // The entry screen's new-intent handling is run directly, which fills the login form's
        // phone field from the intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(entry, back);
        assertEquals(phone, text(entry, R.id.entry_login_edt_phone));
        type(entry, R.id.entry_login_edt_pwd, "mypass1");
        click(entry, R.id.entry_btn_login);
        // The first sign-in of a freshly registered phone opens the first-run screen rather than
        // main.
        next(entry, FirstActivity.class);
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        String phone = OldScreens.newPhone();
        // The account is created with the old password first, so the reset has a user to change.
        OldScreens.newUser(phone, "oldpass1");
        EntryActivity entry = Host.start(EntryActivity.class, null);
        click(entry, R.id.entry_btn_forget_pwd);
        ForgotPwdActivity forgot = next(entry, ForgotPwdActivity.class);
        type(forgot, R.id.forgot_pwd_edt_phone, phone);
        click(forgot, R.id.forgot_pwd_btn_next_step);
        ResetPwdActivity reset = next(forgot, ResetPwdActivity.class);
        type(reset, R.id.reset_pwd_edt_veri_code, smsCode(phone));
        type(reset, R.id.reset_pwd_edt_pwd, "newpass1");
        click(reset, R.id.reset_pwd_btn_confirm);
        OldScreens.toast("密码修改成功，现在就来登录吧！");
        // The reset screen passes the phone back to the entry screen as the "phone" extra.
        assertEquals(phone, next(reset, EntryActivity.class).getIntent().getStringExtra("phone"));
        // Only the new password is tried, and it must open main.
        assertEquals(MainActivity.class.getName(), OldScreens.signIn(phone, "newpass1").getComponent().getClassName());
    }

    /** Sex, age and a tag; the profile goes to the stand-in and main opens. */
    @Test
    public void firstRunProfile() throws Exception {
        // A fresh uid makes this Weibo sign-in a new account, so the first-run screen opens.
        System.setProperty("umeng.social.uid", OldScreens.newPhone());
        EntryActivity entry = Host.start(EntryActivity.class, null);
        click(entry, R.id.entry_btn_weibo_login);
        FirstActivity first = next(entry, FirstActivity.class);
        click(first, R.id.first_btn_female);
        click(first, R.id.first_btn_after_90s);
        CheckBox tag = (CheckBox) ((ViewGroup) first.findViewById(R.id.first_tags_01)).getChildAt(0);
        tag.setChecked(true);
        click(first, R.id.first_btn_submit);
        next(first, MainActivity.class);
        assertEquals("F", UserShared.getSex());
        assertEquals("90后", UserShared.getAgeRange());
        assertEquals("情感", UserShared.getTags().get(0));
    }
}
