/*
 * Runs the help-ask flows from end to end against the BackendServer held in Host.backend: posting
 * an ask; other users answering it by text or voice or reporting it; the asker reading and
 * thanking an answer; skills deciding what show-up leads to; and refusals of repeated or late
 * answers. Users are switched with Host.signIn. Setup and checks that need no screen go straight
 * through ApiServices with call(), which waits for the Retrofit callback. Started activities are
 * only recorded, so each step takes the intent with next() and starts it with Host.start, and
 * click() runs the main looper after every tap.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.Microphone;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.app.OHHomeResult;
import com.veldatro.warmup.model.entity.ohask.OHAAsk;
import com.veldatro.warmup.model.entity.ohreply.OHRAsk;
import com.veldatro.warmup.model.entity.ohreply.OHRReply;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.OHReplyDisplayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.prefs.LoginSession;
import json.GsonProvider;
import net.ApiServices;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking for help, answering other people's asks (by text or voice, or reporting
 * them), the record of both with its read and thank marks, and showing up for skill chats.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenHelpTest {

    /**
     * Seed account that posts most of the asks; the show-up test relies on it having no skills.
     */
    private static final String ME = "13800000000";
    /** 阿青 has skills; 兰兰 answers the asks. */
    private static final String QING = "13800000001";
    private static final String LAN = "13800000002";
    /**
     * The one password used for every sign-in here.
     */
    private static final String PASSWORD = "secret123";

    @Test
    public void anAskPostedFromTheAddButtonShowsInTheRecord() throws Exception {
        // The intent returned by Host.signIn is used to start MainActivity.
        MainActivity main = Host.start(MainActivity.class, Host.signIn(ME, PASSWORD));
        click(main.findViewById(R.id.main_btn_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_main_add_btn_create_ask));
        // Robolectric records the started intent without launching it; Host.start builds the
        // activity from it.
        CreateAskActivity create = Host.start(CreateAskActivity.class, next(main));
        // Picking the first requirement fills in its summary; the ask is later stored with require
        // 倾听.
        click(create.findViewById(R.id.create_ask_rb_require_title_0));
        assertEquals("只想有人听我说说", ((TextView) create.findViewById(R.id.create_ask_tv_require_summary_0)).getText().toString());
        ((EditText) create.findViewById(R.id.create_ask_edt_text)).setText("晚上总是睡不着，白天又没有精神，怎么办才好呢");
        click(create.findViewById(R.id.create_ask_btn_commit));
        // Commit first asks for confirmation through the alert's positive button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_btn_positive));
        // Success is detected as a started activity (the record screen); only then are the toast
        // and the finish checked.
        assertTrue(Host.settle(10000, () -> shadowOf(create).peekNextStartedActivity() != null));
        assertEquals("求助创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());

        OHRecordActivity record = Host.start(OHRecordActivity.class, next(create));
        ListView asks = (ListView) record.findViewById(R.id.oh_record_ask_list_view);
        // Rows past the headers mean the fetch has come in; the first data row is read as the ask
        // just posted, with status waiting.
        assertTrue(Host.settle(10000, () -> asks.getCount() > asks.getHeaderViewsCount()));
        OHAAsk ask = (OHAAsk) asks.getItemAtPosition(asks.getHeaderViewsCount());
        assertEquals("晚上总是睡不着，白天又没有精神，怎么办才好呢", ask.getText());
        assertEquals("倾听", ask.getRequire());
        assertEquals(OHAAsk.Status.waiting, ask.getStatus());
    }

    @Test
    public void anotherUserFetchesTheAskFromTheFeatureTabAndAnswersItByText() throws Exception {
        // The ask is posted by ME through the API, so LAN has one to answer.
        String askId = ask(ME, "和室友闹了矛盾，不知道该怎么开口和好");
        MainActivity main = Host.start(MainActivity.class, Host.signIn(LAN, PASSWORD));
        TextView count = (TextView) main.findViewById(R.id.main_feature_header_tv_asks_count);
        // The feature header's count text ends with this suffix once the home data have arrived.
        assertTrue(Host.settle(10000, () -> count.getText().toString().endsWith("位暖友需要帮助")));
        click(main.findViewById(R.id.main_feature_header_btn_ask));
        OHAskHomeActivity home = Host.start(OHAskHomeActivity.class, next(main));
        // Strips the suffix to get the number, for example 5 位暖友需要帮助 gives 5, which the home
        // header must show as 此刻共有 5 位暖友等待帮助.
        String waiting = count.getText().toString().replace(" 位暖友需要帮助", "");
        assertEquals("此刻共有 " + waiting + " 位暖友等待帮助",
                ((TextView) home.findViewById(R.id.oh_ask_home_header_tv_asks_count)).getText().toString());
        ListView list = (ListView) home.findViewById(R.id.oh_ask_home_list_view);
        int row = row(list, askId);

        // Tapping the ask row opens a menu dialog, and tap() finds its text-reply button by label.
        click(rowView(list, row).findViewById(R.id.oh_ask_item_btn_item));
        tap(ShadowDialog.getLatestDialog(), "文字回复");
        Intent request = next(home);
        ReplyAskTextActivity reply = Host.start(ReplyAskTextActivity.class, request);
        ((EditText) reply.findViewById(R.id.reply_ask_text_edt_reply_text)).setText("先写一张小纸条吧，说出你的在意。");
        click(reply.findViewById(R.id.reply_ask_text_btn_commit));
        assertTrue(Host.settle(10000, reply::isFinishing));
        assertEquals(reply.getString(R.string.ask_reply_success_tip), ShadowToast.getTextOfLatestToast());

        // The answered ask leaves the list.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(reply).getResultIntent());
        assertEquals(-1, rowOf(list, askId));
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aVoiceAnswerIsRecordedUploadedAndSent() throws Exception {
        String askId = ask(ME, "第一次养猫，有什么要注意的吗");
        Host.signIn(LAN, PASSWORD);
        OHAskHomeActivity home = Host.start(OHAskHomeActivity.class, null);
        ListView list = (ListView) home.findViewById(R.id.oh_ask_home_list_view);
        click(rowView(list, row(list, askId)).findViewById(R.id.oh_ask_item_btn_item));
        tap(ShadowDialog.getLatestDialog(), "语音回复");
        ReplyAskVoiceActivity reply = Host.start(ReplyAskVoiceActivity.class, next(home));

        View play = reply.findViewById(R.id.reply_ask_voice_btn_play);
        View submit = reply.findViewById(R.id.reply_ask_voice_btn_submit);
        // The first click starts recording and the second, 5600 of settle later, stops it, which
        // gives the duration of at least 5 checked at the end; submit becomes visible only after
        // that.
        click(play);
        Host.settle(5600);
        click(play);
        assertTrue(Host.settle(10000, () -> submit.getVisibility() == View.VISIBLE));
        click(submit);
        assertTrue(Host.settle(10000, reply::isFinishing));
        assertEquals(reply.getString(R.string.ask_reply_success_tip), ShadowToast.getTextOfLatestToast());

        // Reads back the first reply listed for the signed-in answerer and checks that it points
        // at this ask as a voice reply.
        OHRReply sent = this.<List<OHRReply>>call(cb -> ApiServices.ohReplyApi.listReplies(token(), 1, 1, cb)).get(0);
        assertEquals(askId, sent.getAsk().getId());
        assertEquals(OHRReply.Type.voice, sent.getType());
        assertTrue(sent.getVoice().getDuration() >= 5);
    }

    @Test
    public void anAskIsReportedOnceAndLeavesTheReportersList() throws Exception {
        // The ask is posted by QING and reported by LAN.
        String askId = ask(QING, "这条求助会被举报");
        Host.signIn(LAN, PASSWORD);
        OHAskHomeActivity home = Host.start(OHAskHomeActivity.class, null);
        ListView list = (ListView) home.findViewById(R.id.oh_ask_home_list_view);
        View item = rowView(list, row(list, askId)).findViewById(R.id.oh_ask_item_btn_item);
        // The same ask is reported twice: the first report gets the thanks toast, the second the
        // already-reported toast.
        for (String thanks : new String[] {"感谢您的举报", "您已经举报过了，非常感谢"}) {
            click(item);
            tap(ShadowDialog.getLatestDialog(), "举报");
            click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_btn_positive));
            // The settle result is not asserted; the assertEquals after it fails with the actual
            // toast text if the wait ran out.
            Host.settle(10000, () -> thanks.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(thanks, ShadowToast.getTextOfLatestToast());
        }
        // After a refresh the reported ask is no longer listed for the user who reported it.
        click(home.findViewById(R.id.oh_ask_home_header_btn_refresh));
        Host.settle(10000, () -> rowOf(list, askId) == -1);
        assertEquals(-1, rowOf(list, askId));
    }

    @Test
    public void aHotFetchRuleListsOnlyTheAsksOfItsField() throws Exception {
        Host.signIn(ME, PASSWORD);
        OHAskHomeActivity home = Host.start(OHAskHomeActivity.class, null);
        View sleep = home.findViewById(R.id.oh_ask_home_header_btn_img_hot_1);
        // The hot button has no listener until the home data load, so the test waits for it before
        // clicking.
        assertTrue(Host.settle(10000, sleep::hasOnClickListeners));
        click(sleep);
        OHAskRuleActivity rule = Host.start(OHAskRuleActivity.class, next(home));
        // The first hot rule here is titled 失眠; every data row between the headers and footers
        // must mention it in its text or its require.
        assertEquals("失眠", rule.getTitle().toString());
        ListView list = (ListView) rule.findViewById(R.id.oh_ask_rule_list_view);
        assertTrue(Host.settle(10000, () -> list.getCount() > list.getHeaderViewsCount()));
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            OHRAsk ask = (OHRAsk) list.getItemAtPosition(i);
            assertTrue(ask.getText().contains("失眠") || ask.getRequire().contains("失眠"));
        }
    }

    @Test
    public void theAskerReadsTheAnswerInTheRecordAndThanksItAndTheAnswererSeesTheThanks() throws Exception {
        String askId = ask(ME, "周末一个人在家，有点孤单");
        // The answer is made through the API as LAN; signing back in as ME then shows it in the
        // record with its unread badge.
        answer(LAN, askId, "可以出门走走，去公园看看花。");
        Host.signIn(ME, PASSWORD);
        OHRecordActivity record = Host.start(OHRecordActivity.class, null);
        ListView asks = (ListView) record.findViewById(R.id.oh_record_ask_list_view);
        assertTrue(Host.settle(10000, () -> asks.getCount() > asks.getHeaderViewsCount()));
        View row = rowView(asks, asks.getHeaderViewsCount());
        assertEquals("周末一个人在家，有点孤单", ((TextView) row.findViewById(R.id.oh_record_ask_item_tv_content)).getText());
        // The first child of the reply layout is the only answer made.
        View answer = ((ViewGroup) row.findViewById(R.id.oh_record_ask_item_layout_reply)).getChildAt(0);
        assertEquals("可以出门走走，去公园看看花。", ((TextView) answer.findViewById(R.id.oh_record_ask_item_reply_tv_content)).getText());
        View badge = answer.findViewById(R.id.oh_record_ask_item_reply_badger);
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Opening the answer marks it read, which hides the badge, and shows an
        // OHReplyDisplayDialog with a thank button.
        click(answer.findViewById(R.id.oh_record_ask_item_reply_btn_item));
        assertTrue(Host.settle(10000, () -> badge.getVisibility() == View.GONE));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof OHReplyDisplayDialog);
        click(shown.findViewById(R.id.dialog_oh_reply_display_btn_do_thank));
        Host.settle(10000, () -> "感谢成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("感谢成功", ShadowToast.getTextOfLatestToast());

        // Read and thanked stay so; the answerer's record shows the thanks.
        OHAAsk mine = this.<List<OHAAsk>>call(cb -> ApiServices.ohAskApi.listAsks(token(), 1, 1, null, cb)).get(0);
        assertTrue(mine.getReplyList().get(0).isRead());
        // As LAN, the reply record lists the same text with the thank icon shown.
        Host.signIn(LAN, PASSWORD);
        OHRecordActivity answers = Host.start(OHRecordActivity.class, null);
        ListView replies = (ListView) answers.findViewById(R.id.oh_record_reply_list_view);
        assertTrue(Host.settle(10000, () -> replies.getCount() > replies.getHeaderViewsCount()));
        View first = rowView(replies, replies.getHeaderViewsCount());
        assertEquals("可以出门走走，去公园看看花。", ((TextView) first.findViewById(R.id.oh_record_reply_item_tv_text_content)).getText());
        assertEquals(View.VISIBLE, first.findViewById(R.id.oh_record_reply_item_icon_is_thank).getVisibility());
    }

    @Test
    public void aUserWithSkillsShowsUpFromTheAddButton() throws Exception {
        MainActivity main = Host.start(MainActivity.class, Host.signIn(QING, PASSWORD));
        // The skill list reaches the session some time after sign-in, and the show-up choice
        // depends on it.
        assertTrue(Host.settle(10000, () -> LoginSession.getSkillList(main).size() > 0));
        click(main.findViewById(R.id.main_btn_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_main_add_btn_show_up));
        Dialog showUp = ShadowDialog.getLatestDialog();
        click(showUp.findViewById(R.id.dialog_show_up_btn_confirm));
        // Confirming sends the show-up, and the dialog closes on success.
        assertTrue(Host.settle(10000, () -> !showUp.isShowing()));
        assertEquals("你已经被标记为在线状态", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void withoutSkillsShowingUpLeadsToAddingOne() throws Exception {
        MainActivity main = Host.start(MainActivity.class, Host.signIn(ME, PASSWORD));
        // A fixed settle, as there are no skills to wait for with ME.
        Host.settle(1000);
        click(main.findViewById(R.id.main_btn_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_main_add_btn_show_up));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog);
        // Without skills, show-up leads to an alert whose positive button starts MyDetailActivity.
        click(alert.findViewById(R.id.dialog_alert_btn_positive));
        assertEquals(MyDetailActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aSecondAnswerToTheSameAskIsRefusedAsAnsweredAlready() throws Exception {
        String askId = ask(ME, "要不要报名马拉松");
        OHRReply first = answer(LAN, askId, "量力而行，先从半程开始。");
        // The ask taken from the first reply is given to ReplyAskTextActivity again as its JSON
        // extra.
        Intent again = new Intent().putExtra("ask", GsonProvider.gson.toJson(first.getAsk()));
        ReplyAskTextActivity reply = Host.start(ReplyAskTextActivity.class, again);
        ((EditText) reply.findViewById(R.id.reply_ask_text_edt_reply_text)).setText("再说一遍：量力而行就好。");
        click(reply.findViewById(R.id.reply_ask_text_btn_commit));
        assertTrue(Host.settle(10000, reply::isFinishing));
        // A repeated answer still finishes the screen, with the already-answered toast and the
        // ask's id as askId in the result intent.
        assertEquals("您已经回复过这条消息了", ShadowToast.getTextOfLatestToast());
        assertEquals(askId, shadowOf(reply).getResultIntent().getStringExtra("askId"));
    }

    @Test
    public void anExpiredAskTakesNoAnswerLeavesTheCountAndShowsClosed() throws Exception {
        Host.signIn(LAN, PASSWORD);
        // Counted as LAN before and after ME posts, so the difference is exactly this ask.
        int before = waiting();
        String askId = ask(ME, "这条求助很快就会过期");
        // ask() left ME signed in, and waiting() counts for whoever is signed in.
        Host.signIn(LAN, PASSWORD);
        assertEquals(before + 1, waiting());
        OHAskHomeActivity home = Host.start(OHAskHomeActivity.class, null);
        ListView list = (ListView) home.findViewById(R.id.oh_ask_home_list_view);
        // The ask as fetched is kept so it can be answered after it has aged.
        OHRAsk fetched = (OHRAsk) list.getItemAtPosition(row(list, askId));

        // Two days back is past the reply time, so the ask no longer counts as waiting.
        age(askId);
        assertEquals(before, waiting());
        ReplyAskTextActivity reply = Host.start(ReplyAskTextActivity.class,
                new Intent().putExtra("ask", GsonProvider.gson.toJson(fetched)));
        ((EditText) reply.findViewById(R.id.reply_ask_text_edt_reply_text)).setText("来晚了，不过还是想说加油。");
        click(reply.findViewById(R.id.reply_ask_text_btn_commit));
        // The refusal shows the general network-error toast and leaves the screen open.
        assertTrue(Host.settle(10000, () -> "网络访问错误，请检查网络".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(reply.isFinishing());

        // As ME, the aged ask is listed first, closed and with no replies.
        Host.signIn(ME, PASSWORD);
        OHAAsk mine = this.<List<OHAAsk>>call(cb -> ApiServices.ohAskApi.listAsks(token(), 1, 1, null, cb)).get(0);
        assertEquals(askId, mine.getId());
        assertEquals(OHAAsk.Status.closed, mine.getStatus());
        assertTrue(mine.getReplyList().isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Posts an ask as the given user; its id. */
    private String ask(String phone, String text) throws Exception {
        // Signing in first matters because token() reads the login token of whoever is signed in.
        Host.signIn(phone, PASSWORD);
        return this.<OHAAsk>call(cb -> ApiServices.ohAskApi.createAsk(token(), text, null, cb)).getId();
    }

    private OHRReply answer(String phone, String askId, String text) throws Exception {
        Host.signIn(phone, PASSWORD);
        // Sent as a text reply; the returned OHRReply carries the ask it answers.
        return call(cb -> ApiServices.ohReplyApi.createReply(token(), askId, OHRReply.Type.text, text, null, cb));
    }

    /** The asks waiting for the signed-in user, as the feature tab counts them. */
    private int waiting() throws Exception {
        // getOhHome returns the home data, and only its ask count is used.
        return this.<OHHomeResult>call(cb -> ApiServices.appApi.getOhHome(token(), cb)).getAsksCount();
    }

    /** Moves the ask's making two days back in the stand-in, past its reply time. */
    @SuppressWarnings("unchecked")
    private static void age(String askId) throws ReflectiveOperationException {
        // Reaches the backend's private store and its openAsks list by reflection, so the names
        // store, openAsks, id and create_at must match that class's fields and JSON keys.
        Field storeField = BackendServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(Host.backend);
        Field openAsks = store.getClass().getDeclaredField("openAsks");
        openAsks.setAccessible(true);
        for (JsonObject ask : (List<JsonObject>) openAsks.get(store)) {
            if (askId.equals(ask.get("id").getAsString())) {
                // OffsetDateTime.toString gives ISO-8601 with the local offset, two days before
                // now.
                ask.addProperty("create_at", OffsetDateTime.now().minusDays(2).toString());
            }
        }
    }

    private static String token() {
        // Reads the token of whoever Host.signIn signed in last, from the application's session.
        return LoginSession.getLoginToken(RuntimeEnvironment.getApplication());
    }

    /** Makes a request through the app's own API and waits for its answer. */
    private <T> T call(Consumer<Callback<T>> request) throws InterruptedException {
        // Holds either the result or the RetrofitError, so a non-null value means an answer came;
        // a success with a null body looks like no answer and times out.
        AtomicReference<Object> got = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                got.set(t);
            }

            @Override
            public void failure(RetrofitError error) {
                got.set(error);
            }
        });
        assertTrue(Host.settle(10000, () -> got.get() != null));
        // A failure fails the test, with the error's text as the message.
        assertFalse(String.valueOf(got.get()), got.get() instanceof RetrofitError);
        @SuppressWarnings("unchecked")
        T t = (T) got.get();
        return t;
    }

    /** The list's position of the ask, once its fetch has come in. */
    private static int row(ListView list, String askId) throws InterruptedException {
        // Waits until the fetch lists the ask, failing after 10000.
        assertTrue(Host.settle(10000, () -> rowOf(list, askId) >= 0));
        return rowOf(list, askId);
    }

    /** The row on screen that shows the list's item at the position. */
    private static View rowView(ListView list, int position) throws InterruptedException {
        // setSelection scrolls the position into view; only visible rows exist as child views.
        list.setSelection(position);
        assertTrue(Host.settle(5000, () -> list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition()));
        // Children are counted from the first visible position, so position 12 with 10 visible
        // first is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static int rowOf(ListView list, String askId) {
        // Scans every position, headers and footers included, skips anything that isn't an OHRAsk,
        // and returns -1 when the ask is absent.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof OHRAsk && askId.equals(((OHRAsk) item).getId())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the dialog's button that shows the text. */
    private static void tap(Dialog dialog, String text) {
        // Searches the dialog's whole view tree for the text; if no view is found, the test fails
        // with that text as the message.
        View found = Host.find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, found);
        click(found);
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // one, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap; butterknife's click guard opens again once the main looper has run. */
    private static void click(View view) {
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
