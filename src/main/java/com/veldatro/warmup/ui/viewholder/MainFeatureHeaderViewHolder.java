/*
 * Drives the header of the main feature list. The constructor binds the views, hides the field
 * slots and sizes the banner. showFields and showHomeResult then fill the header as data arrives,
 * keeping fieldData, college and asksCount for the click handlers. Field buttons open a rule
 * screen for the tapped field, and the all button loads or reshows a field selection dialog. The
 * other buttons open the asks screen or a college topic, refresh the owning list, or dismiss the
 * tip; taps on field buttons rely on showFields having run first.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.app.OHHomeResult;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.ui.activity.OHAskHomeActivity;
import com.veldatro.warmup.ui.activity.TopicPostActivity;
import com.veldatro.warmup.ui.activity.WarmerRuleActivity;
import com.veldatro.warmup.ui.adapter.OHHomeBannerCreator;
import com.veldatro.warmup.ui.dialog.FieldSelectDialog;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.List;

import json.GsonProvider;
import net.ApiServices;
import net.ImageLoader;
import app.prefs.LoginSession;

public class MainFeatureHeaderViewHolder {

    @Bind(R.id.main_feature_header_convenient_banner)
    protected ConvenientBanner<OHHomeResult.Banner> convenientBanner;

    @Bind({R.id.main_feature_header_btn_field_0, R.id.main_feature_header_btn_field_1, R.id.main_feature_header_btn_field_2,
            R.id.main_feature_header_btn_field_3, R.id.main_feature_header_btn_field_4, R.id.main_feature_header_btn_field_5,
            R.id.main_feature_header_btn_field_6, R.id.main_feature_header_btn_field_7, R.id.main_feature_header_btn_field_8})
    protected List<View> btnFieldList;

    @Bind(R.id.main_feature_header_btn_field_all)
    protected View btnFieldAll;

    @Bind(R.id.main_feature_header_tv_asks_count)
    protected TextView tvAsksCount;

    @Bind(R.id.main_feature_header_layout_tip)
    protected ViewGroup layoutTip;

    @Bind({R.id.main_feature_header_img_field_0, R.id.main_feature_header_img_field_1, R.id.main_feature_header_img_field_2,
            R.id.main_feature_header_img_field_3, R.id.main_feature_header_img_field_4, R.id.main_feature_header_img_field_5,
            R.id.main_feature_header_img_field_6, R.id.main_feature_header_img_field_7, R.id.main_feature_header_img_field_8})
    protected List<ImageView> imgFieldList;

    @Bind({R.id.main_feature_header_tv_field_0, R.id.main_feature_header_tv_field_1, R.id.main_feature_header_tv_field_2,
            R.id.main_feature_header_tv_field_3, R.id.main_feature_header_tv_field_4, R.id.main_feature_header_tv_field_5,
            R.id.main_feature_header_tv_field_6, R.id.main_feature_header_tv_field_7, R.id.main_feature_header_tv_field_8})
    protected List<TextView> tvFieldList;

    /**
     * Created once in the constructor and passed to every setPages call, so the banner reuses the
     * same page creator.
     */
    private final OHHomeBannerCreator bannerAdapter;

    /**
     * Set by showHomeResult and null until then, which onBtnCollegeClick checks before opening a
     * topic.
     */
    private OHHomeResult.College college;

    /**
     * Holds the last count from showHomeResult and is handed to the asks screen; it stays 0 until
     * data arrives.
     */
    private int asksCount = 0;
    private List<Field> fieldData;
    private final PullToRefreshListView listView;

    final Activity activity;
    FieldSelectDialog fieldSelectDialog;

    public MainFeatureHeaderViewHolder(@NonNull Activity activity, @NonNull View view, @NonNull PullToRefreshListView listView) {
        this.activity = activity;
        this.listView = listView;

        // Must run before any field access below, since the annotated view fields are null until
        // binding fills them.
        ButterKnife.bind(this, view);

        // All nine slots start INVISIBLE rather than GONE, so the grid keeps its size while no
        // field data has arrived.
        for (int i = 0; i < 9; i++) {
            btnFieldList.get(i).setVisibility(View.INVISIBLE);
        }

        btnFieldAll.setVisibility(View.INVISIBLE);

        convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});

        // Banner height follows the screen width at a 320:70 ratio
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
        // * 70 / 320 = 236 pixels, with the fraction dropped.
        layoutParams.height = (dm.widthPixels * 70 / 320);
        convenientBanner.setLayoutParams(layoutParams);

        bannerAdapter = new OHHomeBannerCreator();

        // Reads a stored preference, so a tip closed through onBtnCloseTipClick stays hidden in
        // later instances.
        layoutTip.setVisibility(LoginSession.isShowMainFeatureWarmerTip(activity) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows up to nine fields in slot order. With 3 fields, slots 0 to 2 appear and 3 to 8 hide;
     * with 12 fields, the first nine appear and btnFieldAll becomes visible. An empty list hides
     * every slot.
     */
    public void showFields(List<Field> list) {
        fieldData = list;
        for (int i = 0; i < 9; i++) {
            View view = btnFieldList.get(i);
            if (i < list.size()) {
                view.setVisibility(View.VISIBLE);
                ImageView img = imgFieldList.get(i);
                TextView text = tvFieldList.get(i);
                Field field = list.get(i);
                // Shows the transparent default drawable until the field image loads.
                ImageLoader.getInstance(activity).display(field.getImage(), R.drawable.icon_image_default_transparent, img);
                text.setText(field.getName());
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        // The all button appears only when there are more fields than the nine slots, so exactly 9
        // keeps it hidden.
        btnFieldAll.setVisibility((list.size() > 9) ? View.VISIBLE : View.INVISIBLE);
    }

    public void showHomeResult(OHHomeResult homeResult) {
        college = homeResult.getCollege();

        convenientBanner.setPages(bannerAdapter, homeResult.getBannerList());
        // Rotates the banner pages every 5000 ms after they are replaced.
        convenientBanner.startTurning(5000L);

        asksCount = homeResult.getAsksCount();
        // With 12 asks the label is 12 followed by fixed text, while zero or a negative count
        // falls back to the string resource.
        if (asksCount > 0) {
            tvAsksCount.setText(asksCount + " 位暖友需要帮助");
        } else {
            tvAsksCount.setText(R.string.they_need_help);
        }
    }

    @OnClick({R.id.main_feature_header_btn_field_0, R.id.main_feature_header_btn_field_1, R.id.main_feature_header_btn_field_2,
            R.id.main_feature_header_btn_field_3, R.id.main_feature_header_btn_field_4, R.id.main_feature_header_btn_field_5,
            R.id.main_feature_header_btn_field_6, R.id.main_feature_header_btn_field_7, R.id.main_feature_header_btn_field_8})
    protected void onBtnFieldItemClick(View view) {
        // indexOf finds the tapped view's slot, and the size check skips slots that have no field
        // behind them in the current data.
        int i = btnFieldList.indexOf(view);
        if (i < fieldData.size()) {
            Field field = fieldData.get(i);
            WarmerRuleActivity.launch(activity, field);
        }
    }

    @OnClick(R.id.main_feature_header_btn_field_all)
    protected void onBtnFieldAllClick() {
        // While no dialog exists, each tap requests the field list again through loadFields; once
        // fieldSelectDialog holds a dialog, a tap just shows it.
        if (fieldSelectDialog == null) {
            loadFields();
        } else {
            fieldSelectDialog.show();
        }
    }

    private void loadFields() {
        // The login token goes to the API as the Authorization header.
        String token = LoginSession.getLoginToken(activity);
        // The callback receives this holder and the activity, so the response is handled outside
        // this class.
        ApiServices.fieldApi.listFieldsByCategory(token,new MainFeatureFieldsCallback(this,activity));

    }

    @OnClick(R.id.main_feature_header_btn_ask)
    protected void onBtnAskClick() {
        OHAskHomeActivity.start(activity, asksCount);
    }

    @OnClick(R.id.main_feature_header_btn_college)
    protected void onBtnCollegeClick() {
        if (college != null && college.getTopic() != null) {
            Intent intent = new Intent(activity, TopicPostActivity.class);
            // The topic travels as JSON under the key "topic", so the receiving screen must read
            // that key and parse it into a matching model.
            intent.putExtra("topic", GsonProvider.gson.toJson(college.getTopic()));
            activity.startActivity(intent);
        }
    }

    @OnClick(R.id.main_feature_header_btn_refresh)
    protected void onBtnRefreshClick() {
        // Jumps to the first row before starting the refresh.
        listView.setSelection(0);
        listView.startRefresh();
    }

    @OnClick(R.id.main_feature_header_btn_close_tip)
    protected void onBtnCloseTipClick() {
        layoutTip.setVisibility(View.GONE);
        // Persists the choice that the constructor reads, so the tip does not return in later
        // instances.
        LoginSession.disableMainFeatureWarmerTip(activity);
    }

}
