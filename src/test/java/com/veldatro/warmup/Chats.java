package com.veldatro.warmup;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMSession;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.activity.MainActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the chat tests share: the service tab of the seed account, a tap on one of its rows, and
 * the other seed users, who talk to the stand-in over HTTP as their own apps would.
 */
public final class Chats {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "secret123";
    /** 阿青, in a conversation with the seed account. */
    public static final String QING = "13800000001";

    private Chats() {}

    /** Signs in and opens MainActivity on its service tab, once the IM home has filled it. */
    public static MainActivity serviceTab() throws Exception {
        MainActivity main = Host.start(MainActivity.class, Host.signIn(PHONE, PASSWORD));
        main.findViewById(R.id.main_tab_bar_tab_service).performClick();
        ListView list = list(main);
        assertTrue(Host.settle(10000, () -> list.getCount() > list.getHeaderViewsCount()));
        return main;
    }

    public static ListView list(MainActivity main) {
        return (ListView) main.findViewById(R.id.main_service_list_view);
    }

    /** The row of the first session that passes, scrolled to, as the list shows it. */
    public static View row(MainActivity main, Predicate<IMSession> which) throws InterruptedException {
        ListView list = list(main);
        int position = position(list, which);
        list.setSelection(position);
        Host.settle(0);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    public static IMSession session(MainActivity main, Predicate<IMSession> which) {
        return (IMSession) list(main).getItemAtPosition(position(list(main), which));
    }

    private static int position(ListView list, Predicate<IMSession> which) {
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            if (which.test((IMSession) list.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError("no such session");
    }

    /** Taps the row and starts the screen it opens. */
    public static <T extends Activity> T open(MainActivity main, Class<T> type, Predicate<IMSession> which)
            throws Exception {
        row(main, which).findViewById(R.id.main_service_item_btn_item).performClick();
        return Host.start(type, shadowOf(main).getNextStartedActivity());
    }

    /** The conversation with 阿青. */
    public static boolean withQing(IMSession session) {
        return session instanceof IMConversation && ((IMConversation) session).getMemberList().stream()
                .anyMatch(member -> member.getUser().getNickname().equals("阿青"));
    }

    /** The summary of the ended conversation with 阿青. */
    public static boolean withQingEnded(IMSession session) {
        return session instanceof IMSummary && ((IMSummary) session).getPeer().getNickname().equals("阿青");
    }

    /** Signs in over HTTP as another seed user; its login token. */
    public static String token(String phone) throws Exception {
        return call(null, "POST", "/account/signin", "phone=" + phone + "&password=" + PASSWORD)
                .get("login_token").getAsString();
    }

    /** A form request to the stand-in as the token's user; its JSON answer, or null when empty. */
    public static JsonObject call(String token, String method, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                System.getProperty("warmup.api.url") + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", token);
        }
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertTrue(path + " answers " + connection.getResponseCode(), connection.getResponseCode() < 300);
        try (InputStream in = connection.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return body.isEmpty() ? null : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    public static String encode(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }
}
