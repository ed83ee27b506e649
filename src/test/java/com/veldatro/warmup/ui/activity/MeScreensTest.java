/*
 * Exercises the Me tab's smaller screens under Robolectric: notices marked read in one step,
 * notification switches and a quiet-time pick kept in LoginSession and NotificationSettings, the
 * product, about and agreement pages with their rating and sharing intents, and notification links
 * routed by MainActivity. Screens are opened through the MeTab helpers, and asynchronous results
 * are awaited with Host.settle. The field main is set by opened() and read afterwards by the link
 * test, so that test always inspects the MainActivity started last.
 */
package com.veldatro.warmup.ui.activity;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.notice.Notice;
import com.veldatro.warmup.ui.fragment.MeTab;

import app.prefs.LoginSession;
import app.prefs.NotificationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The smaller screens of the Me tab: notices, notification preferences, the product
 * page, and links that open screens of the app, web pages or the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    @Test
    public void noticesAreListedAndAllMarkedRead() throws Exception {
        // The seed account has one notice, so a list size of 1 shows that the fetch has come in.
        NoticeActivity notice = MeTab.tap(MeTab.open(), R.id.main_me_btn_notice);
        assertTrue(Host.settle(5000, () -> notice.notices.size() == 1));
        assertEquals("欢迎来到暖暖！", notice.notices.get(0).getContent());
        assertEquals(View.VISIBLE, notice.btnDoneAll.getVisibility());

        // Once the mark-all request succeeds, the button is hidden and the notice object held in
        // the list reads as read.
        notice.btnDoneAll.performClick();
        assertTrue(Host.settle(5000, () -> notice.btnDoneAll.getVisibility() == View.GONE));
        Notice read = notice.notices.get(0);
        assertTrue(read.isRead());
    }

    @Test
    public void notificationPreferencesAreKept() throws Exception {
        SettingActivity setting = MeTab.tap(MeTab.open(), R.id.main_me_btn_setting);
        NotificationSettingActivity screen = MeTab.tap(setting, R.id.setting_btn_notification_setting);
        // Defaults: notifications on and quiet time off, so the start-time button stays disabled
        // until the quiet-time switch is turned on.
        assertTrue(screen.switchEnableNotification.isChecked());
        assertFalse(screen.btnNoTroubleStartTime.isEnabled());

        // Each toggle is settled before the next one, so its preference is written first; the
        // checks that follow read storage rather than the views.
        screen.findViewById(R.id.notification_setting_btn_enable_notification).performClick();
        Host.settle(100);
        screen.findViewById(R.id.notification_setting_btn_enable_no_trouble).performClick();
        Host.settle(100);
        assertFalse(LoginSession.isEnableNotification(screen));
        assertTrue(NotificationSettings.isNoTroubleEnabled(screen));
        assertTrue(screen.btnNoTroubleStartTime.isEnabled());

        // The end of the quiet time is picked, starting from the stored one (08:00 at first).
        screen.btnNoTroubleEndTime.performClick();
        Host.settle(300);
        // The picker is a DialogFragment from the materialdatetimepicker library, looked up by its
        // tag; OK is pressed without moving the time, so the label keeps the stored 08:00.
        DialogFragment picker = (DialogFragment) screen.getFragmentManager().findFragmentByTag("TimePickerDialog");
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        Host.settle(100);
        assertEquals("上午 08:00", screen.tvNoTroubleEndTimeValue.getText().toString());

        // Opened again, the screen shows what was kept.
        NotificationSettingActivity again = MeTab.tap(setting, R.id.setting_btn_notification_setting);
        assertFalse(again.switchEnableNotification.isChecked());
        assertTrue(again.switchEnableNoTrouble.isChecked());
    }

    @Test
    public void productShowsTheSummaryAboutRatingAndSharing() throws Exception {
        ProductActivity product = MeTab.tap(MeTab.open(), R.id.main_me_btn_product);
        // The summary text comes from a fetch, so the test waits for it.
        assertTrue(Host.settle(5000, () -> "暖暖 — 倾听与陪伴".equals(product.tvAboutXiaonuan.getText().toString())));

        AboutActivity about = MeTab.tap(product, R.id.product_btn_about);
        assertEquals("v4.5.1", about.tvVersionName.getText().toString());
        // A long press on the version row shows the build name in a toast.
        about.findViewById(R.id.about_btn_version).performLongClick();
        assertEquals("Online-build-20160427", ShadowToast.getTextOfLatestToast());
        UserAgreementActivity agreement = MeTab.tap(about, R.id.about_btn_user_agreement);
        assertTrue(((TextView) agreement.findViewById(R.id.user_agreement_licence)).getText().length() > 0);

        // Rating: a market app takes the market link; without one the screen says so.
        product.findViewById(R.id.product_btn_grade).performClick();
        // No activity resolves the market intent yet, so the grade button only shows a toast.
        assertEquals("您的手机没有安装任何应用市场", ShadowToast.getTextOfLatestToast());
        Host.settle(100);
        // Registers a resolver entry for this market URI, so the second press finds an app and
        // starts a view intent with the same data.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.veldatro.warmup"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "market.app";
        store.activityInfo.name = "market.app.Details";
        shadowOf(product.getPackageManager()).addResolveInfoForIntent(market, store);
        product.findViewById(R.id.product_btn_grade).performClick();
        assertEquals(market.getData(), shadowOf(product).getNextStartedActivity().getData());

        Host.settle(100);
        // The share dialog opens after a settle; its button starts a send intent aimed at one
        // package, with the app's share text as EXTRA_TEXT.
        product.findViewById(R.id.product_btn_share).performClick();
        Host.settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_product_share_btn_share_to_qq).performClick();
        Intent share = shadowOf(product).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", share.getPackage());
        assertEquals(product.getString(R.string.share_app_content), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linksOfANotificationOpenTheirScreen() throws Exception {
        MeTab.open();
        // An article link opens ArticleActivity, which loads the same URL in its WebView.
        assertEquals(ArticleActivity.class, opened("http://www.site.example/article/12"));
        ArticleActivity article = MeTab.next(main);
        assertEquals("http://www.site.example/article/12", shadowOf(article.webView).getLastLoadedUrl());
        // A post link passes its numeric path segment as postId, here 7.
        assertEquals(PostActivity.class, opened("http://www.site.example/post/7"));
        assertEquals("7", shadowOf(main).getNextStartedActivity().getStringExtra("postId"));
        // A page elsewhere goes to the browser; with none, the screen says so.
        assertEquals(null, opened("http://example.org/page"));
        assertEquals("没有可以打开链接的浏览器", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Overwritten by each opened() call; the link test reads it right after the call that set it.
     */
    private MainActivity main;

    /** Opens MainActivity as a tapped notification does; the screen that the link opens, if any. */
    private Class<?> opened(String link) throws Exception {
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_LINK_ACTION, true).putExtra("link", link);
        // Each call starts a fresh MainActivity from its own link intent.
        main = Host.start(MainActivity.class, intent);
        // peekNextStartedActivity leaves the intent queued, so the later getNextStartedActivity
        // and MeTab.next calls can still read it.
        Intent next = shadowOf(main).peekNextStartedActivity();
        // Null when nothing was started; otherwise the started component's class name is loaded
        // into a Class, which the caller compares with the expected activity.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }
}
