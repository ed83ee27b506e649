/*
 * Covers a user's own skills, from adding them on their profile to how other users see them, and
 * then changing and deleting them. addSkillOf walks from the profile's add button through the
 * field dialog to the add screen for a named field. submit fills the summary and waits for the
 * expected toast, and the tests chain these two with returns to the profile. The checks cover the
 * price shown before and after saving, the skill's place in its field's recommendations and on the
 * owner's page, and the server's and screen's limits on skills.
 */
package com.veldatro.warmup.ui.activity;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.model.entity.skillchat.SCRecommend;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.FieldSelectDialog;
import com.veldatro.warmup.ui.dialog.ModifySkillPriceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.LoginSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Own skills, added from the profile, shown to others, changed and deleted; their rules. */
@RunWith(RobolectricTestRunner.class)
public class SkillTest {

    /** Taps "add", picks the field in the dialog of all fields, and opens AddSkill for it. */
    static AddSkillActivity addSkillOf(MyDetailActivity detail, String fieldName) throws Exception {
        Host.settle(0);
        detail.findViewById(R.id.my_detail_header_btn_add_skill).performClick();
        // The grid may hold cells that are not fields; those are skipped by the type check in the
        // loop. Cells are walked from index 0 until a field's name matches exactly.
        GridView grid = Screens.dialog(FieldSelectDialog.class).findViewById(R.id.dialog_field_select_grid_view);
        int cell = 0;
        while (!(grid.getAdapter().getItem(cell) instanceof Field)
                || !fieldName.equals(((Field) grid.getAdapter().getItem(cell)).getName())) {
            cell++;
        }
        Screens.row(grid, cell).findViewById(R.id.dialog_field_select_grid_item_field_btn_field).performClick();
        // The add screen is reached through the intent the profile started, and so it is bound to
        // the picked field.
        return Screens.next(detail, AddSkillActivity.class);
    }

    /** Writes the summary and submits; waits for the answer's toast. */
    static void submit(AddSkillActivity add, String summary, String toast) throws Exception {
        ((EditText) add.findViewById(R.id.add_skill_edt_summary)).setText(summary);
        // This settles after setting the text so the summary is in place before the submit reads
        // it.
        Host.settle(0);
        add.findViewById(R.id.add_skill_btn_submit).performClick();
        Screens.toast(toast);
    }

    @Test
    public void anAddedSkillShowsOnTheOwnersPageAndInItsFieldsRecommendations() throws Exception {
        MyDetailActivity detail = MyDetailTest.openMyDetail(Screens.BEI_PHONE);
        AddSkillActivity add = addSkillOf(detail, "音乐");
        assertEquals("音乐", ((TextView) add.findViewById(R.id.add_skill_tv_field_name)).getText().toString());
        add.findViewById(R.id.add_skill_btn_price).performClick();
        ModifySkillPriceDialog price = Screens.dialog(ModifySkillPriceDialog.class);
        price.findViewById(R.id.dialog_modify_skill_price_btn_plus_1).performClick();
        Host.settle(0);
        price.findViewById(R.id.dialog_modify_skill_price_btn_confirm).performClick();
        // One tap on the plus button shows the price as "2.00". The recommendation later reports
        // the same skill's price as 200, so the screen shows hundredths of the stored value.
        assertEquals("2.00", ((TextView) add.findViewById(R.id.add_skill_tv_price)).getText().toString());
        submit(add, "陪你聊聊喜欢的民谣", "人生经验添加成功");
        MyDetailTest.comeBackTo(detail);
        // The button's counter shows the skills held out of the most allowed, so it reads 1/3
        // after this account's first add.
        assertEquals("添加人生经验 (1/3)", ((TextView) detail.findViewById(R.id.my_detail_header_btn_add_skill)).getText().toString());

        // Another user finds it under the field's shortcut, and on the owner's page.
        MainActivity main = Screens.signInToMain(Screens.PHONE);
        TextView music = main.findViewById(R.id.main_feature_header_tv_field_7);
        // The field shortcuts fill in after the home data arrives. The test waits until slot 7 is
        // labelled with the music field before tapping it.
        assertTrue(Host.settle(10000, () -> "音乐".contentEquals(music.getText())));
        main.findViewById(R.id.main_feature_header_btn_field_7).performClick();
        WarmerRuleActivity rule = Screens.next(main, WarmerRuleActivity.class);
        ListView warmers = (ListView) rule.findViewById(R.id.warmer_rule_list_view);
        SCRecommend.Result found = FeatureTest.firstWarmer(warmers);
        assertEquals("陪你聊聊喜欢的民谣", found.getSkill().getSummary());
        assertEquals(200, found.getSkill().getPrice());
        // The first row after the headers is the warmer found above, and tapping it opens that
        // owner's page.
        Screens.row(warmers, warmers.getHeaderViewsCount()).findViewById(R.id.warmer_item_btn_item).performClick();
        UserDetailActivity page = Screens.next(rule, UserDetailActivity.class);
        // The owner's page loads the user asynchronously, and only then is the adapter's first
        // item read.
        assertTrue(Host.settle(10000, () -> page.user != null));
        assertEquals("陪你聊聊喜欢的民谣", ((SCSkill) page.adapter.getItem(0)).getSummary());
    }

