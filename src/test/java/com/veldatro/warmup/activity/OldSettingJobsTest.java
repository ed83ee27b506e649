/*
 * Drives the older UI's settings screen through Robolectric against the test backend. Each test
 * creates or signs in an account with the OldScreens helpers and opens SettingActivity. It then
 * clicks controls and follows each started screen with next, feeding activity results back by hand
 * with receiveResult. Profile edits are checked in UserShared and on screen, while the password,
 * phone and logout flows end in backToEntry or a fresh sign-in with the new credentials. The JVM
 * property umeng.social.uid is set by two tests and cleared after every test.
 */
package com.veldatro.warmup.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.SimpleMessageDialog;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.shared.UserShared;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import eu.janmuller.android.simplecropimage.CropImage;

import static com.veldatro.warmup.activity.OldScreens.click;
import static com.veldatro.warmup.activity.OldScreens.dialog;
import static com.veldatro.warmup.activity.OldScreens.menu;
import static com.veldatro.warmup.activity.OldScreens.next;
import static com.veldatro.warmup.SmsInbox.smsCode;
import static com.veldatro.warmup.activity.OldScreens.text;
import static com.veldatro.warmup.activity.OldScreens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens' settings, from SettingActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldSettingJobsTest {

    /**
     * Runs after every test, so a social uid set by one test does not carry into the next test run
     * in the same JVM.
     */
    @After
    public void signInServiceAnswersAgain() {
        System.clearProperty("umeng.social.uid");
    }

    /** A new phone account, signed in, its settings open (main has loaded the account). */
    private static SettingActivity settings(String phone, String password) throws Exception {
        OldScreens.newUser(phone, password);
        OldScreens.signInToMain(phone, password);
        // A null intent starts the screen as a plain launch; callers switch to the right tab
        // themselves when they need it.
        return Host.start(SettingActivity.class, null);
    }

    /**
     * Switches to the right-hand tab, where the password, phone, binding and logout buttons live,
     * and returns the same screen so calls can chain.
     */
    private static SettingActivity rightTab(SettingActivity setting) throws Exception {
        click(setting, R.id.setting_btn_tab_right);
        return setting;
    }

    /** Nickname, sex, age, a tag and the avatar, each kept by the stand-in. */
    @Test
    public void editProfile() throws Exception {
        SettingActivity setting = settings(OldScreens.newPhone(), "mypass1");
        click(setting, R.id.setting_btn_nickname);
        // next asserts that the click started exactly NicknameActivity and launches it from the
        // recorded intent.
        NicknameActivity nickname = next(setting, NicknameActivity.class);
        type(nickname, R.id.nickname_edt_nickname, "北北");
        click(nickname, R.id.btn_submit);
        OldScreens.toast("昵称修改成功");
        // Hands RESULT_OK back to the settings screen by hand, since the screens are not linked
        // here; the request intent must equal the one the settings screen started for its result.
        shadowOf(setting).receiveResult(new Intent(setting, NicknameActivity.class), Activity.RESULT_OK, null);
        assertEquals("北北", text(setting, R.id.setting_btn_nickname));

        click(setting, R.id.setting_left_btn_sex);
        menu("男");
        // The sex choice lands in UserShared asynchronously, so the test polls until it reads M,
        // with 10000 as the settle limit.
        assertTrue(Host.settle(10000, () -> "M".equals(UserShared.getSex())));
        click(setting, R.id.setting_left_btn_age_range);
        menu("95后");
        assertTrue(Host.settle(10000, () -> "95后".equals(text(setting, R.id.setting_left_btn_age_range))));
        ViewGroup tags = setting.findViewById(R.id.setting_left_tags_01);
        // The tag row may begin with the sex button: if its first child has that id, index 1 is
        // the first tag, otherwise index 0 is.
        Button tag = (Button) tags.getChildAt(tags.getChildAt(0).getId() == R.id.setting_left_btn_sex ? 1 : 0);
        tag.performClick();
        assertTrue(Host.settle(10000, () -> UserShared.getTags().contains("情感")));

        click(setting, R.id.setting_btn_avatar);
        menu("选择已有照片");
        Intent pick = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Registering a stream for this URI makes the content resolver return the generated JPEG
        // when the screen reads the picked image.
        Uri album = Uri.parse("content://media/external/images/media/7");
        shadowOf(setting.getContentResolver()).registerInputStream(album, new ByteArrayInputStream(picture(40, 30)));
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(album));
        // Picking makes the screen start the cropper, which runs as a real activity; its result
        // code and intent are passed back so the screen uploads the crop.
        Intent crop = shadowOf(setting).getNextStartedActivity();
        CropImage cropper = Host.start(CropImage.class, crop);
        shadowOf(setting).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        OldScreens.toast("头像上传成功");
        assertTrue(UserShared.getAvatar().contains("/files/"));

        // With no external storage, the camera writes through the screen's provider: the photo is what it crops.
        click(setting, R.id.setting_btn_avatar);
        menu("拍照");
        Intent capture = shadowOf(setting).getNextStartedActivity();
        byte[] photo = picture(80, 60);
        try (OutputStream out = setting.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        shadowOf(setting).receiveResult(capture, Activity.RESULT_OK, null);
        crop = shadowOf(setting).getNextStartedActivity();
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(crop.getStringExtra(CropImage.IMAGE_PATH))));
    }

    /**
     * Encodes an all-black RGB image of the given size as JPEG; the two sizes used give the two
     * avatar paths different bytes.
     */
    private static byte[] picture(int width, int height) throws Exception {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        return jpg.toByteArray();
    }

    /** The new password signs in after the forced logout. */
    @Test
    public void changePassword() throws Exception {
        String phone = OldScreens.newPhone();
        SettingActivity setting = rightTab(settings(phone, "oldpass1"));
        click(setting, R.id.setting_right_btn_change_password);
        ChangePwdActivity change = next(setting, ChangePwdActivity.class);
        type(change, R.id.change_pwd_edt_old_pwd, "oldpass1");
        type(change, R.id.change_pwd_edt_new_pwd, "newpass1");
        click(change, R.id.change_pwd_btn_confirm);
        // The backToEntry call below shows that closing this dialog leads the password screen to
        // start main.
        dialog(SimpleMessageDialog.class).findViewById(R.id.dialog_simple_message_btn_close).performClick();
        backToEntry(change);
        // Landing on MainActivity shows that the login form accepted the new password.
        assertEquals(MainActivity.class.getName(), OldScreens.signIn(phone, "newpass1").getComponent().getClassName());
    }

    /** A QQ account binds a phone, which then signs in to the same account. */
    @Test
    public void bindAPhone() throws Exception {
        System.setProperty("umeng.social.uid", OldScreens.newPhone());
        EntryActivity entry = Host.start(EntryActivity.class, null);
        click(entry, R.id.entry_btn_qq_login);
        next(entry, FirstActivity.class);
        // The social account's uid is kept, so the phone sign-in at the end can be checked against
        // it.
        String uid = UserShared.getUid();
        Host.start(MainActivity.class, null);
        // The settings screen opens only once main has loaded the user info, so the phone row
        // shows the account's unbound state.
        assertTrue(Host.settle(10000, () -> UserShared.getUserInfo() != null));
        SettingActivity setting = rightTab(Host.start(SettingActivity.class, null));
        assertEquals(setting.getString(R.string.bind), text(setting, R.id.setting_right_tv_phone_state));

        String phone = OldScreens.newPhone();
        click(setting, R.id.setting_right_btn_bind_phone);
        BindPhoneActivity bind = next(setting, BindPhoneActivity.class);
        // A mistyped number is corrected at once: the code goes to the corrected one.
        BindPhoneVerifyActivity verify = null;
        // Two passes: a fresh number, then the target phone. Each pass confirms the number and
        // starts a verify screen, and only the last is kept, so the code read below is the one
        // sent to phone.
        for (String typed : new String[] {OldScreens.newPhone(), phone}) {
            type(bind, R.id.bind_phone_edt_phone, typed);
            click(bind, R.id.bind_phone_btn_go_next_step);
            dialog(TwoChoicesDialog.class).findViewById(R.id.dialog_two_choices_btn_positive).performClick();
            verify = next(bind, BindPhoneVerifyActivity.class);
        }
        type(verify, R.id.bind_phone_verify_edt_veri_code, smsCode(phone));
        type(verify, R.id.bind_phone_verify_edt_pwd, "mypass1");
        click(verify, R.id.bind_phone_btn_confirm);
        dialog(SimpleMessageDialog.class).findViewById(R.id.dialog_simple_message_btn_close).performClick();
        next(verify, SettingActivity.class);
        assertEquals(phone, UserShared.getPhone());

        // Signing in with the bound phone must return the uid kept above, which proves it is the
        // same account.
        OldScreens.signIn(phone, "mypass1");
        assertEquals(uid, UserShared.getUid());
    }

    /** After the password check and the new phone's code, the new phone signs in. */
    @Test
    public void changePhone() throws Exception {
        String newPhone = OldScreens.newPhone();
        // The account already has a phone, so the bind button leads to a password check rather
        // than BindPhoneActivity.
        SettingActivity setting = rightTab(settings(OldScreens.newPhone(), "mypass1"));
        click(setting, R.id.setting_right_btn_bind_phone);
        CheckPwdActivity check = next(setting, CheckPwdActivity.class);
        type(check, R.id.check_pwd_edt_pwd, "mypass1");
        click(check, R.id.check_pwd_btn_next_step);
        ChangePhoneActivity change = next(check, ChangePhoneActivity.class);
        type(change, R.id.change_phone_edt_phone, newPhone);
        click(change, R.id.change_phone_btn_next_step);
        dialog(TwoChoicesDialog.class).findViewById(R.id.dialog_two_choices_btn_positive).performClick();
        ChangePhoneVerifyActivity verify = next(change, ChangePhoneVerifyActivity.class);
        // A code that is sure to be wrong: 000000, or 111111 when 000000 is the real code.
        type(verify, R.id.change_phone_verify_edt_veri_code, "000000".equals(smsCode(newPhone)) ? "111111" : "000000");
        click(verify, R.id.change_phone_verify_btn_confirm);
        // Waits a fixed 2000 so the rejected code can show its toast before the toast is read.
        Host.settle(2000);
        assertEquals("验证码错误，请重新获取验证码", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.change_phone_verify_edt_veri_code, smsCode(newPhone));
        click(verify, R.id.change_phone_verify_btn_confirm);
        dialog(SimpleMessageDialog.class).findViewById(R.id.dialog_simple_message_btn_close).performClick();
        // The changed phone ends the session: the login screen opens with the new number in its
        // phone extra, and the token is emptied.
        assertEquals(newPhone, next(verify, EntryActivity.class).getIntent().getStringExtra("phone"));
        assertEquals("", UserShared.getLoginToken());
        assertEquals(MainActivity.class.getName(), OldScreens.signIn(newPhone, "mypass1").getComponent().getClassName());
    }

    /** Weibo bound signs in to the account; unbound, the switch closes. */
    @Test
    public void bindThenUnbindWeibo() throws Exception {
        String phone = OldScreens.newPhone();
        // One fresh value serves as both the account's phone and the social uid for this test.
        System.setProperty("umeng.social.uid", phone);
        SettingActivity setting = rightTab(settings(phone, "mypass1"));
        String uid = UserShared.getUid();
        String notBound = setting.getString(R.string.have_not_oauth);
        click(setting, R.id.setting_right_btn_bind_weibo);
        // Binding has taken effect once the name row no longer shows the not-authorized string.
        assertTrue(Host.settle(10000, () -> !notBound.equals(text(setting, R.id.setting_right_tv_name_weibo))));

        // A fresh login screen signs in with the bound social button; landing on main with the
        // same uid shows the binding points at this account.
        EntryActivity entry = Host.start(EntryActivity.class, null);
        click(entry, R.id.entry_btn_weibo_login);
        next(entry, MainActivity.class);
        assertEquals(uid, UserShared.getUid());

        // Clicking the bound button again offers to unbind; confirming brings the not-authorized
        // text back.
        click(setting, R.id.setting_right_btn_bind_weibo);
        menu("确定");
        assertTrue(Host.settle(10000, () -> notBound.equals(text(setting, R.id.setting_right_tv_name_weibo))));
    }

    @Test
    public void logOut() throws Exception {
        OldScreens.signInToMain(OldScreens.PHONE, OldScreens.PASSWORD);
        SettingActivity setting = rightTab(Host.start(SettingActivity.class, null));
        click(setting, R.id.setting_right_btn_logout);
        dialog(TwoChoicesDialog.class).findViewById(R.id.dialog_two_choices_btn_positive).performClick();
        assertEquals("", UserShared.getLoginToken());
        backToEntry(setting);
    }

    /** The screen goes back to main, which goes on to the login screen. */
    static void backToEntry(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Only create is run; main must already be finishing and must have started EntryActivity
        // during it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        assertTrue(main.isFinishing());
        assertEquals(EntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
