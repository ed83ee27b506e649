/*
 * Robolectric tests that sign in with the phone account through Screens and follow the feature
 * tab's fields to WarmerRuleActivity, once from a header shortcut and once from the dialog of all
 * fields. The header and the warmer lists fill from server answers that arrive later, so every
 * check on them first polls with Host.settle and a timeout. Started screens are taken from what
 * MainActivity recorded by Screens.next, and firstWarmer reads the first data item of a warmer
 * list, past its header views.
 */
package com.veldatro.warmup.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.model.entity.skillchat.SCRecommend;
import com.veldatro.warmup.ui.dialog.FieldSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feature tab, a field's warmers, the dialog of all fields. */
@RunWith(RobolectricTestRunner.class)
public class FeatureTest {

    @Test
    public void aFieldShortcutShowsItsNameAndOpensItsWarmers() throws Exception {
        MainActivity main = Screens.signInToMain(Screens.PHONE);
        TextView career = main.findViewById(R.id.main_feature_header_tv_field_4);
        // getText returns a CharSequence, so contentEquals compares it with the String. The wait
        // covers the field names arriving after the screen is shown.
        assertTrue(Host.settle(10000, () -> "职场".contentEquals(career.getText())));
        // The asks count comes by its own request, which may answer after the fields.
        TextView asks = main.findViewById(R.id.main_feature_header_tv_asks_count);
        // Waits for any text at all, so a count that answers late makes the settle time out rather
        // than the exact comparison fail.
        assertTrue(Host.settle(10000, () -> asks.length() > 0));
        assertEquals("2 位暖友需要帮助", asks.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_feature_header_btn_field_all).getVisibility());
        ViewGroup banner = main.findViewById(R.id.main_feature_header_convenient_banner);
        // The banner's first child is its ViewPager, and its adapter holds one page.
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // After 3 s a tip asks to fill in one's skills; it leads to the own profile.
        assertTrue(Host.settle(5000, () -> main.findViewById(R.id.main_feature_icon_tip).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.main_feature_btn_tip_setting).performClick();
        // Screens.next takes the intent MainActivity recorded and checks that it is for
        // MyDetailActivity.
        Screens.next(main, MyDetailActivity.class);

        // Lets the looper finish the tip's click before the shortcut is clicked.
        Host.settle(0);
        main.findViewById(R.id.main_feature_header_btn_field_4).performClick();
        WarmerRuleActivity rule = Screens.next(main, WarmerRuleActivity.class);
        // WarmerRuleActivity takes the field's name as its title.
        assertEquals("职场", rule.getTitle().toString());
        assertEquals("兰兰", firstWarmer((ListView) rule.findViewById(R.id.warmer_rule_list_view)).getUser().getNickname());
    }

    @Test
    public void allFieldsDialogOpensThePickedFieldsWarmers() throws Exception {
        MainActivity main = Screens.signInToMain(Screens.PHONE);
        View all = main.findViewById(R.id.main_feature_header_btn_field_all);
        assertTrue(Host.settle(10000, () -> all.getVisibility() == View.VISIBLE));
        all.performClick();
        FieldSelectDialog dialog = Screens.dialog(FieldSelectDialog.class);
        GridView grid = dialog.findViewById(R.id.dialog_field_select_grid_view);
        // The first section: its line, name and line cells, then its fields.
        assertEquals("生活", grid.getAdapter().getItem(1));
        assertEquals("情感", ((Field) grid.getAdapter().getItem(3)).getName());
        Screens.row(grid, 3).findViewById(R.id.dialog_field_select_grid_item_field_btn_field).performClick();

        WarmerRuleActivity rule = Screens.next(main, WarmerRuleActivity.class);
        assertEquals("阿青", firstWarmer((ListView) rule.findViewById(R.id.warmer_rule_list_view)).getUser().getNickname());
    }

    /**
     * Polls up to 10 s for Screens.rows to be non-zero, then reads the item at the header count,
     * the first data item; the cast fails if that item is not a SCRecommend.Result.
     */
    static SCRecommend.Result firstWarmer(ListView list) throws InterruptedException {
        assertTrue(Host.settle(10000, () -> Screens.rows(list) > 0));
        return (SCRecommend.Result) list.getItemAtPosition(list.getHeaderViewsCount());
    }
}
