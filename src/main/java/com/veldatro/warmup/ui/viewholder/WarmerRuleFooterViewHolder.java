/*
 * Sets up a footer that loads the image from AppInfoStore.getAvatar into imgQiu, passing
 * icon_image_default as the default drawable. Clicking its button opens SessionQiuActivity.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.activity.SessionQiuActivity;

import net.ImageLoader;
import app.prefs.AppInfoStore;

public class WarmerRuleFooterViewHolder {

    // 依赖
    private final Activity activity;

    // 布局
    @Bind(R.id.warmer_rule_footer_img_qiu)
    protected ImageView imgQiu;

    public WarmerRuleFooterViewHolder(@NonNull Activity activity, @NonNull View view) {
        this.activity = activity;

        // Binding must come before the image load, which needs imgQiu to be set.
        ButterKnife.bind(this, view);

        ImageLoader.getInstance(activity).display(AppInfoStore.getAvatar(activity),
                R.drawable.icon_image_default, imgQiu);
    }

    @OnClick(R.id.warmer_rule_footer_btn_qiu)
    protected void onBtnQiuClick() {
        // Starts the activity from the holder's Activity with no extras.
        activity.startActivity(new Intent(activity, SessionQiuActivity.class));
    }
}
