/*
 * Robolectric tests of the help service on the older screens. Each test signs in against a freshly
 * reset backend, so every test sees the same seed, with one reply waiting on the service tab.
 * Helpers open MainActivity and wait for its info board, open AskForHelpActivity from it, and get
 * past a help kind's notice dialog. Tests then drive the UI and check the outcome on the server
 * through OldSession.call on its REST paths. Some tests set system properties before sign-in, for
 * the backend or for the SIP call, and clear them in finally blocks so later tests see the
 * defaults.
 */
package com.veldatro.warmup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.Microphone;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.CallHelpEvaluateDialog;
import com.veldatro.warmup.dialog.HelpSuccessDialog;
import com.veldatro.warmup.dialog.TextHelpDisplayDialog;
import com.veldatro.warmup.dialog.VoiceHelpDisplayDialog;
import com.veldatro.warmup.shared.UserShared;

import java.time.LocalTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens' help service, each part started at its screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldServiceJobsTest {

    @Before
    public void signIn() throws Exception {
        // The reset comes first so the sign-in happens on the fresh seed; UserShared then holds
        // the login token that some calls below pass explicitly.
        Host.backend.reset();
        OldSession.signIn(OldSession.PHONE);
    }

    private static MainActivity main() throws Exception {
        MainActivity main = Host.start(MainActivity.class, null);
        // The info board naming one reply to handle reflects the seed and shows the tab has
        // loaded; each test starts from this state.
        assertTrue(OldSession.shows(main.findViewById(R.id.main_service_tv_info_board), "1条回复待处理"));
        return main;
    }

    /** The service tab shows the consultants, the samples and the seed's reply card. */
    @Test
    public void theServiceTabShowsConsultantsSamplesAndReplyCards() throws Exception {
        MainActivity main = main();
        // The first child of the reply area is the seed's reply card.
        View card = ((ViewGroup) main.findViewById(R.id.main_service_linlay_help_reply)).getChildAt(0);
        assertTrue(OldSession.shows(card.findViewById(R.id.main_service_item_help_reply_tv_reply_type),
                main.getString(R.string.reply_your_text_help)));
        // The seeded reply lasts 12 seconds, which the card shows in its length field.
        assertEquals("12秒", ((TextView) card.findViewById(R.id.main_service_item_help_reply_tv_length)).getText().toString());
        ViewGroup samples = main.findViewById(R.id.main_service_linlay_problem_simple);
        assertEquals(3, samples.getChildCount());
        View avatar = ((ViewGroup) main.findViewById(R.id.main_service_linlay_avatar)).getChildAt(1);
        // The avatar's click listener is attached after the view appears, so the test waits for it
        // before tapping.
        assertTrue(Host.settle(10000, avatar::hasOnClickListeners));
        avatar.performClick();
        OldSession.next(main, ConsultantInfoActivity.class);
    }

    /** The reply is played, then rated; the card leaves the board and the samples come back. */
    @Test
    public void aReplyIsPlayedAndRated() throws Exception {
        MainActivity main = main();
        View card = ((ViewGroup) main.findViewById(R.id.main_service_linlay_help_reply)).getChildAt(0);
        View play = card.findViewById(R.id.main_service_item_help_reply_btn_play);
        View board = card.findViewById(R.id.main_service_item_help_reply_evaluate_board);
        assertEquals(View.GONE, board.getVisibility());
        // The first tap starts playback: the button's background switches to the stop image, while
        // the rating board stays hidden.
        play.performClick();
        assertTrue(Host.settle(10000, () -> shadowOf(play.getBackground()).getCreatedFromResId() == R.drawable.main_service_icon_btn_stop_image));
        assertEquals(View.GONE, board.getVisibility());
        // The second tap stops playback and shows the rating board at once.
        play.performClick();
        assertEquals(View.VISIBLE, board.getVisibility());
        card.findViewById(R.id.main_service_item_help_reply_btn_feel_better).performClick();
        // Rating removes the card, and the info board falls back to its default text, which the
        // test takes as the samples coming back.
        assertTrue(OldSession.shows(main.findViewById(R.id.main_service_tv_info_board),
                main.getString(R.string.people_who_are_burdened_with_these_problems_is_talling_to_consultant)));
        // On the server, the activity total drops to 0 and the first help's reply carries the
        // rating good.
        assertEquals(0, OldSession.call("GET", "/v2/conserve/activity/").getIntValue("total"));
        JSONObject help = OldSession.call("GET", "/v2/conserve/afhelp/?page_num=1&per_page=10").getJSONArray("list").getJSONObject(0);
        assertEquals("good", help.getJSONObject("reply").getString("evaluate"));
    }

    /** The service tab's "ask" opens AskForHelpActivity with the service's info. */
    private static AskForHelpActivity askForHelp() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.main_service_btn_ask_for_help).performClick();
        return OldSession.next(main, AskForHelpActivity.class);
    }

    /** Taps the button of a help kind; the first time, the notice before it is agreed to. */
    private static <T extends Activity> T openHelp(AskForHelpActivity ask, int button, Class<T> type) throws Exception {
        ask.findViewById(button).performClick();
        // The notice is taken as the latest dialog right after the tap, so the tap must show it at
        // once; its positive button agrees to it.
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.dialog_two_choices_btn_positive).performClick();
        Host.settle(10000, () -> shadowOf(ask).peekNextStartedActivity() != null);
        // next waits again and also checks that the started screen has the expected class before
        // launching it.
        return OldSession.next(ask, type);
    }

    /** A reply rated already (on another device) still leaves the board when rated again (1003). */
    @Test
    public void aReplyRatedTwiceLeavesTheBoard() throws Exception {
        MainActivity main = main();
        // The first help in the history is the seed's; its id goes into the evaluate path.
        JSONObject help = OldSession.call("GET", "/v2/conserve/afhelp/?page_num=1&per_page=10").getJSONArray("list").getJSONObject(0);
        // Rating it through the API with bad leaves the reply already rated before the UI tries,
        // and the assert requires status 200 for that call.
        assertEquals(200, OldSession.call("POST", "/v2/conserve/afhelp/" + help.getString("id") + "/reply/evaluate",
                UserShared.getLoginToken(), "evaluate=bad").getIntValue("status"));
        View card = ((ViewGroup) main.findViewById(R.id.main_service_linlay_help_reply)).getChildAt(0);
        // The UI's rating now meets the already-rated reply, yet the card still leaves the board
        // and the total reads 0.
        card.findViewById(R.id.main_service_item_help_reply_btn_feel_better).performClick();
        assertTrue(OldSession.shows(main.findViewById(R.id.main_service_tv_info_board),
                main.getString(R.string.people_who_are_burdened_with_these_problems_is_talling_to_consultant)));
        assertEquals(0, OldSession.call("GET", "/v2/conserve/activity/").getIntValue("total"));
    }

    /** A help request by text is sent, then waits for a reply on the service tab and in the history. */
    @Test
    public void aHelpRequestIsSentByText() throws Exception {
        TextHelpActivity text = openHelp(askForHelp(), R.id.ask_for_help_btn_text_help, TextHelpActivity.class);
        ((EditText) text.findViewById(R.id.text_help_edt_content)).setText("室友总是半夜打游戏，我快撑不住了。");
        text.findViewById(R.id.text_help_btn_submit).performClick();
        // HelpSuccessDialog shows once the request is accepted; closing it starts MainActivity, as
        // checked next.
        Dialog done = OldSession.dialog(HelpSuccessDialog.class);
        done.findViewById(R.id.dialog_simple_message_btn_close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(text).getNextStartedActivity().getComponent().getClassName());
        // The newest help heads the first history page, so index 0 is the one just sent.
        JSONObject help = OldSession.call("GET", "/v2/conserve/afhelp/?page_num=1&per_page=10").getJSONArray("list").getJSONObject(0);
        assertEquals("TextForHelp", help.getString("type"));
        assertEquals("室友总是半夜打游戏，我快撑不住了。", help.getString("text"));
        MainActivity main = main();
        // The float box on a fresh main screen counts one help awaiting a reply.
        assertTrue(OldSession.shows(main.findViewById(R.id.main_service_tv_float_box), "1条求助待回复"));
    }

    /** The service rules, and the text and voice samples of a help request. */
    @Test
    public void theRulesAndSamplesAreShown() throws Exception {
        AskForHelpActivity ask = askForHelp();
        ask.findViewById(R.id.ask_for_help_btn_text_help_simple).performClick();
        TextHelpDisplayDialog text = OldSession.dialog(TextHelpDisplayDialog.class);
        // Host.describe of the activity includes the open dialog's text, which is what lets the
        // sample text be found here.
        assertTrue(Host.describe(ask).contains("我最近和室友闹了矛盾"));
        // Each dialog is dismissed before the next button is tapped, so the latest dialog found is
        // always the new one.
        text.dismiss();
        ask.findViewById(R.id.ask_for_help_btn_voice_help_simple).performClick();
        VoiceHelpDisplayDialog voice = OldSession.dialog(VoiceHelpDisplayDialog.class);
        voice.findViewById(R.id.dialog_voice_help_display_btn_play).performClick();
        // Playing the voice sample switches its button background to the stop image.
        assertTrue(Host.settle(10000, () -> shadowOf(voice.findViewById(R.id.dialog_voice_help_display_btn_play).getBackground()).getCreatedFromResId()
                == R.drawable.voice_help_display_dialog_icon_btn_stop_image));
        voice.dismiss();
        ask.findViewById(R.id.ask_for_help_btn_service_rules).performClick();
        ServiceRulesActivity rules = OldSession.next(ask, ServiceRulesActivity.class);
        assertTrue(Host.describe(rules).contains("服务规则"));
    }

    /** The consultants' list, then one consultant's profile. */
    @Test
    public void consultantsAreBrowsed() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.main_service_btn_more_consultant).performClick();
        ConsultantListActivity list = OldSession.next(main, ConsultantListActivity.class);
        // This wait is not asserted; it only gives the list up to 10 s to load a named consultant
        // before the tap.
        Host.settle(10000, () -> Host.describe(list).contains("周老师"));
        ListView view = list.findViewById(R.id.consultant_list_list_view);
        // Position 1 and id 1 select the second row; performItemClick calls the list's item
        // listener as a tap would.
        view.performItemClick(view.getChildAt(1), 1, 1);
        ConsultantInfoActivity info = OldSession.next(list, ConsultantInfoActivity.class);
        assertTrue(Host.settle(10000, () -> Host.describe(info).contains("十年热线经验")));
    }

    /** A help request by voice, recorded for six seconds through the device's microphone. */
    @Test
    @Config(shadows = Microphone.class)
    public void aHelpRequestIsSentByVoice() throws Exception {
        // This test runs with the Microphone shadow set in @Config, which takes the place of the
        // device recorder.
        VoiceHelpActivity voice = openHelp(askForHelp(), R.id.ask_for_help_btn_voice_help, VoiceHelpActivity.class);
        View record = voice.findViewById(R.id.voice_help_btn_play);
        View submit = voice.findViewById(R.id.voice_help_btn_submit);
        record.performClick();
        // Six seconds of settled time between the two taps give the voice_len of 6 checked below.
        Host.settle(6000);
        record.performClick();
        // Submit is enabled only after the recording stops; the test allows up to 5 s.
        assertTrue(Host.settle(5000, submit::isEnabled));
        submit.performClick();
        OldSession.dialog(HelpSuccessDialog.class);
        JSONObject help = OldSession.call("GET", "/v2/conserve/afhelp/?page_num=1&per_page=10").getJSONArray("list").getJSONObject(0);
        assertEquals("VoiceForHelp", help.getString("type"));
        assertEquals(6, help.getIntValue("voice_len"));
    }

    /** A phone call to a consultant through the SIP stack, hung up, then rated; the history shows it. */
    @Test
    public void aConsultantIsCalledAndTheCallRated() throws Exception {
        // The call-hours property is set only around the reset and the sign-in, so it is read
        // there. A 00:00-23:59 window keeps the phone button usable at nearly any clock time.
        System.setProperty("backend.call.hours", "00:00-23:59");
        try {
            Host.backend.reset();
            OldSession.signIn(OldSession.PHONE);
        } finally {
            System.clearProperty("backend.call.hours");
        }
        // The first consultant's id goes into the pjsua2.consultant.id property, so the call
        // reaches that consultant, whose nickname is checked below.
        JSONObject lin = OldSession.call("GET", "/v2/consultant/").getJSONArray("list").getJSONObject(0);
        System.setProperty("pjsua2.consultant.id", lin.getString("id"));
        try {
            CallHelpActivity call = openHelp(askForHelp(), R.id.ask_for_help_btn_phone_help, CallHelpActivity.class);
            TextView nickname = call.findViewById(R.id.call_help_2_tv_nickname);
            // Page 2 becomes visible, showing the consultant's nickname, once the call is
            // connected.
            assertTrue(Host.settle(10000, () -> call.findViewById(R.id.call_help_page_2).getVisibility() == View.VISIBLE
                    && "林老师".equals(nickname.getText().toString())));
            call.findViewById(R.id.call_help_2_btn_hangup).performClick();
            // Hanging up asks for confirmation; the positive button ends the call, and the rating
            // dialog follows.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_choices_btn_positive).performClick();
            CallHelpEvaluateDialog rate = OldSession.dialog(CallHelpEvaluateDialog.class);
            rate.findViewById(R.id.dialog_call_help_evaluate_btn_feel_better).performClick();
            assertTrue(Host.settle(10000, () -> shadowOf(call).peekNextStartedActivity() != null));
            // After rating, the call screen starts MainActivity, which in turn opens the help
            // history.
            MainActivity main = OldSession.next(call, MainActivity.class);
            HelpRecordActivity record = OldSession.next(main, HelpRecordActivity.class);
            assertTrue(Host.settle(10000, () -> Host.describe(record).contains("与关怀师通话")));
            assertTrue(Host.describe(record).contains(record.getString(R.string.feel_better)));

            // A call that the system closes while it runs: its timer stops with the screen.
            AskForHelpActivity ask = askForHelp();
            ask.findViewById(R.id.ask_for_help_btn_phone_help).performClick();
            Host.settle(10000, () -> shadowOf(ask).peekNextStartedActivity() != null);
            // A controller is built by hand so the test can drive finish and each lifecycle step
            // down to destroy.
            ActivityController<CallHelpActivity> closed = Robolectric.buildActivity(CallHelpActivity.class, shadowOf(ask).getNextStartedActivity()).setup();
            assertTrue(Host.settle(10000, () -> closed.get().findViewById(R.id.call_help_page_2).getVisibility() == View.VISIBLE));
            closed.get().finish();
            closed.pause().stop().destroy();
            // Within 2 s of destroy, no thread whose class name ends with
            // CallHelpActivity$TimeThread may still be alive.
            assertTrue(Host.settle(2000, () -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(thread -> thread.getClass().getName().endsWith("CallHelpActivity$TimeThread"))));
        } finally {
            System.clearProperty("pjsua2.consultant.id");
        }
    }

    /** Outside the service hours the phone button only tells so. */
    @Test
    public void noCallIsMadeOutsideTheServiceHours() throws Exception {
        LocalTime now = LocalTime.now();
        // The window runs from 2 h to 3 h after now, cut to whole minutes; for example, at
        // 10:20:45 it becomes 10:20 plus 2 h to 10:20 plus 3 h, so the current time lies outside
        // it.
        System.setProperty("backend.call.hours", now.plusHours(2).withNano(0).withSecond(0) + "-" + now.plusHours(3).withNano(0).withSecond(0));
        try {
            Host.backend.reset();
            OldSession.signIn(OldSession.PHONE);
        } finally {
            System.clearProperty("backend.call.hours");
        }
        AskForHelpActivity ask = askForHelp();
        ask.findViewById(R.id.ask_for_help_btn_phone_help).performClick();
        // The toast is read straight after the tap, without a wait, and no screen has been
        // started.
        assertEquals("电话求助不在服务时间段内", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ask).getNextStartedActivity());
    }

    /** The history pages ten at a time, until the stand-in says there is no more. */
    @Test
    public void theHistoryPagesToItsEnd() throws Exception {
        // Eleven requests on top of the seed's one make twelve, so a 10-row page leaves 2 rows for
        // the second page.
        for (int i = 0; i < 11; i++) {
            OldSession.call("POST", "/v2/conserve/afhelp/", UserShared.getLoginToken(), "type=TextForHelp&text=help+" + i);
        }
        MainActivity main = main();
        main.findViewById(R.id.main_service_btn_float_box).performClick();
        HelpRecordActivity record = OldSession.next(main, HelpRecordActivity.class);
        ListView list = record.findViewById(R.id.help_record_list_view);
        // The first page holds 10 rows.
        assertTrue(Host.settle(10000, () -> rows(list) == 10));
        assertTrue(Host.describe(record).contains(record.getString(R.string.waiting_for_consultant_reply)));
        loadMore(list);
        // The second load adds the remaining 2 rows.
        assertTrue(Host.settle(10000, () -> rows(list) == 12));
        loadMore(list);
        // The third load finds nothing: the end toast shows and the count stays at 12.
        assertTrue(Host.settle(10000, () -> "没有更多记录了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(12, rows(list));
    }

    private static int rows(ListView list) {
        // getCount includes the header and footer views, so they are subtracted, leaving only the
        // data rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps the list's footer, which loads the next page. */
    private static void loadMore(ListView list) {
        // The last adapter position is the footer; its view is fetched and clicked, which runs its
        // listener as a tap would.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
    }
}
