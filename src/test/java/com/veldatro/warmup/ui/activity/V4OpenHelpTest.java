/*
 * Robolectric tests for the open-help, warmer and field screens, each started directly with a
 * signed-in intent. Data is set up and checked through the app's API with V4ImTest.call and
 * V4ImTest.token. Because token reads the last session, the order of the Host.signIn calls decides
 * which user each request acts for. field looks up a Field by name from the backend's list, so its
 * id can go into the "rule" extra. Screens are read row by row once Host.settle sees the expected
 * row count.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.api.client.ApiClient;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.model.entity.im.IMHome;
import com.veldatro.warmup.model.entity.ohask.OHAAsk;
import com.veldatro.warmup.model.entity.ohreply.OHRReply;
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.model.entity.openhelp.OHFetch;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.model.entity.user.UserDetail;
import com.veldatro.warmup.ui.dialog.AskReplyDisplayDialog;
import com.veldatro.warmup.ui.dialog.FieldSettingSummaryInputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.prefs.LoginSession;
import net.ApiServices;

import static com.veldatro.warmup.ui.activity.V4ImTest.call;
import static com.veldatro.warmup.ui.activity.V4ImTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The open-help and warmer screens of another version, started by name, against
 * the backend stand-in: the asks and warmers of a rule, one's asks and answers, one's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class V4OpenHelpTest {

    @Before
    public void freshBackend() {
        // Runs before each test, so asks, replies and skills made by one test are gone in the
        // next.
        Host.backend.reset();
    }

    @Test
    public void askListShowsTheOpenAsksOfItsRule() throws Exception {
        Intent signedIn = Host.signIn(Screens.PHONE, Screens.PASSWORD);
        // The id of the field is looked up from the backend rather than written in.
        Field sleep = field("失眠");
        // The rule extra is a JSON string of id and name built by hand; the name becomes the
        // action bar title, checked below.
        AskListActivity screen = Host.start(AskListActivity.class, signedIn.putExtra("rule",
                "{\"id\":\"" + sleep.getId() + "\",\"name\":\"失眠\"}"));
        ListView list = (ListView) screen.findViewById(R.id.ask_list_list_view);
        // One ask, and the row that fetches others.
        assertTrue(Host.settle(10000, () -> Screens.rows(list) == 2));
        // The first item after the headers is an OHAsk of this field.
        assertEquals("最近总是失眠怎么办", ((OHAsk) list.getItemAtPosition(list.getHeaderViewsCount())).getText());
        assertEquals("失眠", Forum.text(screen, R.id.action_bar_title));
    }

    @Test
    public void warmerListShowsTheWarmersOfItsRule() throws Exception {
        Intent signedIn = Host.signIn(Screens.PHONE, Screens.PASSWORD);
        WarmerListActivity screen = Host.start(WarmerListActivity.class, signedIn.putExtra("rule",
                "{\"id\":\"" + field("职场").getId() + "\",\"name\":\"职场\"}"));
        ListView list = (ListView) screen.findViewById(R.id.warmer_list_list_view);
        assertTrue(Host.settle(10000, () -> Screens.rows(list) == 2));
        // The first warmer of the 职场 field is 兰兰.
        assertEquals("兰兰", ((User) list.getItemAtPosition(list.getHeaderViewsCount())).getNickname());
    }

    @Test
    public void anAnswerToOnesAskIsReadThankedAndOpensAChat() throws Exception {
        Intent signedIn = Host.signIn(Screens.PHONE, Screens.PASSWORD);
        // The ask is made as the Screens.PHONE user, signed in just above.
        OHAAsk ask = call(cb -> ApiServices.ohAskApi.createAsk(token(), "最近总是睡不好，白天也没精神，怎么办才好呢？", "失眠", cb));
        // Signing in as 阿青's account makes the reply come from that user.
        Host.signIn(Screens.QING_PHONE, Screens.PASSWORD);
        V4ImTest.<OHRReply>call(cb -> ApiServices.ohReplyApi.createReply(token(), ask.getId(), OHRReply.Type.text, "睡前别看手机，试试听点轻音乐。", null, cb));
        // 阿青's uid is kept to check the peer of the chat at the end.
        String qing = LoginSession.getUid(RuntimeEnvironment.getApplication());

        // The session is stored on the application, so signing in as the asker again is what makes
        // the screen and later calls act for the asker; the intent from the first sign-in is
        // reused to start it.
        Host.signIn(Screens.PHONE, Screens.PASSWORD);
        AskHelpRecordActivity screen = Host.start(AskHelpRecordActivity.class, signedIn);
        ListView list = (ListView) screen.findViewById(R.id.ask_help_record_list_view);
        assertTrue(Host.settle(10000, () -> Screens.rows(list) > 0));
        // The first row after the headers holds the ask made above.
        View row = Screens.row(list, list.getHeaderViewsCount());
        assertEquals("最近总是睡不好，白天也没精神，怎么办才好呢？", Forum.text(row, R.id.ask_help_record_item_tv_content));
        // Each reply of an ask is a child view of the row's reply layout.
        ViewGroup replies = (ViewGroup) row.findViewById(R.id.ask_help_record_item_layout_reply);
        assertEquals("睡前别看手机，试试听点轻音乐。", Forum.text(replies.getChildAt(0), R.id.ask_help_record_item_reply_tv_content));

        // Tapping the reply opens the AskReplyDisplayDialog.
        Forum.tap(replies.getChildAt(0).findViewById(R.id.ask_help_record_item_reply_btn_item));
        AskReplyDisplayDialog dialog = Screens.dialog(AskReplyDisplayDialog.class);
        Forum.tap(dialog.findViewById(R.id.dialog_ask_reply_display_btn_thank));
        Screens.toast("感谢成功");
        // The tap on the reply marked it read by a request of its own, whose answer hides the badge.
        assertTrue(Host.settle(10000, () -> replies.getChildAt(0).findViewById(R.id.ask_help_record_item_reply_badger).getVisibility() == View.GONE));
        // The asker's asks, page 1 with 20 per page and a null filter; the first one is the ask
        // made above.
        List<OHAAsk> mine = call(cb -> ApiServices.ohAskApi.listAsks(token(), 1, 20, null, cb));
        assertTrue(mine.get(0).getReplyList().get(0).isRead());
        // Both the read and the thanked flag are stored on the backend, not only shown.
        assertTrue(mine.get(0).getReplyList().get(0).isThanked());

        // The dialog is opened a second time to start a chat from it.
        Forum.tap(replies.getChildAt(0).findViewById(R.id.ask_help_record_item_reply_btn_item));
        Dialog again = Screens.dialog(AskReplyDisplayDialog.class);
        Forum.tap(again.findViewById(R.id.dialog_ask_reply_display_btn_do_chat));
        Screens.toast("已发起聊天");
        IMHome home = call(cb -> ApiServices.imApi.getImHome(token(), cb));
        // getFirstPeerMember, given the asker's uid, gives the other member of the newest
        // conversation, which must be the replier.
        assertEquals(qing, home.getConversationList().get(0).getFirstPeerMember(LoginSession.getUid(screen)).getUser().getId());
    }

    @Test
    public void askReplyRecordListsOnesAnswers() throws Exception {
        Intent signedIn = Host.signIn(Screens.QING_PHONE, Screens.PASSWORD);
        // The OHFetch holds open asks that 阿青's account can answer; the first one gets the reply.
        List<OHAsk> open = V4ImTest.<OHFetch>call(cb -> ApiClient.openhelp.createFetch(token(), null, 50, cb)).getAsks();
        V4ImTest.<OHRReply>call(cb -> ApiServices.ohReplyApi.createReply(token(), open.get(0).getId(), OHRReply.Type.text, "先想清楚自己最在意的是什么。", null, cb));
        AskReplyRecordActivity screen = Host.start(AskReplyRecordActivity.class, signedIn);
        ListView list = (ListView) screen.findViewById(R.id.ask_reply_record_list_view);
        // One row, since this is the only reply of that user.
        assertTrue(Host.settle(10000, () -> Screens.rows(list) == 1));
        assertEquals("先想清楚自己最在意的是什么。",
                Forum.text(Screens.row(list, list.getHeaderViewsCount()), R.id.ask_reply_record_item_tv_text_content));
    }

    @Test
    public void aFieldIsAddedWithItsSummaryAndDeleted() throws Exception {
        // The Screens.BEI_PHONE account starts with no field, so the no-field header shows.
        FieldSettingActivity screen = Host.start(FieldSettingActivity.class, Host.signIn(Screens.BEI_PHONE, Screens.PASSWORD));
        ListView list = (ListView) screen.findViewById(R.id.field_setting_list_view);
        assertTrue(Host.settle(10000, () -> Screens.rows(list) > 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.field_setting_header_layout_no_field).getVisibility());
        // Rows of three fields.
        int index = -1;
        // Data rows are the adapter count less the header and footer views; only visible cells are
        // matched, since a row may show fewer than three.
        for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
            for (int j = 0; j < 3; j++) {
                View cell = ((ViewGroup) Screens.row(list, list.getHeaderViewsCount() + i)).getChildAt(j);
                if (cell.getVisibility() == View.VISIBLE && "失眠".equals(Forum.text(cell, R.id.field_setting_item_child_tv_name))) {
                    // Cells are numbered across rows: row 2, cell 1 gives 2 * 3 + 1 = 7.
                    index = i * 3 + j;
                }
            }
        }
        // index / 3 and index % 3 get the row and cell back; for 7 that is row 2, cell 1.
        View row = Screens.row(list, list.getHeaderViewsCount() + index / 3);
        Forum.tap(((ViewGroup) row).getChildAt(index % 3).findViewById(R.id.field_setting_item_child_btn_add));
        FieldSettingSummaryInputDialog dialog = Screens.dialog(FieldSettingSummaryInputDialog.class);
        ((EditText) dialog.findViewById(R.id.dialog_field_setting_summary_input_edt_summary)).setText("  我也常常失眠，知道那种滋味  ");
        Forum.tap(dialog.findViewById(R.id.dialog_field_setting_summary_input_btn_commit));
        // The header's field layout becomes visible once the skill is saved.
        assertTrue(Host.settle(10000, () -> screen.findViewById(R.id.field_setting_header_layout_field).getVisibility() == View.VISIBLE));
        assertEquals("失眠", Forum.text(screen, R.id.field_setting_header_tv_field_0));
        assertEquals("我也常常失眠，知道那种滋味", Forum.text(screen, R.id.field_setting_header_tv_field_summary));
        // The user's own detail, read by uid, holds the new skill first with its summary.
        UserDetail detail = call(cb -> ApiClient.user.getUserDetail(token(), LoginSession.getUid(screen), cb));
        assertEquals("我也常常失眠，知道那种滋味", detail.getSkills().get(0).getSummary());

        // Opened again, the screen shows the skill in its header, where it is deleted.
        FieldSettingActivity again = Host.start(FieldSettingActivity.class, screen.getIntent());
        assertTrue(Host.settle(10000, () -> again.findViewById(R.id.field_setting_header_layout_field).getVisibility() == View.VISIBLE));
        Forum.tap(again.findViewById(R.id.field_setting_header_btn_field_delete_0));
        // The delete is confirmed in its dialog.
        Forum.confirm();
        assertTrue(Host.settle(10000, () -> again.findViewById(R.id.field_setting_header_layout_no_field).getVisibility() == View.VISIBLE));
        UserDetail after = call(cb -> ApiClient.user.getUserDetail(token(), LoginSession.getUid(screen), cb));
        // After deleting, the user has no skills on the backend.
        assertTrue(after.getSkills().isEmpty());
    }

    /**
     * Searches the backend's field list for the given name.
     */
    private static Field field(String name) throws InterruptedException {
        // The type witness sets T, since a for-each gives the call no target type.
        for (Field field : V4ImTest.<List<Field>>call(cb -> ApiClient.field.getFieldList(token(), cb))) {
            if (name.equals(field.getName())) {
                return field;
            }
        }
        // An AssertionError fails the test with the missing name in its message.
        throw new AssertionError("no field " + name);
    }
}
