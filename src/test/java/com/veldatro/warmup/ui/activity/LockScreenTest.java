/*
 * Robolectric tests of the pattern lock: it is set through LockScreenSetupActivity from the Me
 * tab's settings, guards the app on its return and is closed again, and wrong patterns end in a
 * logout. leaveAndComeBack pauses and resumes SettingActivity with Host.settle in between to move
 * the clock, which is how the time away is made. draw turns node numbers into a stream of touch
 * events over Lock9View's 3 by 3 grid. The second test draws a wrong pattern five times and
 * follows the logout through MainActivity to EntryActivity.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvelia.android.lock9.Lock9View;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.fragment.MeTab;

import app.prefs.LoginSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A pattern lock set from the settings, the gate that app.AppManager puts before the app
 * when it comes back after more than 5 s, and closing the lock again; then the count of wrong
 * patterns that ends in a logout.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Test
    public void aPatternGuardsTheAppWhenItComesBackAndIsClosedAgain() throws Exception {
        SettingActivity setting = MeTab.tap(MeTab.open(), R.id.main_me_btn_setting);
        LockScreenSetupActivity setup = MeTab.tap(setting, R.id.setting_btn_screen_lock);
        // A three-node pattern is answered with tip 1 and not taken as the first entry.
        draw(setup.lock9View, 1, 2, 3);
        assertEquals(setup.getString(R.string.lock_screen_setup_tip_1), ShadowToast.getTextOfLatestToast());
        draw(setup.lock9View, 1, 2, 3, 6);
        // The second entry differs from the first one; the first still stands after the mismatch,
        // so drawing it again finishes the setup.
        draw(setup.lock9View, 1, 5, 9, 6);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        draw(setup.lock9View, 1, 2, 3, 6);
        assertTrue(setup.isFinishing());

        // Away for a moment: no gate. Away for more than 5 s: the gate.
        leaveAndComeBack(setting, 0);
        // After 0 ms away no screen is started.
        assertNull(shadowOf(setting).peekNextStartedActivity());
        // 5100 ms away is past 5 s, so the lock screen is started.
        leaveAndComeBack(setting, 5100);
        LockScreenActivity lock = MeTab.next(setting);
        draw(lock.lock9View, 1, 2, 3, 6);
        assertTrue(lock.isFinishing());

        // With a pattern set, the same settings button opens LockScreenSettingActivity.
        LockScreenSettingActivity lockSetting = MeTab.tap(setting, R.id.setting_btn_screen_lock);
        LockScreenCloseActivity close = MeTab.tap(lockSetting, R.id.lock_screen_setting_btn_close_protect);
        draw(close.lock9View, 1, 2, 3, 6);
        assertEquals("隐私密码保护已关闭", ShadowToast.getTextOfLatestToast());
        // Closing the lock clears the stored pattern.
        assertNull(LoginSession.getLockScreenPwd(close));
    }

    @Test
    public void fiveWrongPatternsLogOut() throws Exception {
        SettingActivity setting = MeTab.tap(MeTab.open(), R.id.main_me_btn_setting);
        LockScreenSetupActivity setup = MeTab.tap(setting, R.id.setting_btn_screen_lock);
        draw(setup.lock9View, 1, 2, 3, 6);
        draw(setup.lock9View, 1, 2, 3, 6);
        leaveAndComeBack(setting, 5100);

        LockScreenActivity lock = MeTab.next(setting);
        // Each of the first four wrong draws lowers the count in the tip: 4, 3, 2, then 1 chance
        // left.
        for (int left = 4; left > 0; left--) {
            draw(lock.lock9View, 7, 8, 9);
            assertEquals("隐私密码输入有误，您还有" + left + "次机会", lock.tvTip.getText().toString());
        }
        // The fifth wrong draw clears the login token and starts MainActivity with the
        // back-to-entry extra.
        draw(lock.lock9View, 7, 8, 9);
        assertTrue(TextUtils.isEmpty(LoginSession.getLoginToken(lock)));
        Intent main = shadowOf(lock).getNextStartedActivity();
        assertTrue(main.getBooleanExtra(MainActivity.EXTRA_BACK_TO_ENTRY, false));
        MainActivity back = Host.start(MainActivity.class, main);
        // MainActivity finishes itself at once when it gets that extra.
        assertTrue(back.isFinishing());
        Intent opened;
        // Pops the recorded intents until it reaches the one for EntryActivity.
        do {
            opened = shadowOf(back).getNextStartedActivity();
        } while (!EntryActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    /** The app leaves the screen (pause), is away for the given time, and comes back (resume). */
    private static void leaveAndComeBack(Activity activity, long awayMillis) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        // Moving the clock by awayMillis while paused makes up the time away.
        Host.settle(awayMillis);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        // Lets the work run that the resume posted, such as starting the lock screen.
        Host.settle(100);
    }

    /** Draws a pattern over the nodes 1-9 (row by row) as a finger would. */
    private static void draw(Lock9View view, int... nodes) {
        // Each node takes one third of the shorter side, and the grid is centred. With width 300
        // and height 360, cell is 100, left 0 and top 30, so node 6 (index 5, column 2, row 1) is
        // touched at x 250, y 180.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - 3 * cell) / 2;
        float top = (view.getHeight() - 3 * cell) / 2;
        long down = SystemClock.uptimeMillis();
        // Runs nodes.length + 1 times: DOWN on the first node, MOVE on each further node, and UP
        // on the last node again, since the index is clamped. For 1, 2, 3 this gives DOWN@1,
        // MOVE@2, MOVE@3, UP@3, 50 ms apart.
        for (int i = 0; i <= nodes.length; i++) {
            int node = nodes[Math.min(i, nodes.length - 1)] - 1;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == nodes.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 50, action,
                    left + cell * (node % 3) + cell / 2, top + cell * (node / 3) + cell / 2, 0);
            view.dispatchTouchEvent(event);
            // Returns the event to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
    }
}