    @Test
    public void aSkillIsChangedAndDeleted() throws Exception {
        MyDetailActivity detail = MyDetailTest.openMyDetail(Screens.BEI_PHONE);
        submit(addSkillOf(detail, "旅行"), "一个人的旅行攻略", "人生经验添加成功");
        MyDetailTest.comeBackTo(detail);
        ListView skills = (ListView) detail.findViewById(R.id.my_detail_list_view);
        int row = skills.getHeaderViewsCount();
        // Rows are scanned from after the headers for the travel field's skill. The same row index
        // is reused after the edit, which relies on the row order staying the same.
        while (!"旅行".equals(((SCSkill) skills.getItemAtPosition(row)).getField().getName())) {
            row++;
        }
        Screens.row(skills, row).findViewById(R.id.my_detail_item_btn_modify).performClick();
        ModifySkillActivity modify = Screens.next(detail, ModifySkillActivity.class);
        ((EditText) modify.findViewById(R.id.modify_skill_edt_summary)).setText("穷游和背包客的路线");
        modify.findViewById(R.id.modify_skill_btn_submit).performClick();
        Screens.toast("人生经验修改成功");
        MyDetailTest.comeBackTo(detail);
        assertEquals("穷游和背包客的路线", ((SCSkill) skills.getItemAtPosition(row)).getSummary());

        Host.settle(0);
        Screens.row(skills, row).findViewById(R.id.my_detail_item_btn_delete).performClick();
        Screens.dialog(AlertDialog.class).findViewById(R.id.dialog_alert_btn_positive).performClick();
        // Deletion is checked against the skill list saved in the login session rather than
        // against the screen. The wait passes once no skill in that list is in the travel field.
        assertTrue(Host.settle(10000, () -> {
            for (SCSkill skill : LoginSession.getSkillList(detail)) {
                if ("旅行".equals(skill.getField().getName())) {
                    return false;
                }
            }
            return true;
        }));
    }

    /**
     * The price picker stays within 0 to 100 暖贝; a field may hold one skill of a user, a user
     * at most three.
     */
    @Test
    public void priceLimitsOneSkillAFieldAndAtMostThree() throws Exception {
        MyDetailActivity detail = MyDetailTest.openMyDetail(Screens.LAN_PHONE);
        AddSkillActivity add = addSkillOf(detail, "情感");
        add.findViewById(R.id.add_skill_btn_price).performClick();
        ModifySkillPriceDialog price = Screens.dialog(ModifySkillPriceDialog.class);
        SeekBar bar = price.findViewById(R.id.dialog_modify_skill_price_sb_price);
        // Progress is set to the bar's maximum, and then plus is pressed once more. The label must
        // still read 100, so plus cannot go past the top.
        bar.setProgress(bar.getMax());
        price.findViewById(R.id.dialog_modify_skill_price_btn_plus_1).performClick();
        assertEquals("100 暖贝", ((TextView) price.findViewById(R.id.dialog_modify_skill_price_tv_price)).getText().toString());
        // From 100, a hundred taps on minus reach 0; the 101st tap checks that minus stops there.
        // The test settles before each tap.
        for (int i = 0; i < 101; i++) {
            Host.settle(0);
            price.findViewById(R.id.dialog_modify_skill_price_btn_minus_1).performClick();
        }
        assertEquals(0, bar.getProgress());
        Host.settle(0);
        price.findViewById(R.id.dialog_modify_skill_price_btn_confirm).performClick();
        submit(add, "失恋了也没关系，我陪你", "人生经验添加成功");
        MyDetailTest.comeBackTo(detail);

        // The saved profile does not know the new field yet, so the server refuses the second one.
        submit(addSkillOf(detail, "情感"), "再来一次", "该擅长领域已经存在了");
        // Only two adds succeed for this account, and the list then holds three skills, so the
        // account begins with one skill of its own.
        submit(addSkillOf(detail, "学业"), "学习方法分享", "人生经验添加成功");
        MyDetailTest.comeBackTo(detail);
        assertEquals(3, LoginSession.getSkillList(detail).size());
        Host.settle(0);
        // The latest dialog is cleared first, so the check below sees only a dialog opened by this
        // tap.
        ShadowDialog.reset();
        detail.findViewById(R.id.my_detail_header_btn_add_skill).performClick();
        Screens.toast("最多只能添加3个人生经验");
        // At three skills, the add button shows the limit toast and opens no field dialog.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
