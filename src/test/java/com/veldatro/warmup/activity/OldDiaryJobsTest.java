package com.veldatro.warmup.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.Microphone;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.DiaryComfortEvaluateDialog;
import com.veldatro.warmup.dialog.DiaryDeleteDialog;
import com.veldatro.warmup.dialog.DiaryReplyEvaluateDialog;
import com.veldatro.warmup.dialog.DriftComfortDialog;
import com.veldatro.warmup.shared.DiaryTagShared;
import com.veldatro.warmup.shared.UserShared;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens' voice diary, each part started at its screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldDiaryJobsTest {

    @Before
    public void signIn() throws Exception {
        // DiaryInputActivity's falling leaves never stop: frames are drawn only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Host.backend.reset();
        OldSession.signIn(OldSession.PHONE);
    }

    private static JSONArray myDiaries() throws Exception {
        return OldSession.call("GET", "/v2/record/?page_num=1&per_page=10").getJSONArray("list");
    }

    /** Waits until the stand-in's answer holds: the screen's own request, sent after what it shows, may not have reached it. */
    private static boolean answers(String path, Predicate<JSONObject> done) throws InterruptedException {
        return Host.settle(10000, () -> {
            try {
                // BooleanSupplier cannot throw checked exceptions, so an IOException from the call
                // is rethrown unchecked and ends the settle loop.
                return done.test(OldSession.call("GET", path));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /**
     * Opens the exchange screen for one diary, passed as the "id" string extra.
     */
    private static DiaryExchangeActivity exchange(String id) throws Exception {
        return Host.start(DiaryExchangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryExchangeActivity.class).putExtra("id", id));
    }

    /** A diary recorded for two seconds through the device's microphone, tagged and kept. */
    @Test
    @Config(shadows = Microphone.class)
    public void aVoiceDiaryIsRecordedAndTagged() throws Exception {
        // Saved before the tag screen opens, so its flow layout can offer this tag as its first
        // child.
        DiaryTagShared.addTag("想家");
        DiaryInputActivity input = Host.start(DiaryInputActivity.class, null);
        Button record = input.findViewById(R.id.diary_input_btn_play);
        // The first click starts recording through the Microphone shadow, which notes the start
        // time.
        record.performClick();
        // The button must be enabled again within 5 s before the second click can reach it.
        assertTrue(Host.settle(5000, record::isEnabled));
        Host.settle(2000);
        // The second click stops the recording, which makes Microphone write the file.
        record.performClick();
        // A started activity, the tag screen, is the sign that the recording was accepted.
        assertTrue(Host.settle(5000, () -> shadowOf(input).peekNextStartedActivity() != null));
        DiaryTagActivity tag = OldSession.next(input, DiaryTagActivity.class);
        EditText edtTag = tag.findViewById(R.id.diary_tag_edt_tag);
        // The tag saved last is offered first; a typed '#' is dropped.
        ((ViewGroup) tag.findViewById(R.id.diary_tag_flow_layout)).getChildAt(0).performClick();
        assertEquals("想家", edtTag.getText().toString());
        edtTag.setText("#开心");
        tag.findViewById(R.id.diary_tag_btn_finish).performClick();
        // The finish click sends the diary; the screen moves on only after an answer, hence the 10
        // s wait.
        assertTrue(Host.settle(10000, () -> shadowOf(tag).peekNextStartedActivity() != null));
        DiaryExchangeActivity exchange = OldSession.next(tag, DiaryExchangeActivity.class);
        JSONObject diary = myDiaries().getJSONObject(0);
        assertEquals(diary.getString("id"), exchange.getIntent().getStringExtra("id"));
        assertEquals("开心", diary.getString("tag"));
        assertEquals(2, diary.getIntValue("voice_len"));
    }

    /** A diary is swapped for a stranger's, whose voice plays; then the stranger is comforted. */
    @Test
    public void aDiaryIsSwappedAndTheStrangerComforted() throws Exception {
        // OldSession.diary() supplies the id of a diary of the signed-in account for the exchange
        // screen.
        DiaryExchangeActivity exchange = exchange(OldSession.diary());
        exchange.findViewById(R.id.diary_exchange_btn_exchange).performClick();
        // The swap asks first in a two-choice dialog; the positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_choices_btn_positive).performClick();
        View play = exchange.findViewById(R.id.diary_exchange_btn_play);
        // The play button's background turning to the stop icon shows that the swapped diary
        // arrived and its voice plays.
        assertTrue(Host.settle(10000, () -> shadowOf(play.getBackground()).getCreatedFromResId()
                == R.drawable.diary_exchange_icon_btn_stop_image));
        play.performClick();
        View comfort = exchange.findViewById(R.id.diary_exchange_btn_comfort);
        // The comfort button is only checked after a successful swap; the failing swap test
        // expects it GONE.
        assertEquals(View.VISIBLE, comfort.getVisibility());
        comfort.performClick();
        DriftComfortDialog dialog = OldSession.dialog(DriftComfortDialog.class);
        ((EditText) dialog.findViewById(R.id.dialog_drift_comfort_edt_content)).setText("会好起来的，早点休息。");
        dialog.findViewById(R.id.dialog_drift_comfort_btn_confirm).performClick();
        // Success is judged by the toast text equalling the app's own string resource, not a copy
        // of it.
        assertTrue(Host.settle(10000, () -> exchange.getString(R.string.diary_comfort_succeed_tip).equals(ShadowToast.getTextOfLatestToast())));

        // The stranger, 兰兰 (the newest diary of another user), finds the comfort under her diary.
        OldSession.signIn(OldSession.LAN_PHONE);
        // After signing in as 兰兰, her newest diary is the one the swap handed over, and the
        // comfort is read from its comfort list.
        String hers = myDiaries().getJSONObject(0).getString("id");
        JSONObject got = OldSession.call("GET", "/v2/record/" + hers + "/comfort/?page_num=1&per_page=10").getJSONArray("list").getJSONObject(0);
        assertEquals("会好起来的，早点休息。", got.getString("content"));
    }

    /** With every stranger's diary heard already, a swap finds nobody (1001) and the diary stays unswapped. */
    @Test
    public void aSwapWithNobodyLeftFails() throws Exception {
        for (int i = 0; i < 3; i++) {
            OldSession.call("POST", "/v2/record/" + OldSession.diary() + "/drift");
        }
        DiaryExchangeActivity exchange = exchange(OldSession.diary());
        exchange.findViewById(R.id.diary_exchange_btn_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_choices_btn_positive).performClick();
        // The failure shows only as this toast; the next two checks make sure the screen stayed in
        // its unswapped state.
        assertTrue(Host.settle(10000, () -> "发生了一件不可思议的事情".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(exchange.findViewById(R.id.diary_exchange_btn_exchange).isEnabled());
        assertEquals(View.GONE, exchange.findViewById(R.id.diary_exchange_btn_comfort).getVisibility());
    }

    /**
     * Opens the diary list and waits until it has exactly one data row (count minus header and
     * footer views) with its play button inflated, so the item views looked up by id afterwards
     * exist.
     */
    private static DiaryListActivity diaryList() throws Exception {
        DiaryListActivity list = Host.start(DiaryListActivity.class, null);
        ListView view = list.findViewById(R.id.diary_list_list_view);
        assertTrue(Host.settle(10000, () -> view.getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount() == 1
                && view.findViewById(R.id.diary_list_item_btn_play) != null));
        return list;
    }

    /** My diary is played with its reply, the reply rated, then the diary deleted. */
    @Test
    public void myDiariesArePlayedRatedAndDeleted() throws Exception {
        DiaryListActivity list = diaryList();
        Button reply = list.findViewById(R.id.diary_list_item_btn_reply_play);
        // The reply button's label gives the reply's length in seconds, here 20.
        assertEquals("20'", reply.getText().toString());
        reply.performClick();
        // Index 1 of getCompoundDrawables is the top drawable; it is checked for null before its
        // resource id is compared with the stop icon.
        assertTrue(Host.settle(10000, () -> reply.getCompoundDrawables()[1] != null && shadowOf(reply.getCompoundDrawables()[1])
                .getCreatedFromResId() == R.drawable.diary_list_item_icon_stop_theme));
        assertTrue(answers("/v2/record/?page_num=1&per_page=10",
                answer -> answer.getJSONArray("list").getJSONObject(0).getJSONObject("reply").getBooleanValue("read")));
        list.findViewById(R.id.diary_list_item_btn_evaluate).performClick();
        DiaryReplyEvaluateDialog rate = OldSession.dialog(DiaryReplyEvaluateDialog.class);
        rate.findViewById(R.id.dialog_diary_reply_evaluate_btn_useful).performClick();
        assertTrue(Host.settle(10000, () -> "感谢您的评价".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("good", myDiaries().getJSONObject(0).getJSONObject("reply").getString("evaluate"));

        list.findViewById(R.id.diary_list_item_btn_delete).performClick();
        OldSession.dialog(DiaryDeleteDialog.class).findViewById(R.id.dialog_diary_delete_btn_delete).performClick();
        ListView view = list.findViewById(R.id.diary_list_list_view);
        assertTrue(Host.settle(10000, () -> view.getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount() == 0));
        assertTrue(myDiaries().isEmpty());
    }

    /** A reply rated already (on another device) is taken as rated: the same thanks, no error. */
    @Test
    public void aReplyRatedTwiceIsThankedOnce() throws Exception {
        DiaryListActivity list = diaryList();
        String id = myDiaries().getJSONObject(0).getString("id");
        // The reply is rated "bad" straight through the API with the same login token, as another
        // device would; status 200 confirms the rating was stored.
        assertEquals(200, OldSession.call("POST", "/v2/record/" + id + "/reply/evaluate", UserShared.getLoginToken(), "evaluate=bad").getIntValue("status"));
        list.findViewById(R.id.diary_list_item_btn_evaluate).performClick();
        OldSession.dialog(DiaryReplyEvaluateDialog.class).findViewById(R.id.dialog_diary_reply_evaluate_btn_useful).performClick();
        assertTrue(Host.settle(10000, () -> "感谢您的评价".equals(ShadowToast.getTextOfLatestToast())));
        // The screen's later "useful" rating shows the same thanks toast, but the first rating
        // stays.
        assertEquals("bad", myDiaries().getJSONObject(0).getJSONObject("reply").getString("evaluate"));
    }

    /** The comforts of my diary, from its bubble: 兰兰's is read and thanked (not twice), then reported. */
    @Test
    public void aComfortIsReadAndThanked() throws Exception {
        DiaryListActivity list = diaryList();
        Button bubble = list.findViewById(R.id.diary_list_item_btn_bubble);
        // The bubble shows the diary's comfort count, here one comfort from 兰兰.
        assertTrue(OldSession.shows(bubble, "1"));
        bubble.performClick();
        DiaryComfortActivity comforts = OldSession.next(list, DiaryComfortActivity.class);
        assertTrue(Host.settle(10000, () -> Host.describe(comforts).contains("抱抱你，睡前试试听点轻音乐。")));
        // Opening the comfort screen should mark comforts read; per_page=0 asks only for the total
        // of unread ones, which must reach zero.
        assertTrue(answers("/v2/record/comfort/?read=false&per_page=0", answer -> answer.getIntValue("total") == 0));
        // The button and toast arrays line up by index: thank succeeds, a second thank is refused
        // with "already thanked", and report succeeds.
        int[] buttons = {R.id.dialog_diary_comfort_evaluate_btn_thank, R.id.dialog_diary_comfort_evaluate_btn_thank,
                R.id.dialog_diary_comfort_evaluate_btn_report};
        String[] toasts = {"操作成功", "已经感谢过了", "操作成功"};
        for (int i = 0; i < buttons.length; i++) {
            String toast = toasts[i];
            comforts.findViewById(R.id.diary_comfort_item_btn_menu).performClick();
            OldSession.dialog(DiaryComfortEvaluateDialog.class).findViewById(buttons[i]).performClick();
            assertTrue(Host.settle(10000, () -> toast.equals(ShadowToast.getTextOfLatestToast())));
            // The first and last steps expect the same toast text, so the latest toast is cleared
            // to keep a step from matching the previous one.
            ShadowToast.reset();
        }
    }
}
