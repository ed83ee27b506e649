package com.veldatro.warmup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.shared.UserShared;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the older forum and notice screens share: an account signed in as the older
 * login form leaves it (EntryActivity.goToMainPage), the next screen, the latest toast.
 */
final class OldForum {

    static final String PHONE = "13800000000";
    static final String QING_PHONE = "13800000001";

    private OldForum() {}

    /** Signs in at the account server and keeps the token as the login form does. */
    static void signIn(String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/signin").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("phone=" + phone + "&password=" + OldSession.PASSWORD).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            UserShared.setUid(answer.getString("uid"));
            UserShared.setLoginToken(answer.getString("login_token"));
            UserShared.setLockScreenPwd("nopwd");
        }
    }

    /** A text post by the signed-in account, sent to the API server as another device would. */
    static void post(String content) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", UserShared.getLoginToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(("type=Text&content=" + java.net.URLEncoder.encode(content, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Scrolls the list to its end, as a finger would, and taps the load-more footer there. */
    static void loadMore(ListView list) throws InterruptedException {
        String more = list.getContext().getString(R.string.p2refresh_end_load_more);
        Host.settle(10000, () -> {
            list.scrollListBy(list.getHeight());
            return Host.find(list, more) != null;
        });
        tap((View) Host.find(list, more).getParent());
        Host.settle(500);
    }

    /** Signs in and starts the screen, as when it is opened with that intent. */
    static <T extends Activity> T start(String phone, Class<T> type, Intent intent) throws Exception {
        signIn(phone);
        T screen = Host.start(type, intent);
        Host.settle(500);
        return screen;
    }

    /** Starts the screen that the given one started last, after checking its type. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws ReflectiveOperationException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Host.start(type, intent);
    }

    /** A click, then the looper idles. */
    static void tap(View view) throws InterruptedException {
        view.performClick();
        Host.settle(60);
    }

    /** The rows of a list of the older screens (views of an ItemViewsAdapter), headers left out. */
    static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add((View) list.getItemAtPosition(i));
        }
        return rows;
    }

    /** The row that shows this text, once it has loaded. */
    static View row(ListView list, String text) throws InterruptedException {
        Host.settle(10000, () -> rows(list).stream().anyMatch(r -> Host.find(r, text) != null));
        for (View row : rows(list)) {
            if (Host.find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the item of the menu dialog on top that shows this text. */
    static void tapInDialog(String text) throws InterruptedException {
        View item = Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (item == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        tap(item);
    }

    /** Waits for a toast with the given text; the next wait then needs a toast shown after it. */
    static void toast(String text) throws InterruptedException {
        Host.settle(10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** The screen that the activity last started for a result (Robolectric lists it among the plain starts too). */
    static Intent startedForResult(Activity host) {
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }
}
