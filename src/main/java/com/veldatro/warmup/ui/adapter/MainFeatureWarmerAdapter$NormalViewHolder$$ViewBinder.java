/*
 * Connects a normal warmer row's views to the fields of MainFeatureWarmerAdapter.NormalViewHolder
 * and routes clicks on its two buttons to the holder. The holder calls this from its constructor,
 * before its own bind reads any field. unbind sets every bound field back to null so the holder
 * stops referring to the views. Each lookup goes through findRequiredView, which fails if the row
 * layout lacks the id, and the quoted text names the member in that failure message.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainFeatureWarmerAdapter$NormalViewHolder$$ViewBinder<T extends MainFeatureWarmerAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_feature_warmer_item_normal_ula_avatar, "field 'ulaAvatar'");
        // castView casts to the field's declared type, UserLevelAvatar, so this id must point at
        // that widget.
        target.ulaAvatar = finder.castView(view, R.id.main_feature_warmer_item_normal_ula_avatar, "field 'ulaAvatar'");
        view = finder.findRequiredView(source, R.id.main_feature_warmer_item_normal_tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.main_feature_warmer_item_normal_tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.main_feature_warmer_item_normal_tv_age_range, "field 'tvAgeRange'");
        target.tvAgeRange = finder.castView(view, R.id.main_feature_warmer_item_normal_tv_age_range, "field 'tvAgeRange'");
        view = finder.findRequiredView(source, R.id.main_feature_warmer_item_normal_btn_invite, "field 'btnInvite' and method 'onBtnInviteClick'");
        // btnInvite is declared as a plain View, so no cast is needed, and the same view also gets
        // the invite click listener.
        target.btnInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnInviteClick();
            }
        });
        view = finder.findRequiredView(source, R.id.main_feature_warmer_item_normal_icon_no_field, "field 'iconNoField'");
        target.iconNoField = view;
        view = finder.findRequiredView(source, R.id.main_feature_warmer_item_normal_btn_item, "method 'onBtnItemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnItemClick();
            }
        });
        // The three field TextViews are collected in order 1, 2, 3; the holder relies on this
        // order when it fills index i with the user's i-th skill.
        target.tvFieldList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.main_feature_warmer_item_normal_tv_field_1, "field 'tvFieldList'"),
        finder.<TextView>findRequiredView(source, R.id.main_feature_warmer_item_normal_tv_field_2, "field 'tvFieldList'"),
        finder.<TextView>findRequiredView(source, R.id.main_feature_warmer_item_normal_tv_field_3, "field 'tvFieldList'"));
    }

    @Override
    public void unbind(T target) {
        target.ulaAvatar = null;
        target.tvNickname = null;
        target.tvAgeRange = null;
        target.btnInvite = null;
        target.iconNoField = null;
        target.tvFieldList = null;
    }
}
