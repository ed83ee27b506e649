/*
 * Two Robolectric checks of how the older entry screens start, each launched through Host.start.
 * LogoActivity shows a SimpleMessageDialog and never moves on, and EntryActivity opens with its
 * login fragment visible and its register fragment hidden.
 */
package com.veldatro.warmup.activity;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.SimpleMessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens' start: they join the host through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensStartTest {

    @Test
    public void logoStopsAtTheSignatureCheck() throws Exception {
        // The dialog is checked straight after start, so it must already be showing once the start
        // returns.
        LogoActivity logo = Host.start(LogoActivity.class, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleMessageDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No next screen, not even after the logo's 3 s.
        Host.settle(3500);
        // After 3.5 s of settling, more than the logo's 3 s, there is still no started activity.
        assertNull(shadowOf(logo).peekNextStartedActivity());
    }

    @Test
    public void entryOpensOnItsLoginForm() throws Exception {
        EntryActivity entry = Host.start(EntryActivity.class, null);
        // Both fragments are found by id in the support fragment manager; only the login one is
        // visible.
        assertTrue(entry.getSupportFragmentManager().findFragmentById(R.id.entry_fragment_login).isVisible());
        assertFalse(entry.getSupportFragmentManager().findFragmentById(R.id.entry_fragment_register).isVisible());
    }
}
