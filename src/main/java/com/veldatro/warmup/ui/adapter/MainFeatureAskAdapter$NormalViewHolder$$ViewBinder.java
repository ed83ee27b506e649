/*
 * Wires a MainFeatureAskAdapter.NormalViewHolder to its row: the avatar image, nickname, content
 * and requirement views are found by id and cast into fields. Two buttons get debouncing
 * listeners, one for the whole item and one for the user area, which call onBtnItemClick and
 * onBtnUserClick. Neither button is stored in a field, so unbind clears only the four views.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainFeatureAskAdapter$NormalViewHolder$$ViewBinder<T extends MainFeatureAskAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_feature_ask_item_normal_img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.main_feature_ask_item_normal_img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.main_feature_ask_item_normal_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.main_feature_ask_item_normal_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.main_feature_ask_item_normal_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.main_feature_ask_item_normal_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.main_feature_ask_item_normal_tv_require, "field 'tvRequire'");
    target.tvRequire = finder.castView(view, R.id.main_feature_ask_item_normal_tv_require, "field 'tvRequire'");
    // The description names the handler, so a layout without this id fails with a message pointing
    // at onBtnItemClick.
    view = finder.findRequiredView(source, R.id.main_feature_ask_item_normal_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onBtnItemClick();
        }
    });
    // The user button is a separate view from the avatar image; onBtnUserClick passes imgAvatar on
    // as the clicked view.
    view = finder.findRequiredView(source, R.id.main_feature_ask_item_normal_btn_user, "method 'onBtnUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onBtnUserClick();
        }
    });
  }

  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.tvNickname = null;
    target.tvContent = null;
    target.tvRequire = null;
  }
}
