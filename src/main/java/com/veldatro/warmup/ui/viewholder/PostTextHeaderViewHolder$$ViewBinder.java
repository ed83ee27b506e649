/*
 * Extends the base header binding with the views of a text post. It first binds the three shared
 * related-content views through super, then finds the avatar, nickname, time, age tag, report
 * button, content text, warm icon and warm count. It also attaches click listeners to the avatar
 * and the warm icon. Unbind clears the base fields first and then these.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class PostTextHeaderViewHolder$$ViewBinder<T extends PostTextHeaderViewHolder> extends PostHeaderViewHolder$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Calling super fills layoutRelative, tvTip and btnAll; without it they stay null and
        // bindPost would fail on them.
        super.bind(finder, target, source);

        View view;
        // The same found view is stored in ulaAvatar and given the click listener, so clicks come
        // from the view that the field refers to.
        view = finder.findRequiredView(source, R.id.post_item_text_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
        target.ulaAvatar = finder.castView(view, R.id.post_item_text_ula_avatar, "field 'ulaAvatar'");
        view.setOnClickListener(
                new PostTextAvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.post_item_text_tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.post_item_text_tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.post_item_text_tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.post_item_text_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.post_item_text_tv_age_range, "field 'tvAgeRange'");
        target.tvAgeRange = finder.castView(view, R.id.post_item_text_tv_age_range, "field 'tvAgeRange'");
        view = finder.findRequiredView(source, R.id.post_item_text_btn_report, "field 'btnReport'");
        // btnReport is kept as an uncast View; its click listener is set later in showPost, not
        // here.
        target.btnReport = view;
        view = finder.findRequiredView(source, R.id.post_item_text_tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.post_item_text_tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.post_item_text_img_warm, "field 'imgWarm' and method 'onBtnWarmClick'");
        target.imgWarm = finder.castView(view, R.id.post_item_text_img_warm, "field 'imgWarm'");
        // The warm icon gets its listener here, while the warm count text next to it gets none.
        view.setOnClickListener(
                new PostTextWarmClickListener(this, target));
        view = finder.findRequiredView(source, R.id.post_item_text_tv_warm, "field 'tvWarm'");
        target.tvWarm = finder.castView(view, R.id.post_item_text_tv_warm, "field 'tvWarm'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvTime = null;
        target.tvAgeRange = null;
        target.btnReport = null;
        target.tvContent = null;
        target.imgWarm = null;
        target.tvWarm = null;
    }
}
