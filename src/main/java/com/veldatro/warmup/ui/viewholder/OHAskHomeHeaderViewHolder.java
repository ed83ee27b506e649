/*
 * Fills the header above the pull-to-refresh ask list. The constructor binds the views, sets the
 * waiting-asks line, and shows or hides the tip from a LoginSession flag. bindHotList maps rules
 * onto the four hot image slots. The refresh button scrolls the shared list to the top and starts
 * its refresh, and closing the tip turns the flag off for later headers.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ohreply.OHFetchRule;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.List;

import net.ImageLoader;

import app.prefs.LoginSession;

public class OHAskHomeHeaderViewHolder {

    final Activity activity;
    @Bind(R.id.oh_ask_home_header_tv_asks_count)
    protected TextView tvAsksCount;
    @Bind(R.id.oh_ask_home_header_layout_tip)
    protected ViewGroup layoutTip;
    @Bind({
            R.id.oh_ask_home_header_btn_img_hot_0,
            R.id.oh_ask_home_header_btn_img_hot_1,
            R.id.oh_ask_home_header_btn_img_hot_2,
            R.id.oh_ask_home_header_btn_img_hot_3})
    protected List<ImageView> imgHotList;
    private final PullToRefreshListView listView;

    public OHAskHomeHeaderViewHolder(@NonNull Activity activity, @NonNull View viewHeaderView,
            @NonNull PullToRefreshListView listView, int waitingAskCount) {
        this.activity = activity;
        this.listView = listView;

        ButterKnife.bind(this, viewHeaderView);

        // With 5 waiting asks, the line includes the number 5; with 0 or a negative count, the
        // fixed string resource is shown instead.
        if (waitingAskCount > 0) {
            tvAsksCount.setText("此刻共有 " + waitingAskCount + " 位暖友等待帮助");
        } else {
            tvAsksCount.setText(R.string.oh_ask_home_sub);
        }
        layoutTip.setVisibility(LoginSession.isShowMainFeatureAskTip(activity) ? View.VISIBLE :
                View.GONE);
    }

    public void bindHotList(List<OHFetchRule> ruleList) {
        // The loop runs over the image slots, not the rules. With 2 rules, slots 0 and 1 get
        // images and listeners and slots 2 and 3 are reset; rules after the fourth are ignored. A
        // null ruleList throws here.
        for (int i = 0; i < imgHotList.size(); i++) {
            final ImageView img = imgHotList.get(i);

            if (i < ruleList.size()) {
                final OHFetchRule rule = ruleList.get(i);

                ImageLoader.getInstance(activity).display(
                        rule.getImage(),
                        R.drawable.icon_image_default_white,
                        img);

                img.setOnClickListener(new HotRuleClickListener(this, rule));
            } else {
                // Slots without a rule show the placeholder and are not clickable
                ImageLoader.getInstance(activity).display(
                        R.drawable.icon_image_default_white,
                        R.drawable.icon_image_default_white,
                        img);

                // Clearing the listener keeps a slot from acting on a rule bound in an earlier
                // call.
                img.setOnClickListener(null);
            }
        }
    }

    @OnClick(R.id.oh_ask_home_header_btn_refresh)
    protected void onBtnRefreshClick() {
        // Jumps to the first row before starting the refresh.
        listView.setSelection(0);
        listView.startRefresh();
    }

    @OnClick(R.id.oh_ask_home_header_btn_close_tip)
    protected void onBtnCloseTipClick() {
        layoutTip.setVisibility(View.GONE);
        // Stores the dismissal, so the next constructor call hides the tip from the start.
        LoginSession.disableMainFeatureAskTip(activity);
    }
}
