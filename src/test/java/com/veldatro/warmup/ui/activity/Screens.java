package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.veldatro.warmup.Host;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: sign in to MainActivity, follow to the next screen. */
final class Screens {

    static final String PHONE = "13800000000";
    static final String PASSWORD = "secret123";
    /** The two other seed users (see stub.backend.Seed). */
    static final String QING_PHONE = "13800000001";
    static final String LAN_PHONE = "13800000002";
    /** A seed account of its own for the tests that change a profile and skills. */
    static final String BEI_PHONE = "13800000003";

    private Screens() {}

    /** Signs in on the login form and opens the main screen it leads to. */
    static MainActivity signInToMain(String phone) throws Exception {
        return Host.start(MainActivity.class, Host.signIn(phone, PASSWORD));
    }

    /** Starts the screen that the given one started last, after checking its type. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws ReflectiveOperationException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Host.start(type, intent);
    }

    /** Waits for a dialog of the given type on top. */
    static <T extends Dialog> T dialog(Class<T> type) throws InterruptedException {
        Host.settle(10000, () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The rows of a list, its headers and footers left out. */
    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row on screen that shows the list's item at that position, scrolled to first. */
    static View row(AbsListView list, int position) throws InterruptedException {
        list.setSelection(position);
        Host.settle(10000, () -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Waits for a toast with the given text; the next wait then needs a toast shown after it. */
    static void toast(String text) throws InterruptedException {
        Host.settle(10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }
}
