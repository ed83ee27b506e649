/*
 * Robolectric tests that start chat and profile screens directly with signed-in intents, then
 * check the outcome through the app's own Retrofit API as well as on screen. call wraps a callback
 * request and waits with Host.settle until the callback answers, failing the test on a
 * RetrofitError. token reads the session of whoever signed in last, so the order of the
 * Host.signIn calls decides which user each request acts for. Host.backend is reset before each
 * test.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMHome;
import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.model.entity.user.MeUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.prefs.LoginSession;
import net.ApiServices;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The screens of another version that only their name starts: the profile and chat
 * ones (invite, summaries, nickname and account), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class V4ImTest {

    @Before
    public void freshBackend() {
        Host.backend.reset();
    }

    @Test
    public void aNicknameIsSavedOnTheAccount() throws Exception {
        // The Screens.BEI_PHONE account is used here.
        Intent signedIn = Host.signIn(Screens.BEI_PHONE, Screens.PASSWORD);
        NicknameActivity screen = Host.start(NicknameActivity.class, signedIn);
        ((EditText) screen.findViewById(R.id.nickname_edt_nickname)).setText("北北");
        Forum.tap(screen.findViewById(R.id.nickname_btn_submit));
        assertTrue(Host.settle(10000, screen::isFinishing));
        // Reading the user back with getMe shows that the nickname reached the backend, not only
        // the screen.
        MeUser me = call(cb -> ApiServices.userApi.getMe(token(), cb));
        assertEquals("北北", me.getNickname());
    }

    @Test
    public void anInviteReachesTheInvitedUsersHome() throws Exception {
        // This sign-in is only there to read the invited user's uid; the next signIn replaces the
        // session, so the invite is sent from the Screens.PHONE account.
        Host.signIn(Screens.QING_PHONE, Screens.PASSWORD);
        String qing = LoginSession.getUid(RuntimeEnvironment.getApplication());
        // The signed-in intent is pointed at CreateInviteActivity and carries the invited user's
        // id as "userId".
        Intent form = Host.signIn(Screens.PHONE, Screens.PASSWORD).setClass(RuntimeEnvironment.getApplication(), CreateInviteActivity.class)
                .putExtra("userId", qing);
        CreateInviteActivity screen = Host.start(CreateInviteActivity.class, form);
        RadioButton title = (RadioButton) screen.findViewById(R.id.create_invite_rb_require_title_1);
        // The first require title is picked; the invite's require read back below is "建议".
        Forum.tap(title);
        ((EditText) screen.findViewById(R.id.create_invite_edt_text)).setText("最近工作压力很大，想找个人好好聊一聊，谢谢你。");
        Forum.tap(screen.findViewById(R.id.create_invite_btn_commit));
        // The commit is followed by Forum.confirm before the screen is expected to finish.
        Forum.confirm();
        assertTrue(Host.settle(10000, screen::isFinishing));

        // Signing in as the invited user again makes token() return that user's token, so
        // getImHome reads their home.
        Host.signIn(Screens.QING_PHONE, Screens.PASSWORD);
        IMHome home = call(cb -> ApiServices.imApi.getImHome(token(), cb));
        // With a fresh backend, this invite is the first in the list.
        IMInvite invite = home.getInviteList().get(0);
        assertEquals("最近工作压力很大，想找个人好好聊一聊，谢谢你。", invite.getText());
        assertEquals("建议", invite.getRequire());
    }

    @Test
    public void aWeiboAccountIsBoundAndUnbound() throws Exception {
        // The property is set only for this test; the finally clears it even when an assert fails,
        // so later tests in the same JVM do not see it.
        System.setProperty("umeng.social.uid", "v4-13800000003");
        try {
            AccountSettingActivity screen = Host.start(AccountSettingActivity.class, Host.signIn(Screens.BEI_PHONE, Screens.PASSWORD));
            CompoundButton weibo = (CompoundButton) screen.findViewById(R.id.account_setting_switch_weibo);
            // The fresh account starts with no Weibo binding.
            assertFalse(weibo.isChecked());
            Forum.tap(screen.findViewById(R.id.account_setting_btn_bind_weibo));
            assertTrue(Host.settle(10000, weibo::isChecked));
            assertEquals("微博用户", Forum.text(screen, R.id.account_setting_tv_name_weibo));

            // The phone stays a way to sign in, so the binding can go.
            Forum.tap(screen.findViewById(R.id.account_setting_btn_bind_weibo));
            // The dialog opened by the second tap is answered with its "确定" button.
            Forum.tapInDialog("确定");
            assertTrue(Host.settle(10000, () -> !weibo.isChecked()));
            MeUser me = call(cb -> ApiServices.userApi.getMe(token(), cb));
            // After unbinding, getMe lists no OAuth entries.
            assertTrue(me.getOAuths().isEmpty());
        } finally {
            System.clearProperty("umeng.social.uid");
        }
    }

    @Test
    public void theSummaryOfAnEndedChatIsListedOnceRated() throws Exception {
        Intent signedIn = Host.signIn(Screens.PHONE, Screens.PASSWORD);
        // The request asks for page 1, 20 per page, of the pending summaries; the first one is
        // then rated good with a note.
        List<IMSummary> pending = call(cb -> ApiServices.imApi.listSummaries(token(), 1, 20, IMSummary.Status.pending, cb));
        // The type witness sets T, since the result is not assigned and the implicitly typed
        // lambda cannot supply it.
        V4ImTest.<Void>call(cb -> ApiServices.imApi.summarizeSession(token(), pending.get(0).getId(), IMSummary.Evaluate.good, "聊得很开心", false, cb));

        ImSummaryRecordActivity screen = Host.start(ImSummaryRecordActivity.class, signedIn);
        ListView list = (ListView) screen.findViewById(R.id.im_summary_record_list_view);
        // Exactly one row is expected, the summary just rated.
        assertTrue(Host.settle(10000, () -> Screens.rows(list) == 1));
        assertEquals("聊得很开心", Forum.text(Screens.row(list, list.getHeaderViewsCount()), R.id.im_summary_record_item_tv_summary));
        // Once a row exists, the no-data icon is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.im_summary_record_icon_no_data).getVisibility());
        // Host.describe(screen) must also contain the note.
        assertTrue(Host.describe(screen).contains("聊得很开心"));
    }

    static String token() {
        // The token comes from the application's stored session, so it belongs to the last user
        // signed in.
        return LoginSession.getLoginToken(RuntimeEnvironment.getApplication());
    }

    /** Makes a request through the app's own API and waits for its answer. */
    static <T> T call(Consumer<Callback<T>> request) throws InterruptedException {
        // The slot is typed Object, not T, because the failure path stores the RetrofitError in
        // it.
        AtomicReference<Object> got = new AtomicReference<>();
        // A separate flag is kept because success may deliver null, so the slot alone cannot tell
        // whether an answer came.
        AtomicBoolean answered = new AtomicBoolean();
        request.accept(new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                got.set(t);
                answered.set(true);
            }

            @Override
            public void failure(RetrofitError error) {
                got.set(error);
                answered.set(true);
            }
        });
        // No answer within 10000 ms fails the test.
        assertTrue(Host.settle(10000, answered::get));
        // The message is the stored value's string, so a failure shows the RetrofitError itself.
        assertFalse(String.valueOf(got.get()), got.get() instanceof RetrofitError);
        // The unchecked cast is reached only when the stored value is not a RetrofitError, that
        // is, on success.
        @SuppressWarnings("unchecked")
        T t = (T) got.get();
        return t;
    }
}
