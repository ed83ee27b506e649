package com.veldatro.warmup.activity;

import com.umeng.message.PushAgent;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.shared.DeviceTokenShared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static com.veldatro.warmup.activity.OldScreens.click;
import static com.veldatro.warmup.activity.OldScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product page, and the push token and device touch in the background. */
@RunWith(RobolectricTestRunner.class)
public class OldProductJobsTest {

    /** Share, rate (no app store on this device), feedback (no mail app) and about. */
    @Test
    public void shareRateFeedbackAbout() throws Exception {
        ProductActivity product = Host.start(ProductActivity.class, null);
        click(product, R.id.btn_product_share_to_qq);
        OldScreens.toast("分享成功");
        click(product, R.id.btn_product_grade);
        OldScreens.toast("您的手机没有安装任何应用市场");
        click(product, R.id.btn_product_feedback);
        next(product, FeedbackActivity.class);
        click(product, R.id.btn_product_about);
        AboutActivity about = next(product, AboutActivity.class);
        assertTrue(OldScreens.text(about, R.id.about_tv_version).contains("-build-"));
    }

    /** Main registers for push; a return to the app tells the stand-in of the device. */
    @Test
    public void mainRegistersForPushAndTouchesTheServer() throws Exception {
        OldScreens.signIn(OldScreens.PHONE, OldScreens.PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String token = PushAgent.getInstance(main.get()).getRegistrationId();
        assertFalse(token.isEmpty());
        assertEquals(token, DeviceTokenShared.getDeviceToken());
        ShadowLog.clear();
        main.pause().resume();
        assertTrue(Host.settle(10000, () -> ShadowLog.getLogsForTag("PushAgent").stream()
                .anyMatch(log -> log.msg.equals("手动统计策略成功"))));
    }
}
