package com.veldatro.warmup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.shared.UserShared;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the older screens' jobs share: a signed-in user, as the older login form
 * leaves it (EntryActivity.goToMainPage), the next screen, and a plain call to the stand-in.
 */
final class OldSession {

    static final String PHONE = "13800000000";
    static final String LAN_PHONE = "13800000002";
    static final String PASSWORD = "secret123";

    private OldSession() {}

    /** Signs in at the account server and keeps the login as EntryActivity.goToMainPage does. */
    static void signIn(String phone) throws IOException {
        JSONObject login = call("POST", "/app/signin", null, "phone=" + phone + "&password=" + PASSWORD);
        UserShared.setUid(login.getString("uid"));
        UserShared.setLoginToken(login.getString("login_token"));
        UserShared.setExpiresIn(login.getLongValue("expires_in"));
        UserShared.setLockScreenPwd("nopwd");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(amrMillis(path(source)), 0));
    }

    /** Bytes of an AMR-NB frame, its header byte included, by frame type. */
    private static final int[] AMR_FRAME = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};

    /** The device plays what it is given: an AMR file lasts 20 ms a frame. */
    private static int amrMillis(String path) {
        try {
            byte[] amr = Files.readAllBytes(Paths.get(path));
            int frames = 0;
            for (int at = 6; at < amr.length; at += AMR_FRAME[(amr[at] >> 3) & 0x0f]) {
                frames++;
            }
            return frames * 20;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String path(DataSource source) {
        try {
            Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            return (String) path.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request to the stand-in with the login token, as another device of the user would send it. */
    static JSONObject call(String method, String path, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("warmup.api.url") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        boolean ok = c.getResponseCode() < 400;
        String body = new String((ok ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
        JSONObject json = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        json.put("status", c.getResponseCode());
        return json;
    }

    static JSONObject call(String method, String path) throws IOException {
        return call(method, path, UserShared.getLoginToken(), null);
    }

    /** Starts the screen that the given one started last, after checking its type. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Host.start(type, intent);
    }

    /** Waits until the view shows the text. */
    static boolean shows(View view, String text) throws InterruptedException {
        return Host.settle(10000, () -> view.getVisibility() == View.VISIBLE
                && text.equals(((TextView) view).getText().toString()));
    }

    /** Waits for a dialog of the given type on top. */
    static <T extends Dialog> T dialog(Class<T> type) throws InterruptedException {
        Host.settle(10000, () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Keeps a diary of a second of silence for the signed-in user, as DiaryTagActivity uploads one; its id. */
    static String diary() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("warmup.api.url") + "/v2/record/").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", UserShared.getLoginToken());
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=voice");
        c.setDoOutput(true);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(("--voice\r\nContent-Disposition: form-data; name=\"voice_len\"\r\n\r\n1\r\n--voice\r\n"
                + "Content-Disposition: form-data; name=\"voice\"; filename=\"diary.amr\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n#!AMR\n").getBytes(StandardCharsets.UTF_8));
        body.writeBytes(new byte[50]);
        body.writeBytes("\r\n--voice--\r\n".getBytes(StandardCharsets.UTF_8));
        c.getOutputStream().write(body.toByteArray());
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("id");
    }
}
