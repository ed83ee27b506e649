package com.veldatro.warmup;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program in its host and prints what the screen shows. It is no test (surefire leaves
 * it out); the README runs it: mvn -q test -Dtest=ProgramHost [-Dstart=EntryActivity]. Without
 * -Dstart it starts LaunchActivity, as the launcher does. With -Dphone and -Dpassword it first
 * signs in on EntryActivity's login form (an older screen's: on the older one) and passes through
 * the screen that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramHost {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Frames are drawn only as Host.settle moves the clock on: a screen with an endless
        // animation (DiaryInputActivity's leaves) would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true);
        Host.settle(0);
        String name = System.getProperty("start", "LaunchActivity");
        Intent next = null;
        if (System.getProperty("phone") != null && name.startsWith("com.veldatro.warmup.activity.")) {
            // The older screens keep their own sign-in: their login form.
            Activity entry = Host.start(com.veldatro.warmup.activity.EntryActivity.class, null);
            ((EditText) entry.findViewById(R.id.entry_login_edt_phone)).setText(System.getProperty("phone"));
            ((EditText) entry.findViewById(R.id.entry_login_edt_pwd)).setText(System.getProperty("password", ""));
            entry.findViewById(R.id.entry_btn_login).performClick();
            Host.settle(10000, () -> shadowOf(entry).peekNextStartedActivity() != null);
            next = shadowOf(entry).getNextStartedActivity();
        } else if (System.getProperty("phone") != null) {
            next = Host.signIn(System.getProperty("phone"), System.getProperty("password", ""));
        }
        // Then through the screen that sign-in opens (a main screen, which loads the account), as a user goes.
        if (next != null) {
            Host.start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            Host.settle(3000);
        }
        // The device tells of its network, as when it comes up: the MQTT service starts once signed in.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                name.contains(".") ? name : "com.veldatro.warmup.ui.activity." + name);
        // -Dextra.<key>=<value> hands the screen a string extra, such as AskListActivity's rule.
        Intent intent = new Intent();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) {
                intent.putExtra(key.substring("extra.".length()), System.getProperty(key));
            }
        }
        Activity activity = Host.start(type, intent);
        Host.settle(Long.getLong("settle", 3000));
        System.out.println(Host.describe(activity));
    }
}
