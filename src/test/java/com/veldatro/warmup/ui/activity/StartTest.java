/*
 * Follows app start from the launch screen through to the main screen. An unmodified launch must
 * halt at the app-signature error dialog and go no further. Running LaunchNextStepTask by hand
 * goes past that check and picks the next screen from saved state: the guide on the first start,
 * then the login form while no token is saved, then main after sign-in. A sign-in must save a
 * token and open main on its feature tab, whose list fills with recommended warmers.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.skillchat.SCRecommend;
import com.veldatro.warmup.ui.dialog.MessageDialog;

import app.prefs.LoginSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, its signature check, and the screens behind it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchStopsAtTheSignatureCheck() throws Exception {
        LaunchActivity launch = Host.start(LaunchActivity.class, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertTrue(Host.describe(launch).contains(launch.getString(R.string.tip_error_app_signature)));
        // No next screen, not even after the 4 s auto skip.
        Host.settle(4500);
        assertNull(shadowOf(launch).peekNextStartedActivity());
    }

    @Test
    public void behindTheCheckTheNextStepIsGuideOnceThenLoginThenMain() throws Exception {
        LaunchActivity first = Host.start(LaunchActivity.class, null);
        // The task is constructed and run directly, which takes the launch past its signature
        // check.
        new LaunchNextStepTask(first).run();
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        // The guide's register button opens the entry on its register form.
        GuideActivity guideActivity = Host.start(GuideActivity.class, guide);
        guideActivity.findViewById(R.id.guide_btn_register).performClick();
        EntryActivity entry = Host.start(EntryActivity.class, shadowOf(guideActivity).getNextStartedActivity());
        // The register button must show the register fragment and hide the login fragment.
        assertTrue(entry.getSupportFragmentManager().findFragmentById(R.id.entry_fragment_register).isVisible());
        assertFalse(entry.getSupportFragmentManager().findFragmentById(R.id.entry_fragment_login).isVisible());

        // The guide shows once; with no token saved the next start goes to the login form.
        LaunchActivity second = Host.start(LaunchActivity.class, null);
        new LaunchNextStepTask(second).run();
        Intent login = shadowOf(second).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(EntryActivity.FRAGMENT_LOGIN, login.getStringExtra(EntryActivity.KEY_CURRENT_FRAGMENT));

        Host.signIn(Screens.PHONE, Screens.PASSWORD);
        LaunchActivity third = Host.start(LaunchActivity.class, null);
        new LaunchNextStepTask(third).run();
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entrySignsInAndMainOpensOnItsDefaultTab() throws Exception {
        Intent next = Host.signIn(Screens.PHONE, Screens.PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginSession.getLoginToken(RuntimeEnvironment.getApplication()).isEmpty());

        MainActivity main = Host.start(MainActivity.class, next);
        // Main opens on page index 1, and the feature tab's radio button is checked along with it.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_bar_tab_feature)).isChecked());
        // The warmers that the stand-in recommends fill the feature tab's list.
        ListView list = (ListView) main.findViewById(R.id.main_feature_list_view);
        // The list counts as filled once it has any row beyond its headers; the first such row
        // must be the recommendation for 阿青.
        assertTrue(Host.settle(10000, () -> list.getCount() > list.getHeaderViewsCount()));
        SCRecommend.Result first = (SCRecommend.Result) list.getItemAtPosition(list.getHeaderViewsCount());
        assertEquals("阿青", first.getUser().getNickname());
    }
}
