/*
 * Robolectric tests of the pattern lock on the older screens. A helper signs in and sets a
 * four-node pattern through settings. It then pauses and resumes MainActivity so the lock screen
 * opens, and each test draws patterns on that screen. draw turns a string of digits into touch
 * events on a 3-by-3 grid, so the lock views receive a finger path. One test unlocks and then
 * turns the lock off again; the other draws a wrong pattern five times and checks the countdown
 * text and the sign-out. The tests share state through UserShared: the stored pattern and the
 * login token.
 */
package com.veldatro.warmup.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.shared.UserShared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.veldatro.warmup.activity.OldScreens.click;
import static com.veldatro.warmup.activity.OldScreens.next;
import static com.veldatro.warmup.activity.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy pattern lock (kept on the device), and its failed tries. */
@RunWith(RobolectricTestRunner.class)
public class OldLockScreenTest {

    /** Sets the pattern 1-2-3-5 from settings; a return to the app then shows the lock. */
    private static LockScreenActivity lockedOnReturn() throws Exception {
        // signInToMain returns only once UserShared holds the user info, so the settings steps
        // below run on a loaded, signed-in account.
        OldScreens.signInToMain(OldScreens.PHONE, OldScreens.PASSWORD);
        SettingActivity setting = Host.start(SettingActivity.class, null);
        // The lock-screen button sits on the right tab, so that tab is selected before the button
        // is clicked.
        click(setting, R.id.setting_btn_tab_right);
        click(setting, R.id.setting_right_btn_lock_screen);
        LockScreenSetupActivity setup = next(setting, LockScreenSetupActivity.class);
        // The setup screen takes the pattern twice, a first draw and then a matching confirmation;
        // the success toast and the finish come only after the second.
        draw(setup, R.id.lock_screen_setup_lock_9_view, "1235");
        draw(setup, R.id.lock_screen_setup_lock_9_view, "1235");
        OldScreens.toast("隐私密码设置成功");
        assertTrue(setup.isFinishing());

        // The app goes to the background and comes back to the same screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and resuming the freshly built MainActivity stands for leaving the app and
        // coming back; the resume is what starts LockScreenActivity, which next() waits for and
        // launches.
        main.pause().resume();
        return next(main.get(), LockScreenActivity.class);
    }

    /** The lock opens with the pattern, and is closed again from settings. */
    @Test
    public void setThePatternUnlockWithItThenCloseIt() throws Exception {
        LockScreenActivity lock = lockedOnReturn();
        // Drawing the same 1-2-3-5 path that was set above unlocks the screen, so it finishes.
        draw(lock, R.id.lock_screen_lock_9_view, "1235");
        assertTrue(lock.isFinishing());

        LockScreenSettingActivity setting = Host.start(LockScreenSettingActivity.class, null);
        click(setting, R.id.lock_screen_setting_btn_close);
        LockScreenCloseActivity close = next(setting, LockScreenCloseActivity.class);
        // Turning the lock off asks for the current pattern once more; after that, the stored
        // pattern holds the value asserted below.
        draw(close, R.id.lock_screen_close_lock_9_view, "1235");
        OldScreens.toast("隐私密码保护已关闭");
        assertEquals("nopwd", UserShared.getLockScreenPwd());
        next(close, SettingActivity.class);
    }

    /** Five wrong patterns log out; each before tells the tries left. */
    @Test
    public void fiveWrongPatternsLogOut() throws Exception {
        LockScreenActivity lock = lockedOnReturn();
        // Each wrong draw counts the tip down from 4 to 1: after the first wrong pattern the tip
        // names 4 chances, and after the fourth it names 1.
        for (int left = 4; left > 0; left--) {
            draw(lock, R.id.lock_screen_lock_9_view, "9865");
            assertEquals("隐私密码输入有误，您还有" + left + "次机会", text(lock, R.id.lock_screen_tv_tip));
        }
        // The fifth wrong draw leaves no chances: the login token is cleared to an empty string
        // and the app returns to the entry screen.
        draw(lock, R.id.lock_screen_lock_9_view, "9865");
        OldScreens.toast("隐私密码输入有误，您需要重新登录账号");
        assertEquals("", UserShared.getLoginToken());
        OldSettingJobsTest.backToEntry(lock);
    }

    /** Drags a finger over the nodes of the pattern (1-9, row by row), as a person draws it. */
    static void draw(Activity activity, int id, String pattern) throws Exception {
        // The 50 ms settle lets the view be laid out first; without a size the cell assert below
        // fails.
        Host.settle(50);
        View view = activity.findViewById(id);
        float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        // The nodes sit on a square grid, so the cell side comes from the smaller inner side. For
        // example, an inner area of 300 by 330 gives cells of 100.
        float cell = Math.min(width, height) / 3;
        assertTrue("the pattern view has no size", cell > 0);
        // The grid is centred in the spare room. In that example, left equals the left padding and
        // top equals the top padding plus 15.
        float left = view.getPaddingLeft() + (width - 3 * cell) / 2;
        float top = view.getPaddingTop() + (height - 3 * cell) / 2;
        long time = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pattern.length(); i++) {
            // Digits 1 to 9 map to nodes 0 to 8, row by row. For example, '5' is node 4, which is
            // column 1 and row 1, so the touch lands at the centre of the middle cell.
            int node = pattern.charAt(i) - '1';
            x = left + cell * (node % 3) + cell / 2;
            y = top + cell * (node / 3) + cell / 2;
            // The first node opens the gesture with ACTION_DOWN and each later node is an
            // ACTION_MOVE. All events carry the same time, so no real drawing delay is simulated.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The gesture ends at the last node, whose x and y the loop leaves behind; an empty
        // pattern would send only an UP at (0, 0).
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }
}
