package com.veldatro.warmup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.SmsInbox;
import com.veldatro.warmup.R;
import com.veldatro.warmup.shared.UserShared;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import static com.veldatro.warmup.SmsInbox.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the older screens share: their login form, the next screen, their dialogs and
 * toasts; it has SmsInbox keep the SMS codes that the stand-in prints.
 */
final class OldScreens {

    static final String PHONE = "13800000000";
    static final String PASSWORD = "secret123";

    private static final Random random = new Random();

    static {
        SmsInbox.listen();
    }

    private OldScreens() {}

    static String newPhone() {
        return "136" + String.format("%08d", random.nextInt(100000000));
    }

    /** Signs in on the older login form; the screen it opens next. */
    static Intent signIn(String phone, String password) throws Exception {
        EntryActivity entry = Host.start(EntryActivity.class, null);
        type(entry, R.id.entry_login_edt_phone, phone);
        type(entry, R.id.entry_login_edt_pwd, password);
        click(entry, R.id.entry_btn_login);
        assertTrue("no sign-in: " + Host.describe(entry), Host.settle(10000, () -> shadowOf(entry).peekNextStartedActivity() != null));
        return shadowOf(entry).getNextStartedActivity();
    }

    /** Signs in, then lets the older main screen load the account as it does at its start. */
    static MainActivity signInToMain(String phone, String password) throws Exception {
        MainActivity main = Host.start(MainActivity.class, signIn(phone, password));
        assertTrue(Host.settle(10000, () -> UserShared.getUserInfo() != null));
        return main;
    }

    /** Registers a phone account on the account server, as another device would. */
    static void newUser(String phone, String password) throws Exception {
        Host.settle(0); // the stand-in starts with the host
        post("/app/phone/req-check", "phone=" + phone);
        String token = post("/app/phone/check", "phone=" + phone + "&phone_veri=" + smsCode(phone))
                .replaceAll(".*\"phone_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        post("/app/signup", "phone=" + phone + "&phone_token=" + token + "&password=" + password);
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("warmup.api.url") + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertTrue(path, http.getResponseCode() < 300);
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Waits for the screen that the given one starts next, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        assertTrue("nothing opened after " + Host.describe(from),
                Host.settle(10000, () -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Host.start(type, intent);
    }

    /** Waits for a dialog of the type on top, showing. */
    static <T extends Dialog> T dialog(Class<T> type) throws Exception {
        assertTrue("no " + type.getSimpleName(), Host.settle(10000, () ->
                type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps the item of the older menu dialog that has the text. */
    static void menu(String item) throws Exception {
        ViewGroup items = dialog(com.veldatro.warmup.dialog.MenuDialog.class).findViewById(R.id.dialog_menu_lin_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView button = items.getChildAt(i).findViewById(R.id.dialog_menu_item_btn);
            if (item.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** Waits for a toast with the text; the next wait needs a toast shown after it. */
    static void toast(String text) throws Exception {
        Host.settle(10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    static void click(Activity activity, int id) throws Exception {
        Host.settle(50);
        View view = activity.findViewById(id);
        assertTrue("no view to tap in " + Host.describe(activity), view != null);
        view.performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
