/*
 * Checks how the app handles a push broadcast while signed in. Each test signs in, marks the app
 * as a background process, and sends the push action with a JSON payload of title, alert and link.
 * It then reads back every notification the shadowed NotificationManager recorded. A background
 * push is posted with all defaults and a content intent that opens MainActivity on the link.
 * Inside do-not-disturb hours the defaults are 0, and in the foreground or with notifications off
 * nothing is posted.
 */
package com.veldatro.warmup.notification;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.Chats;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.ui.activity.MainActivity;

import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.prefs.LoginSession;
import app.prefs.NotificationSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push that the LeanCloud service hands on to the app, by the action of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInAndLeaveTheApp() throws Exception {
        Host.signIn(Chats.PHONE, Chats.PASSWORD);
        // Every test starts with the app out of the foreground, the state in which a push is
        // posted.
        inForeground(false);
    }

    private void inForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // The shadowed ActivityManager then lists this app as its only running process, with the
        // chosen importance.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private List<Notification> push() throws InterruptedException {
        // setPackage limits delivery to this app's receivers; the payload travels in a single JSON
        // string extra.
        app.sendBroadcast(new Intent("com.veldatro.warm.push_notice").setPackage(app.getPackageName())
                .putExtra("com.avos.avoscloud.Data", "{\"title\":\"暖暖\",\"alert\":\"阿青给你发了消息\",\"link\":\"https://www.site.example/qiu/im\"}"));
        Host.settle(0);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aPushInTheBackgroundIsPostedAndOpensItsLink() throws Exception {
        Notification notification = push().get(0);
        assertEquals("暖暖", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("阿青给你发了消息", notification.extras.getString(Notification.EXTRA_TEXT));
        // Do-not-disturb is off: sound, vibration and light.
        assertEquals(~0, notification.defaults);
        // The content PendingIntent's saved intent is what a tap on the notification would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(MainActivity.EXTRA_LINK_ACTION, false));
        assertEquals("https://www.site.example/qiu/im", open.getStringExtra("link"));
    }

    @Test
    public void inDoNotDisturbHoursThePushIsSilent() throws Exception {
        NotificationSettings.setNoTroubleEnabled(app, true);
        // The window runs from an hour before now to an hour after, so the push arrives inside it.
        NotificationSettings.setNoTroubleStart(app, new LocalTime().minusHours(1));
        NotificationSettings.setNoTroubleEnd(app, new LocalTime().plusHours(1));
        assertEquals(0, push().get(0).defaults);
    }

    @Test
    public void noPushIsPostedWhileTheAppIsInFrontOrNotificationsAreOff() throws Exception {
        inForeground(true);
        assertTrue(push().isEmpty());
        // The app goes back to the background before the second check, so that empty result comes
        // only from notifications being off.
        inForeground(false);
        LoginSession.setEnableNotification(app, false);
        assertTrue(push().isEmpty());
    }
}
