/*
 * Tests the name card and the QR scanner, both reached from the feature tab, with real pixel work
 * under native graphics. openScanner opens the scanner and checks that it stays open with no
 * message. pickFromAlbum serves given bytes through the content resolver and hands them back as
 * the result of the scanner's ACTION_PICK intent. png turns a bitmap into those bytes. One test
 * saves a user's card to storage and scans that file as another user; the other scans a code whose
 * text is not a user, then a picture with no code.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.dialog.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import qrcode.QRCodeEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The name card and the scanner, reached from the feature tab. The camera sees no code, so a
 * code is read from an album picture (real pixels: native graphics, and Android's own decoding).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AlbumMedia.class)
public class QRCodeTest {

    /**
     * Clicks the feature tab's QR button and starts the QRCodeActivity that the click queued.
     */
    static QRCodeActivity openScanner(MainActivity main) throws Exception {
        main.findViewById(R.id.main_feature_btn_qrcode).performClick();
        QRCodeActivity scanner = Screens.next(main, QRCodeActivity.class);
        // The camera stand-in sees no code: the screen stays open, with no message.
        Host.settle(0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertFalse(scanner.isFinishing());
        return scanner;
    }

    /** Picks a picture of these bytes from the album. */
    static void pickFromAlbum(QRCodeActivity scanner, byte[] picture) throws InterruptedException {
        // Pending work runs before the album button is clicked.
        Host.settle(0);
        scanner.findViewById(R.id.qrcode_btn_load_from_album).performClick();
        ShadowActivity screen = shadowOf(scanner);
        Intent pick = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // nanoTime makes each picture's URI distinct, so a second pick in one test gets its own
        // stream.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(scanner.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        // Delivers the URI as if the picker had returned RESULT_OK, which makes the scanner read
        // and decode the bytes.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect and the pixels survive
        // unchanged.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    @Test
    public void aScannedNameCardOpensItsOwnersPage() throws Exception {
        // The card owner signs in first; the scanning user signs in later in the same test.
        QRCodeActivity qingsScanner = openScanner(Screens.signInToMain(Screens.QING_PHONE));
        qingsScanner.findViewById(R.id.qrcode_btn_my_name_card).performClick();
        MyNameCardActivity card = Screens.next(qingsScanner, MyNameCardActivity.class);
        assertEquals("阿青", ((TextView) card.findViewById(R.id.my_name_card_tv_nickname)).getText().toString());
        assertTrue(((ImageView) card.findViewById(R.id.my_name_card_img_qrcode)).getDrawable() instanceof BitmapDrawable);
        // The card goes to the pictures of the (mounted) storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Saving only works because storage was set to mounted on the line above.
        card.findViewById(R.id.my_name_card_btn_save_qrcode).performClick();
        Screens.toast("名片已经保存到系统相册中了");
        // Exactly one file in external storage's Pictures folder must match
        // "QRCode-阿青-<digits>.jpg".
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures")
                .listFiles((dir, name) -> name.matches("QRCode-阿青-\\d+\\.jpg"));
        assertEquals(1, saved.length);

        QRCodeActivity scanner = openScanner(Screens.signInToMain(Screens.PHONE));
        // The saved JPEG itself is scanned, so the code must survive that compression.
        pickFromAlbum(scanner, Files.readAllBytes(saved[0].toPath()));
        UserDetailActivity page = Screens.next(scanner, UserDetailActivity.class);
        // The scanner finishes once it opens the user's page.
        assertTrue(scanner.isFinishing());
        // The page fetches the user asynchronously; the title is set to the nickname once that is
        // done.
        assertTrue(Host.settle(10000, () -> page.user != null));
        assertEquals("阿青", page.getTitle().toString());
    }

    @Test
    public void aCodeThatIsNoUserOrNoCodeAtAllIsRefused() throws Exception {
        QRCodeActivity scanner = openScanner(Screens.signInToMain(Screens.PHONE));
        // A valid code whose text is no user's gives the unknown-code dialog, not a toast.
        pickFromAlbum(scanner, png(QRCodeEncoder.encode("hello")));
        MessageDialog unknown = Screens.dialog(MessageDialog.class);
        assertEquals(scanner.getString(R.string.unknow_qrcode_string),
                ((TextView) unknown.findViewById(R.id.dialog_message_tv_message)).getText().toString());
        assertFalse(scanner.isFinishing());

        // Once that is dismissed, a picture without a code is read, and refused as well.
        unknown.dismiss();
        // A blank 64×64 bitmap holds no code at all and gives a toast instead of the dialog.
        pickFromAlbum(scanner, png(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        Screens.toast("这不是一个可以识别的二维码");
        // Neither refusal starts any screen.
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
    }
}
