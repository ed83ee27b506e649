/*
 * Checks edits to the signed-in user's own profile: nickname and introduction through their own
 * activities, sex and age range through a dialog, and the avatar through the album or the camera,
 * followed by cropping and upload. openMyDetail reaches the profile from the Me tab and returns
 * only after the profile's own refresh has ended. The avatar helpers then hand over activity
 * results in the order the profile uses them: the pick or capture answer, then the cropper's
 * result for the crop intent the profile started.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.AgeRange;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.ui.dialog.MenuDialog;
import com.veldatro.warmup.ui.dialog.ModifySexAndAgeRangeDialog;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import app.prefs.LoginSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own profile, reached from the "me" tab: nickname, introduction, sex and age, avatar. */
@RunWith(RobolectricTestRunner.class)
public class MyDetailTest {

    /**
     * Signs in with the phone, opens the Me tab and then the profile, and returns the profile only
     * once the nickname is filled and the pull-to-refresh header no longer shows its refreshing
     * text.
     */
    static MyDetailActivity openMyDetail(String phone) throws Exception {
        MainActivity main = Screens.signInToMain(phone);
        main.findViewById(R.id.main_tab_bar_tab_me).performClick();
        // Settles after the tab switch so that the Me tab's buttons exist before the profile
        // button is clicked.
        Host.settle(0);
        main.findViewById(R.id.main_me_btn_my_detail).performClick();
        MyDetailActivity detail = Screens.next(main, MyDetailActivity.class);
        TextView nickname = (TextView) detail.findViewById(R.id.my_detail_header_tv_nickname);
        // The main screen's copy may show first; the screen's own refresh, still running, would undo later edits.
        TextView refresh = (TextView) detail.findViewById(R.id.head_tipsTextView);
        String refreshing = detail.getString(R.string.p2refresh_doing_head_refresh);
        // The wait is given 10000; if the header still shows its refreshing text by then, the
        // assertion fails.
        assertTrue(Host.settle(10000, () -> nickname.length() > 0 && !refreshing.contentEquals(refresh.getText())));
        return detail;
    }

    /** The user comes back to the screen: Android resumes it. */
    static void comeBackTo(Activity activity) {
        // callActivityOnResume runs the profile's onResume directly, with no other activity in
        // between.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void nicknameIntroductionSexAndAgeRangeAreSaved() throws Exception {
        MyDetailActivity detail = openMyDetail(Screens.BEI_PHONE);
        assertEquals("小北", ((TextView) detail.findViewById(R.id.my_detail_header_tv_nickname)).getText().toString());

        detail.findViewById(R.id.my_detail_header_btn_nickname).performClick();
        ModifyNicknameActivity nickname = Screens.next(detail, ModifyNicknameActivity.class);
        ((EditText) nickname.findViewById(R.id.modify_nickname_edt_nickname)).setText("北北");
        // Submitting shows the success toast and finishes the edit screen.
        nickname.findViewById(R.id.modify_nickname_btn_submit).performClick();
        Screens.toast("昵称修改成功");
        assertTrue(nickname.isFinishing());

        // Each Host.settle(0) between steps runs pending main-thread work before the next click.
        Host.settle(0);
        detail.findViewById(R.id.my_detail_header_btn_introduce).performClick();
        ModifyIntroduceActivity introduce = Screens.next(detail, ModifyIntroduceActivity.class);
        // The introduction keeps to one line, a pasted styled text's line break too.
        ((EditText) introduce.findViewById(R.id.modify_introduce_edt_introduce)).setText(new SpannableString("喜欢音乐\n和旅行。"));
        // The stored text loses the line break: 喜欢音乐\n和旅行。 becomes 喜欢音乐和旅行。, which is what the
        // label shows.
        introduce.findViewById(R.id.modify_introduce_btn_submit).performClick();
        Screens.toast("个人简介修改成功");
        // The label checks are made only after this resume.
        comeBackTo(detail);
        assertEquals("北北", ((TextView) detail.findViewById(R.id.my_detail_header_tv_nickname)).getText().toString());
        assertEquals("喜欢音乐和旅行。", ((TextView) detail.findViewById(R.id.my_detail_header_tv_introduce)).getText().toString());

        Host.settle(0);
        detail.findViewById(R.id.my_detail_header_btn_age_range).performClick();
        ModifySexAndAgeRangeDialog dialog = Screens.dialog(ModifySexAndAgeRangeDialog.class);
        // Female and the after-95s range are chosen in turn; the positive button sends both, and
        // once saved the label reads 95后 and the session holds Sex.female and AgeRange.after95s.
        dialog.findViewById(R.id.dialog_modify_sex_and_age_range_ctv_female).performClick();
        Host.settle(0);
        dialog.findViewById(R.id.dialog_modify_sex_and_age_range_ctv_after_95s).performClick();
        Host.settle(0);
        dialog.findViewById(R.id.dialog_modify_sex_and_age_range_btn_positive).performClick();
        TextView ageRange = (TextView) detail.findViewById(R.id.my_detail_header_tv_age_range);
        assertTrue(Host.settle(10000, () -> "95后".contentEquals(ageRange.getText())));
        assertEquals(Sex.female, LoginSession.getSex(detail));
        assertEquals(AgeRange.after95s, LoginSession.getAgeRange(detail));
    }

