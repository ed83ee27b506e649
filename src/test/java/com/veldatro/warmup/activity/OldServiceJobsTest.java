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
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.HelpSuccessDialog;
import com.veldatro.warmup.dialog.TextHelpDisplayDialog;
import com.veldatro.warmup.dialog.VoiceHelpDisplayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens' help jobs (O7-O14), each started at its screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldServiceJobsTest {

    @Before
    public void signIn() throws Exception {
        Host.backend.reset();
        OldScreens.signIn(OldScreens.PHONE);
    }

    private static MainActivity main() throws Exception {
        MainActivity main = Host.start(MainActivity.class, null);
        assertTrue(OldScreens.shows(main.findViewById(R.id.main_service_tv_info_board), "1条回复待处理"));
        return main;
    }

    /** O7: the service tab shows the consultants, the samples and the seed's reply card. */
    @Test
    public void theServiceTabShowsConsultantsSamplesAndReplyCards() throws Exception {
        MainActivity main = main();
        View card = ((ViewGroup) main.findViewById(R.id.main_service_linlay_help_reply)).getChildAt(0);
        assertTrue(OldScreens.shows(card.findViewById(R.id.main_service_item_help_reply_tv_nickname), "林老师"));
        assertEquals("12秒", ((TextView) card.findViewById(R.id.main_service_item_help_reply_tv_length)).getText().toString());
        ViewGroup samples = main.findViewById(R.id.main_service_linlay_problem_simple);
        assertEquals(3, samples.getChildCount());
        ((ViewGroup) main.findViewById(R.id.main_service_linlay_avatar)).getChildAt(1).performClick();
        OldScreens.next(main, ConsultantInfoActivity.class);
    }

    /** O8: the reply is played, then rated; the card leaves the board and the samples come back. */
    @Test
    public void aReplyIsPlayedAndRated() throws Exception {
        MainActivity main = main();
        View card = ((ViewGroup) main.findViewById(R.id.main_service_linlay_help_reply)).getChildAt(0);
        View play = card.findViewById(R.id.main_service_item_help_reply_btn_play);
        View board = card.findViewById(R.id.main_service_item_help_reply_evaluate_board);
        assertEquals(View.GONE, board.getVisibility());
        play.performClick();
        Host.settle(3000);
        assertEquals(View.GONE, board.getVisibility());
        assertEquals(R.drawable.main_service_icon_btn_stop_image, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertEquals(View.VISIBLE, board.getVisibility());
        card.findViewById(R.id.main_service_item_help_reply_btn_feel_better).performClick();
        assertTrue(OldScreens.shows(main.findViewById(R.id.main_service_tv_info_board),
                main.getString(R.string.people_who_are_burdened_with_these_problems_is_talling_to_consultant)));
        assertEquals(0, OldScreens.call("GET", "/v2/conserve/activity/").getIntValue("total"));
        JSONObject help = OldScreens.call("GET", "/v2/conserve/afhelp/?page_num=1&per_page=10").getJSONArray("list").getJSONObject(0);
        assertEquals("good", help.getJSONObject("reply").getString("evaluate"));
    }

    /** The service tab's "ask" opens AskForHelpActivity with the service's info. */
    private static AskForHelpActivity askForHelp() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.main_service_btn_ask_for_help).performClick();
        return OldScreens.next(main, AskForHelpActivity.class);
    }

    /** Taps the button of a help kind; the first time, the notice before it is agreed to. */
    private static <T extends Activity> T openHelp(AskForHelpActivity ask, int button, Class<T> type) throws Exception {
        ask.findViewById(button).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.dialog_two_choices_btn_positive).performClick();
        return OldScreens.next(ask, type);
    }

    /** O9: a help request by text is sent, then waits for a reply on the service tab and in the history. */
    @Test
    public void aHelpRequestIsSentByText() throws Exception {
        TextHelpActivity text = openHelp(askForHelp(), R.id.ask_for_help_btn_text_help, TextHelpActivity.class);
        ((EditText) text.findViewById(R.id.text_help_edt_content)).setText("室友总是半夜打游戏，我快撑不住了。");
        text.findViewById(R.id.text_help_btn_submit).performClick();
        Dialog done = OldScreens.dialog(HelpSuccessDialog.class);
        done.findViewById(R.id.dialog_simple_message_btn_close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(text).getNextStartedActivity().getComponent().getClassName());
        JSONObject help = OldScreens.call("GET", "/v2/conserve/afhelp/?page_num=1&per_page=10").getJSONArray("list").getJSONObject(0);
        assertEquals("TextForHelp", help.getString("type"));
        assertEquals("室友总是半夜打游戏，我快撑不住了。", help.getString("text"));
        MainActivity main = main();
        assertTrue(OldScreens.shows(main.findViewById(R.id.main_service_tv_float_box), "1条求助待回复"));
    }

    /** O12: the service rules, and the text and voice samples of a help request. */
    @Test
    public void theRulesAndSamplesAreShown() throws Exception {
        AskForHelpActivity ask = askForHelp();
        ask.findViewById(R.id.ask_for_help_btn_text_help_simple).performClick();
        TextHelpDisplayDialog text = OldScreens.dialog(TextHelpDisplayDialog.class);
        assertTrue(Host.describe(ask).contains("我最近和室友闹了矛盾"));
        text.dismiss();
        ask.findViewById(R.id.ask_for_help_btn_voice_help_simple).performClick();
        VoiceHelpDisplayDialog voice = OldScreens.dialog(VoiceHelpDisplayDialog.class);
        voice.findViewById(R.id.dialog_voice_help_display_btn_play).performClick();
        Host.settle(2000);
        assertTrue(shadowOf(voice.findViewById(R.id.dialog_voice_help_display_btn_play).getBackground()).getCreatedFromResId()
                == R.drawable.voice_help_display_dialog_icon_btn_stop_image);
        voice.dismiss();
        ask.findViewById(R.id.ask_for_help_btn_service_rules).performClick();
        ServiceRulesActivity rules = OldScreens.next(ask, ServiceRulesActivity.class);
        assertTrue(Host.describe(rules).contains("服务规则"));
    }

    /** O14: the consultants' list, then one consultant's profile. */
    @Test
    public void consultantsAreBrowsed() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.main_service_btn_more_consultant).performClick();
        ConsultantListActivity list = OldScreens.next(main, ConsultantListActivity.class);
        Host.settle(10000, () -> Host.describe(list).contains("周老师"));
        ListView view = list.findViewById(R.id.consultant_list_list_view);
        view.performItemClick(view.getChildAt(1), 1, 1);
        ConsultantInfoActivity info = OldScreens.next(list, ConsultantInfoActivity.class);
        assertTrue(Host.settle(10000, () -> Host.describe(info).contains("十年热线经验")));
    }
}
