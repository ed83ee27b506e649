package com.veldatro.warmup.ui.fragment;

import android.app.Activity;
import android.content.Intent;

import com.veldatro.warmup.Chats;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.activity.MainActivity;

import app.prefs.LoginSession;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way a user reaches the screens of the Me tab: sign in with the seed account, open
 * MainActivity on its Me tab, tap an entry, and start the screen that the tap asks for.
 */
public final class MeTab {

    private MeTab() {}

    /**
     * Signs in and opens MainActivity on the Me tab, with the user as the stand-in first serves it
     * (the stand-in that the tests start forgets what earlier tests stored).
     */
    public static MainActivity open() throws Exception {
        if (Host.backend != null) {
            Host.backend.reset();
        }
        MainActivity main = Host.start(MainActivity.class, Host.signIn(Chats.PHONE, Chats.PASSWORD));
        Host.settle(5000, () -> LoginSession.getMeUser(main) != null);
        main.findViewById(R.id.main_tab_bar_tab_me).performClick();
        Host.settle(100);
        return main;
    }

    /** Taps a view of the screen and starts the screen that it opens. */
    public static <T extends Activity> T tap(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        Host.settle(5000, () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Starts the screen that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        T opened = Host.start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        Host.settle(300);
        return opened;
    }
}