    /** Picks the avatar menu's item, then crops what the album or camera handed back; waits for the upload. */
    static void cropAndUpload(MyDetailActivity detail, Intent crop) throws Exception {
        // Starting CropImage with the intent the profile built lets it set its result code and
        // intent; receiveResult passes them back to the profile as the answer to that same intent,
        // and the helper then waits for the success toast.
        CropImage cropper = Host.start(CropImage.class, crop);
        shadowOf(detail).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Screens.toast("头像修改成功");
    }

    /**
     * Opens the avatar menu, clicks the item at the given child index (the test uses 0 for the
     * album and 1 for the camera), and returns the intent the profile started for it.
     */
    static Intent avatarMenu(MyDetailActivity detail, int item) throws Exception {
        Host.settle(0);
        detail.findViewById(R.id.my_detail_header_btn_avatar).performClick();
        LinearLayout items = Screens.dialog(MenuDialog.class).findViewById(R.id.dialog_menu_layout_items);
        items.getChildAt(item).findViewById(R.id.dialog_menu_item_btn).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    static byte[] picture() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 RGB image encoded as PNG in memory, for the album stream and the camera file
        // alike.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    @Test
    public void anAlbumPictureOrAPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        MyDetailActivity detail = openMyDetail(Screens.BEI_PHONE);
        // The URL before any change; each upload must leave a different stored URL.
        String before = LoginSession.getAvatar(detail).getUrl();
        Intent pick = avatarMenu(detail, 0);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album answer is a content URI, and the shadow content resolver serves it from the
        // PNG bytes; after this result the profile starts the cropper, whose intent is taken next.
        Uri album = Uri.parse("content://media/external/images/media/7");
        shadowOf(detail.getContentResolver()).registerInputStream(album, new ByteArrayInputStream(picture()));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(album));
        cropAndUpload(detail, shadowOf(detail).getNextStartedActivity());
        String fromAlbum = LoginSession.getAvatar(detail).getUrl();
        assertNotEquals(before, fromAlbum);

        // The camera app writes its photo where it is told to: a file on the (mounted) storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent capture = avatarMenu(detail, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The profile put a file URI for the photo into the capture intent; the test writes the
        // PNG at that path and answers RESULT_OK with no data, so the photo can only be read from
        // that file.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), picture());
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null);
        cropAndUpload(detail, shadowOf(detail).getNextStartedActivity());
        // The camera upload must also change the URL, compared here with the album one.
        assertNotEquals(fromAlbum, LoginSession.getAvatar(detail).getUrl());
    }
}
